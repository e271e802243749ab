/*
 * Wraps a list of entries, each naming an inquiry sheet by id together with values to change on
 * it. The outer class only holds the list, given at construction or through the setter. Each entry
 * keeps its fields in private members behind getters and setters.
 */
package com.telbetix.yichen.bean.inquiry;

import java.util.List;

public class AlterInquiryFormBean {

    public AlterInquiryFormBean(List<UpdateInquirySheetDtoListBean> updateInquirySheetDtoList) {
        this.updateInquirySheetDtoList = updateInquirySheetDtoList;
    }

    /**
     * The three value constructors fill different subsets. The first sets name and status, the
     * second a sheet list id, and the third a sheet list id plus a userDuctRuteId. Every field not
     * passed stays null.
     */
    public static class UpdateInquirySheetDtoListBean {
        private Long id;
        private String sheetName;
        private String status;
        private Long userDuctRuteId;
        private Long sheetListId;

        /**
         * Leaves all five fields null so they can be filled through the setters.
         */
        public UpdateInquirySheetDtoListBean() {
        }

        public UpdateInquirySheetDtoListBean(Long id, String sheetName, String status) {
            this.id = id;
            this.sheetName = sheetName;
            this.status = status;
        }

        public UpdateInquirySheetDtoListBean(Long id, Long sheetListId) {
            this.id = id;
            this.sheetListId = sheetListId;
        }

        public UpdateInquirySheetDtoListBean(Long id, Long sheetListId, Long userDuctRuteId) {
            this.id = id;
            this.sheetListId = sheetListId;
            this.userDuctRuteId = userDuctRuteId;
        }

        public Long getId() {
            return id;
        }

        public void setId(Long id) {
            this.id = id;
        }

        public String getSheetName() {
            return sheetName;
        }

        public void setSheetName(String sheetName) {
            this.sheetName = sheetName;
        }

        public String getStatus() {
            return status;
        }

        public void setStatus(String status) {
            this.status = status;
        }

        public Long getUserDuctRuteId() {
            return userDuctRuteId;
        }

        public void setUserDuctRuteId(Long userDuctRuteId) {
            this.userDuctRuteId = userDuctRuteId;
        }

        public Long getSheetListId() {
            return sheetListId;
        }

        public void setSheetListId(Long sheetListId) {
            this.sheetListId = sheetListId;
        }
    }

    /**
     * Declared after the nested class but set by the constructor above; where a field is declared
     * in the class has no effect here.
     */
    private List<UpdateInquirySheetDtoListBean> updateInquirySheetDtoList;

    public List<UpdateInquirySheetDtoListBean> getUpdateInquirySheetDtoList() {
        return updateInquirySheetDtoList;
    }

    public void setUpdateInquirySheetDtoList(List<UpdateInquirySheetDtoListBean> updateInquirySheetDtoList) {
        this.updateInquirySheetDtoList = updateInquirySheetDtoList;
    }
}
