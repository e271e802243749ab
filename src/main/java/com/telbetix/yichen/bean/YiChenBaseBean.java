/*
 * Holds four public string fields and a public payload whose type T is chosen by the user of the
 * class; all start null.
 */
package com.telbetix.yichen.bean;

/**
 * 通用实体类
 */
public class YiChenBaseBean<T> {

    public String status;
    public String time;
    public String info;
    public String msg;
    public T data;
}
