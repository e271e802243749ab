/*
 * Mutable holder of one project's figures: projectId, projectName, productMenuId, an orderCount,
 * and the values length, productArea, prouductNum, prouductWeight and totalPrice. Getters return
 * fields unchanged and setters overwrite them, so any summing happens outside this class.
 */
package com.telbetix.yichen.bean.mine;

import java.math.BigDecimal;

public class ProductProjectBean {

    private String authId;
    private BigDecimal length;
    /**
     * orderCount and prouductNum are primitive ints that default to 0 when unset, while the
     * BigDecimal and Long fields default to null. Callers doing arithmetic on the object fields
     * must handle null.
     */
    private int orderCount;
    private BigDecimal productArea;
    private Long productMenuId;
    private Long projectId;
    private String projectName;
    private int prouductNum;
    private BigDecimal prouductWeight;
    /**
     * This is a separate stored value. It is never recalculated when the count, weight or area
     * fields change.
     */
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

    public int getOrderCount() {
        return orderCount;
    }

    public void setOrderCount(int orderCount) {
        this.orderCount = orderCount;
    }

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

    public String getProjectName() {
        return projectName;
    }

    public void setProjectName(String projectName) {
        this.projectName = projectName;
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
