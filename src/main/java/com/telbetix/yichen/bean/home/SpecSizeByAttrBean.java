package com.telbetix.yichen.bean.home;

import java.util.ArrayList;

import lombok.Getter;

/**
 * An attribute value the server worked out from another attribute's choice.
 */
@Getter
public class SpecSizeByAttrBean {
    private Long id;
    private String attrAnotherName;
    private String attrKey;
    private String attrValue;
    private Long dataId;
    private ArrayList<DictSerializableBean> dictDataList;
}
