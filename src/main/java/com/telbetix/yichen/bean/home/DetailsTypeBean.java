/*
 * Holds an order number, two Long ids and an int status, with plain accessors; status defaults to
 * 0 and the ids to null until set.
 */
package com.telbetix.yichen.bean.home;

public class DetailsTypeBean {

    private String orderNumber;
    private Long proudctId;
    private Long sheetId;
    private int status;

    public String getOrderNumber() {
        return orderNumber;
    }

    public void setOrderNumber(String orderNumber) {
        this.orderNumber = orderNumber;
    }

    /**
     * Accessor names keep the proudctId spelling of the field.
     */
    public Long getProudctId() {
        return proudctId;
    }

    public void setProudctId(Long proudctId) {
        this.proudctId = proudctId;
    }

    public Long getSheetId() {
        return sheetId;
    }

    public void setSheetId(Long sheetId) {
        this.sheetId = sheetId;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }
}
