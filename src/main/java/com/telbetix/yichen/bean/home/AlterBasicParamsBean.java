/*
 * Wraps one list of ProductYxAttrBean items given to the constructor; the list is stored as
 * passed, not copied.
 */
package com.telbetix.yichen.bean.home;

import java.util.List;

public class AlterBasicParamsBean {

    private List<ProductYxAttrBean> productYxAttrVOList;

    public AlterBasicParamsBean(List<ProductYxAttrBean> productYxAttrVOList) {
        this.productYxAttrVOList = productYxAttrVOList;
    }

    public List<ProductYxAttrBean> getProductYxAttrVOList() {
        return productYxAttrVOList;
    }

    public void setProductYxAttrVOList(List<ProductYxAttrBean> productYxAttrVOList) {
        this.productYxAttrVOList = productYxAttrVOList;
    }
}
