/*
 * Holds an order's bill totals as BigDecimal amounts. The outer class is not Parcelable; only
 * ProductBillBean is, so the product list can be parceled on its own. Each product's three fields
 * are written and read in the same order.
 */
package com.telbetix.yichen.bean.mine;

import android.os.Parcel;
import android.os.Parcelable;

import java.math.BigDecimal;
import java.util.ArrayList;

import lombok.Getter;

/**
 * The bill of one order, with its products.
 */
@Getter
public class BillOrderBean {
    private String sheetName;
    private String status;
    private String authId;
    private BigDecimal totalPrice;
    private BigDecimal accountPayable;
    private BigDecimal amountUnpaid;
    /**
     * An ArrayList of Parcelable items, the type that Bundle.putParcelableArrayList accepts.
     */
    private ArrayList<ProductBillBean> productBillVOs;

    @Getter
    public static class ProductBillBean implements Parcelable {
        private String productName;
        private int number;
        private String unit;

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(productName);
            dest.writeInt(number);
            dest.writeString(unit);
        }

        /**
         * The reads must follow the write order above: name, number, unit.
         */
        protected ProductBillBean(Parcel in) {
            productName = in.readString();
            number = in.readInt();
            unit = in.readString();
        }

        /**
         * Rebuilds products, and arrays of them, from a Parcel.
         */
        public static final Creator<ProductBillBean> CREATOR = new Creator<ProductBillBean>() {
            @Override
            public ProductBillBean createFromParcel(Parcel source) {
                return new ProductBillBean(source);
            }

            @Override
            public ProductBillBean[] newArray(int size) {
                return new ProductBillBean[size];
            }
        };
    }
}
