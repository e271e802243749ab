/*
 * Wrapper whose only content is a list of BillOrderBean under myBillOrderVOList; the list is null
 * until it is set.
 */
package com.telbetix.yichen.bean.mine;

import java.util.List;

public class BillOrderContainerBean {
    private List<BillOrderBean> myBillOrderVOList;

    public List<BillOrderBean> getMyBillOrderVOList() {
        return myBillOrderVOList;
    }

    public void setMyBillOrderVOList(List<BillOrderBean> myBillOrderVOList) {
        this.myBillOrderVOList = myBillOrderVOList;
    }
}
