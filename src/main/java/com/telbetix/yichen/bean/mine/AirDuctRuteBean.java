/*
 * Models a tree of rule nodes. Each node carries a key id, up to three range strings and a range
 * mark, and holds children of its own type either as single nested nodes or as lists. Each
 * constructor fills only a subset of fields, and the fields it skips stay null until their setters
 * are called. Nothing here walks or checks the tree; callers build and read it directly.
 */
package com.telbetix.yichen.bean.mine;

import java.util.List;

/**
 * 风管规则单独bean
 */
public class AirDuctRuteBean {
    /**
     * keyId is set by every constructor except the no-argument one.
     */
    private String keyId;
    private String rangeA;
    private String rangeB;
    private String rangeC;
    private String rangeMark;
    //工艺
    private AirDuctRuteBean ductInterfaceTechnology;
    /**
     * Like ductInterfaceTechnology, these single child nodes are filled only through their
     * setters; no constructor sets them.
     */
    private AirDuctRuteBean angleFlangeWeight;
    private AirDuctRuteBean germanBoxThickness;
    //厚度
    private List<AirDuctRuteBean> thicknessList;
    //接口
    private List<AirDuctRuteBean> interfaceList;

    /**
     * These three child lists are likewise set only by their setters and stay null otherwise.
     */
    private List<AirDuctRuteBean> angleIronFlangeTypeList;

    private List<AirDuctRuteBean> germanyFlangeTypeList;

    private List<AirDuctRuteBean> reinforceTheArticleNumber;

    public AirDuctRuteBean() {
    }

    /**
     * Passing a bare null as the second argument does not compile, because it matches both this
     * constructor and the (String, List) one. Cast the null to String or to List to pick one.
     */
    public AirDuctRuteBean(String keyId, String rangeMark) {
        this.keyId = keyId;
        this.rangeMark = rangeMark;
    }

    public AirDuctRuteBean(String keyId, String rangeA, String rangeB, String rangeMark) {
        this.keyId = keyId;
        this.rangeA = rangeA;
        this.rangeB = rangeB;
        this.rangeMark = rangeMark;
    }

    public AirDuctRuteBean(String keyId, String rangeA, String rangeB, String rangeC, String rangeMark) {
        this.keyId = keyId;
        this.rangeA = rangeA;
        this.rangeB = rangeB;
        this.rangeC = rangeC;
        this.rangeMark = rangeMark;
    }

    /**
     * Sets thicknessList directly, leaving all three range strings null.
     */
    public AirDuctRuteBean(String keyId, String rangeMark, List<AirDuctRuteBean> thicknessList) {
        this.keyId = keyId;
        this.rangeMark = rangeMark;
        this.thicknessList = thicknessList;
    }

    /**
     * Makes a node holding only a key id and interface children. rangeMark stays null here, unlike
     * in the (keyId, rangeMark, thicknessList) form.
     */
    public AirDuctRuteBean(String keyId, List<AirDuctRuteBean> interfaceList) {
        this.keyId = keyId;
        this.interfaceList = interfaceList;
    }

    public String getKeyId() {
        return keyId;
    }

    public void setKeyId(String keyId) {
        this.keyId = keyId;
    }

    public String getRangeA() {
        return rangeA;
    }

    public void setRangeA(String rangeA) {
        this.rangeA = rangeA;
    }

    public String getRangeB() {
        return rangeB;
    }

    public void setRangeB(String rangeB) {
        this.rangeB = rangeB;
    }

    public String getRangeC() {
        return rangeC;
    }

    public void setRangeC(String rangeC) {
        this.rangeC = rangeC;
    }

    public String getRangeMark() {
        return rangeMark;
    }

    public void setRangeMark(String rangeMark) {
        this.rangeMark = rangeMark;
    }

    public AirDuctRuteBean getDuctInterfaceTechnology() {
        return ductInterfaceTechnology;
    }

    public void setDuctInterfaceTechnology(AirDuctRuteBean ductInterfaceTechnology) {
        this.ductInterfaceTechnology = ductInterfaceTechnology;
    }

    public AirDuctRuteBean getAngleFlangeWeight() {
        return angleFlangeWeight;
    }

    public void setAngleFlangeWeight(AirDuctRuteBean angleFlangeWeight) {
        this.angleFlangeWeight = angleFlangeWeight;
    }

    public AirDuctRuteBean getGermanBoxThickness() {
        return germanBoxThickness;
    }

    public void setGermanBoxThickness(AirDuctRuteBean germanBoxThickness) {
        this.germanBoxThickness = germanBoxThickness;
    }

    public List<AirDuctRuteBean> getThicknessList() {
        return thicknessList;
    }

    public void setThicknessList(List<AirDuctRuteBean> thicknessList) {
        this.thicknessList = thicknessList;
    }

    public List<AirDuctRuteBean> getInterfaceList() {
        return interfaceList;
    }

    public void setInterfaceList(List<AirDuctRuteBean> interfaceList) {
        this.interfaceList = interfaceList;
    }

    public List<AirDuctRuteBean> getAngleIronFlangeTypeList() {
        return angleIronFlangeTypeList;
    }

    public void setAngleIronFlangeTypeList(List<AirDuctRuteBean> angleIronFlangeTypeList) {
        this.angleIronFlangeTypeList = angleIronFlangeTypeList;
    }

    public List<AirDuctRuteBean> getGermanyFlangeTypeList() {
        return germanyFlangeTypeList;
    }

    public void setGermanyFlangeTypeList(List<AirDuctRuteBean> germanyFlangeTypeList) {
        this.germanyFlangeTypeList = germanyFlangeTypeList;
    }

    public List<AirDuctRuteBean> getReinforceTheArticleNumber() {
        return reinforceTheArticleNumber;
    }

    public void setReinforceTheArticleNumber(List<AirDuctRuteBean> reinforceTheArticleNumber) {
        this.reinforceTheArticleNumber = reinforceTheArticleNumber;
    }
}
