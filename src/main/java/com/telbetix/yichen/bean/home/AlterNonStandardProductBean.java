/*
 * Groups a remark, three Long ids and a list of SpecSizeAttrBean entries into one object.
 * Instances are built through a single five-argument constructor. There is no no-argument
 * constructor, so every instance starts from all five values, any of which may be null.
 */
package com.telbetix.yichen.bean.home;

import java.util.List;

public class AlterNonStandardProductBean {
    private String remark;
    private Long inquirySheetProductId;
    private Long sheetId;
    private Long productId;
    private List<SpecSizeAttrBean> sheetNonStandardProductList;

    /**
     * inquirySheetProductId, sheetId and productId are adjacent Long parameters, so swapping them
     * still compiles. The list is kept by reference, so later changes the caller makes to it show
     * here.
     */
    public AlterNonStandardProductBean(String remark, Long inquirySheetProductId, Long sheetId, Long productId, List<SpecSizeAttrBean> sheetNonStandardProductList) {
        this.remark = remark;
        this.inquirySheetProductId = inquirySheetProductId;
        this.sheetId = sheetId;
        this.productId = productId;
        this.sheetNonStandardProductList = sheetNonStandardProductList;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public Long getInquirySheetProductId() {
        return inquirySheetProductId;
    }

    public void setInquirySheetProductId(Long inquirySheetProductId) {
        this.inquirySheetProductId = inquirySheetProductId;
    }

    public Long getSheetId() {
        return sheetId;
    }

    public void setSheetId(Long sheetId) {
        this.sheetId = sheetId;
    }

    public Long getProductId() {
        return productId;
    }

    public void setProductId(Long productId) {
        this.productId = productId;
    }

    public List<SpecSizeAttrBean> getSheetNonStandardProductList() {
        return sheetNonStandardProductList;
    }

    public void setSheetNonStandardProductList(List<SpecSizeAttrBean> sheetNonStandardProductList) {
        this.sheetNonStandardProductList = sheetNonStandardProductList;
    }


}
