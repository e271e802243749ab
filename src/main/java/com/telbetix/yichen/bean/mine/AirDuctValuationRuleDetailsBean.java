/*
 * Holds a rule set made of a rule id, a user id, six flat lists of ListBean nodes and six range
 * lists typed by the RangeBean classes. There is no declared constructor, so every field starts
 * null and is filled only through setters; any getter may return null. ListBean repeats the tree
 * shape of AirDuctRuteBean, with one node type nested through single children and child lists. It
 * adds record fields such as creator, updater, parent id and dictionary label. No method here
 * converts between the two shapes.
 */
package com.telbetix.yichen.bean.mine;

import java.util.List;

public class AirDuctValuationRuleDetailsBean {

    /**
     * ruteId and userId are Longs here, while AirDuctValuationRuleBean keeps the same names as
     * Strings that default to empty. Moving values between the two needs an explicit conversion in
     * each direction.
     */
    private Long ruteId;
    private Long userId;
    /**
     * The six ListBean lists are independent of one another. Nothing here keeps, for example,
     * thickness in step with any node's thicknessList.
     */
    private List<ListBean> angleFlange;
    private List<ListBean> germanFlange;
    private List<ListBean> interfaceType;
    private List<ListBean> list;
    private List<ListBean> number;
    private List<ListBean> thickness;

    /**
     * Typed by RangeBean1, unlike the ListBean lists above.
     */
    private List<RangeBean1> processList;

    /**
     * foundationList and interfaceTypeList share RangeBean2, and germanyList and angleIronList
     * share RangeBean3. A list meant for one can therefore be passed to the other's setter without
     * a compile error, and only the field name tells them apart.
     */
    private List<RangeBean2> foundationList;

    private List<RangeBean2> interfaceTypeList;

    private List<RangeBean3> germanyList;

    private List<RangeBean3> angleIronList;

    /**
     * finishedProductReinforcementList is the only list typed by RangeBean4.
     */
    private List<RangeBean4> finishedProductReinforcementList;

    public Long getRuteId() {
        return ruteId;
    }

    public void setRuteId(Long ruteId) {
        this.ruteId = ruteId;
    }

    public Long getUserId() {
        return userId;
    }

    public void setUserId(Long userId) {
        this.userId = userId;
    }

    public List<ListBean> getAngleFlange() {
        return angleFlange;
    }

    public void setAngleFlange(List<ListBean> angleFlange) {
        this.angleFlange = angleFlange;
    }

    public List<ListBean> getGermanFlange() {
        return germanFlange;
    }

    public void setGermanFlange(List<ListBean> germanFlange) {
        this.germanFlange = germanFlange;
    }

    public List<ListBean> getInterfaceType() {
        return interfaceType;
    }

    public void setInterfaceType(List<ListBean> interfaceType) {
        this.interfaceType = interfaceType;
    }

    public List<ListBean> getList() {
        return list;
    }

    public void setList(List<ListBean> list) {
        this.list = list;
    }

    public List<ListBean> getNumber() {
        return number;
    }

    public void setNumber(List<ListBean> number) {
        this.number = number;
    }

    public List<ListBean> getThickness() {
        return thickness;
    }

    public void setThickness(List<ListBean> thickness) {
        this.thickness = thickness;
    }

    public List<RangeBean1> getProcessList() {
        return processList;
    }

    public void setProcessList(List<RangeBean1> processList) {
        this.processList = processList;
    }

    public List<RangeBean2> getFoundationList() {
        return foundationList;
    }

    public void setFoundationList(List<RangeBean2> foundationList) {
        this.foundationList = foundationList;
    }

    public List<RangeBean2> getInterfaceTypeList() {
        return interfaceTypeList;
    }

    public void setInterfaceTypeList(List<RangeBean2> interfaceTypeList) {
        this.interfaceTypeList = interfaceTypeList;
    }

    public List<RangeBean3> getGermanyList() {
        return germanyList;
    }

    public void setGermanyList(List<RangeBean3> germanyList) {
        this.germanyList = germanyList;
    }

    public List<RangeBean3> getAngleIronList() {
        return angleIronList;
    }

    public void setAngleIronList(List<RangeBean3> angleIronList) {
        this.angleIronList = angleIronList;
    }

    public List<RangeBean4> getFinishedProductReinforcementList() {
        return finishedProductReinforcementList;
    }

    public void setFinishedProductReinforcementList(List<RangeBean4> finishedProductReinforcementList) {
        this.finishedProductReinforcementList = finishedProductReinforcementList;
    }

    /**
     * One rule node that can nest further nodes of its own type to any depth, through single
     * children and child lists. Compared with AirDuctRuteBean it has extra fields:
     * ductFinishedReinforce, createBy, dictLabel, id, module, parentId, ruteId, updateBy and
     * userId.
     */
    public static class ListBean {

