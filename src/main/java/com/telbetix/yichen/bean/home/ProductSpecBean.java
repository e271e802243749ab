package com.telbetix.yichen.bean.home;

import java.util.List;

import lombok.Getter;

/**
 * One spec key of a standard product with its values.
 */
@Getter
public class ProductSpecBean {
    private String keyName;
    private List<ProductPropertyValueListBean> productPropertyValueList;

    @Getter
    public static class ProductPropertyValueListBean {
        private Long id;
        private String valueName;
    }
}
