/*
 * Holds one list of ProductYxAttrBean items; with only the default constructor, the list stays
 * null until its setter is called.
 */
package com.telbetix.yichen.bean.home;

import java.util.List;

public class AlterProductBasicParamsBean {

    private List<ProductYxAttrBean> productYxAttrVOList;

    public List<ProductYxAttrBean> getProductYxAttrVOList() {
        return productYxAttrVOList;
    }

    public void setProductYxAttrVOList(List<ProductYxAttrBean> productYxAttrVOList) {
        this.productYxAttrVOList = productYxAttrVOList;
    }

}
