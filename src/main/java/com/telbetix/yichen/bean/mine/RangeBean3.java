/*
 * Holds the strings range1 and range2 plus two DictSerializableBean fields, type1 and type2, all
 * public.
 */
package com.telbetix.yichen.bean.mine;

import com.telbetix.yichen.bean.home.DictSerializableBean;

public class RangeBean3 {

    public String range1;
    public String range2;
    public DictSerializableBean type1;
    public DictSerializableBean type2;

    /**
     * Starts every field non-null with empty strings and new DictSerializableBean instances.
     */
    public RangeBean3() {
        range1 = "";
        range2 = "";
        type1 = new DictSerializableBean();
        type2 = new DictSerializableBean();
    }

    /**
     * Leaves type2 null, unlike the no-argument constructor, so code reading type2 must check for
     * null when an object was built this way.
     */
    public RangeBean3(String range1, String range2, DictSerializableBean type1) {
        this.range1 = range1;
        this.range2 = range2;
        this.type1 = type1;
    }

    public RangeBean3(String range1, String range2, DictSerializableBean type1, DictSerializableBean type2) {
        this.range1 = range1;
        this.range2 = range2;
        this.type1 = type1;
        this.type2 = type2;
    }
}
