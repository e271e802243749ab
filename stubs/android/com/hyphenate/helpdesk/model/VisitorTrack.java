// Stand-in for the helpdesk chat SDK (its server can't be had here): a small in-memory replacement written from this app's callers.
package com.hyphenate.helpdesk.model;

import android.os.Parcel;

import org.json.JSONObject;

/** A product the visitor looked at (its card in the chat). */
public class VisitorTrack extends Content {

    VisitorTrack(JSONObject content) {
        super(content, "msgtype", "track");
    }

    public VisitorTrack title(String title) {
        put("title", title);
        return this;
    }

    public VisitorTrack price(String price) {
        put("price", price);
        return this;
    }

    public VisitorTrack desc(String desc) {
        put("desc", desc);
        return this;
    }

    public VisitorTrack imageUrl(String imageUrl) {
        put("img_url", imageUrl);
        return this;
    }

    public VisitorTrack itemUrl(String itemUrl) {
        put("item_url", itemUrl);
        return this;
    }

    public String getTitle() {
        return getContent().optString("title");
    }

    public static final Creator<VisitorTrack> CREATOR = new Creator<VisitorTrack>() {
        @Override
        public VisitorTrack createFromParcel(Parcel in) {
            return new VisitorTrack(read(in));
        }

        @Override
        public VisitorTrack[] newArray(int size) {
            return new VisitorTrack[size];
        }
    };
}
