/*
 * Pairs a key string with a range-mark string and makes the pair Parcelable, so it can be written
 * to an Android Parcel and rebuilt from it field by field.
 */
package com.telbetix.yichen.bean.mine;

import android.os.Parcel;
import android.os.Parcelable;

public class KeyAndRangeMarkBean implements Parcelable {
    /**
     * keyId : 钢板材质
     * rangeMark : 钢板材质id
     */

    private String keyId;
    private String rangeMark;

    public KeyAndRangeMarkBean(String keyId, String rangeMark) {
        this.keyId = keyId;
        this.rangeMark = rangeMark;
    }

    public String getKeyId() {
        return keyId;
    }

    public void setKeyId(String keyId) {
        this.keyId = keyId;
    }

    public String getRangeMark() {
        return rangeMark;
    }

    public void setRangeMark(String rangeMark) {
        this.rangeMark = rangeMark;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes keyId and then rangeMark. The Parcel constructor must read them back in the same
     * order, or the two values come back swapped.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.keyId);
        dest.writeString(this.rangeMark);
    }

    protected KeyAndRangeMarkBean(Parcel in) {
        this.keyId = in.readString();
        this.rangeMark = in.readString();
    }

    /**
     * Android uses this static CREATOR to rebuild single instances and arrays when unparcelling;
     * it delegates to the protected Parcel constructor.
     */
    public static final Parcelable.Creator<KeyAndRangeMarkBean> CREATOR = new Parcelable.Creator<KeyAndRangeMarkBean>() {
        @Override
        public KeyAndRangeMarkBean createFromParcel(Parcel source) {
            return new KeyAndRangeMarkBean(source);
        }

        @Override
        public KeyAndRangeMarkBean[] newArray(int size) {
            return new KeyAndRangeMarkBean[size];
        }
    };
}
