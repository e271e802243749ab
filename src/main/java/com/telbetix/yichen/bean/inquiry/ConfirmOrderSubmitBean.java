/*
 * Holds an order note plus a list of entries. Each entry gives a sheet id, a project id and the
 * ids of the chosen delivery, packing, address, bank and invoice records. All fields are public
 * and there are no accessors.
 */
package com.telbetix.yichen.bean.inquiry;

import java.util.List;

public class ConfirmOrderSubmitBean {
    public String remark;   // 订单备注
    public List<OrderDtoListBean> orderDtoList;

    public ConfirmOrderSubmitBean(String remark, List<OrderDtoListBean> orderDtoList) {
        this.remark = remark;
        this.orderDtoList = orderDtoList;
    }

    public static class OrderDtoListBean {
        public Long sheetId;       // 询价单id
        public Long projectId;     // 项目id

        public Long deliveryId;    // 交货方式id
        public Long packingId;     // 包装方式id

        public Long addressId;     // 地址id
        public Long bankId;        // 银行id
        public Long invoiceId;     // 发票id

        /**
         * Every argument is a Long, so swapping two of them still compiles; keep the field order
         * when calling.
         */
        public OrderDtoListBean(Long sheetId, Long projectId, Long deliveryId,
                                Long packingId, Long addressId, Long bankId, Long invoiceId) {
            this.sheetId = sheetId;
            this.projectId = projectId;
            this.deliveryId = deliveryId;
            this.packingId = packingId;
            this.addressId = addressId;
            this.bankId = bankId;
            this.invoiceId = invoiceId;
        }
    }
}
