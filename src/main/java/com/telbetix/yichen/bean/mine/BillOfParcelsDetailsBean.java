package com.telbetix.yichen.bean.mine;

/**
 * 提货单详情
 */
public class BillOfParcelsDetailsBean {
}
