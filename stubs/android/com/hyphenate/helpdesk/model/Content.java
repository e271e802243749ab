// Stand-in for the helpdesk chat SDK (its server can't be had here): a small in-memory replacement written from this app's callers.
package com.hyphenate.helpdesk.model;

import android.os.Parcel;
import android.os.Parcelable;

import org.json.JSONException;
import org.json.JSONObject;

/** Content a message can carry, kept as JSON under the attribute parentName.name. */
public abstract class Content implements Parcelable {
    private final JSONObject content;
    private final String parentName;
    private final String name;

    Content(JSONObject content, String parentName, String name) {
        this.content = content != null ? content : new JSONObject();
        this.parentName = parentName;
        this.name = name;
    }

    public JSONObject getContent() {
        return content;
    }

    public String getParentName() {
        return parentName;
    }

    public String getName() {
        return name;
    }

    void put(String key, String value) {
        try {
            content.put(key, value);
        } catch (JSONException e) {
            throw new IllegalArgumentException(e);
        }
    }

    static JSONObject read(Parcel in) {
        try {
            return new JSONObject(in.readString());
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(content.toString());
    }
}
