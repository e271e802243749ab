/*
 * Wraps a single public type string and makes it Parcelable. It writes and reads only that one
 * string, so it can pass between Android components.
 */
package com.telbetix.yichen.bean.mine;

import android.os.Parcel;
import android.os.Parcelable;

public class QuestionTypeBean implements Parcelable {
    public String type;

    public QuestionTypeBean(String type) {
        this.type = type;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.type);
    }

    /**
     * Reached through CREATOR. Reads back the one string writeToParcel wrote, including null.
     */
    protected QuestionTypeBean(Parcel in) {
        this.type = in.readString();
    }

    public static final Creator<QuestionTypeBean> CREATOR = new Creator<QuestionTypeBean>() {
        @Override
        public QuestionTypeBean createFromParcel(Parcel source) {
            return new QuestionTypeBean(source);
        }

        @Override
        public QuestionTypeBean[] newArray(int size) {
            return new QuestionTypeBean[size];
        }
    };
}
