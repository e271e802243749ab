package com.telbetix.yichen.bean.home;

import lombok.Getter;

/**
 * The product page to go back to after "add to inquiry form".
 */
@Getter
public class ReturnProductDetailsPageBean {
    private Long productId;
    private String productType;

    public ReturnProductDetailsPageBean(Long productId, String productType) {
        this.productId = productId;
        this.productType = productType;
    }
}
