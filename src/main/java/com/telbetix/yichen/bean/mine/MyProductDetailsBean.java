/*
 * Declares an empty class with no fields, constructors or methods.
 */
package com.telbetix.yichen.bean.mine;

public class MyProductDetailsBean {
}
