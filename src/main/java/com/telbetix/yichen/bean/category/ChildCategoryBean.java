/*
 * A child menu's id, name and icon, exposed only through generated getters.
 */
package com.telbetix.yichen.bean.category;

import lombok.Getter;

@Getter
public class ChildCategoryBean {
    private Long menuId;
    private String menuName;
    private String icon;
}
