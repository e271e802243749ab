/*
 * An invoice header passed between screens as a Parcelable. writeToParcel and the Parcel
 * constructor handle all nine fields in one fixed order. Since every field after id is a String, a
 * swap of two of them would not fail; the values would silently land in the wrong fields. The only
 * constructor takes a Parcel.
 */
package com.telbetix.yichen.bean.mine;

import android.os.Parcel;
import android.os.Parcelable;

import lombok.Getter;

/**
 * An invoice header. type is the invoice type's dict value, typeName its label; isDefault "Y"/"N".
 */
@Getter
public class InvoiceBean implements Parcelable {
    private Long id;
    private String type;
    private String typeName;
    private String businessName;
    private String taxNumber;
    private String address;
    private String phone;
    private String bankAccount;
    private String isDefault;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeValue keeps a null id null after unparceling, where writeLong could not.
        dest.writeValue(id);
        dest.writeString(type);
        dest.writeString(typeName);
        dest.writeString(businessName);
        dest.writeString(taxNumber);
        dest.writeString(address);
        dest.writeString(phone);
        dest.writeString(bankAccount);
        // Written last, so it must also be read last.
        dest.writeString(isDefault);
    }

    protected InvoiceBean(Parcel in) {
        id = (Long) in.readValue(Long.class.getClassLoader());
        type = in.readString();
        typeName = in.readString();
        businessName = in.readString();
        taxNumber = in.readString();
        address = in.readString();
        phone = in.readString();
        bankAccount = in.readString();
        isDefault = in.readString();
    }

    /**
     * Used by the platform to rebuild invoices, and arrays of them, from a Parcel.
     */
    public static final Creator<InvoiceBean> CREATOR = new Creator<InvoiceBean>() {
        @Override
        public InvoiceBean createFromParcel(Parcel source) {
            return new InvoiceBean(source);
        }

        @Override
        public InvoiceBean[] newArray(int size) {
            return new InvoiceBean[size];
        }
    };
}
