/*
 * Carries a user entry (userDuctRuteId, userDuctRuteName, userDuctRuteIsDelete) with its list of
 * ValuationRuteDescribeBean items, and is Parcelable so it can pass between Android components.
 * writeToParcel writes the four fields in a fixed order. The Parcel constructor, reached through
 * CREATOR, reads them back in that same order.
 */
package com.telbetix.yichen.bean.mine;

import android.os.Parcel;
import android.os.Parcelable;

import com.telbetix.yichen.bean.base.ValuationRuteDescribeBean;

import java.util.List;

public class ProductValuationRuteBean implements Parcelable {

    /**
     * Parceled with writeTypedList and rebuilt with ValuationRuteDescribeBean.CREATOR, so the
     * elements must be of that Parcelable type. A null list is written as a marker and read back
     * as null.
     */
    private List<ValuationRuteDescribeBean> ductRuteDescribeList;
    private Long userDuctRuteId;
    private String userDuctRuteIsDelete;
    private String userDuctRuteName;

    public List<ValuationRuteDescribeBean> getDuctRuteDescribeList() {
        return ductRuteDescribeList;
    }

    public void setDuctRuteDescribeList(List<ValuationRuteDescribeBean> ductRuteDescribeList) {
        this.ductRuteDescribeList = ductRuteDescribeList;
    }

    public Long getUserDuctRuteId() {
        return userDuctRuteId;
    }

    public void setUserDuctRuteId(Long userDuctRuteId) {
        this.userDuctRuteId = userDuctRuteId;
    }

    public String getUserDuctRuteIsDelete() {
        return userDuctRuteIsDelete;
    }

    public void setUserDuctRuteIsDelete(String userDuctRuteIsDelete) {
        this.userDuctRuteIsDelete = userDuctRuteIsDelete;
    }

    public String getUserDuctRuteName() {
        return userDuctRuteName;
    }

    public void setUserDuctRuteName(String userDuctRuteName) {
        this.userDuctRuteName = userDuctRuteName;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeTypedList(this.ductRuteDescribeList);
        // writeValue is used for the boxed Long so that null survives the round trip; writeLong
        // would throw on unboxing null.
        dest.writeValue(this.userDuctRuteId);
        dest.writeString(this.userDuctRuteIsDelete);
        dest.writeString(this.userDuctRuteName);
    }

    public ProductValuationRuteBean() {
    }

    /**
     * Reads must mirror writeToParcel exactly: list, Long, then the two strings. Swapping any read
     * or write shifts every later field.
     */
    protected ProductValuationRuteBean(Parcel in) {
        this.ductRuteDescribeList = in.createTypedArrayList(ValuationRuteDescribeBean.CREATOR);
        this.userDuctRuteId = (Long) in.readValue(Long.class.getClassLoader());
        this.userDuctRuteIsDelete = in.readString();
        this.userDuctRuteName = in.readString();
    }

    public static final Parcelable.Creator<ProductValuationRuteBean> CREATOR = new Parcelable.Creator<ProductValuationRuteBean>() {
        @Override
        public ProductValuationRuteBean createFromParcel(Parcel source) {
            return new ProductValuationRuteBean(source);
        }

        @Override
        public ProductValuationRuteBean[] newArray(int size) {
            return new ProductValuationRuteBean[size];
        }
    };
}
