/*
 * Holds the fields of an update answer, read only through Lombok getters, with no logic.
 */
package com.telbetix.yichen.bean.update;

import lombok.Getter;

@Getter
public class UpdateInfoBean {
    private int version;
    private String content;
    private boolean forceUpdate;
    private String url;
    private String fileName;
    private String md5;
}
