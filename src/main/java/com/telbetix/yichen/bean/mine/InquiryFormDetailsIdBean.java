/*
 * Carries a single boxed sheet id, which stays null until it is set.
 */
package com.telbetix.yichen.bean.mine;

/**
 * 询价详情
 */
public class InquiryFormDetailsIdBean {

    /**
     * sheetId : 1
     */

    private Long sheetId;

    public Long getSheetId() {
        return sheetId;
    }

    public void setSheetId(Long sheetId) {
        this.sheetId = sheetId;
    }
}
