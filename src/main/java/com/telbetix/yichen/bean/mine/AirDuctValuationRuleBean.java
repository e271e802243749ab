/*
 * Wraps a list of rule tree nodes with a rule id and a user id. Both ids start as empty strings
 * rather than null, so the two-argument constructor leaves ruteId empty. list stays null unless a
 * constructor or setter supplies it.
 */
package com.telbetix.yichen.bean.mine;

import java.util.List;

/**
 * 风管规则数据
 */
public class AirDuctValuationRuleBean {

    private String ruteId = "";
    private String userId="";
    private List<AirDuctRuteBean> list;

    public AirDuctValuationRuleBean() {
    }

    public AirDuctValuationRuleBean(String userId, List<AirDuctRuteBean> list) {
        this.userId = userId;
        this.list = list;
    }

    public AirDuctValuationRuleBean(String ruteId, String userId, List<AirDuctRuteBean> list) {
        this.ruteId = ruteId;
        this.userId = userId;
        this.list = list;
    }

    public String getRuteId() {
        return ruteId;
    }

    public void setRuteId(String ruteId) {
        this.ruteId = ruteId;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public List<AirDuctRuteBean> getList() {
        return list;
    }

    public void setList(List<AirDuctRuteBean> list) {
        this.list = list;
    }
}
