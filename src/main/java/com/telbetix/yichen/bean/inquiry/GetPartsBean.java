/*
 * Holds a sheet id, a userDuctRuteId, a falg flag and a list of per-product entries, and lets the
 * whole tree pass between Android components as a Parcelable. Each entry carries an id, a count
 * and its own SpecificationConnectorBean list. Writing the outer object writes its three boxed
 * fields and then each nested entry through the entry's own writeToParcel. The Parcel constructors
 * read them back in the same order, so the write and read sequences in both classes must be
 * changed together. Instances come either from the four-argument constructor or from CREATOR.
 */
package com.telbetix.yichen.bean.inquiry;

import android.os.Parcel;
import android.os.Parcelable;

import com.telbetix.yichen.bean.mine.SpecificationConnectorBean;

import java.util.List;

public class GetPartsBean implements Parcelable{


    private Long sheetId;
    private Long userDuctRuteId;
    private Boolean falg;
    private List<InquirySheetProductVOListBean> inquirySheetProductVOList;

    public GetPartsBean(Long sheetId, Long userDuctRuteId, Boolean falg, List<InquirySheetProductVOListBean> inquirySheetProductVOList) {
        this.sheetId = sheetId;
        this.userDuctRuteId = userDuctRuteId;
        this.falg = falg;
        this.inquirySheetProductVOList = inquirySheetProductVOList;
    }

    public Long getSheetId() {
        return sheetId;
    }

    public void setSheetId(Long sheetId) {
        this.sheetId = sheetId;
    }

    public Long getUserDuctRuteId() {
        return userDuctRuteId;
    }

    public void setUserDuctRuteId(Long userDuctRuteId) {
        this.userDuctRuteId = userDuctRuteId;
    }

    public Boolean getFalg() {
        return falg;
    }

    public void setFalg(Boolean falg) {
        this.falg = falg;
    }

    public List<InquirySheetProductVOListBean> getInquirySheetProductVOList() {
        return inquirySheetProductVOList;
    }

    public void setInquirySheetProductVOList(List<InquirySheetProductVOListBean> inquirySheetProductVOList) {
        this.inquirySheetProductVOList = inquirySheetProductVOList;
    }

    /**
     * One product row of the request, built only through its constructor or from a Parcel; id is
     * set only by those two constructors.
     */
    public static class InquirySheetProductVOListBean implements Parcelable{

        private Long id;
        private int num;

        private List<SpecificationConnectorBean> specificationConnectorVOList;

        public InquirySheetProductVOListBean(Long id, int num, List<SpecificationConnectorBean> specificationConnectorVOList) {
            this.num = num;
            this.id = id;
            this.specificationConnectorVOList = specificationConnectorVOList;
        }

        public List<SpecificationConnectorBean> getSpecificationConnectorVOList() {
            return specificationConnectorVOList;
        }

        public void setSpecificationConnectorVOList(List<SpecificationConnectorBean> specificationConnectorVOList) {
            this.specificationConnectorVOList = specificationConnectorVOList;
        }


        public int getNum() {
            return num;
        }

        public void setNum(int num) {
            this.num = num;
        }


        /**
         * Mirrors writeToParcel field for field. It reads a boxed id with readValue, so a null id
         * comes back as null, then num as a plain int, then rebuilds the connector list through
         * SpecificationConnectorBean.CREATOR.
         */
        protected InquirySheetProductVOListBean(Parcel in) {
            this.id = (Long) in.readValue(Long.class.getClassLoader());
            this.num = in.readInt();
            this.specificationConnectorVOList = in.createTypedArrayList(SpecificationConnectorBean.CREATOR);
        }

        public static final Creator<InquirySheetProductVOListBean> CREATOR = new Creator<InquirySheetProductVOListBean>() {
            @Override
            public InquirySheetProductVOListBean createFromParcel(Parcel in) {
                return new InquirySheetProductVOListBean(in);
            }

            @Override
            public InquirySheetProductVOListBean[] newArray(int size) {
                return new InquirySheetProductVOListBean[size];
            }
        };

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeValue(this.id);
            dest.writeInt(this.num);
            // writeTypedList marks a null list with a -1 length, which createTypedArrayList turns
            // back into null rather than an empty list.
            dest.writeTypedList(this.specificationConnectorVOList);
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeValue tags each value with its type, which lets the boxed Long and Boolean fields
        // travel as null; a primitive call such as writeLong would throw on unboxing a null.
        dest.writeValue(this.sheetId);
        dest.writeValue(this.userDuctRuteId);
        dest.writeValue(this.falg);
        // Each entry is flattened by its own writeToParcel, so a change to the entry layout also
        // changes this parcel's layout.
        dest.writeTypedList(this.inquirySheetProductVOList);
    }

    /**
     * Reads must follow the write order exactly: sheetId, userDuctRuteId, falg, then the entry
     * list. Swapping two readValue calls would hand a value to the wrong field, or fail the cast
     * when the types differ.
     */
    protected GetPartsBean(Parcel in) {
        this.sheetId = (Long) in.readValue(Long.class.getClassLoader());
        this.userDuctRuteId = (Long) in.readValue(Long.class.getClassLoader());
        this.falg = (Boolean) in.readValue(Boolean.class.getClassLoader());
        this.inquirySheetProductVOList = in.createTypedArrayList(InquirySheetProductVOListBean.CREATOR);
    }

    public static final Parcelable.Creator<GetPartsBean> CREATOR = new Parcelable.Creator<GetPartsBean>() {
        @Override
        public GetPartsBean createFromParcel(Parcel source) {
            return new GetPartsBean(source);
        }

        @Override
        public GetPartsBean[] newArray(int size) {
            return new GetPartsBean[size];
        }
    };
}
