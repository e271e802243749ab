/*
 * Stores one logistics record (an id, a type, an order number and an epc time string) and makes it
 * Parcelable. writeToParcel and the Parcel constructor both walk the four fields in the same fixed
 * order: epcTime, id, logisticsType, orderNumber. The two must stay in step.
 */
package com.telbetix.yichen.bean.mine;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 物流
 */
public class LogisticsInfoBean implements Parcelable {


    /**
     * epcTime : epc获取时间
     * id : 1
     * logisticsType : 物流类型
     * orderNumber : 订单编号
     */

    private String epcTime;
    private Long id;
    private String logisticsType;
    private String orderNumber;

    public String getEpcTime() {
        return epcTime;
    }

    public void setEpcTime(String epcTime) {
        this.epcTime = epcTime;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getLogisticsType() {
        return logisticsType;
    }

    public void setLogisticsType(String logisticsType) {
        this.logisticsType = logisticsType;
    }

    public String getOrderNumber() {
        return orderNumber;
    }

    public void setOrderNumber(String orderNumber) {
        this.orderNumber = orderNumber;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.epcTime);
        // writeValue is used because the id is a boxed Long that may be null; it records a type
        // marker with the value, and readValue relies on that marker.
        dest.writeValue(this.id);
        dest.writeString(this.logisticsType);
        dest.writeString(this.orderNumber);
    }

    /**
     * Declared explicitly because adding the Parcel constructor removes Java's implicit
     * no-argument constructor.
     */
    public LogisticsInfoBean() {
    }

    protected LogisticsInfoBean(Parcel in) {
        this.epcTime = in.readString();
        // readValue returns Object, so the cast restores the Long, and a null that was written
        // comes back as null.
        this.id = (Long) in.readValue(Long.class.getClassLoader());
        this.logisticsType = in.readString();
        this.orderNumber = in.readString();
    }

    public static final Parcelable.Creator<LogisticsInfoBean> CREATOR = new Parcelable.Creator<LogisticsInfoBean>() {
        @Override
        public LogisticsInfoBean createFromParcel(Parcel source) {
            return new LogisticsInfoBean(source);
        }

        @Override
        public LogisticsInfoBean[] newArray(int size) {
            return new LogisticsInfoBean[size];
        }
    };
}
