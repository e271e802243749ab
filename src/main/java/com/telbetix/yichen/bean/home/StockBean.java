/*
 * Empty class with no fields or methods, so instances hold no data.
 */
package com.telbetix.yichen.bean.home;

public class StockBean {
}
