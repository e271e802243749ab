// Stand-in for the helpdesk chat SDK (its server can't be had here): a small in-memory replacement written from this app's callers.
package com.hyphenate.helpdesk.model;

import android.os.Parcel;

import org.json.JSONObject;

/** An order the visitor asks about (its card in the chat). */
public class OrderInfo extends Content {

    OrderInfo(JSONObject content) {
        super(content, "msgtype", "order");
    }

    public OrderInfo title(String title) {
        put("title", title);
        return this;
    }

    public OrderInfo price(String price) {
        put("price", price);
        return this;
    }

    public OrderInfo desc(String desc) {
        put("desc", desc);
        return this;
    }

    public OrderInfo itemUrl(String itemUrl) {
        put("item_url", itemUrl);
        return this;
    }

    public String getTitle() {
        return getContent().optString("title");
    }

    public static final Creator<OrderInfo> CREATOR = new Creator<OrderInfo>() {
        @Override
        public OrderInfo createFromParcel(Parcel in) {
            return new OrderInfo(read(in));
        }

        @Override
        public OrderInfo[] newArray(int size) {
            return new OrderInfo[size];
        }
    };
}
