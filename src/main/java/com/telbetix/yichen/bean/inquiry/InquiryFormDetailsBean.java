/*
 * Carries the detail of one inquiry sheet and serves as the top row of an expandable list. Its
 * fields cover times, status, count, a BigDecimal price, related ids and names, and the menus
 * under the sheet. It reports item type 0 and level 0, and exposes sheetDetailsMenuVOS as its
 * sub-items, each an InquiryFormDetailsProductMenuBean one level down. As a Parcelable it writes
 * sixteen fields in a fixed order and the Parcel constructor reads them back in the same order, so
 * both must change together.
 */
package com.telbetix.yichen.bean.inquiry;

import android.os.Parcel;
import android.os.Parcelable;

import com.chad.library.adapter.base.entity.AbstractExpandableItem;
import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.math.BigDecimal;
import java.util.List;

/**
 * 询价详情
 */
public class InquiryFormDetailsBean extends AbstractExpandableItem<InquiryFormDetailsProductMenuBean> implements MultiItemEntity, Parcelable {

    private String authId;
    private String bjTime;
    private int num;
    /**
     * price is a BigDecimal, which holds an exact decimal value, and it travels through the Parcel
     * as a Serializable.
     */
    private BigDecimal price;
    private Long sheetId;
    private Long sheetListId;
    private String sheetListName;
    private String sheetName;
    private Long sheetProjectId;
    private Long userDuctRuteId;
    private String validTime;
    private String xdTime;
    private String xjTime;
    private String sheetStatus;
    private String userDuctRuteName;
    private List<InquiryFormDetailsProductMenuBean> sheetDetailsMenuVOS;


    /**
     * Empty constructor: the reference fields start null, including the menu list, and num starts
     * at 0.
     */
    public InquiryFormDetailsBean() {
    }

    @Override
    public int getItemType() {
        return 0;
    }

    @Override
    public int getLevel() {
        return 0;
    }

    /**
     * Returns the stored menu list itself; when it is null the row has nothing to expand.
     */
    @Override
    public List<InquiryFormDetailsProductMenuBean> getSubItems() {
        return sheetDetailsMenuVOS;
    }

    public String getAuthId() {
        return authId;
    }

    public void setAuthId(String authId) {
        this.authId = authId;
    }

    public String getBjTime() {
        return bjTime;
    }

    public void setBjTime(String bjTime) {
        this.bjTime = bjTime;
    }

    public int getNum() {
        return num;
    }

    public void setNum(int num) {
        this.num = num;
    }

    public BigDecimal getPrice() {
        return price;
    }

    public void setPrice(BigDecimal price) {
        this.price = price;
    }

    public Long getSheetId() {
        return sheetId;
    }

    public void setSheetId(Long sheetId) {
        this.sheetId = sheetId;
    }

    public Long getSheetListId() {
        return sheetListId;
    }

    public void setSheetListId(Long sheetListId) {
        this.sheetListId = sheetListId;
    }

    public String getSheetListName() {
        return sheetListName;
    }

    public void setSheetListName(String sheetListName) {
        this.sheetListName = sheetListName;
    }

    public String getSheetName() {
        return sheetName;
    }

    public void setSheetName(String sheetName) {
        this.sheetName = sheetName;
    }

    public Long getSheetProjectId() {
        return sheetProjectId;
    }

    public void setSheetProjectId(Long sheetProjectId) {
        this.sheetProjectId = sheetProjectId;
    }

    public String getValidTime() {
        return validTime;
    }

    public void setValidTime(String validTime) {
        this.validTime = validTime;
    }

    public String getXdTime() {
        return xdTime;
    }

    public void setXdTime(String xdTime) {
        this.xdTime = xdTime;
    }

    public String getXjTime() {
        return xjTime;
    }

    public void setXjTime(String xjTime) {
        this.xjTime = xjTime;
    }

    public String getSheetStatus() {
        return sheetStatus;
    }

    public void setSheetStatus(String sheetStatus) {
        this.sheetStatus = sheetStatus;
    }

    public Long getUserDuctRuteId() {
        return userDuctRuteId;
    }

    public void setUserDuctRuteId(Long userDuctRuteId) {
        this.userDuctRuteId = userDuctRuteId;
    }

    public String getUserDuctRuteName() {
        return userDuctRuteName;
    }

    public void setUserDuctRuteName(String userDuctRuteName) {
        this.userDuctRuteName = userDuctRuteName;
    }

    public List<InquiryFormDetailsProductMenuBean> getSheetDetailsMenuVOS() {
        return sheetDetailsMenuVOS;
    }

    public void setSheetDetailsMenuVOS(List<InquiryFormDetailsProductMenuBean> sheetDetailsMenuVOS) {
        this.sheetDetailsMenuVOS = sheetDetailsMenuVOS;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.authId);
        dest.writeString(this.bjTime);
        dest.writeInt(this.num);
        // writeSerializable accepts null, and readSerializable then returns null, so the cast in
        // the Parcel constructor yields a null price.
        dest.writeSerializable(this.price);
        // The four Long ids use writeValue so each may be null; a primitive writeLong could not
        // hold a null.
        dest.writeValue(this.sheetId);
        dest.writeValue(this.sheetListId);
        dest.writeString(this.sheetListName);
        dest.writeString(this.sheetName);
        dest.writeValue(this.sheetProjectId);
        dest.writeValue(this.userDuctRuteId);
        dest.writeString(this.validTime);
        dest.writeString(this.xdTime);
        dest.writeString(this.xjTime);
        dest.writeString(this.sheetStatus);
        dest.writeString(this.userDuctRuteName);
        // Menus go last, each written by InquiryFormDetailsProductMenuBean.writeToParcel, which in
        // turn writes its own product list.
        dest.writeTypedList(this.sheetDetailsMenuVOS);
    }

    /**
     * Reads the sixteen fields in exactly the order writeToParcel writes them. A swapped pair
     * would hand values to the wrong fields or fail a cast.
     */
    protected InquiryFormDetailsBean(Parcel in) {
        this.authId = in.readString();
        this.bjTime = in.readString();
        this.num = in.readInt();
        this.price = (BigDecimal) in.readSerializable();
        this.sheetId = (Long) in.readValue(Long.class.getClassLoader());
        this.sheetListId = (Long) in.readValue(Long.class.getClassLoader());
        this.sheetListName = in.readString();
        this.sheetName = in.readString();
        this.sheetProjectId = (Long) in.readValue(Long.class.getClassLoader());
        this.userDuctRuteId = (Long) in.readValue(Long.class.getClassLoader());
        this.validTime = in.readString();
        this.xdTime = in.readString();
        this.xjTime = in.readString();
        this.sheetStatus = in.readString();
        this.userDuctRuteName = in.readString();
        this.sheetDetailsMenuVOS = in.createTypedArrayList(InquiryFormDetailsProductMenuBean.CREATOR);
    }

    public static final Creator<InquiryFormDetailsBean> CREATOR = new Creator<InquiryFormDetailsBean>() {
        @Override
        public InquiryFormDetailsBean createFromParcel(Parcel source) {
            return new InquiryFormDetailsBean(source);
        }

        @Override
        public InquiryFormDetailsBean[] newArray(int size) {
            return new InquiryFormDetailsBean[size];
        }
    };
}
