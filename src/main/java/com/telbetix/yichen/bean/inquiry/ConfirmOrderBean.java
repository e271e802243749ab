/*
 * Holds an order confirmation: a total price, a flag for whether that total is shown, and a list
 * of inquiry forms. Each form has its name, quotation time, price, product count and three ids.
 * Both the outer class and its nested form class are Parcelable, so the whole tree can pass
 * between Android components. Writing the outer bean writes its total, then the flag as a byte,
 * then each form through the nested writeToParcel. Reading runs the same steps in the same order
 * through the two CREATOR fields.
 */
package com.telbetix.yichen.bean.inquiry;

import android.os.Parcel;
import android.os.Parcelable;

import java.math.BigDecimal;
import java.util.List;

public class ConfirmOrderBean implements Parcelable {
    private BigDecimal totalPrice;                 // 总价
    private boolean isShowPrice;                   // 是否显示总价的标识
    private List<InquiryFormBean> inquiryFormList;   // 询价单列表

    /**
     * ConfirmOrderBean relies on this class's CREATOR to rebuild its list.
     */
    public static class InquiryFormBean implements Parcelable {
        private String inquiryFormName;             // 询价单名称
        private String quotationTime;
        private BigDecimal price;                   // <价格>
        /**
         * A primitive int, so unlike the Long ids below it can never hold null.
         */
        private int productNumber;                  // <产品数量>
        private Long inquiryFormGroupId;            // 询价单组id
        private Long inquiryFormId;                 // 询价单id
        private Long projectId;

        public InquiryFormBean(String inquiryFormName, String quotationTime, BigDecimal price, int productNumber,
                               Long inquiryFormGroupId, Long inquiryFormId, Long projectId) {
            this.inquiryFormName = inquiryFormName;
            this.quotationTime = quotationTime;
            this.price = price;
            this.productNumber = productNumber;
            this.inquiryFormGroupId = inquiryFormGroupId;
            this.inquiryFormId = inquiryFormId;
            this.projectId = projectId;
        }

        public String getInquiryFormName() {
            return inquiryFormName;
        }

        public void setInquiryFormName(String inquiryFormName) {
            this.inquiryFormName = inquiryFormName;
        }

        public String getQuotationTime() {
            return quotationTime;
        }

        public void setQuotationTime(String quotationTime) {
            this.quotationTime = quotationTime;
        }

        public BigDecimal getPrice() {
            return price;
        }

        public void setPrice(BigDecimal price) {
            this.price = price;
        }

        public int getProductNumber() {
            return productNumber;
        }

        public void setProductNumber(int productNumber) {
            this.productNumber = productNumber;
        }

        public Long getInquiryFormGroupId() {
            return inquiryFormGroupId;
        }

        public void setInquiryFormGroupId(Long inquiryFormGroupId) {
            this.inquiryFormGroupId = inquiryFormGroupId;
        }

        public Long getInquiryFormId() {
            return inquiryFormId;
        }

        public void setInquiryFormId(Long inquiryFormId) {
            this.inquiryFormId = inquiryFormId;
        }

        public Long getProjectId() {
            return projectId;
        }

        public void setProjectId(Long projectId) {
            this.projectId = projectId;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(this.inquiryFormName);
            dest.writeString(this.quotationTime);
            dest.writeSerializable(this.price);
            dest.writeInt(this.productNumber);
            dest.writeValue(this.inquiryFormGroupId);
            dest.writeValue(this.inquiryFormId);
            dest.writeValue(this.projectId);
        }

        /**
         * Reads the seven values in writeToParcel's order. Reading them in any other order would
         * hand one value's bytes to the wrong read call and corrupt the rest.
         */
        protected InquiryFormBean(Parcel in) {
            this.inquiryFormName = in.readString();
            this.quotationTime = in.readString();
            this.price = (BigDecimal) in.readSerializable();
            this.productNumber = in.readInt();
            this.inquiryFormGroupId = (Long) in.readValue(Long.class.getClassLoader());
            this.inquiryFormId = (Long) in.readValue(Long.class.getClassLoader());
            this.projectId = (Long) in.readValue(Long.class.getClassLoader());
        }

        public static final Creator<InquiryFormBean> CREATOR = new Creator<InquiryFormBean>() {
            @Override
            public InquiryFormBean createFromParcel(Parcel source) {
                return new InquiryFormBean(source);
            }

            @Override
            public InquiryFormBean[] newArray(int size) {
                return new InquiryFormBean[size];
            }
        };
    }

    /**
     * Stores the given list itself, so later changes to that list are seen by this bean.
     */
    public ConfirmOrderBean(BigDecimal totalPrice, boolean isShowPrice, List<InquiryFormBean> inquiryFormList) {
        this.totalPrice = totalPrice;
        this.isShowPrice = isShowPrice;
        this.inquiryFormList = inquiryFormList;
    }

    public BigDecimal getTotalPrice() {
        return totalPrice;
    }

    public void setTotalPrice(BigDecimal totalPrice) {
        this.totalPrice = totalPrice;
    }

    /**
     * The getter is isShowPrice and the setter is setShowPrice, the usual pairing for a boolean
     * field with this name.
     */
    public boolean isShowPrice() {
        return isShowPrice;
    }

    public void setShowPrice(boolean showPrice) {
        isShowPrice = showPrice;
    }

    public List<InquiryFormBean> getInquiryFormList() {
        return inquiryFormList;
    }

    public void setInquiryFormList(List<InquiryFormBean> inquiryFormList) {
        this.inquiryFormList = inquiryFormList;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeSerializable(this.totalPrice);
        dest.writeByte(this.isShowPrice ? (byte) 1 : (byte) 0);
        dest.writeTypedList(this.inquiryFormList);
    }

    /**
     * Mirrors writeToParcel. A stored byte of 1 gives true, since any nonzero value reads as true.
     * createTypedArrayList uses InquiryFormBean.CREATOR to rebuild each form into a new ArrayList,
     * or returns null when the stored size is -1.
     */
    protected ConfirmOrderBean(Parcel in) {
        this.totalPrice = (BigDecimal) in.readSerializable();
        this.isShowPrice = in.readByte() != 0;
        this.inquiryFormList = in.createTypedArrayList(InquiryFormBean.CREATOR);
    }

    public static final Creator<ConfirmOrderBean> CREATOR = new Creator<ConfirmOrderBean>() {
        @Override
        public ConfirmOrderBean createFromParcel(Parcel source) {
            return new ConfirmOrderBean(source);
        }

        @Override
        public ConfirmOrderBean[] newArray(int size) {
            return new ConfirmOrderBean[size];
        }
    };
}
