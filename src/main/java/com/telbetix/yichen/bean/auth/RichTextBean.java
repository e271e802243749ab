/*
 * Holds a content string and a phone, read only through Lombok getters.
 */
package com.telbetix.yichen.bean.auth;

import lombok.Getter;

@Getter
public class RichTextBean {
    private String content;
    private String phone;
}
