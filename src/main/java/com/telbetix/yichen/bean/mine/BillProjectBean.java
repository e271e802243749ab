/*
 * Read-only totals: orderCount plus BigDecimal total, paid and unpaid amounts, all exposed only
 * through Lombok getters.
 */
package com.telbetix.yichen.bean.mine;

import java.math.BigDecimal;

import lombok.Getter;

/**
 * The bill of one project.
 */
@Getter
public class BillProjectBean {
    private Long projectId;
    private String projectName;
    private String authId;
    private int orderCount;
    private BigDecimal totalPrice;
    private BigDecimal amountPaid;
    private BigDecimal amountUnpaid;
}
