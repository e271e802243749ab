package com.telbetix.yichen.ui.chat.bean;

/**
 * Token answer of the chat server's REST token call, mapped by Gson.
 */
public class HuanXinTokenBean {

    private String access_token;

    public String getAccess_token() {
        return access_token;
    }
}
