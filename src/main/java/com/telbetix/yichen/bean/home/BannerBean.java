/*
 * A banner's image and link strings, read only through Lombok getters.
 */
package com.telbetix.yichen.bean.home;

import lombok.Getter;

@Getter
public class BannerBean {
    private String img;
    private String link;
}
