package com.telbetix.yichen.adapter.expandable;

import com.chad.library.adapter.base.entity.AbstractExpandableItem;

/**
 * An expandable group with a tag that identifies it across reloads, so that a new list keeps the
 * groups expanded that were expanded before.
 */
public abstract class TagAbstractExpandableItem<T> extends AbstractExpandableItem<T> {

    public abstract Object getTag();
}
