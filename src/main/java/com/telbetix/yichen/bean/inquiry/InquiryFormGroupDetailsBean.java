/*
 * Holds a group's id, list name, member count, remark and team name, and flattens them into a
 * Parcel so the bean can be nested inside InquiryAbleInquiryFormBean. Fields are written in
 * declaration order, and the Parcel constructor reads them back in that same order.
 */
package com.telbetix.yichen.bean.inquiry;

import android.os.Parcel;
import android.os.Parcelable;

public class InquiryFormGroupDetailsBean implements Parcelable {

    private Long id;
    private String listName;
    /**
     * memberNum is a primitive int, so it defaults to 0 and is parcelled with writeInt; only the
     * id uses writeValue, because it may be null.
     */
    private int memberNum;
    private String remark;
    private String teamName;

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getListName() {
        return listName;
    }

    public void setListName(String listName) {
        this.listName = listName;
    }

    public int getMemberNum() {
        return memberNum;
    }

    public void setMemberNum(int memberNum) {
        this.memberNum = memberNum;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public String getTeamName() {
        return teamName;
    }

    public void setTeamName(String teamName) {
        this.teamName = teamName;
    }

    public InquiryFormGroupDetailsBean() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(this.id);
        dest.writeString(this.listName);
        dest.writeInt(this.memberNum);
        dest.writeString(this.remark);
        dest.writeString(this.teamName);
    }

    /**
     * Reads id, listName, memberNum, remark and teamName in the order writeToParcel wrote them; a
     * mismatch shifts every later field.
     */
    protected InquiryFormGroupDetailsBean(Parcel in) {
        this.id = (Long) in.readValue(Long.class.getClassLoader());
        this.listName = in.readString();
        this.memberNum = in.readInt();
        this.remark = in.readString();
        this.teamName = in.readString();
    }

    public static final Creator<InquiryFormGroupDetailsBean> CREATOR = new Creator<InquiryFormGroupDetailsBean>() {
        @Override
        public InquiryFormGroupDetailsBean createFromParcel(Parcel source) {
            return new InquiryFormGroupDetailsBean(source);
        }

        @Override
        public InquiryFormGroupDetailsBean[] newArray(int size) {
            return new InquiryFormGroupDetailsBean[size];
        }
    };
}
