/*
 * Pairs two public DictSerializableBean values, parent and type, and has no behavior of its own.
 */
package com.telbetix.yichen.bean.mine;

import com.telbetix.yichen.bean.home.DictSerializableBean;

public class RangeBean1 {
    public DictSerializableBean parent;
    public DictSerializableBean type;

    /**
     * Fills both fields with fresh empty instances so callers can use them without a null check.
     */
    public RangeBean1() {
        parent = new DictSerializableBean();
        type = new DictSerializableBean();
    }

    public RangeBean1(DictSerializableBean parent, DictSerializableBean type) {
        this.parent = parent;
        this.type = type;
    }
}
