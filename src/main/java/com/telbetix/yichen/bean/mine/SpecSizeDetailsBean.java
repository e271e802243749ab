/*
 * Groups one SpecSizeProductDetailsBean with a list of SpecSizeAttrDetailsBean items and supports
 * Java serialization.
 */
package com.telbetix.yichen.bean.mine;

import java.io.Serializable;
import java.util.List;

public class SpecSizeDetailsBean implements Serializable {

    private SpecSizeProductDetailsBean product;
    /**
     * Serializing an instance also writes product and every list element. Those objects and the
     * list itself must be Serializable, or writing throws NotSerializableException.
     */
    private List<SpecSizeAttrDetailsBean> sheetNonStandardProductVOList;

    public SpecSizeProductDetailsBean getProduct() {
        return product;
    }

    public void setProduct(SpecSizeProductDetailsBean product) {
        this.product = product;
    }

    public List<SpecSizeAttrDetailsBean> getSheetNonStandardProductVOList() {
        return sheetNonStandardProductVOList;
    }

    public void setSheetNonStandardProductVOList(List<SpecSizeAttrDetailsBean> sheetNonStandardProductVOList) {
        this.sheetNonStandardProductVOList = sheetNonStandardProductVOList;
    }

}
