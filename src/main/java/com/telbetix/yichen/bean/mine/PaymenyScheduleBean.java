/*
 * Describes one installment of a payment schedule: amount payable, id, status, period number,
 * payment time, order number, the order number of the current cycle, and a select flag. The select
 * flag is also parcelled. It is Parcelable, so OrderDetailsBean can carry a list of these through
 * writeTypedList and createTypedArrayList with this CREATOR. The Parcel constructor reads fields
 * in exactly the order writeToParcel writes them. In both places periods comes last even though it
 * is declared before paymentTime, and adding a field means adding it to both at the same position.
 */
package com.telbetix.yichen.bean.mine;

import android.os.Parcel;
import android.os.Parcelable;

import java.math.BigDecimal;

public class PaymenyScheduleBean implements Parcelable {
    private BigDecimal accountPayable;
    /**
     * 支付计划主键Id
     */
    private Long id;
    /**
     * 状态
     */
    private String status;
    /**
     * 标记第几期
     */
    private int periods;
    /**
     * 支付时间
     */
    private String paymentTime;
    /**
     * 订单号
     */
    private String orderNumber;
    /**
     * 当前周期的订单编号
     */
    private String cycleOrderNumber;

    /**
     * A selection flag that, unlike most view state, crosses the parcel as a single byte; a fresh
     * instance starts unselected.
     */
    private boolean select;

    public BigDecimal getAccountPayable() {
        return accountPayable;
    }

    public void setAccountPayable(BigDecimal accountPayable) {
        this.accountPayable = accountPayable;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getPaymentTime() {
        return paymentTime;
    }

    public void setPaymentTime(String paymentTime) {
        this.paymentTime = paymentTime;
    }

    public String getOrderNumber() {
        return orderNumber;
    }

    public void setOrderNumber(String orderNumber) {
        this.orderNumber = orderNumber;
    }

    /**
     * Reads in the order writeToParcel writes, ending with periods rather than following
     * declaration order.
     */
    protected PaymenyScheduleBean(Parcel in) {
        accountPayable = (BigDecimal) in.readSerializable();
        id = (Long) in.readValue(Long.class.getClassLoader());
        status = in.readString();
        paymentTime = in.readString();
        orderNumber = in.readString();
        cycleOrderNumber = in.readString();
        // Any non-zero byte counts as selected; writeToParcel only ever writes 1 or 0.
        select = in.readByte() != 0;
        // periods is read last to match the final writeInt; moving either call would give every
        // later field the wrong bytes.
        periods = in.readInt();
    }


    public String getCycleOrderNumber() {
        return cycleOrderNumber;
    }

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }

    public int getPeriods() {
        return periods;
    }

    public void setPeriods(int periods) {
        this.periods = periods;
    }

    public void setCycleOrderNumber(String cycleOrderNumber) {
        this.cycleOrderNumber = cycleOrderNumber;
    }

    public PaymenyScheduleBean() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeSerializable keeps the BigDecimal's exact value and scale.
        dest.writeSerializable(this.accountPayable);
        dest.writeValue(this.id);
        dest.writeString(this.status);
        dest.writeString(this.paymentTime);
        dest.writeString(this.orderNumber);
        dest.writeString(this.cycleOrderNumber);
        // The boolean is encoded as byte 1 for selected and 0 otherwise, since it is written as a
        // byte, not a boolean.
        dest.writeByte(this.select?(byte)1:(byte)0);
        dest.writeInt(this.periods);
    }

    /**
     * Used by OrderDetailsBean's createTypedArrayList to rebuild each schedule entry; newArray
     * only allocates.
     */
    public static final Creator<PaymenyScheduleBean> CREATOR = new Creator<PaymenyScheduleBean>() {
        @Override
        public PaymenyScheduleBean createFromParcel(Parcel source) {
            return new PaymenyScheduleBean(source);
        }

        @Override
        public PaymenyScheduleBean[] newArray(int size) {
            return new PaymenyScheduleBean[size];
        }
    };
}
