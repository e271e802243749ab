/*
 * Holds one valuation rule that can be checked in an expandable list and passed between screens as
 * a Parcelable. The list state (select, selectAble) lives only in memory: writeToParcel and the
 * Parcel constructor copy id, name, type, content and isDefault, in that order. A rule read back
 * from a Parcel therefore has select false and selectAble true, because the field initializer runs
 * in that constructor too.
 */
package com.telbetix.yichen.bean.mine;

import android.os.Parcel;
import android.os.Parcelable;

import com.telbetix.yichen.adapter.expandable.SelectMultiItemEntity;

import lombok.Getter;
import lombok.Setter;

/**
 * A valuation rule (child row under ValuationRulesGroupBean). type "0" or "1" is its group;
 * isDefault "Y"/"N"; an empty content means the rule is not set up yet.
 */
@Getter
public class ValuationRulesBean implements SelectMultiItemEntity, Parcelable {
    private Long id;
    @Setter
    private String name;
    private String type;
    @Setter
    private String content;
    @Setter
    private String isDefault;
    @Setter
    private boolean select;
    /**
     * Starts true for every new instance, the Parcel copy included.
     */
    @Setter
    private boolean selectAble = true;

    public ValuationRulesBean() {
    }

    public ValuationRulesBean(Long id, String name) {
        this.id = id;
        this.name = name;
    }

    /**
     * Always 1, so every rule uses the same view type as a child row.
     */
    @Override
    public int getItemType() {
        return 1;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The order here is the read order in the Parcel constructor. A field added to one must go in
     * the same place in the other. writeValue is used because id is a Long that may be null.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(id);
        dest.writeString(name);
        dest.writeString(type);
        dest.writeString(content);
        dest.writeString(isDefault);
    }

    /**
     * Reads the fields back in the exact order writeToParcel wrote them.
     */
    protected ValuationRulesBean(Parcel in) {
        id = (Long) in.readValue(Long.class.getClassLoader());
        name = in.readString();
        type = in.readString();
        content = in.readString();
        isDefault = in.readString();
    }

    public static final Creator<ValuationRulesBean> CREATOR = new Creator<ValuationRulesBean>() {
        @Override
        public ValuationRulesBean createFromParcel(Parcel source) {
            return new ValuationRulesBean(source);
        }

        @Override
        public ValuationRulesBean[] newArray(int size) {
            return new ValuationRulesBean[size];
        }
    };
}
