/*
 * Notice details with tite, createTime and two content strings, read only.
 */
package com.telbetix.yichen.bean.home;

import lombok.Getter;

@Getter
public class NoticeDetailsBean {
    private String tite;
    private String createTime;
    private String notificationContent;
    private String content;
}
