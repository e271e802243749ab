/*
 * Mutable holder of figures for one productMenuId and its productMenuName. It has projectCount and
 * orderCount plus the length, productArea, prouductNum, prouductWeight and totalPrice fields also
 * found in the order and project beans. There is no logic; each accessor reads or replaces exactly
 * one field.
 */
package com.telbetix.yichen.bean.mine;

import java.math.BigDecimal;

public class ProductSortBean {

    private String authId;
    private BigDecimal length;
    /**
     * The three counts (orderCount, projectCount, prouductNum) are ints defaulting to 0. An absent
     * value therefore cannot be told apart from a real zero.
     */
    private int orderCount;
    /**
     * The BigDecimal measurements keep exact decimal digits and are null until a setter runs.
     */
    private BigDecimal productArea;
    private Long productMenuId;
    private String productMenuName;
    private int projectCount;
    private int prouductNum;
    private BigDecimal prouductWeight;
    /**
     * Stored independently, so setting a count, weight or area never updates this total.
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

    public String getProductMenuName() {
        return productMenuName;
    }

    public void setProductMenuName(String productMenuName) {
        this.productMenuName = productMenuName;
    }

    public int getProjectCount() {
        return projectCount;
    }

    public void setProjectCount(int projectCount) {
        this.projectCount = projectCount;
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
