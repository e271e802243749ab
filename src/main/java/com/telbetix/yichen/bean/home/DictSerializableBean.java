package com.telbetix.yichen.bean.home;

import java.io.Serializable;

import lombok.Getter;
import lombok.Setter;

/**
 * The dict item of dict/getDictByType, as bean.mine.DictParcelableBean, but Serializable: the
 * screens pass it with putExtra(String, Serializable) and read it back with getSerializableExtra.
 */
@Getter
public class DictSerializableBean implements Serializable {
    @Setter
    private String keyId = "";
    private String dictLabel = "";
    private String dictValue = "";

    public DictSerializableBean() {
    }

    public DictSerializableBean(String keyId, String dictLabel, String dictValue) {
        this.keyId = keyId;
        this.dictLabel = dictLabel;
        this.dictValue = dictValue;
    }
}
