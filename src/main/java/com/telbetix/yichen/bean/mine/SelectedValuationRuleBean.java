/*
 * Pairs a Long id with an int valuationRuleType, both public and set by the only constructor.
 */
package com.telbetix.yichen.bean.mine;

public class SelectedValuationRuleBean {
    public Long id;
    public int valuationRuleType;

    public SelectedValuationRuleBean(Long id, int valuationRuleType) {
        this.id = id;
        this.valuationRuleType = valuationRuleType;
    }
}
