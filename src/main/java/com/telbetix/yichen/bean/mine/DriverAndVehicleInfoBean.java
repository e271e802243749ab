/*
 * Driver and vehicle record for a transport order, made Parcelable so it can be passed between
 * Android components. writeToParcel and the Parcel constructor handle the eight fields in one
 * fixed order: strings with writeString and readString, and the two Long ids with writeValue and
 * readValue so nulls survive. The two methods must be kept in step. The accessors are plain, with
 * no checks.
 */
package com.telbetix.yichen.bean.mine;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 司机车辆信息
 */
public class DriverAndVehicleInfoBean implements Parcelable {

    private String carColor; // 车辆户外面漆编号 颜色
    /**
     * Height and length are Strings, so no number format or unit is enforced.
     */
    private String carHeight;//车辆高
    private String carLenght;//车辆长
    private String carNumber;//车牌号
    private Long id;//ID
    private String name;//司机姓名
    private String phoneNumber;//司机电话
    /**
     * Links back to the transport order; BillOfParcelsBean holds its own copy of this id, and
     * nothing keeps the two equal.
     */
    private Long sheetTakedownOrderId;//运输单ID

    public String getCarColor() {
        return carColor;
    }

    public void setCarColor(String carColor) {
        this.carColor = carColor;
    }

    public String getCarHeight() {
        return carHeight;
    }

    public void setCarHeight(String carHeight) {
        this.carHeight = carHeight;
    }

    public String getCarLenght() {
        return carLenght;
    }

    public void setCarLenght(String carLenght) {
        this.carLenght = carLenght;
    }

    public String getCarNumber() {
        return carNumber;
    }

    public void setCarNumber(String carNumber) {
        this.carNumber = carNumber;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPhoneNumber() {
        return phoneNumber;
    }

    public void setPhoneNumber(String phoneNumber) {
        this.phoneNumber = phoneNumber;
    }

    public Long getSheetTakedownOrderId() {
        return sheetTakedownOrderId;
    }

    public void setSheetTakedownOrderId(Long sheetTakedownOrderId) {
        this.sheetTakedownOrderId = sheetTakedownOrderId;
    }

    @Override
    public int describeContents() {
        // Returns 0 because no field holds a file descriptor.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.carColor);
        dest.writeString(this.carHeight);
        dest.writeString(this.carLenght);
        dest.writeString(this.carNumber);
        // writeValue is used for the nullable Long ids because writeLong would unbox null and
        // throw.
        dest.writeValue(this.id);
        dest.writeString(this.name);
        dest.writeString(this.phoneNumber);
        dest.writeValue(this.sheetTakedownOrderId);
    }

    /**
     * Leaves every field null, for callers that fill the object through setters.
     */
    public DriverAndVehicleInfoBean() {
    }

    protected DriverAndVehicleInfoBean(Parcel in) {
        this.carColor = in.readString();
        this.carHeight = in.readString();
        this.carLenght = in.readString();
        this.carNumber = in.readString();
        // readValue returns the Long or null, matching the writeValue call at the same position.
        this.id = (Long) in.readValue(Long.class.getClassLoader());
        this.name = in.readString();
        this.phoneNumber = in.readString();
        this.sheetTakedownOrderId = (Long) in.readValue(Long.class.getClassLoader());
    }

    /**
     * Required by Parcelable; createFromParcel delegates to the protected constructor, and
     * newArray returns an array of nulls of the requested size.
     */
    public static final Parcelable.Creator<DriverAndVehicleInfoBean> CREATOR = new Parcelable.Creator<DriverAndVehicleInfoBean>() {
        @Override
        public DriverAndVehicleInfoBean createFromParcel(Parcel source) {
            return new DriverAndVehicleInfoBean(source);
        }

        @Override
        public DriverAndVehicleInfoBean[] newArray(int size) {
            return new DriverAndVehicleInfoBean[size];
        }
    };
}
