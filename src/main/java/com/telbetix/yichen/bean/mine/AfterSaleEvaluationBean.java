/*
 * An evaluation with csi, label names, evaluation text and suggestion, read only.
 */
package com.telbetix.yichen.bean.mine;

import java.util.List;

import lombok.Getter;

@Getter
public class AfterSaleEvaluationBean {
    private int csi;
    private List<String> lableName;
    private String evaluation;
    private String suggest;
}
