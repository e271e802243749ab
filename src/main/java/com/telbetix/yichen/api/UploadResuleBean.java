/*
 * Gson fills url and path from same-named JSON fields of an upload result.
 */
package com.telbetix.yichen.api;

public class UploadResuleBean {

    public String url;
    public String path;
}
