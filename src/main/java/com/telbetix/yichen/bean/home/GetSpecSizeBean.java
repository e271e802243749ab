/*
 * Pairs a userDuctRuteId with a list of ProductYxAttrBean items, set together through the
 * constructor. The list is stored as passed, so later changes the caller makes to it show through.
 * It has the same two fields as AlterSpecSizeParamsBean.GroupProductYxAttrDtoBean.
 */
package com.telbetix.yichen.bean.home;

import java.util.List;

/**
 * 查询规格尺寸的时候，传递参数的方法
 */

public class GetSpecSizeBean {

    private Long userDuctRuteId;
    private List<ProductYxAttrBean> productYxAttrVOList;

    public GetSpecSizeBean(Long userDuctRuteId, List<ProductYxAttrBean> productYxAttrVOList) {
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
