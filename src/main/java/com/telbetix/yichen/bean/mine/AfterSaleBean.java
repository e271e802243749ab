/*
 * Bundles one record about an inquiry form group and form, a product, an order, a consignee's
 * contact and a project into public mutable fields. It also makes the record a Parcelable so
 * Android can hand it between components. Callers read and write the fields directly, since there
 * are no getters or setters. The Parcel write and read sequences list all fifteen fields in the
 * same order, and that match is what brings a record back intact.
 */
package com.telbetix.yichen.bean.mine;

import android.os.Parcel;
import android.os.Parcelable;

public class AfterSaleBean implements Parcelable {

    public String inquriyFormGroup;
    public Long inquriyFormGroupId;
    public String inquiryForm;
    public Long inquiryFormId;
    public String productImg;
    /**
     * serialNumber and productNumber are primitive ints: they default to 0, are never null, and
     * travel through writeInt and readInt rather than writeValue.
     */
    public int serialNumber;
    public String product;
    public String productType;
    public int productNumber;
    public Long id;
    public String orderNumber;
    public Long orderId;
    public String consignee;
    public String phone;
    public Long projectId;

    public AfterSaleBean(String inquriyFormGroup, Long inquriyFormGroupId, String inquiryForm, Long inquiryFormId, String productImg, int serialNumber, String product, String productType, int productNumber, Long id, String orderNumber, Long orderId, String consignee, String phone, Long projectId) {
        this.inquriyFormGroup = inquriyFormGroup;
        this.inquriyFormGroupId = inquriyFormGroupId;
        this.inquiryForm = inquiryForm;
        this.inquiryFormId = inquiryFormId;
        this.productImg = productImg;
        this.serialNumber = serialNumber;
        this.product = product;
        this.productType = productType;
        this.productNumber = productNumber;
        this.id = id;
        this.orderNumber = orderNumber;
        this.orderId = orderId;
        this.consignee = consignee;
        this.phone = phone;
        this.projectId = projectId;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Each String uses writeString and each Long uses writeValue, so nulls survive. A new
        // field must go at the same position here and in the Parcel constructor, or every later
        // field is read from the wrong slot.
        dest.writeString(this.inquriyFormGroup);
        dest.writeValue(this.inquriyFormGroupId);
        dest.writeString(this.inquiryForm);
        dest.writeValue(this.inquiryFormId);
        dest.writeString(this.productImg);
        dest.writeInt(this.serialNumber);
        dest.writeString(this.product);
        dest.writeString(this.productType);
        dest.writeInt(this.productNumber);
        dest.writeValue(this.id);
        dest.writeString(this.orderNumber);
        dest.writeValue(this.orderId);
        dest.writeString(this.consignee);
        dest.writeString(this.phone);
        dest.writeValue(this.projectId);
    }

    /**
     * Mirrors writeToParcel step by step. For example, readInt for serialNumber must come after
     * the productImg string and before the product string, exactly as written.
     */
    protected AfterSaleBean(Parcel in) {
        this.inquriyFormGroup = in.readString();
        this.inquriyFormGroupId = (Long) in.readValue(Long.class.getClassLoader());
        this.inquiryForm = in.readString();
        this.inquiryFormId = (Long) in.readValue(Long.class.getClassLoader());
        this.productImg = in.readString();
        this.serialNumber = in.readInt();
        this.product = in.readString();
        this.productType = in.readString();
        this.productNumber = in.readInt();
        this.id = (Long) in.readValue(Long.class.getClassLoader());
        this.orderNumber = in.readString();
        this.orderId = (Long) in.readValue(Long.class.getClassLoader());
        this.consignee = in.readString();
        this.phone = in.readString();
        this.projectId = (Long) in.readValue(Long.class.getClassLoader());
    }

    /**
     * Static CREATOR that Android finds by name to rebuild records from a Parcel and to make typed
     * arrays of them.
     */
    public static final Parcelable.Creator<AfterSaleBean> CREATOR = new Parcelable.Creator<AfterSaleBean>() {
        @Override
        public AfterSaleBean createFromParcel(Parcel source) {
            return new AfterSaleBean(source);
        }

        @Override
        public AfterSaleBean[] newArray(int size) {
            return new AfterSaleBean[size];
        }
    };

}
