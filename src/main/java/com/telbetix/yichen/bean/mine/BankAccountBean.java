/*
 * Bank account and card record that Android can pass between components through a Parcel.
 * writeToParcel and the Parcel constructor handle the ten fields in one fixed order, and CREATOR
 * is the entry point Android uses to rebuild instances. Adding, removing or reordering a field
 * means changing both methods together, or values will be read into the wrong fields. The getters
 * and setters are plain accessors with no checks.
 */
package com.telbetix.yichen.bean.mine;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 银行账户和银行卡
 */
public class BankAccountBean implements Parcelable {

    /*"bankCart": "卡号",
                "bankName": "开户行地址",
                "businessName": "公司名称",
                "createBy": "创建人",
                "createTime": String	创建时间,
                "id": Long	ID,
                "isDelete": int	是否删除（0：正常，1：删除）,
                "showAll": String	地址拼接除卡号的其他字段,
                "updateBy": String	更新人,
                "updateTime": String	更新时间*/

    private String bankCart;
    private String bankName;
    private String businessName;
    private String createBy;
    private String createTime;
    private Long id;
    /**
     * Primitive int, so it is 0 (not deleted, per the field notes above) on any instance where it
     * was never set.
     */
    private int isDelete;
    private String showAll;
    private String updateBy;
    private String updateTime;

    public String getBankCart() {
        return bankCart;
    }

    public void setBankCart(String bankCart) {
        this.bankCart = bankCart;
    }

    public String getBankName() {
        return bankName;
    }

    public void setBankName(String bankName) {
        this.bankName = bankName;
    }

    public String getBusinessName() {
        return businessName;
    }

    public void setBusinessName(String businessName) {
        this.businessName = businessName;
    }

    public String getCreateBy() {
        return createBy;
    }

    public void setCreateBy(String createBy) {
        this.createBy = createBy;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public int getIsDelete() {
        return isDelete;
    }

    public void setIsDelete(int isDelete) {
        this.isDelete = isDelete;
    }

    public String getShowAll() {
        return showAll;
    }

    public void setShowAll(String showAll) {
        this.showAll = showAll;
    }

    public String getUpdateBy() {
        return updateBy;
    }

    public void setUpdateBy(String updateBy) {
        this.updateBy = updateBy;
    }

    public String getUpdateTime() {
        return updateTime;
    }

    public void setUpdateTime(String updateTime) {
        this.updateTime = updateTime;
    }


    @Override
    public int describeContents() {
        // Returns 0 because no field holds a file descriptor.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.bankCart);
        dest.writeString(this.bankName);
        dest.writeString(this.businessName);
        dest.writeString(this.createBy);
        dest.writeString(this.createTime);
        // id is written with writeValue rather than writeLong because writeLong would unbox a null
        // Long and throw; writeValue stores a type tag, so null survives the round trip.
        dest.writeValue(this.id);
        // isDelete is a primitive, so a plain writeInt is enough and the read side must use
        // readInt at the same position.
        dest.writeInt(this.isDelete);
        dest.writeString(this.showAll);
        dest.writeString(this.updateBy);
        dest.writeString(this.updateTime);
    }

    /**
     * Leaves every reference field null and isDelete at 0, for callers that fill the object
     * through setters.
     */
    public BankAccountBean() {
    }

    protected BankAccountBean(Parcel in) {
        this.bankCart = in.readString();
        this.bankName = in.readString();
        this.businessName = in.readString();
        this.createBy = in.readString();
        this.createTime = in.readString();
        // Mirrors the writeValue call for id: readValue returns the Long or null, and the cast
        // keeps null as null.
        this.id = (Long) in.readValue(Long.class.getClassLoader());
        this.isDelete = in.readInt();
        this.showAll = in.readString();
        this.updateBy = in.readString();
        this.updateTime = in.readString();
    }

    /**
     * Required by Parcelable; createFromParcel delegates to the protected constructor, and
     * newArray allocates an array of nulls of the requested size.
     */
    public static final Parcelable.Creator<BankAccountBean> CREATOR = new Parcelable.Creator<BankAccountBean>() {
        @Override
        public BankAccountBean createFromParcel(Parcel source) {
            return new BankAccountBean(source);
        }

        @Override
        public BankAccountBean[] newArray(int size) {
            return new BankAccountBean[size];
        }
    };
}
