/*
 * A named menu with its child menus, read through Lombok getters.
 */
package com.telbetix.yichen.bean.category;

import java.util.List;

import lombok.Getter;

@Getter
public class CategoryBean {
    private String menuName;
    private List<ChildCategoryBean> childMenuList;
}
