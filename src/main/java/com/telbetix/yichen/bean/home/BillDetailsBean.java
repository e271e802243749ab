/*
 * Read-only bill details: a BigDecimal payment amount, plus order, project and payment-cycle
 * fields, all exposed through Lombok getters.
 */
package com.telbetix.yichen.bean.home;

import java.math.BigDecimal;

import lombok.Getter;

@Getter
public class BillDetailsBean {
    private BigDecimal paymentAmount;
    private String authId;
    private String payMethod;
    private String orderNumber;
    private String createTime;
    private String orderName;
    private String projectName;
    private int paymentCycle;
    private int periods;
}
