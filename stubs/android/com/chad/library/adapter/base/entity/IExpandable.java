// Stand-in for BaseQuickAdapter 2.x (not served by any registry): written from this app's callers.
package com.chad.library.adapter.base.entity;

import java.util.List;

/** A list item that holds sub items, shown below it while it is expanded. */
public interface IExpandable<T> {
    boolean isExpanded();

    void setExpanded(boolean expanded);

    List<T> getSubItems();

    /** Depth of the item: 0 for a top-level group. */
    int getLevel();
}
