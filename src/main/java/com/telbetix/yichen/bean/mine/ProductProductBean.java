/*
 * Mutable holder for one product's productId, productName and productPrice. It also carries the
 * measured fields length, productArea, prouductNum and prouductWeight that appear in the other
 * product beans here. Accessors only read or overwrite fields, with no validation or computation.
 */
package com.telbetix.yichen.bean.mine;

import java.math.BigDecimal;

public class ProductProductBean {

    private String authId;
    private BigDecimal length;
    private BigDecimal productArea;
    private Long productId;
    private String productName;
    /**
     * Stored exactly as given and null until set. Nothing here multiplies it by prouductNum or
     * derives a total from it.
     */
    private BigDecimal productPrice;
    /**
     * This is a primitive int, so it reads 0 when never set.
     */
    private int prouductNum;
    private BigDecimal prouductWeight;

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

    public BigDecimal getProductArea() {
        return productArea;
    }

    public void setProductArea(BigDecimal productArea) {
        this.productArea = productArea;
    }

    public Long getProductId() {
        return productId;
    }

    public void setProductId(Long productId) {
        this.productId = productId;
    }

    public String getProductName() {
        return productName;
    }

    public void setProductName(String productName) {
        this.productName = productName;
    }

    public BigDecimal getProductPrice() {
        return productPrice;
    }

    public void setProductPrice(BigDecimal productPrice) {
        this.productPrice = productPrice;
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
}
