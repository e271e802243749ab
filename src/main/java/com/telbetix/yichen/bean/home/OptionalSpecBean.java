package com.telbetix.yichen.bean.home;

import lombok.Getter;

/**
 * A spec combination on sale: the ids of its values, comma separated.
 */
@Getter
public class OptionalSpecBean {
    private String valueIds;
}
