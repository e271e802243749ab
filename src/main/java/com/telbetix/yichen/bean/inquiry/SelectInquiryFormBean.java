/*
 * Carries a chosen inquiry form (its id, group id, project id and name) and lets Android pass it
 * between components as a Parcelable. writeToParcel and the Parcel constructor must keep the same
 * field order, because a Parcel is read back strictly in sequence.
 */
package com.telbetix.yichen.bean.inquiry;

import android.os.Parcel;
import android.os.Parcelable;

public class SelectInquiryFormBean implements Parcelable {
    /**
     * inquiryFormId : 询价单id
     * inquiryFormGroupId : 询价单分组id
     * projectId : 所属项目id
     * inquiryForm : 询价单名
     */

    private Long inquiryFormId;
    private Long inquiryFormGroupId;
    private Long projectId;
    private String inquiryForm;

    public SelectInquiryFormBean(Long inquiryFormId, Long inquiryFormGroupId, Long projectId, String inquiryForm) {
        this.inquiryFormId = inquiryFormId;
        this.inquiryFormGroupId = inquiryFormGroupId;
        this.projectId = projectId;
        this.inquiryForm = inquiryForm;
    }
    public Long getInquiryFormId() {
        return inquiryFormId;
    }

    public void setInquiryFormId(Long inquiryFormId) {
        this.inquiryFormId = inquiryFormId;
    }

    public Long getInquiryFormGroupId() {
        return inquiryFormGroupId;
    }

    public void setInquiryFormGroupId(Long inquiryFormGroupId) {
        this.inquiryFormGroupId = inquiryFormGroupId;
    }

    public Long getProjectId() {
        return projectId;
    }

    public void setProjectId(Long projectId) {
        this.projectId = projectId;
    }

    public String getInquiryForm() {
        return inquiryForm;
    }

    public void setInquiryForm(String inquiryForm) {
        this.inquiryForm = inquiryForm;
    }
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Longs go through writeValue, which tags each value with its type, so a null id survives
        // the round trip, and writeString carries a null name the same way. For example, ids 5,
        // null and 7 with name "A" come back as 5, null, 7 and "A".
        dest.writeValue(this.inquiryFormId);
        dest.writeValue(this.inquiryFormGroupId);
        dest.writeValue(this.projectId);
        dest.writeString(this.inquiryForm);
    }

    /**
     * Reads in exactly the order writeToParcel wrote. Swapping two Long reads would silently swap
     * the ids, because all three share one type.
     */
    protected SelectInquiryFormBean(Parcel in) {
        this.inquiryFormId = (Long) in.readValue(Long.class.getClassLoader());
        this.inquiryFormGroupId = (Long) in.readValue(Long.class.getClassLoader());
        this.projectId = (Long) in.readValue(Long.class.getClassLoader());
        this.inquiryForm = in.readString();
    }

    /**
     * Android looks up this static CREATOR by name to rebuild instances from a Parcel. newArray
     * returns an array of the requested size with every slot null.
     */
    public static final Parcelable.Creator<SelectInquiryFormBean> CREATOR = new Parcelable.Creator<SelectInquiryFormBean>() {
        @Override
        public SelectInquiryFormBean createFromParcel(Parcel source) {
            return new SelectInquiryFormBean(source);
        }

        @Override
        public SelectInquiryFormBean[] newArray(int size) {
            return new SelectInquiryFormBean[size];
        }
    };
}
