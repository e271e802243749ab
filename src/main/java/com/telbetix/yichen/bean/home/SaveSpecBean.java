/*
 * Holds a dataId, a key, a value and a dictionary list, with Lombok accessors and three
 * constructors that fill only the value, only the list, or all four.
 */
package com.telbetix.yichen.bean.home;

import java.util.ArrayList;

import lombok.Getter;
import lombok.Setter;

@Getter
@Setter
public class SaveSpecBean {

    private Long dataId;
    private String attrKey;
    private String attrValue;
    private ArrayList<DictSerializableBean> dictList;

    /**
     * Leaves dataId, attrKey and dictList null.
     */
    public SaveSpecBean(String attrValue) {
        this.attrValue = attrValue;
    }

    public SaveSpecBean(ArrayList<DictSerializableBean> dictList) {
        this.dictList = dictList;
    }

    public SaveSpecBean(Long dataId, String attrKey, String attrValue, ArrayList<DictSerializableBean> dictList) {
        this.dataId = dataId;
        this.attrKey = attrKey;
        this.attrValue = attrValue;
        this.dictList = dictList;
    }
}
