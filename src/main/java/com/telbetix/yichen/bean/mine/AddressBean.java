/*
 * A delivery address passed between screens as a Parcelable. writeToParcel and the Parcel
 * constructor handle its six fields in one order, and its only constructor takes a Parcel.
 */
package com.telbetix.yichen.bean.mine;

import android.os.Parcel;
import android.os.Parcelable;

import lombok.Getter;

/**
 * A delivery address. isDefault is "Y" or "N".
 */
@Getter
public class AddressBean implements Parcelable {
    private Long id;
    private String consignee;
    private String phone;
    private String address;
    private String addressDetail;
    private String isDefault;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeValue lets a null id survive the round trip, which writeLong could not.
        dest.writeValue(id);
        dest.writeString(consignee);
        dest.writeString(phone);
        dest.writeString(address);
        dest.writeString(addressDetail);
        dest.writeString(isDefault);
    }

    protected AddressBean(Parcel in) {
        id = (Long) in.readValue(Long.class.getClassLoader());
        consignee = in.readString();
        phone = in.readString();
        address = in.readString();
        addressDetail = in.readString();
        // Read last because it is written last; any new field must be added at the same position
        // on both sides.
        isDefault = in.readString();
    }

    /**
     * Used by the platform to rebuild addresses and arrays of them from a Parcel.
     */
    public static final Creator<AddressBean> CREATOR = new Creator<AddressBean>() {
        @Override
        public AddressBean createFromParcel(Parcel source) {
            return new AddressBean(source);
        }

        @Override
        public AddressBean[] newArray(int size) {
            return new AddressBean[size];
        }
    };
}
