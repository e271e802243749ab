/*
 * Holds five fields and makes them Parcelable: two names, a Long id, a string keyId and a
 * rangeMark. Fields are written and read back in one fixed order: dictLabel, dictName, id, keyId,
 * rangeMark. Adding a field therefore means adding it at the same position in both writeToParcel
 * and the Parcel constructor, or every later field is read from the wrong slot.
 */
package com.telbetix.yichen.bean.base;

import android.os.Parcel;
import android.os.Parcelable;

public class ValuationRuteDescribeBean implements Parcelable {

    private String dictLabel;
    private String dictName;
    private Long id;
    private String keyId;
    private String rangeMark;

    public String getDictLabel() {
        return dictLabel;
    }

    public void setDictLabel(String dictLabel) {
        this.dictLabel = dictLabel;
    }

    public String getDictName() {
        return dictName;
    }

    public void setDictName(String dictName) {
        this.dictName = dictName;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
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

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.dictLabel);
        dest.writeString(this.dictName);
        // id goes through writeValue rather than writeLong, so a null id is written and read back
        // as null instead of failing on unboxing.
        dest.writeValue(this.id);
        dest.writeString(this.keyId);
        dest.writeString(this.rangeMark);
    }

    /**
     * Leaves every field null, so an instance can be built empty and filled through the setters.
     */
    public ValuationRuteDescribeBean() {
    }

    protected ValuationRuteDescribeBean(Parcel in) {
        this.dictLabel = in.readString();
        this.dictName = in.readString();
        this.id = (Long) in.readValue(Long.class.getClassLoader());
        this.keyId = in.readString();
        this.rangeMark = in.readString();
    }

    /**
     * Android looks up this static CREATOR field to rebuild instances; newArray only allocates,
     * leaving every slot null.
     */
    public static final Parcelable.Creator<ValuationRuteDescribeBean> CREATOR = new Parcelable.Creator<ValuationRuteDescribeBean>() {
        @Override
        public ValuationRuteDescribeBean createFromParcel(Parcel source) {
            return new ValuationRuteDescribeBean(source);
        }

        @Override
        public ValuationRuteDescribeBean[] newArray(int size) {
            return new ValuationRuteDescribeBean[size];
        }
    };
}
