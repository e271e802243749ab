/*
 * Holds the fields of one record as plain values, with getters and setters and no logic: Long ids,
 * String names, statuses and times, and two int settings. It has only the implicit no-argument
 * constructor, so Long and String fields start null and the int fields start at 0 until set. Every
 * setter stores its argument without checks.
 */
package com.telbetix.yichen.bean.home;

/**
 * 默认的询价单
 */
public class DefaultInquiryFormBean {

    /**
     * Status fields are free Strings; this class does not restrict them to any set of values.
     */
    private String afterStatus;
    /**
     * The time fields (bjTime, createTime, updateTime, xdTime, xjTime) are kept as Strings exactly
     * as set, with no parsing or format check.
     */
    private String bjTime;
    /**
     * An id and its name sit in separate fields, and setting one does not update the other. The
     * same holds for ductPriceLibraryId with priceLibraryName and for userDuctRuteId with
     * userDuctRuteName.
     */
    private Long craneSpanStructureId;
    private String craneSpanStructureName;
    private String createTime;
    private Long ductPriceLibraryId;
    private String gdRemark;
    private String gdStatus;
    private String htSheetStatus;
    /**
     * Ids are boxed Long, so an unset id is null rather than 0; unboxing one into a long before it
     * is set throws NullPointerException.
     */
    private Long id;
    private String priceLibraryName;
    private Long projectId;
    /**
     * Primitive int, so unlike the Long fields it can never be null and reads 0 when unset;
     * valuationModels behaves the same way.
     */
    private int quotationTemplate;
    private Long sheetListId;
    private String sheetName;
    private String status;
    private String updateTime;
    private Long userDuctRuteId;
    private String userDuctRuteName;
    private Long userId;
    private int valuationModels;
    private String xdTime;
    private String xjTime;

    public String getAfterStatus() {
        return afterStatus;
    }

    public void setAfterStatus(String afterStatus) {
        this.afterStatus = afterStatus;
    }

    public String getBjTime() {
        return bjTime;
    }

    public void setBjTime(String bjTime) {
        this.bjTime = bjTime;
    }

    public Long getCraneSpanStructureId() {
        return craneSpanStructureId;
    }

    public void setCraneSpanStructureId(Long craneSpanStructureId) {
        this.craneSpanStructureId = craneSpanStructureId;
    }

    public String getCraneSpanStructureName() {
        return craneSpanStructureName;
    }

    public void setCraneSpanStructureName(String craneSpanStructureName) {
        this.craneSpanStructureName = craneSpanStructureName;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public Long getDuctPriceLibraryId() {
        return ductPriceLibraryId;
    }

    public void setDuctPriceLibraryId(Long ductPriceLibraryId) {
        this.ductPriceLibraryId = ductPriceLibraryId;
    }

    public String getGdRemark() {
        return gdRemark;
    }

    public void setGdRemark(String gdRemark) {
        this.gdRemark = gdRemark;
    }

    public String getGdStatus() {
        return gdStatus;
    }

    public void setGdStatus(String gdStatus) {
        this.gdStatus = gdStatus;
    }

    public String getHtSheetStatus() {
        return htSheetStatus;
    }

    public void setHtSheetStatus(String htSheetStatus) {
        this.htSheetStatus = htSheetStatus;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public Long getProjectId() {
        return projectId;
    }

    public void setProjectId(Long projectId) {
        this.projectId = projectId;
    }

    public String getPriceLibraryName() {
        return priceLibraryName;
    }

    public void setPriceLibraryName(String priceLibraryName) {
        this.priceLibraryName = priceLibraryName;
    }

    /**
     * Returns 0 when the value was never set, which cannot be told apart from an explicit 0.
     */
    public int getQuotationTemplate() {
        return quotationTemplate;
    }

    public void setQuotationTemplate(int quotationTemplate) {
        this.quotationTemplate = quotationTemplate;
    }

    public Long getSheetListId() {
        return sheetListId;
    }

    public void setSheetListId(Long sheetListId) {
        this.sheetListId = sheetListId;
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

    public String getUpdateTime() {
        return updateTime;
    }

    public void setUpdateTime(String updateTime) {
        this.updateTime = updateTime;
    }

    public Long getUserDuctRuteId() {
        return userDuctRuteId;
    }

    public void setUserDuctRuteId(Long userDuctRuteId) {
        this.userDuctRuteId = userDuctRuteId;
    }

    public String getUserDuctRuteName() {
        return userDuctRuteName;
    }

    public void setUserDuctRuteName(String userDuctRuteName) {
        this.userDuctRuteName = userDuctRuteName;
    }

    public Long getUserId() {
        return userId;
    }

    public void setUserId(Long userId) {
        this.userId = userId;
    }

    /**
     * Returns 0, not null, when no value has been set.
     */
    public int getValuationModels() {
        return valuationModels;
    }

    public void setValuationModels(int valuationModels) {
        this.valuationModels = valuationModels;
    }

    public String getXdTime() {
        return xdTime;
    }

    public void setXdTime(String xdTime) {
        this.xdTime = xdTime;
    }

    public String getXjTime() {
        return xjTime;
    }

    public void setXjTime(String xjTime) {
        this.xjTime = xjTime;
    }
}
