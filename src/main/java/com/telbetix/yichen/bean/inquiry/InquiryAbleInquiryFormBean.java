/*
 * Models a group-level inquiry list, with its id, project id, list name and optional group
 * details, whose joined sheets form the child rows of an expandable multi-type list. The parent
 * reports item type 0 and level 0, and hands its joinInquirySheetVOList to the adapter as
 * sub-items. Each JoinInquirySheetVOListBean reports item type 1 and carries a check flag for
 * selection. Both levels are Parcelable: the parent writes its own fields, then the child list
 * through each child's writeToParcel, then the group details as a Parcelable, and it reads them
 * back in that order.
 */
package com.telbetix.yichen.bean.inquiry;

import android.os.Parcel;
import android.os.Parcelable;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.telbetix.yichen.adapter.expandable.TagAbstractExpandableItem;

import java.util.List;

public class InquiryAbleInquiryFormBean extends TagAbstractExpandableItem<InquiryAbleInquiryFormBean.JoinInquirySheetVOListBean> implements MultiItemEntity, Parcelable {
    private Long id;
    private Long projectId;
    private String listName;
    private List<JoinInquirySheetVOListBean> joinInquirySheetVOList;

    private InquiryFormGroupDetailsBean detailsBean;


    /**
     * The tag is the list id, so a null id yields a null tag.
     */
    @Override
    public Object getTag() {
        return id;
    }

    @Override
    public List<JoinInquirySheetVOListBean> getSubItems() {
        return joinInquirySheetVOList;
    }

    @Override
    public int getLevel() {
        return 0;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public Long getProjectId() {
        return projectId;
    }

    public void setProjectId(Long projectId) {
        this.projectId = projectId;
    }

    public String getListName() {
        return listName;
    }

    public void setListName(String listName) {
        this.listName = listName;
    }

    public List<JoinInquirySheetVOListBean> getJoinInquirySheetVOList() {
        return joinInquirySheetVOList;
    }

    public void setJoinInquirySheetVOList(List<JoinInquirySheetVOListBean> joinInquirySheetVOList) {
        this.joinInquirySheetVOList = joinInquirySheetVOList;
    }

    public InquiryFormGroupDetailsBean getDetailsBean() {
        return detailsBean;
    }

    public void setDetailsBean(InquiryFormGroupDetailsBean detailsBean) {
        this.detailsBean = detailsBean;
    }

    /**
     * Item type 0 marks the parent row, while the nested sheet rows return 1; the adapter picks
     * each row's layout from this value.
     */
    @Override
    public int getItemType() {
        return 0;
    }

    public static class JoinInquirySheetVOListBean implements MultiItemEntity, Parcelable {
        private Long id;
        /**
         * isDefault is a String, parcelled with writeString, not a boolean flag.
         */
        private String isDefault;
        private String sheetName;
        /**
         * Selection state for the row, parcelled as one byte: 1 for true, 0 for false.
         */
        private boolean check;

        public Long getId() {
            return id;
        }

        public void setId(Long id) {
            this.id = id;
        }

        public String getIsDefault() {
            return isDefault;
        }

        public void setIsDefault(String isDefault) {
            this.isDefault = isDefault;
        }

        public String getSheetName() {
            return sheetName;
        }

        public void setSheetName(String sheetName) {
            this.sheetName = sheetName;
        }

        public boolean isCheck() {
            return check;
        }

        public void setCheck(boolean check) {
            this.check = check;
        }

        @Override
        public int getItemType() {
            return 1;
        }

        @Override
        public int describeContents() {
            return 0;
        }


        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // The order is id, isDefault, sheetName, check, and the Parcel constructor below reads
            // in that same order.
            dest.writeValue(this.id);
            dest.writeString(this.isDefault);
            dest.writeString(this.sheetName);
            dest.writeByte(this.check ? (byte) 1 : (byte) 0);
        }

        public JoinInquirySheetVOListBean() {
        }

        protected JoinInquirySheetVOListBean(Parcel in) {
            this.id = (Long) in.readValue(Long.class.getClassLoader());
            this.isDefault = in.readString();
            this.sheetName = in.readString();
            // Any non-zero byte reads back as true, matching the 1/0 written above.
            this.check = in.readByte() != 0;
        }

        public static final Creator<JoinInquirySheetVOListBean> CREATOR = new Creator<JoinInquirySheetVOListBean>() {
        @Override
        public JoinInquirySheetVOListBean createFromParcel(Parcel source) {
            return new JoinInquirySheetVOListBean(source);
        }

        @Override
        public JoinInquirySheetVOListBean[] newArray(int size) {
            return new JoinInquirySheetVOListBean[size];
        }
    };
}


public InquiryAbleInquiryFormBean() {
}

@Override
public int describeContents() {
        return 0;
        }

@Override
public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(this.id);
        dest.writeValue(this.projectId);
        dest.writeString(this.listName);
        dest.writeTypedList(this.joinInquirySheetVOList);
        // writeParcelable stores the class name before the fields, so a null detailsBean is
        // written as null and comes back as null from readParcelable.
        dest.writeParcelable(this.detailsBean, flags);
        }

protected InquiryAbleInquiryFormBean(Parcel in) {
        this.id = (Long) in.readValue(Long.class.getClassLoader());
        this.projectId = (Long) in.readValue(Long.class.getClassLoader());
        this.listName = in.readString();
        this.joinInquirySheetVOList = in.createTypedArrayList(JoinInquirySheetVOListBean.CREATOR);
        // The class loader of InquiryFormGroupDetailsBean lets readParcelable resolve the class
        // name written by writeParcelable.
        this.detailsBean = in.readParcelable(InquiryFormGroupDetailsBean.class.getClassLoader());
        }

public static final Creator<InquiryAbleInquiryFormBean> CREATOR=new Creator<InquiryAbleInquiryFormBean>(){
@Override
public InquiryAbleInquiryFormBean createFromParcel(Parcel source){
        return new InquiryAbleInquiryFormBean(source);
        }

@Override
public InquiryAbleInquiryFormBean[] newArray(int size){
        return new InquiryAbleInquiryFormBean[size];
        }
        };
        }
