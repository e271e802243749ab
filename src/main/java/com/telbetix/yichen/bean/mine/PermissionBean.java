package com.telbetix.yichen.bean.mine;

import lombok.Getter;

/**
 * A team permission; isOpen says whether the member has it.
 */
public class PermissionBean {
    @Getter
    private String code;
    @Getter
    private String info;
    private boolean isOpen;

    public boolean isIsOpen() {
        return isOpen;
    }

    public void setIsOpen(boolean isOpen) {
        this.isOpen = isOpen;
    }
}
