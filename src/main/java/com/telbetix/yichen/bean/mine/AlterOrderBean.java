/*
 * Wraps a list of order rows so they can be passed around as one object. Every row field,
 * including the ids, status and the isDelete flag, is a public String, so callers parse any
 * numeric or boolean meaning themselves.
 */
package com.telbetix.yichen.bean.mine;

import java.util.List;

public class AlterOrderBean {

    public List<OrderListBean> orderList;

    public AlterOrderBean(List<OrderListBean> orderList) {
        this.orderList = orderList;
    }

    public static class OrderListBean
    {
        public String id;
        public String isDelete;
        public String orderNumber;
        public String projectId;
        public String sheetId;
        public String status;

        public OrderListBean(String id, String isDelete, String orderNumber, String projectId, String sheetId, String status) {
            this.id = id;
            this.isDelete = isDelete;
            this.orderNumber = orderNumber;
            this.projectId = projectId;
            this.sheetId = sheetId;
            this.status = status;
        }
    }
}