        /**
         * Single child nodes, each null until its setter runs. ductInterfaceTechnology below is
         * another one.
         */
        private ListBean angleFlangeWeight;
        private ListBean germanBoxThickness;
        private ListBean ductFinishedReinforce;
        private String createBy;
        private String dictLabel;
        /**
         * id is a String, but parentId, ruteId and userId are Longs. Comparing or copying between
         * them needs explicit parsing or formatting.
         */
        private String id;
        private String keyId;
        private String module;
        private Long parentId;
        private String rangeA;
        private String rangeB;
        private String rangeC;
        private String rangeMark;
        private Long ruteId;
        private String updateBy;
        private Long userId;
        private ListBean ductInterfaceTechnology;
        /**
         * The five child lists, like the single children, are null until set. Their setters keep
         * the caller's list rather than a copy.
         */
        private List<ListBean> angleIronFlangeTypeList;
        private List<ListBean> germanyFlangeTypeList;
        private List<ListBean> interfaceList;
        private List<ListBean> reinforceTheArticleNumber;
        private List<ListBean> thicknessList;

        public ListBean getDuctFinishedReinforce() {
            return ductFinishedReinforce;
        }

        public void setDuctFinishedReinforce(ListBean ductFinishedReinforce) {
            this.ductFinishedReinforce = ductFinishedReinforce;
        }

        public ListBean getAngleFlangeWeight() {
            return angleFlangeWeight;
        }

        public void setAngleFlangeWeight(ListBean angleFlangeWeight) {
            this.angleFlangeWeight = angleFlangeWeight;
        }

        public ListBean getGermanBoxThickness() {
            return germanBoxThickness;
        }

        public void setGermanBoxThickness(ListBean germanBoxThickness) {
            this.germanBoxThickness = germanBoxThickness;
        }

        public String getDictLabel() {
            return dictLabel;
        }

        public void setDictLabel(String dictLabel) {
            this.dictLabel = dictLabel;
        }

        public String getCreateBy() {
            return createBy;
        }

        public void setCreateBy(String createBy) {
            this.createBy = createBy;
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getKeyId() {
            return keyId;
        }

        public void setKeyId(String keyId) {
            this.keyId = keyId;
        }

        public String getModule() {
            return module;
        }

        public void setModule(String module) {
            this.module = module;
        }

        public Long getParentId() {
            return parentId;
        }

        public void setParentId(Long parentId) {
            this.parentId = parentId;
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

        public Long getRuteId() {
            return ruteId;
        }

        public void setRuteId(Long ruteId) {
            this.ruteId = ruteId;
        }

        public String getUpdateBy() {
            return updateBy;
        }

        public void setUpdateBy(String updateBy) {
            this.updateBy = updateBy;
        }

        public Long getUserId() {
            return userId;
        }

        public void setUserId(Long userId) {
            this.userId = userId;
        }

        public ListBean getDuctInterfaceTechnology() {
            return ductInterfaceTechnology;
        }

        public void setDuctInterfaceTechnology(ListBean ductInterfaceTechnology) {
            this.ductInterfaceTechnology = ductInterfaceTechnology;
        }

        public List<ListBean> getAngleIronFlangeTypeList() {
            return angleIronFlangeTypeList;
        }

        public void setAngleIronFlangeTypeList(List<ListBean> angleIronFlangeTypeList) {
            this.angleIronFlangeTypeList = angleIronFlangeTypeList;
        }

        /**
         * The getter returns List<?> although the setter takes List<ListBean>. Callers get
         * elements as Object and must cast each one to ListBean, and they cannot add anything but
         * null through the returned reference.
         */
        public List<?> getGermanyFlangeTypeList() {
            return germanyFlangeTypeList;
        }

        public void setGermanyFlangeTypeList(List<ListBean> germanyFlangeTypeList) {
            this.germanyFlangeTypeList = germanyFlangeTypeList;
        }

        public List<ListBean> getInterfaceList() {
            return interfaceList;
        }

        public void setInterfaceList(List<ListBean> interfaceList) {
            this.interfaceList = interfaceList;
        }

        public List<ListBean> getReinforceTheArticleNumber() {
            return reinforceTheArticleNumber;
        }

        public void setReinforceTheArticleNumber(List<ListBean> reinforceTheArticleNumber) {
            this.reinforceTheArticleNumber = reinforceTheArticleNumber;
        }

        public List<ListBean> getThicknessList() {
            return thicknessList;
        }

        public void setThicknessList(List<ListBean> thicknessList) {
            this.thicknessList = thicknessList;
        }
    }
}
