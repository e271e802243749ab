/*
 * Carries a key name, a value name and an optional Long id, and lets Android pass them through a
 * Parcel. writeToParcel and the protected Parcel constructor must handle the three fields in the
 * same order: keyName, valueName, pvId. CREATOR is how the platform rebuilds instances, since the
 * class has no no-argument constructor.
 */
package com.telbetix.yichen.bean.base;

import android.os.Parcel;
import android.os.Parcelable;

public class ProductPropertyBean implements Parcelable {

    //键名--type
    private String keyName;
    //键值--value
    private String valueName;

    /**
     * Boxed Long, so it can be null; the two-argument constructor leaves it null.
     */
    private Long pvId;


    public ProductPropertyBean(String keyName, String valueName) {
        this.keyName = keyName;
        this.valueName = valueName;
    }

    public ProductPropertyBean(String keyName, String valueName, Long pvId) {
        this.keyName = keyName;
        this.valueName = valueName;
        this.pvId = pvId;
    }

    public String getKeyName() {
        return keyName;
    }

    public void setKeyName(String keyName) {
        this.keyName = keyName;
    }

    public String getValueName() {
        return valueName;
    }

    public void setValueName(String valueName) {
        this.valueName = valueName;
    }

    public Long getPvId() {
        return pvId;
    }

    public void setPvId(Long pvId) {
        this.pvId = pvId;
    }

    @Override
    public int describeContents() {
        // Zero, since no file descriptors are written.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.keyName);
        dest.writeString(this.valueName);
        // writeValue records the value's type along with it, so a null pvId survives the round
        // trip and readValue restores it as a Long or as null.
        dest.writeValue(this.pvId);
    }

    protected ProductPropertyBean(Parcel in) {
        this.keyName = in.readString();
        this.valueName = in.readString();
        this.pvId = (Long) in.readValue(Long.class.getClassLoader());
    }

    public static final Parcelable.Creator<ProductPropertyBean> CREATOR = new Parcelable.Creator<ProductPropertyBean>() {
        @Override
        public ProductPropertyBean createFromParcel(Parcel source) {
            return new ProductPropertyBean(source);
        }

        @Override
        public ProductPropertyBean[] newArray(int size) {
            return new ProductPropertyBean[size];
        }
    };
}
