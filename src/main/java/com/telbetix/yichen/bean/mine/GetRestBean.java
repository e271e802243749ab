/*
 * Wraps one key/range-mark pair under the name rest, given through the only constructor and
 * replaceable through the setter.
 */
package com.telbetix.yichen.bean.mine;

public class GetRestBean {


    /**
     * rest : {"keyId":"厂家","rangeMark":"生产厂厂家"}
     */

    private KeyAndRangeMarkBean rest;

    public GetRestBean(KeyAndRangeMarkBean rest) {
        this.rest = rest;
    }

    public KeyAndRangeMarkBean getRest() {
        return rest;
    }

    public void setRest(KeyAndRangeMarkBean rest) {
        this.rest = rest;
    }
}
