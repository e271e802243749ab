/*
 * Groups three key/range-mark pairs, one each for the angle flange texture, weight and type, into
 * one object whose only constructor takes all three.
 */
package com.telbetix.yichen.bean.mine;

public class GetAngleIronWeightBean {

    /**
     * angleFlangeTexture : {"keyId":"角钢材质","rangeMark":"角钢材质id"}
     * angleFlangeWeight : {"keyId":"角钢规格","rangeMark":"角钢规格id"}
     * angleFlangeType : {"keyId":"镀锌类型","rangeMark":"镀锌类型id"}
     */

    private KeyAndRangeMarkBean angleFlangeTexture;
    private KeyAndRangeMarkBean angleFlangeWeight;
    private KeyAndRangeMarkBean angleFlangeType;

    /**
     * There is no no-argument constructor, so every instance must be built with the three pairs,
     * though any of them may still be null because nothing is checked. The argument order is
     * texture, weight, type, which differs from the order of the getters below.
     */
    public GetAngleIronWeightBean(KeyAndRangeMarkBean angleFlangeTexture, KeyAndRangeMarkBean angleFlangeWeight, KeyAndRangeMarkBean angleFlangeType) {
        this.angleFlangeTexture = angleFlangeTexture;
        this.angleFlangeWeight = angleFlangeWeight;
        this.angleFlangeType = angleFlangeType;
    }

    public KeyAndRangeMarkBean getAngleFlangeTexture() {
        return angleFlangeTexture;
    }

    public void setAngleFlangeTexture(KeyAndRangeMarkBean angleFlangeTexture) {
        this.angleFlangeTexture = angleFlangeTexture;
    }

    public KeyAndRangeMarkBean getAngleFlangeType() {
        return angleFlangeType;
    }

    public void setAngleFlangeType(KeyAndRangeMarkBean angleFlangeType) {
        this.angleFlangeType = angleFlangeType;
    }

    public KeyAndRangeMarkBean getAngleFlangeWeight() {
        return angleFlangeWeight;
    }

    public void setAngleFlangeWeight(KeyAndRangeMarkBean angleFlangeWeight) {
        this.angleFlangeWeight = angleFlangeWeight;
    }
}
