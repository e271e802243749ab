/*
 * An option picked in a dialog, passed between screens as a Parcelable. Its id and name are
 * written and read in the same order, and its only constructor takes a Parcel.
 */
package com.telbetix.yichen.bean.mine;

import android.os.Parcel;
import android.os.Parcelable;

import lombok.Getter;

/**
 * An option of a list picked in a dialog (feedback question type, after-sale reason).
 */
@Getter
public class OptionBean implements Parcelable {
    private Long id;
    private String optionName;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeValue keeps a null id null after the round trip.
        dest.writeValue(id);
        dest.writeString(optionName);
    }

    protected OptionBean(Parcel in) {
        id = (Long) in.readValue(Long.class.getClassLoader());
        optionName = in.readString();
    }

    /**
     * Used by the platform to rebuild options, and arrays of them, from a Parcel.
     */
    public static final Creator<OptionBean> CREATOR = new Creator<OptionBean>() {
        @Override
        public OptionBean createFromParcel(Parcel source) {
            return new OptionBean(source);
        }

        @Override
        public OptionBean[] newArray(int size) {
            return new OptionBean[size];
        }
    };
}
