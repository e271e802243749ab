/*
 * Request payload for an after-sale exchange or return application, built only through
 * constructors. The outer object holds a list of per-order groups, each group holds an order
 * number and its item lines, and each line holds the item's ids, quantity, reason id, description,
 * voucher URLs and contact details. All fields are public, and there are no setters or checks, so
 * whatever the caller passes, including null lists, is stored as given.
 */
package com.telbetix.yichen.bean.mine;

import java.util.List;

/**
 * 申请换/退货
 */
public class ApplyAfterSaleBean {
    public List<AfterSaleDtoListBean> afterSaleDtoList;//	Array	换货明细

    public ApplyAfterSaleBean(List<AfterSaleDtoListBean> afterSaleDtoList) {
        this.afterSaleDtoList = afterSaleDtoList;
    }

    public static class AfterSaleDtoListBean {
        public String orderNumber;//	String	订单编号
        public List<AfterSaleListBean> afterSaleList;

        public AfterSaleDtoListBean(String orderNumber, List<AfterSaleListBean> afterSaleList) {
            this.orderNumber = orderNumber;
            this.afterSaleList = afterSaleList;
        }

        public static class AfterSaleListBean {
            public Long id;//	Long	换货明细id
            public Long sheetListId;//	Long	清单id
            public Long sheetId;//	Long	清单项目id
            public Long sheetProductId;//	Long	清单项目商品id
            public Long projectId;//	Long	合同项目id
            /**
             * num is a primitive int, so a quantity that was never given is 0 rather than null,
             * unlike the Long ids around it.
             */
            public int num;//	int	数量
            public Long afterWhy;//	Long	换字典id
            public String description;//	String	描述
            public String documents;//	String	凭证，多个url用英文逗号拼接起来
            /**
             * orderNumber exists both on the group and on each line; the two constructors set them
             * separately, so nothing keeps them equal.
             */
            public String orderNumber;//	String	订单编号
            public String consignee;//	String	联系人姓名
            public String phone;//	String	联系电话

            public AfterSaleListBean(Long id, Long sheetListId, Long sheetId, Long sheetProductId, Long projectId, int num, Long afterWhy, String description, String documents, String orderNumber, String consignee, String phone) {
                this.id = id;
                this.sheetListId = sheetListId;
                this.sheetId = sheetId;
                this.sheetProductId = sheetProductId;
                this.projectId = projectId;
                this.num = num;
                this.afterWhy = afterWhy;
                this.description = description;
                this.documents = documents;
                this.orderNumber = orderNumber;
                this.consignee = consignee;
                this.phone = phone;
            }
        }
    }
}
