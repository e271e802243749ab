/*
 * A user found for a team invite, passed between screens as a Parcelable. writeToParcel and the
 * Parcel constructor handle the five fields in the same order. The only constructor takes a
 * Parcel.
 */
package com.telbetix.yichen.bean.mine;

import android.os.Parcel;
import android.os.Parcelable;

import lombok.Getter;

/**
 * A user found to invite into a project team.
 */
@Getter
public class InviteUsersBean implements Parcelable {
    private Long userId;
    private String headerImg;
    private String nickname;
    private String job;
    private String businessName;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeValue keeps a null userId null, where writeLong could not.
        dest.writeValue(userId);
        dest.writeString(headerImg);
        dest.writeString(nickname);
        dest.writeString(job);
        dest.writeString(businessName);
    }

    protected InviteUsersBean(Parcel in) {
        userId = (Long) in.readValue(Long.class.getClassLoader());
        headerImg = in.readString();
        nickname = in.readString();
        job = in.readString();
        // businessName is read last because it is written last; a new field must go at the same
        // position on both sides.
        businessName = in.readString();
    }

    /**
     * Used by the platform to rebuild users, and arrays of them, from a Parcel.
     */
    public static final Creator<InviteUsersBean> CREATOR = new Creator<InviteUsersBean>() {
        @Override
        public InviteUsersBean createFromParcel(Parcel source) {
            return new InviteUsersBean(source);
        }

        @Override
        public InviteUsersBean[] newArray(int size) {
            return new InviteUsersBean[size];
        }
    };
}
