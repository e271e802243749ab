/*
 * Declares an empty class with no fields, methods or behaviour.
 */
package com.telbetix.yichen.bean.mine;

public class ProductDetailsListBean {
}
