/*
 * Wraps one key/range-mark pair named requireTexture; the only constructor takes that pair, and
 * the setter can swap it later with no null check.
 */
package com.telbetix.yichen.bean.mine;

public class GetSheetThicknessBean {

    /**
     * requireTexture : {"keyId":"钢板厚度/钢板直径","rangeMark":"钢板厚度/钢板直径id"}
     */

    private KeyAndRangeMarkBean requireTexture;

    public GetSheetThicknessBean(KeyAndRangeMarkBean requireTexture) {
        this.requireTexture = requireTexture;
    }

    public KeyAndRangeMarkBean getRequireTexture() {
        return requireTexture;
    }

    public void setRequireTexture(KeyAndRangeMarkBean requireTexture) {
        this.requireTexture = requireTexture;
    }
}
