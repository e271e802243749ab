/*
 * A list of news flash rows, read through Lombok getters.
 */
package com.telbetix.yichen.bean.home;

import java.util.List;

import lombok.Getter;

@Getter
public class NewsFlashListBean {
    private List<NewsFlashBean> rows;
}
