/*
 * Carries the thirteen text values of one scanned item, from transaction code and order number to
 * product name, type, connector, specification and length, and lets Android pass it between
 * components as a Parcelable. Setters fill it after the empty constructor. writeToParcel flattens
 * every field in declaration order, and the Parcel constructor, reached through CREATOR, reads
 * them back in that same order.
 */
package com.telbetix.yichen.bean.home;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Every field is a nullable String; even length is kept as text, so no unit or number format is
 * enforced here.
 */
public class ScanSpecBean implements Parcelable {

    private String transactionCode;
    private String ncNumber;
    private String pId;
    private String plateNumber;
    private String serialNumber;
    private String orderNumber;              // <订单号>
    private String sheetId;
    private String productName;              // <产品名称>
    private String productType;              // <产品型号>
    private String productId;
    private String connector;                // <连接器>
    private String specification;            // <规格>
    private String length;                   // <长度>

    /**
     * Leaves every field null; callers fill it through the setters.
     */
    public ScanSpecBean() {
    }

    /**
     * Reads the thirteen strings in exactly the order writeToParcel writes them. A Parcel stores
     * no field names, so adding, removing or moving a field in only one of the two methods shifts
     * every later value into the wrong field.
     */
    protected ScanSpecBean(Parcel in) {
        transactionCode = in.readString();
        ncNumber = in.readString();
        pId = in.readString();
        plateNumber = in.readString();
        serialNumber = in.readString();
        orderNumber = in.readString();
        sheetId = in.readString();
        productName = in.readString();
        productType = in.readString();
        productId = in.readString();
        connector = in.readString();
        specification = in.readString();
        length = in.readString();
    }

    /**
     * Android looks up this static field by name to rebuild instances from a Parcel; newArray only
     * sizes an empty array.
     */
    public static final Creator<ScanSpecBean> CREATOR = new Creator<ScanSpecBean>() {
        @Override
        public ScanSpecBean createFromParcel(Parcel in) {
            return new ScanSpecBean(in);
        }

        @Override
        public ScanSpecBean[] newArray(int size) {
            return new ScanSpecBean[size];
        }
    };

    public String getTransactionCode() {
        return transactionCode;
    }

    public void setTransactionCode(String transactionCode) {
        this.transactionCode = transactionCode;
    }

    public String getNcNumber() {
        return ncNumber;
    }

    public void setNcNumber(String ncNumber) {
        this.ncNumber = ncNumber;
    }

    public String getpId() {
        return pId;
    }

    public void setpId(String pId) {
        this.pId = pId;
    }

    public String getPlateNumber() {
        return plateNumber;
    }

    public void setPlateNumber(String plateNumber) {
        this.plateNumber = plateNumber;
    }

    public String getSerialNumber() {
        return serialNumber;
    }

    public void setSerialNumber(String serialNumber) {
        this.serialNumber = serialNumber;
    }

    public String getOrderNumber() {
        return orderNumber;
    }

    public void setOrderNumber(String orderNumber) {
        this.orderNumber = orderNumber;
    }

    public String getSheetId() {
        return sheetId;
    }

    public void setSheetId(String sheetId) {
        this.sheetId = sheetId;
    }

    public String getProductName() {
        return productName;
    }

    public void setProductName(String productName) {
        this.productName = productName;
    }

    public String getProductType() {
        return productType;
    }

    public void setProductType(String productType) {
        this.productType = productType;
    }

    public String getProductId() {
        return productId;
    }

    public void setProductId(String productId) {
        this.productId = productId;
    }

    public String getConnector() {
        return connector;
    }

    public void setConnector(String connector) {
        this.connector = connector;
    }

    public String getSpecification() {
        return specification;
    }

    public void setSpecification(String specification) {
        this.specification = specification;
    }

    public String getLength() {
        return length;
    }

    public void setLength(String length) {
        this.length = length;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(transactionCode);
        dest.writeString(ncNumber);
        dest.writeString(pId);
        dest.writeString(plateNumber);
        dest.writeString(serialNumber);
        dest.writeString(orderNumber);
        dest.writeString(sheetId);
        dest.writeString(productName);
        dest.writeString(productType);
        dest.writeString(productId);
        dest.writeString(connector);
        dest.writeString(specification);
        dest.writeString(length);
    }
}
