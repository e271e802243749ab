/*
 * Declares an empty class with no fields or methods of its own.
 */
package com.telbetix.yichen.bean.home;

public class NonStandardDetailsBean {
}
