/*
 * Wrapper whose only content is a list of BillProjectBean under myBillProjectVOList; the list is
 * null until it is set.
 */
package com.telbetix.yichen.bean.mine;

import java.util.List;

public class BillProjectContainerBean {

    private List<BillProjectBean> myBillProjectVOList;

    public List<BillProjectBean> getMyBillProjectVOList() {
        return myBillProjectVOList;
    }

    public void setMyBillProjectVOList(List<BillProjectBean> myBillProjectVOList) {
        this.myBillProjectVOList = myBillProjectVOList;
    }
}
