/*
 * Holds one evaluation as plain fields with getters and setters and no logic: a free-text
 * evaluation and an image string, then four parallel groups, each with an int satisfaction score,
 * a label id string, a suggestion string and a list of label strings, plus a list of
 * picture-selector media entries. No method derives one field from another. The label id strings
 * and the label lists, and img and localMediaList, must each be filled and kept consistent by the
 * caller.
 */
package com.telbetix.yichen.bean.mine;

import com.luck.picture.lib.entity.LocalMedia;

import java.util.List;

/**
 * 评价
 */
public class EvaluationBean {

    /**
     * evaluation : 评价
     * id : 1
     * img : 评价图片
     * logCsi : 物流满意度
     * logLabelId : 物流标签id
     * logSuggest : 物流建议
     * orderNumber : 订单编号
     * productLabelId : 产品标签id
     * productSci :产品满意度
     * productSuggest : 产品建议
     * shCsi : 商品满意度
     * shLabelId : 商家标签
     * shSuggest : 商家建议
     * sheetId : 询类单id
     * sqCsi : 售后满意度
     * sqLabelId : 售后标签id
     * sqSuggest : 售后建议
     */

    private String evaluation;
    /**
     * Boxed Long, so it stays null until set, unlike the int fields below, which start at 0.
     */
    private Long id;
    private String img;
    /**
     * Scores are primitive ints, so an unset score reads as 0 and cannot be told apart from a real
     * score of 0.
     */
    private int logCsi;
    /**
     * Label ids are kept as one String; nothing here splits it into logLabelList or builds it from
     * that list.
     */
    private String logLabelId;
    private String logSuggest;
    private String orderNumber;
    private String productLabelId;
    private int productSci;
    private String productSuggest;
    private int shCsi;
    private String shLabelId;
    private String shSuggest;
    /**
     * Held as an int here, while InquiryFormDetailsIdBean carries a sheetId of the same name as a
     * Long, so moving the value between them needs a conversion.
     */
    private int sheetId;
    private int sqCsi;
    private String sqLabelId;
    private String sqSuggest;
    /**
     * The four label lists are null until set. Each setter keeps the caller's list reference and
     * each getter returns it, so edits made through either side show up in this bean.
     */
    private List<String> logLabelList;
    private List<String> productLabelList;
    private List<String> shLabelList;
    private List<String> sqLabelList;
    /**
     * Entries are LocalMedia objects from the picture selector library, held as given; nothing
     * here turns them into the img string.
     */
    private List<LocalMedia> localMediaList;

    public String getEvaluation() {
        return evaluation;
    }

    public void setEvaluation(String evaluation) {
        this.evaluation = evaluation;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getImg() {
        return img;
    }

    public void setImg(String img) {
        this.img = img;
    }

    public int getLogCsi() {
        return logCsi;
    }

    public void setLogCsi(int logCsi) {
        this.logCsi = logCsi;
    }

    public String getLogLabelId() {
        return logLabelId;
    }

    public void setLogLabelId(String logLabelId) {
        this.logLabelId = logLabelId;
    }

    public String getLogSuggest() {
        return logSuggest;
    }

    public void setLogSuggest(String logSuggest) {
        this.logSuggest = logSuggest;
    }

    public String getOrderNumber() {
        return orderNumber;
    }

    public void setOrderNumber(String orderNumber) {
        this.orderNumber = orderNumber;
    }

    public String getProductLabelId() {
        return productLabelId;
    }

    public void setProductLabelId(String productLabelId) {
        this.productLabelId = productLabelId;
    }

    public int getProductSci() {
        return productSci;
    }

    public void setProductSci(int productSci) {
        this.productSci = productSci;
    }

    public String getProductSuggest() {
        return productSuggest;
    }

    public void setProductSuggest(String productSuggest) {
        this.productSuggest = productSuggest;
    }

    public int getShCsi() {
        return shCsi;
    }

    public void setShCsi(int shCsi) {
        this.shCsi = shCsi;
    }

    public String getShLabelId() {
        return shLabelId;
    }

    public void setShLabelId(String shLabelId) {
        this.shLabelId = shLabelId;
    }

    public String getShSuggest() {
        return shSuggest;
    }

    public void setShSuggest(String shSuggest) {
        this.shSuggest = shSuggest;
    }

    public int getSheetId() {
        return sheetId;
    }

    public void setSheetId(int sheetId) {
        this.sheetId = sheetId;
    }

    public int getSqCsi() {
        return sqCsi;
    }

    public void setSqCsi(int sqCsi) {
        this.sqCsi = sqCsi;
    }

    public String getSqLabelId() {
        return sqLabelId;
    }

    public void setSqLabelId(String sqLabelId) {
        this.sqLabelId = sqLabelId;
    }

    public String getSqSuggest() {
        return sqSuggest;
    }

    public void setSqSuggest(String sqSuggest) {
        this.sqSuggest = sqSuggest;
    }

    public List<String> getLogLabelList() {
        return logLabelList;
    }

    public void setLogLabelList(List<String> logLabelList) {
        this.logLabelList = logLabelList;
    }

    public List<String> getProductLabelList() {
        return productLabelList;
    }

    public void setProductLabelList(List<String> productLabelList) {
        this.productLabelList = productLabelList;
    }

    public List<String> getShLabelList() {
        return shLabelList;
    }

    public void setShLabelList(List<String> shLabelList) {
        this.shLabelList = shLabelList;
    }

    public List<String> getSqLabelList() {
        return sqLabelList;
    }

    public void setSqLabelList(List<String> sqLabelList) {
        this.sqLabelList = sqLabelList;
    }

    public List<LocalMedia> getLocalMediaList() {
        return localMediaList;
    }

    public void setLocalMediaList(List<LocalMedia> localMediaList) {
        this.localMediaList = localMediaList;
    }
}
