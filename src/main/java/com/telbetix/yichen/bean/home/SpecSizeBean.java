package com.telbetix.yichen.bean.home;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.telbetix.yichen.adapter.expandable.TagAbstractExpandableItem;

import java.io.Serializable;
import java.util.List;

import lombok.Getter;

/**
 * A group of size attributes (group row of the size list, its attributes the children).
 * Serializable for ListUtil.deepCopy.
 */
@Getter
public class SpecSizeBean extends TagAbstractExpandableItem<ProductYxAttrBean> implements MultiItemEntity, Serializable {
    private Long groupId;
    private String groupName;
    private List<ProductYxAttrBean> productYxAttrVOList;

    @Override
    public Object getTag() {
        return groupId;
    }

    @Override
    public List<ProductYxAttrBean> getSubItems() {
        return productYxAttrVOList;
    }

    @Override
    public int getLevel() {
        return 0;
    }

    @Override
    public int getItemType() {
        return 0;
    }
}
