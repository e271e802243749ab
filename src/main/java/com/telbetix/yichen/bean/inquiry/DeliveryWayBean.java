/*
 * Pairs a delivery way name with its price and makes the pair Parcelable. It writes the name as a
 * string and the BigDecimal price through Java serialization, then reads both back in the same
 * order.
 */
package com.telbetix.yichen.bean.inquiry;

import android.os.Parcel;
import android.os.Parcelable;

import java.math.BigDecimal;

public class DeliveryWayBean implements Parcelable {
    private String name;                    // <交货方式>
    private BigDecimal price;               // <收费>

    public DeliveryWayBean(String name, BigDecimal price) {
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
        dest.writeSerializable(this.price);
    }

    /**
     * Leaves name and price null until the setters run.
     */
    public DeliveryWayBean() {
    }

    protected DeliveryWayBean(Parcel in) {
        this.name = in.readString();
        this.price = (BigDecimal) in.readSerializable();
    }

    /**
     * Android calls this creator to rebuild parcelled instances; newArray returns an array of the
     * given size filled with nulls.
     */
    public static final Creator<DeliveryWayBean> CREATOR = new Creator<DeliveryWayBean>() {
        @Override
        public DeliveryWayBean createFromParcel(Parcel source) {
            return new DeliveryWayBean(source);
        }

        @Override
        public DeliveryWayBean[] newArray(int size) {
            return new DeliveryWayBean[size];
        }
    };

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

}
