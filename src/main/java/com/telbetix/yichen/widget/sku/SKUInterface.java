/*
 * Callback reporting a checked attribute id with its spec bean and tag text.
 */
package com.telbetix.yichen.widget.sku;

import com.telbetix.yichen.bean.home.SelectProductSpecBean;

public interface SKUInterface {

    void checkAttribute(int attributeId,SelectProductSpecBean selectProductSpecDto, String tagText);

}
