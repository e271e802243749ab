/*
 * Holds one private manufacturer name constant and no methods.
 */
package com.telbetix.yichen.utils;

public class ContentUriProvider {

    private static final String HUAWEI_MANUFACTURER = "Huawei";
}
