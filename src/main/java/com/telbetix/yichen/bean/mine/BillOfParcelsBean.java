/*
 * Plain holder for one pickup or transport bill entry: goods name and category id, the ids tying
 * it to a list item, a transport order and shipper information, plus an attached driver and
 * vehicle record. It has only getters and setters and does not implement Parcelable itself,
 * although the infoBean it holds does.
 */
package com.telbetix.yichen.bean.mine;

public class BillOfParcelsBean {
    private String gdName;//商品名
    /**
     * gdProductId is a String, while the other ids in this class are Long.
     */
    private String gdProductId;//品类id
    private Long sheetId;//清单项目id
    /**
     * infoBean carries its own sheetTakedownOrderId; the setters here do not keep the two in step.
     */
    private Long sheetTakedownOrderId;//运输单id
    private Long shipperInformationSheetId;//货主信息id
    private DriverAndVehicleInfoBean infoBean;

    public String getGdName() {
        return gdName;
    }

    public void setGdName(String gdName) {
        this.gdName = gdName;
    }

    public String getGdProductId() {
        return gdProductId;
    }

    public void setGdProductId(String gdProductId) {
        this.gdProductId = gdProductId;
    }

    public Long getSheetId() {
        return sheetId;
    }

    public void setSheetId(Long sheetId) {
        this.sheetId = sheetId;
    }

    public Long getSheetTakedownOrderId() {
        return sheetTakedownOrderId;
    }

    public void setSheetTakedownOrderId(Long sheetTakedownOrderId) {
        this.sheetTakedownOrderId = sheetTakedownOrderId;
    }

    public Long getShipperInformationSheetId() {
        return shipperInformationSheetId;
    }

    public void setShipperInformationSheetId(Long shipperInformationSheetId) {
        this.shipperInformationSheetId = shipperInformationSheetId;
    }

    public DriverAndVehicleInfoBean getInfoBean() {
        return infoBean;
    }

    public void setInfoBean(DriverAndVehicleInfoBean infoBean) {
        this.infoBean = infoBean;
    }
}
