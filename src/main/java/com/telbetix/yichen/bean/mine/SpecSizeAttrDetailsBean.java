package com.telbetix.yichen.bean.mine;

import com.telbetix.yichen.bean.home.DictSerializableBean;

import java.io.Serializable;
import java.util.ArrayList;

import lombok.Getter;

/**
 * A size attribute value saved with a non-standard product. Serializable: lists of it go in
 * Intents.
 */
@Getter
public class SpecSizeAttrDetailsBean implements Serializable {
    private String attrName;
    private String attrKey;
    private String attrValue;
    private Long dataId;
    private ArrayList<DictSerializableBean> dictDataList;
}
