/*
 * Wraps a single key/range-mark pair for the German flange type; the pair must be given to the
 * constructor, since there is no no-argument form.
 */
package com.telbetix.yichen.bean.mine;

public class GetGermanThicknessBean {

    /**
     * germanFlangeType : {"keyId":"槽钢材质","rangeMark":"槽钢材质id"}
     */

    private KeyAndRangeMarkBean germanFlangeType;

    public GetGermanThicknessBean(KeyAndRangeMarkBean germanFlangeType) {
        this.germanFlangeType = germanFlangeType;
    }

    public KeyAndRangeMarkBean getGermanFlangeType() {
        return germanFlangeType;
    }

    public void setGermanFlangeType(KeyAndRangeMarkBean germanFlangeType) {
        this.germanFlangeType = germanFlangeType;
    }
}
