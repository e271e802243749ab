/*
 * Group header row for an expandable list built on the adapter library's expandable-item base
 * class. It carries a rule type code and a display name, and it exposes its child
 * ValuationRulesBean rows through getSubItems. Item type and level are both fixed at 0, so every
 * group is treated as the same top-level view type.
 */
package com.telbetix.yichen.bean.mine;

import com.chad.library.adapter.base.entity.AbstractExpandableItem;
import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.util.List;

public class ValuationRulesGroupBean extends AbstractExpandableItem<ValuationRulesBean> implements MultiItemEntity {

    private String valuationRuleTypeName;
    private String valuationRuleType;
    private List<ValuationRulesBean> list;

    /**
     * Leaves list null, so getSubItems returns null until setList is called.
     */
    public ValuationRulesGroupBean(String valuationRuleTypeName, String valuationRuleType) {
        this.valuationRuleTypeName = valuationRuleTypeName;
        this.valuationRuleType = valuationRuleType;
    }

    public ValuationRulesGroupBean(String valuationRuleTypeName, String valuationRuleType, List<ValuationRulesBean> list) {
        this.valuationRuleTypeName = valuationRuleTypeName;
        this.valuationRuleType = valuationRuleType;
        this.list = list;
    }

    @Override
    public int getItemType() {
        return 0;
    }

    @Override
    public int getLevel() {
        return 0;
    }

    @Override
    public List<ValuationRulesBean> getSubItems() {
        // Returns the same list that getList and setList use, so replacing it through setList
        // changes what the adapter expands.
        return list;
    }

    public String getValuationRuleTypeName() {
        return valuationRuleTypeName;
    }

    public void setValuationRuleTypeName(String valuationRuleTypeName) {
        this.valuationRuleTypeName = valuationRuleTypeName;
    }

    public String getValuationRuleType() {
        return valuationRuleType;
    }

    public void setValuationRuleType(String valuationRuleType) {
        this.valuationRuleType = valuationRuleType;
    }

    public List<ValuationRulesBean> getList() {
        return list;
    }

    public void setList(List<ValuationRulesBean> list) {
        this.list = list;
    }
}
