package com.telbetix.yichen.bean.mine;

import lombok.Getter;

/**
 * A province, city or district of the address picker.
 */
@Getter
public class ProvinceCityAreaBean {
    private Long id;
    private String name;

    /**
     * The name: the text the picker wheel shows.
     */
    @Override
    public String toString() {
        return name;
    }
}
