/*
 * Empty class declaring no fields or methods, so instances hold no data.
 */
package com.telbetix.yichen.bean.mine;

public class QuotationSheetBean {
}
