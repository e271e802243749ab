/*
 * Pairs a name with a BigDecimal price and makes the pair Parcelable, writing the name as a string
 * and the price as a Serializable.
 */
package com.telbetix.yichen.bean.inquiry;

import android.os.Parcel;
import android.os.Parcelable;

import java.math.BigDecimal;

public class PageWayBean implements Parcelable{

    private String name;
    private BigDecimal price;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public BigDecimal getPrice() {
        return price;
    }

    public void setPrice(BigDecimal price) {
        this.price = price;
    }

    /**
     * The only public constructor; both values may be null, and both survive a Parcel round trip
     * as null.
     */
    public PageWayBean(String name, BigDecimal price) {
        this.name = name;
        this.price = price;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.name);
        // writeSerializable keeps the BigDecimal's digits and scale exactly. readSerializable in
        // the Parcel constructor returns it before the cast, or returns null when the price was
        // null.
        dest.writeSerializable(this.price);
    }

    protected PageWayBean(Parcel in) {
        this.name = in.readString();
        this.price = (BigDecimal) in.readSerializable();
    }

    public static final Creator<PageWayBean> CREATOR = new Creator<PageWayBean>() {
        @Override
        public PageWayBean createFromParcel(Parcel source) {
            return new PageWayBean(source);
        }

        @Override
        public PageWayBean[] newArray(int size) {
            return new PageWayBean[size];
        }
    };
}
