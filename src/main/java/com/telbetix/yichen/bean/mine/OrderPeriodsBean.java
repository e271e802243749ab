/*
 * Holds installment requests, each pairing an order number with a number of installment periods,
 * both kept as strings. The outer bean and its nested entry class are both Parcelable. The outer
 * writeToParcel writes the list with writeTypedList, which calls each entry's own writeToParcel.
 * Reading back goes through the outer CREATOR into the Parcel constructor, which rebuilds the
 * entries with the nested CREATOR. Convenience constructors let callers build the list and its
 * entries directly.
 */
package com.telbetix.yichen.bean.mine;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class OrderPeriodsBean implements Parcelable{
    private List<PaymenyScheduleDtoListBean> paymenyScheduleDtoList;

    /**
     * Stores the given list reference as is; a null argument leaves the field null.
     */
    public OrderPeriodsBean(List<PaymenyScheduleDtoListBean> paymenyScheduleDtoList) {
        this.paymenyScheduleDtoList = paymenyScheduleDtoList;
    }

    public List<PaymenyScheduleDtoListBean> getPaymenyScheduleDtoList() {
        return paymenyScheduleDtoList;
    }

    public void setPaymenyScheduleDtoList(List<PaymenyScheduleDtoListBean> paymenyScheduleDtoList) {
        this.paymenyScheduleDtoList = paymenyScheduleDtoList;
    }

    /**
     * One installment entry; its two strings are the only parcelled state.
     */
    public static class PaymenyScheduleDtoListBean implements Parcelable{
        /**
         * 订单号
         */
        private String orderNumber;
        /**
         * 分期付款期数
         */
        private String periods;

        /**
         * Sets both values in one call; either may be null, and writeString and readString carry
         * null through the parcel.
         */
        public PaymenyScheduleDtoListBean(String orderNumber, String periods) {
            this.orderNumber = orderNumber;
            this.periods = periods;
        }

        public String getOrderNumber() {
            return orderNumber;
        }

        public void setOrderNumber(String orderNumber) {
            this.orderNumber = orderNumber;
        }

        public String getPeriods() {
            return periods;
        }

        public void setPeriods(String periods) {
            this.periods = periods;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // Order number first, then periods, the same order the Parcel constructor reads them
            // in.
            dest.writeString(this.orderNumber);
            dest.writeString(this.periods);
        }

        public PaymenyScheduleDtoListBean() {
        }

        /**
         * Reads the two strings in the order writeToParcel wrote them, so swapping either side
         * would put order numbers into periods.
         */
        protected PaymenyScheduleDtoListBean(Parcel in) {
            this.orderNumber = in.readString();
            this.periods = in.readString();
        }

        public static final Creator<PaymenyScheduleDtoListBean> CREATOR = new Creator<PaymenyScheduleDtoListBean>() {
            @Override
            public PaymenyScheduleDtoListBean createFromParcel(Parcel source) {
                return new PaymenyScheduleDtoListBean(source);
            }

            @Override
            public PaymenyScheduleDtoListBean[] newArray(int size) {
                return new PaymenyScheduleDtoListBean[size];
            }
        };
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Writes the size, then each entry through PaymenyScheduleDtoListBean.writeToParcel; a
        // null list becomes -1.
        dest.writeTypedList(this.paymenyScheduleDtoList);
    }

    public OrderPeriodsBean() {
    }

    protected OrderPeriodsBean(Parcel in) {
        // Uses the nested CREATOR to rebuild each entry; a list written as null comes back null,
        // not empty.
        this.paymenyScheduleDtoList = in.createTypedArrayList(PaymenyScheduleDtoListBean.CREATOR);
    }

    /**
     * Entry point for unparcelling; it delegates to the protected Parcel constructor.
     */
    public static final Creator<OrderPeriodsBean> CREATOR = new Creator<OrderPeriodsBean>() {
        @Override
        public OrderPeriodsBean createFromParcel(Parcel source) {
            return new OrderPeriodsBean(source);
        }

        @Override
        public OrderPeriodsBean[] newArray(int size) {
            return new OrderPeriodsBean[size];
        }
    };
}
