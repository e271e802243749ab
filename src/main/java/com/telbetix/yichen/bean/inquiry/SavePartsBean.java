/*
 * Holds a save request for product lines on one inquiry sheet: an outer sheet id plus a list of
 * line items, each carrying quantity, product, project, sheet and specification values as plain
 * fields. The classes only store and return what they are given. They check nothing and derive
 * nothing, so any rule on these values is kept by the code that fills or reads them.
 */
package com.telbetix.yichen.bean.inquiry;

import java.util.List;

public class SavePartsBean {

    /**
     * The outer sheet id is separate from the sheetId on each item, and nothing here keeps the two
     * equal. A caller that changes one must set the other itself.
     */
    private Long sheetId;
    /**
     * Null until set. The setter keeps the caller's list itself rather than a copy, so later edits
     * to that list show through the getter.
     */
    private List<InquirySheetProductDtoListBean> inquirySheetProductDtoList;

    public Long getSheetId() {
        return sheetId;
    }

    public void setSheetId(Long sheetId) {
        this.sheetId = sheetId;
    }

    public List<InquirySheetProductDtoListBean> getInquirySheetProductDtoList() {
        return inquirySheetProductDtoList;
    }

    public void setInquirySheetProductDtoList(List<InquirySheetProductDtoListBean> inquirySheetProductDtoList) {
        this.inquirySheetProductDtoList = inquirySheetProductDtoList;
    }

    /**
     * One line item. Its only constructor takes every field except remark, so remark stays null
     * until setRemark is called. There is no no-argument constructor.
     */
    public static class InquirySheetProductDtoListBean {
        /**
         * num : 整数
         * productId : 产品ID
         * productType : 产品类型
         * projectId : 项目ID
         * sheetId : 询价单ID
         * skuId : 产品规则ID
         * yx : 通径
         */

        private int num;
        private Long productId;
        private String productType;
        private Long projectId;
        private String remark;
        private Long sheetId;
        private String skuId;
        private String yx;
        private String insideOutside;
        private String thickness;

        /**
         * thicknessKey is stored beside thickness as a separate string, and nothing here ties the
         * two together. Set both when one changes.
         */
        private String thicknessKey;

        public InquirySheetProductDtoListBean(int num, Long productId, String productType, Long projectId, Long sheetId,
                                              String skuId, String yx, String insideOutside, String thickness, String thicknessKey) {
            // num is a primitive int, so it is never null and defaults to 0. The reference fields
            // hold null whenever null is passed in.
            this.num = num;
            this.productId = productId;
            this.productType = productType;
            this.projectId = projectId;
            this.sheetId = sheetId;
            this.skuId = skuId;
            this.yx = yx;
            this.insideOutside = insideOutside;
            this.thickness = thickness;
            this.thicknessKey = thicknessKey;
        }

        public int getNum() {
            return num;
        }

        public void setNum(int num) {
            this.num = num;
        }

        public Long getProductId() {
            return productId;
        }

        public void setProductId(Long productId) {
            this.productId = productId;
        }

        public String getProductType() {
            return productType;
        }

        public void setProductType(String productType) {
            this.productType = productType;
        }

        public Long getProjectId() {
            return projectId;
        }

        public void setProjectId(Long projectId) {
            this.projectId = projectId;
        }

        public String getRemark() {
            return remark;
        }

        public void setRemark(String remark) {
            this.remark = remark;
        }

        public Long getSheetId() {
            return sheetId;
        }

        public void setSheetId(Long sheetId) {
            this.sheetId = sheetId;
        }

        public String getSkuId() {
            return skuId;
        }

        public void setSkuId(String skuId) {
            this.skuId = skuId;
        }

        public String getYx() {
            return yx;
        }

        public void setYx(String yx) {
            this.yx = yx;
        }

        public String getInsideOutside() {
            return insideOutside;
        }

        public void setInsideOutside(String insideOutside) {
            this.insideOutside = insideOutside;
        }

        public String getThickness() {
            return thickness;
        }

        public void setThickness(String thickness) {
            this.thickness = thickness;
        }

        public String getThicknessKey() {
            return thicknessKey;
        }

        public void setThicknessKey(String thicknessKey) {
            this.thicknessKey = thicknessKey;
        }
    }
}
