/*
 * A menu with the products it shows, read through Lombok getters.
 */
package com.telbetix.yichen.bean.home;

import java.util.List;

import lombok.Getter;

@Getter
public class HomeProductBean {
    private Long menuId;
    private String menuName;
    private List<ProductBean> showProductList;
}
