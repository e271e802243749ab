/*
 * Holds a named way with its price and travels between screens as a Parcelable. Fields are written
 * and read back in the same order: id, name, price.
 */
package com.telbetix.yichen.bean.mine;

import android.os.Parcel;
import android.os.Parcelable;

import java.math.BigDecimal;

import lombok.Getter;

/**
 * A delivery or packing way with its charge.
 */
@Getter
public class WayBean implements Parcelable {
    private Long id;
    private String name;
    private BigDecimal price;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeValue keeps a null id.
        dest.writeValue(id);
        dest.writeString(name);
        // BigDecimal goes through Java serialization, and readSerializable in the constructor
        // restores it.
        dest.writeSerializable(price);
    }

    /**
     * The only constructor, so instances come from JSON mapping or from CREATOR.
     */
    protected WayBean(Parcel in) {
        id = (Long) in.readValue(Long.class.getClassLoader());
        name = in.readString();
        price = (BigDecimal) in.readSerializable();
    }

    public static final Creator<WayBean> CREATOR = new Creator<WayBean>() {
        @Override
        public WayBean createFromParcel(Parcel source) {
            return new WayBean(source);
        }

        @Override
        public WayBean[] newArray(int size) {
            return new WayBean[size];
        }
    };
}
