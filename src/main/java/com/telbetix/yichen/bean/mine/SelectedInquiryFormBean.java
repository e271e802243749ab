/*
 * Bundles a chosen inquiry form's group id, form id and name in public fields that the single
 * constructor sets.
 */
package com.telbetix.yichen.bean.mine;

public class SelectedInquiryFormBean {
    /**
     * 询价模板组id
     */
    public Long inquiryFormGroupId;
    /**
     * 询价模板id
     */
    public Long inquiryFormId;
    /**
     * 询价模板名称
     */
    public String inquiryForm;

    /**
     * Stores the arguments exactly as given, so either Long id may be null.
     */
    public SelectedInquiryFormBean(Long inquiryFormGroupId, Long inquiryFormId, String inquiryForm) {
        this.inquiryFormGroupId = inquiryFormGroupId;
        this.inquiryFormId = inquiryFormId;
        this.inquiryForm = inquiryForm;
    }
}
