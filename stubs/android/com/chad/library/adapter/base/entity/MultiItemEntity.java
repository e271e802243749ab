// Stand-in for BaseQuickAdapter 2.x (not served by any registry): written from this app's callers.
package com.chad.library.adapter.base.entity;

/** A list item that tells the adapter which of its item types (layouts) it is. */
public interface MultiItemEntity {
    int getItemType();
}
