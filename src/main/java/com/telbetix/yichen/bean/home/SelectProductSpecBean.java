/*
 * Holds one chosen size name, value name and value id in public fields.
 */
package com.telbetix.yichen.bean.home;

public class SelectProductSpecBean {

    public String spec;        // 尺寸名称
    public Long specValueId;     // 尺寸阈值id
    public String specValue;   // 阈值名称

    /**
     * Arguments come as name, value, then id, unlike the field order.
     */
    public SelectProductSpecBean(String spec, String specValue, Long specValueId) {
        this.spec = spec;
        this.specValueId = specValueId;
        this.specValue = specValue;
    }
}
