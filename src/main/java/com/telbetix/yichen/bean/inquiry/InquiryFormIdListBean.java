/*
 * Wraps a list of sheet ids in one object; it is not Parcelable and keeps the list it is given
 * without copying it.
 */
package com.telbetix.yichen.bean.inquiry;

import java.util.List;

public class InquiryFormIdListBean {

    private List<Long> sheetId;

    public InquiryFormIdListBean(List<Long> sheetId) {
        this.sheetId = sheetId;
    }

    public List<Long> getSheetId() {
        return sheetId;
    }

    public void setSheetId(List<Long> sheetId) {
        this.sheetId = sheetId;
    }
}
