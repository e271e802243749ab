/*
 * A product page: rows plus a total count, read through Lombok getters.
 */
package com.telbetix.yichen.bean.home;

import java.util.List;

import lombok.Getter;

@Getter
public class ProductListBean {
    private int total;
    private List<ProductBean> rows;
}
