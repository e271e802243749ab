package com.telbetix.yichen.bean.mine;

import com.telbetix.yichen.bean.home.DictSerializableBean;

import java.util.List;

import lombok.Getter;

/**
 * The dict items of one valuation-rule key.
 */
@Getter
public class DictAndKeyBean {
    private String keyId;
    private List<DictSerializableBean> dictDataVOList;
}
