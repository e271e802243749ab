package com.telbetix.yichen.bean.mine;

import lombok.Getter;

/**
 * An evaluation label; the ids of the picked labels are sent back comma separated.
 */
@Getter
public class EvaluationLabelBean {
    private Long id;
    private String lableName;
}
