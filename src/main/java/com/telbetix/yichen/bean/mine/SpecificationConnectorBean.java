/*
 * Holds one connector specification entry as nine strings plus two nullable Long ids, and lets it
 * travel between Android components as a Parcelable. The Parcel constructor and writeToParcel must
 * handle the same eleven fields in the same order, because a Parcel is read back by position and
 * not by name. CREATOR wraps the Parcel constructor so the framework can rebuild single instances
 * and typed arrays. The public no-argument constructor and the setters serve code that fills the
 * bean field by field.
 */
package com.telbetix.yichen.bean.mine;

import android.os.Parcel;
import android.os.Parcelable;

public class SpecificationConnectorBean implements Parcelable {

    private String connector;
    private String connectorName;
    private String connectorKey;
    private String high;
    private String width;
    private String technology;
    private String technologyName;
    private String isInducerWide;
    private String isMain;
    /**
     * Boxed Long so that a missing id can stay null, which is why both ids go through writeValue
     * and readValue rather than writeLong and readLong.
     */
    private Long productYxAttrId;
    private Long productYxAttrParentId;

    public String getConnector() {
        return connector;
    }

    public void setConnector(String connector) {
        this.connector = connector;
    }

    public String getConnectorName() {
        return connectorName;
    }

    public void setConnectorName(String connectorName) {
        this.connectorName = connectorName;
    }

    /**
     * Reads fields in exactly the order writeToParcel writes them; adding or moving a field on
     * only one side shifts every later value into the wrong field.
     */
    protected SpecificationConnectorBean(Parcel in) {
        connector = in.readString();
        connectorName = in.readString();
        connectorKey = in.readString();
        high = in.readString();
        width = in.readString();
        technology = in.readString();
        technologyName = in.readString();
        isInducerWide = in.readString();
        isMain = in.readString();
        productYxAttrId = (Long) in.readValue(Long.class.getClassLoader());
        productYxAttrParentId = (Long) in.readValue(Long.class.getClassLoader());
    }

    /**
     * Parcelable requires this static field, which the framework uses to rebuild instances from a
     * Parcel and to allocate typed arrays.
     */
    public static final Creator<SpecificationConnectorBean> CREATOR = new Creator<SpecificationConnectorBean>() {
        @Override
        public SpecificationConnectorBean createFromParcel(Parcel in) {
            return new SpecificationConnectorBean(in);
        }

        @Override
        public SpecificationConnectorBean[] newArray(int size) {
            return new SpecificationConnectorBean[size];
        }
    };

    public String getConnectorKey() {
        return connectorKey;
    }

    public String getHigh() {
        return high;
    }

    public void setHigh(String high) {
        this.high = high;
    }

    public String getWidth() {
        return width;
    }

    public void setWidth(String width) {
        this.width = width;
    }

    public String getTechnology() {
        return technology;
    }

    public void setTechnology(String technology) {
        this.technology = technology;
    }

    public String getTechnologyName() {
        return technologyName;
    }

    public void setTechnologyName(String technologyName) {
        this.technologyName = technologyName;
    }

    public String getIsInducerWide() {
        return isInducerWide;
    }

    public void setIsInducerWide(String isInducerWide) {
        this.isInducerWide = isInducerWide;
    }

    public String getIsMain() {
        return isMain;
    }

    public void setIsMain(String isMain) {
        this.isMain = isMain;
    }

    public Long getProductYxAttrId() {
        return productYxAttrId;
    }

    public void setProductYxAttrId(Long productYxAttrId) {
        this.productYxAttrId = productYxAttrId;
    }

    public Long getProductYxAttrParentId() {
        return productYxAttrParentId;
    }

    public void setProductYxAttrParentId(Long productYxAttrParentId) {
        this.productYxAttrParentId = productYxAttrParentId;
    }

    public void setConnectorKey(String connectorKey) {
        this.connectorKey = connectorKey;
    }

    public SpecificationConnectorBean() {
    }

    @Override
    public int describeContents() {
        // Zero means the parcel holds no special objects such as file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // This write order is the contract that the Parcel constructor reads back: the nine
        // strings first, then the two Long values.
        dest.writeString(connector);
        dest.writeString(connectorName);
        dest.writeString(connectorKey);
        dest.writeString(high);
        dest.writeString(width);
        dest.writeString(technology);
        dest.writeString(technologyName);
        dest.writeString(isInducerWide);
        dest.writeString(isMain);
        // writeValue stores a type tag with the value, so a null id comes back as null instead of
        // failing as an unboxed writeLong would.
        dest.writeValue(productYxAttrId);
        dest.writeValue(productYxAttrParentId);
    }

}
