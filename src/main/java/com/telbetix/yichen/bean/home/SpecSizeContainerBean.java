/*
 * Groups one product's id and name with a second id and name pair and a list of SpecSizeBean
 * entries. It is plain state with getters and setters and is not Parcelable.
 */
package com.telbetix.yichen.bean.home;

import java.util.ArrayList;

public class SpecSizeContainerBean {

    private Long productId;
    private String productName;
    private Long userDuctRuteId;
    private String userDuctRuteName;
    private ArrayList<SpecSizeBean> groupProductYxAttrVOList;

    public Long getProductId() {
        return productId;
    }

    public void setProductId(Long productId) {
        this.productId = productId;
    }

    public String getProductName() {
        return productName;
    }

    public void setProductName(String productName) {
        this.productName = productName;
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

    /**
     * Returns the stored list itself, so changes a caller makes to it show up in this bean. The
     * value is null until the setter runs.
     */
    public ArrayList<SpecSizeBean> getGroupProductYxAttrVOList() {
        return groupProductYxAttrVOList;
    }

    public void setGroupProductYxAttrVOList(ArrayList<SpecSizeBean> groupProductYxAttrVOList) {
        this.groupProductYxAttrVOList = groupProductYxAttrVOList;
    }

}
