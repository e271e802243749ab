package com.telbetix.yichen.adapter.expandable;

import com.chad.library.adapter.base.entity.MultiItemEntity;

/**
 * A row of a selectable list: whether it may be selected now, and whether it is.
 */
public interface SelectMultiItemEntity extends MultiItemEntity {

    void setSelect(boolean isSelect);

    boolean isSelect();

    void setSelectAble(boolean isSelectAble);

    boolean isSelectAble();
}
