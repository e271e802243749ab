/*
 * Describes one size attribute of a product: six text values, including its name, value, key and
 * two flag strings, plus four nullable Long ids, one for the attribute, one for its parent, a
 * template attribute id and a data id. Instances come from the ten-argument constructor or are
 * rebuilt from a Parcel through CREATOR. writeToParcel and the Parcel constructor must keep the
 * same field order.
 */
package com.telbetix.yichen.bean.home;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * There is no empty constructor, so every caller must supply all ten values, passing null for any
 * it lacks.
 */
public class SpecSizeAttrBean implements Parcelable {
    private String attrName;
    private String attrValue;
    private String attrKey;
    private String attrAnotherName;
    /**
     * Like isMain below, this is held as a String rather than a boolean, and this class never
     * reads or checks its content.
     */
    private String isInducerWide;

    private String isMain;
    private Long productYxAttrId;               // 尺寸的id
    private Long productYxAttrParentId;         // 尺寸父类的id
    private Long templateAttrId;
    private Long dataId;

    public String getAttrName() {
        return attrName;
    }

    public void setAttrName(String attrName) {
        this.attrName = attrName;
    }

    public String getAttrValue() {
        return attrValue;
    }

    public void setAttrValue(String attrValue) {
        this.attrValue = attrValue;
    }

    public String getAttrKey() {
        return attrKey;
    }

    public void setAttrKey(String attrKey) {
        this.attrKey = attrKey;
    }

    public String getAttrAnotherName() {
        return attrAnotherName;
    }

    public void setAttrAnotherName(String attrAnotherName) {
        this.attrAnotherName = attrAnotherName;
    }

    public String getIsInducerWide() {
        return isInducerWide;
    }

    public void setIsInducerWide(String isInducerWide) {
        this.isInducerWide = isInducerWide;
    }


    public String getIsMain() {
        return isMain;
    }

    public void setIsMain(String isMain) {
        this.isMain = isMain;
    }

    public Long getProductYxAttrId() {
        return productYxAttrId;
    }

    public void setProductYxAttrId(Long productYxAttrId) {
        this.productYxAttrId = productYxAttrId;
    }

    public Long getProductYxAttrParentId() {
        return productYxAttrParentId;
    }

    public void setProductYxAttrParentId(Long productYxAttrParentId) {
        this.productYxAttrParentId = productYxAttrParentId;
    }

    /**
     * Reads the six strings first and then the four Longs, matching writeToParcel. readValue
     * returns a boxed Long or null, so a missing id stays null instead of becoming 0.
     */
    protected SpecSizeAttrBean(Parcel in) {
        attrName = in.readString();
        attrValue = in.readString();
        attrKey = in.readString();
        attrAnotherName = in.readString();
        isInducerWide = in.readString();
        isMain = in.readString();
        productYxAttrId = (Long) in.readValue(Long.class.getClassLoader());
        productYxAttrParentId = (Long) in.readValue(Long.class.getClassLoader());
        templateAttrId = (Long) in.readValue(Long.class.getClassLoader());
        dataId = (Long) in.readValue(Long.class.getClassLoader());
    }


    /**
     * Android needs this static creator to rebuild parcelled instances; newArray returns an array
     * of nulls of the given size.
     */
    public static final Creator<SpecSizeAttrBean> CREATOR = new Creator<SpecSizeAttrBean>() {
        @Override
        public SpecSizeAttrBean createFromParcel(Parcel in) {
            return new SpecSizeAttrBean(in);
        }

        @Override
        public SpecSizeAttrBean[] newArray(int size) {
            return new SpecSizeAttrBean[size];
        }
    };

    /**
     * Parameters follow the field order: names first, then the two flag strings, then the four
     * ids. Swapping two Long arguments still compiles because they share a type.
     */
    public SpecSizeAttrBean(String attrName, String attrValue, String attrKey, String attrAnotherName,
                            String isInducerWide, String isMain, Long productYxAttrId, Long productYxAttrParentId,
                            Long templateAttrId, Long dataId) {

        this.attrName = attrName;
        this.attrValue = attrValue;
        this.attrKey = attrKey;
        this.attrAnotherName = attrAnotherName;
        this.isInducerWide = isInducerWide;
        this.isMain = isMain;
        this.productYxAttrId = productYxAttrId;
        this.productYxAttrParentId = productYxAttrParentId;
        this.templateAttrId = templateAttrId;
        this.dataId = dataId;
    }

    public Long getDataId() {
        return dataId;
    }

    public void setDataId(Long dataId) {
        this.dataId = dataId;
    }

    public Long getTemplateAttrId() {
        return templateAttrId;
    }

    public void setTemplateAttrId(Long templateAttrId) {
        this.templateAttrId = templateAttrId;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(attrName);
        dest.writeString(attrValue);
        dest.writeString(attrKey);
        dest.writeString(attrAnotherName);
        dest.writeString(isInducerWide);
        dest.writeString(isMain);
        dest.writeValue(productYxAttrId);
        dest.writeValue(productYxAttrParentId);
        dest.writeValue(templateAttrId);
        dest.writeValue(dataId);
    }
}
