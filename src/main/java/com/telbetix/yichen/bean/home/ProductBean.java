package com.telbetix.yichen.bean.home;

import java.math.BigDecimal;

import lombok.Getter;

/**
 * type: "standard" or "Non-standard"; isShowPrice: "Y" or "N".
 */
@Getter
public class ProductBean {
    private Long id;
    private String type;
    private String img;
    private String title;
    private BigDecimal gfPrice;
    private String isShowPrice;
}
