/*
 * Mutable holder of one order's figures: the identifiers authId, orderId, orderNumber, projectId,
 * productMenuId and sheetName, alongside the measured values length, productArea, prouductNum,
 * prouductWeight and totalPrice. It has no logic of its own. Every getter returns its field
 * unchanged and every setter overwrites it, so outside code both fills and reads all values.
 */
package com.telbetix.yichen.bean.mine;

import java.math.BigDecimal;

public class ProductOrderBean {

    private String authId;
    /**
     * Decimal quantities are BigDecimal so exact digits survive. Like every object field here,
     * they stay null until set.
     */
    private BigDecimal length;
    private Long orderId;
    private String orderNumber;
    private BigDecimal productArea;
    private Long productMenuId;
    private Long projectId;
    /**
     * This is a primitive int, so an unset count reads as 0 rather than null, unlike the Long and
     * BigDecimal fields.
     */
    private int prouductNum;
    private BigDecimal prouductWeight;
    private BigDecimal totalPrice;

    public String getAuthId() {
        return authId;
    }

    public void setAuthId(String authId) {
        this.authId = authId;
    }

    public BigDecimal getLength() {
        return length;
    }

    public void setLength(BigDecimal length) {
        this.length = length;
    }

    public Long getOrderId() {
        return orderId;
    }

    public void setOrderId(Long orderId) {
        this.orderId = orderId;
    }

    public String getOrderNumber() {
        return orderNumber;
    }

    public void setOrderNumber(String orderNumber) {
        this.orderNumber = orderNumber;
    }

    public String getSheetName() {
        return sheetName;
    }

    public void setSheetName(String sheetName) {
        this.sheetName = sheetName;
    }

    /**
     * Declared after its accessors. Java resolves fields by name whatever their position, so
     * moving this line changes nothing.
     */
    private String sheetName;


    public BigDecimal getProductArea() {
        return productArea;
    }

    public void setProductArea(BigDecimal productArea) {
        this.productArea = productArea;
    }

    public Long getProductMenuId() {
        return productMenuId;
    }

    public void setProductMenuId(Long productMenuId) {
        this.productMenuId = productMenuId;
    }

    public Long getProjectId() {
        return projectId;
    }

    public void setProjectId(Long projectId) {
        this.projectId = projectId;
    }

    public int getProuductNum() {
        return prouductNum;
    }

    public void setProuductNum(int prouductNum) {
        this.prouductNum = prouductNum;
    }

    public BigDecimal getProuductWeight() {
        return prouductWeight;
    }

    public void setProuductWeight(BigDecimal prouductWeight) {
        this.prouductWeight = prouductWeight;
    }

    public BigDecimal getTotalPrice() {
        return totalPrice;
    }

    public void setTotalPrice(BigDecimal totalPrice) {
        this.totalPrice = totalPrice;
    }
}
