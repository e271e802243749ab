/*
 * Holds the strings range1 and range2 plus a DictSerializableBean type, all in public fields.
 */
package com.telbetix.yichen.bean.mine;

import com.telbetix.yichen.bean.home.DictSerializableBean;

public class RangeBean2 {

    public String range1;
    public String range2;
    public DictSerializableBean type;

    /**
     * Starts every field non-null with empty strings and a new DictSerializableBean. The other
     * constructor keeps whatever it is given, including null.
     */
    public RangeBean2() {
        range1 = "";
        range2 = "";
        type = new DictSerializableBean();
    }

    public RangeBean2(String range1, String range2, DictSerializableBean type) {
        this.range1 = range1;
        this.range2 = range2;
        this.type = type;
    }
}
