/*
 * Holds three strings, range1 to range3, and a DictSerializableBean type in public fields.
 */
package com.telbetix.yichen.bean.mine;

import com.telbetix.yichen.bean.home.DictSerializableBean;

public class RangeBean4 {

    public String range1;
    public String range2;
    public String range3;
    public DictSerializableBean type;

    /**
     * Sets each string to empty and type to a new instance, so no field starts null.
     */
    public RangeBean4() {
        range1 = "";
        range2 = "";
        range3 = "";
        type = new DictSerializableBean();
    }

    public RangeBean4(String range1, String range2, String range3, DictSerializableBean type) {
        this.range1 = range1;
        this.range2 = range2;
        this.range3 = range3;
        this.type = type;
    }
}
