/*
 * Collects one attribute's key, names, value and price text together with its ids. It also carries
 * a nested group that pairs a userDuctRuteId with a list of ProductYxAttrBean items. The outer
 * bean and the nested group each keep their own userDuctRuteId, and nothing here copies one into
 * the other, so callers set both. All values arrive through the ten-argument constructor and can
 * be replaced later through plain setters.
 */
package com.telbetix.yichen.bean.home;

import java.util.List;

/**
 * 修改产品规格尺寸接口
 */
public class AlterSpecSizeParamsBean {

    private String attrAnotherName;
    private String attrKey;
    private String attrName;
    private String attrValue;
    /**
     * Kept as a String, not a number, so this class does no parsing or rounding of the price.
     */
    private String calculatePrice;
    private Long id;
    private Long parentId;
    private Long productId;
    /**
     * Independent of groupProductYxAttrDto's userDuctRuteId; changing one leaves the other as it
     * was.
     */
    private Long userDuctRuteId;
    private GroupProductYxAttrDtoBean groupProductYxAttrDto;

    /**
     * Parameter order matters: five Strings come first, ending with calculatePrice, then four
     * Longs in a row (id, parentId, productId, userDuctRuteId), so a swapped argument still
     * compiles.
     */
    public AlterSpecSizeParamsBean(String attrAnotherName, String attrKey, String attrName, String attrValue, String calculatePrice, Long id, Long parentId, Long productId, Long userDuctRuteId, GroupProductYxAttrDtoBean groupProductYxAttrDto) {
        this.attrAnotherName = attrAnotherName;
        this.attrKey = attrKey;
        this.attrName = attrName;
        this.attrValue = attrValue;
        this.calculatePrice = calculatePrice;
        this.id = id;
        this.parentId = parentId;
        this.productId = productId;
        this.userDuctRuteId = userDuctRuteId;
        this.groupProductYxAttrDto = groupProductYxAttrDto;
    }

    public String getAttrAnotherName() {
        return attrAnotherName;
    }

    public void setAttrAnotherName(String attrAnotherName) {
        this.attrAnotherName = attrAnotherName;
    }

    public String getAttrKey() {
        return attrKey;
    }

    public void setAttrKey(String attrKey) {
        this.attrKey = attrKey;
    }

    public String getAttrName() {
        return attrName;
    }

    public void setAttrName(String attrName) {
        this.attrName = attrName;
    }

    public String getCalculatePrice() {
        return calculatePrice;
    }

    public void setCalculatePrice(String calculatePrice) {
        this.calculatePrice = calculatePrice;
    }

    public String getAttrValue() {
        return attrValue;
    }

    public void setAttrValue(String attrValue) {
        this.attrValue = attrValue;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public Long getParentId() {
        return parentId;
    }

    public void setParentId(Long parentId) {
        this.parentId = parentId;
    }

    public Long getProductId() {
        return productId;
    }

    public void setProductId(Long productId) {
        this.productId = productId;
    }

    public Long getUserDuctRuteId() {
        return userDuctRuteId;
    }

    public void setUserDuctRuteId(Long userDuctRuteId) {
        this.userDuctRuteId = userDuctRuteId;
    }

    public GroupProductYxAttrDtoBean getGroupProductYxAttrDto() {
        return groupProductYxAttrDto;
    }

    public void setGroupProductYxAttrDto(GroupProductYxAttrDtoBean groupProductYxAttrDto) {
        this.groupProductYxAttrDto = groupProductYxAttrDto;
    }

    /**
     * Static nested class, so it can be created without an outer instance and then handed to the
     * outer constructor.
     */
    public static class GroupProductYxAttrDtoBean {

        private Long userDuctRuteId;
        private List<ProductYxAttrBean> productYxAttrVOList;

        /**
         * Stores the given list itself, so items the caller adds afterwards are visible through
         * this bean.
         */
        public GroupProductYxAttrDtoBean(Long userDuctRuteId, List<ProductYxAttrBean> productYxAttrVOList) {
            this.userDuctRuteId = userDuctRuteId;
            this.productYxAttrVOList = productYxAttrVOList;
        }

        public Long getUserDuctRuteId() {
            return userDuctRuteId;
        }

        public void setUserDuctRuteId(Long userDuctRuteId) {
            this.userDuctRuteId = userDuctRuteId;
        }

        public List<ProductYxAttrBean> getProductYxAttrVOList() {
            return productYxAttrVOList;
        }

        public void setProductYxAttrVOList(List<ProductYxAttrBean> productYxAttrVOList) {
            this.productYxAttrVOList = productYxAttrVOList;
        }


    }
}
