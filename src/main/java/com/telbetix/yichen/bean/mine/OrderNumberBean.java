/*
 * Holds a list of order number strings and lets it pass through a Parcel: writeToParcel writes the
 * list with writeStringList and the Parcel constructor, reached through CREATOR, reads it back
 * with createStringArrayList.
 */
package com.telbetix.yichen.bean.mine;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class OrderNumberBean implements Parcelable{
    private List<String> orderNumber;

    public List<String> getOrderNumber() {
        return orderNumber;
    }

    public void setOrderNumber(List<String> orderNumber) {
        this.orderNumber = orderNumber;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeStringList writes the count and then each string; a null list is written as -1 and
        // is read back as null by createStringArrayList.
        dest.writeStringList(this.orderNumber);
    }

    public OrderNumberBean() {
    }

    protected OrderNumberBean(Parcel in) {
        this.orderNumber = in.createStringArrayList();
    }

    public static final Creator<OrderNumberBean> CREATOR = new Creator<OrderNumberBean>() {
        @Override
        public OrderNumberBean createFromParcel(Parcel source) {
            return new OrderNumberBean(source);
        }

        @Override
        public OrderNumberBean[] newArray(int size) {
            return new OrderNumberBean[size];
        }
    };
}
