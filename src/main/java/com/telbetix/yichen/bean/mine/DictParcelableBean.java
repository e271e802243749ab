/*
 * Generic holder of a label and a value with an optional id, used as a data source such as
 * dictionary entries and passed between Android components through a Parcel. writeToParcel and the
 * Parcel constructor handle keyId, dictLabel and dictValue in that same order, so the two must
 * change together. CREATOR rebuilds instances through the protected constructor.
 */
package com.telbetix.yichen.bean.mine;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 这个对象是通用的，可以将其它对象中的相关字段的数据装起来。
 * 最小单元，所以可以由其它数据对象的对应字段构成 数据源。
 * 常用定义数据源:
 * 字典
 */
public class DictParcelableBean implements Parcelable {
    /**
     * The fields start as empty strings, so the no-arg and two-argument constructors leave keyId
     * as an empty string rather than null; setters and constructors can still store null.
     */
    private String keyId = "";                // 编号
    private String dictLabel = "";       // 标签 （名称）
    private String dictValue = "";   // 值       （数字）

    public DictParcelableBean() {
    }

    /**
     * 简单的构造函数
     * @param dictLabel 标签
     * @param dictValue 值
     */
    public DictParcelableBean(String dictLabel, String dictValue) {
        // keyId keeps its empty-string default here.
        this.dictLabel = dictLabel;
        this.dictValue = dictValue;
    }

    /**
     * 简单的构造函数
     * @param keyId 编号
     * @param dictLabel 标签
     * @param dictValue 值
     */
    public DictParcelableBean(String keyId, String dictLabel, String dictValue) {
        this.keyId = keyId;
        this.dictLabel = dictLabel;
        this.dictValue = dictValue;
    }

    public String getKeyId() {
        return keyId;
    }

    public void setKeyId(String keyId) {
        this.keyId = keyId;
    }

    public String getDictLabel() {
        return dictLabel;
    }

    public void setDictLabel(String dictLabel) {
        this.dictLabel = dictLabel;
    }

    public String getDictValue() {
        return dictValue;
    }

    public void setDictValue(String dictValue) {
        this.dictValue = dictValue;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeString accepts null, so a null stored through a setter is written and read back as
        // null, not as an empty string.
        dest.writeString(this.keyId);
        dest.writeString(this.dictLabel);
        dest.writeString(this.dictValue);
    }

    protected DictParcelableBean(Parcel in) {
        // Reads in the same order the values were written, replacing the empty-string defaults
        // with whatever was stored, including null.
        this.keyId = in.readString();
        this.dictLabel = in.readString();
        this.dictValue = in.readString();
    }

    public static final Creator<DictParcelableBean> CREATOR = new Creator<DictParcelableBean>() {
        @Override
        public DictParcelableBean createFromParcel(Parcel source) {
            return new DictParcelableBean(source);
        }

        @Override
        public DictParcelableBean[] newArray(int size) {
            return new DictParcelableBean[size];
        }
    };
}
