package com.telbetix.yichen.utils.jpush.bean;

import android.os.Parcel;
import android.os.Parcelable;

import lombok.Getter;

/**
 * A push message (parsed by Gson from the push extras). type picks the screen to open; param
 * carries the inquiry sheet, order or message it is about.
 */
@Getter
public class JPushMessageBean implements Parcelable {
    private int type;
    private JPushMessageParamBean param;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(type);
        dest.writeParcelable(param, flags);
    }

    protected JPushMessageBean(Parcel in) {
        type = in.readInt();
        param = in.readParcelable(JPushMessageParamBean.class.getClassLoader());
    }

    public static final Creator<JPushMessageBean> CREATOR = new Creator<JPushMessageBean>() {
        @Override
        public JPushMessageBean createFromParcel(Parcel source) {
            return new JPushMessageBean(source);
        }

        @Override
        public JPushMessageBean[] newArray(int size) {
            return new JPushMessageBean[size];
        }
    };
}
