package com.telbetix.yichen.bean.home;

/**
 * 关联商品的 实体类
 */
public class RelatedCommoditiesBean {
}
