/*
 * A selectable product row (item type 2) that can travel between screens as a Parcelable.
 * writeToParcel and the Parcel constructor must handle the same fields in the same order with
 * matching types, or every later field reads wrong. The nested property and connector lists are
 * rebuilt through their own CREATORs. After unparceling, selectAble is back at its default of
 * true.
 */
package com.telbetix.yichen.bean.inquiry;

import android.os.Parcel;
import android.os.Parcelable;

import com.telbetix.yichen.adapter.expandable.SelectMultiItemEntity;
import com.telbetix.yichen.bean.base.ProductPropertyBean;
import com.telbetix.yichen.bean.mine.SpecificationConnectorBean;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

import lombok.Getter;
import lombok.Setter;

/**
 * Level 2 row: a product of an inquiry form. id is the form's product row, sheetProductId the
 * catalogue product; productType "standard" or "Non-standard"; status the after-sale state
 * ("0" none).
 */
@Getter
public class InquiryFormDetailsProductBean implements SelectMultiItemEntity, Parcelable {
    private Long id;
    private Long sheetId;
    private Long sheetProductId;
    private String productName;
    private String productType;
    private String img;
    private int sort;
    @Setter
    private int num;
    private BigDecimal price;
    @Setter
    private String productRemark;
    private String status;
    @Setter
    private List<ProductPropertyBean> productPropertyKeyVOList = new ArrayList<>();
    /**
     * Has no default and may be null. writeTypedList records null as -1, and createTypedArrayList
     * turns that back into null.
     */
    private List<SpecificationConnectorBean> specificationConnectorVOList;
    @Setter
    private boolean select;
    @Setter
    private boolean selectAble = true;

    /**
     * Declared because the Parcel constructor would otherwise leave the class with no no-argument
     * constructor.
     */
    public InquiryFormDetailsProductBean() {
    }

    @Override
    public int getItemType() {
        return 2;
    }

    @Override
    public int describeContents() {
        // 0 means the parcel carries no file descriptors.
        return 0;
    }

    /**
     * The constructor below reads in this order; selectAble is not parceled.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeValue keeps a null Long null after the round trip, where writeLong could not.
        dest.writeValue(id);
        dest.writeValue(sheetId);
        dest.writeValue(sheetProductId);
        dest.writeString(productName);
        dest.writeString(productType);
        dest.writeString(img);
        dest.writeInt(sort);
        dest.writeInt(num);
        // BigDecimal is Serializable, so the price goes through writeSerializable, and a null
        // price comes back as null.
        dest.writeSerializable(price);
        dest.writeString(productRemark);
        dest.writeString(status);
        dest.writeTypedList(productPropertyKeyVOList);
        dest.writeTypedList(specificationConnectorVOList);
        // The boolean is sent as a byte, 1 for true and 0 for false, and read back as "not 0".
        dest.writeByte(select ? (byte) 1 : (byte) 0);
    }

    protected InquiryFormDetailsProductBean(Parcel in) {
        id = (Long) in.readValue(Long.class.getClassLoader());
        sheetId = (Long) in.readValue(Long.class.getClassLoader());
        sheetProductId = (Long) in.readValue(Long.class.getClassLoader());
        productName = in.readString();
        productType = in.readString();
        img = in.readString();
        sort = in.readInt();
        num = in.readInt();
        price = (BigDecimal) in.readSerializable();
        productRemark = in.readString();
        status = in.readString();
        // The CREATOR used here must match the element type written by writeTypedList at the same
        // position.
        productPropertyKeyVOList = in.createTypedArrayList(ProductPropertyBean.CREATOR);
        specificationConnectorVOList = in.createTypedArrayList(SpecificationConnectorBean.CREATOR);
        select = in.readByte() != 0;
    }

    public static final Creator<InquiryFormDetailsProductBean> CREATOR = new Creator<InquiryFormDetailsProductBean>() {
        @Override
        public InquiryFormDetailsProductBean createFromParcel(Parcel source) {
            return new InquiryFormDetailsProductBean(source);
        }

        @Override
        public InquiryFormDetailsProductBean[] newArray(int size) {
            return new InquiryFormDetailsProductBean[size];
        }
    };
}
