package com.telbetix.yichen.bean.home;

import lombok.Getter;
import lombok.Setter;

@Getter
public class NewsFlashBean {
    private Long id;
    private String img;
    private String title;
    private String describes;
    private String content;
    private String updateTime;
    @Setter
    private int viewNum;

    /**
     * The title: the text the home page's news ticker shows.
     */
    @Override
    public String toString() {
        return title;
    }
}
