package com.telbetix.yichen.bean.mine;

import lombok.Getter;

/**
 * A default row of a valuation-rule setup: a range with its dict item. ductRuteDataDefaultDetails
 * is the second dict item of the flange and reinforcement rows.
 */
@Getter
public class ValuationRuleSetupBean {
    private String rangeA;
    private String rangeB;
    private String rangeC;
    private String keyId;
    private String dictLabel;
    private String rangeMark;
    private ValuationRuleSetupBean ductRuteDataDefaultDetails;
}
