// Stand-in for the maker's base library (com.softgarden.baselibrary, not served by any registry): written from this app's callers.
package com.softgarden.baselibrary.base;

import android.support.annotation.LayoutRes;

import com.chad.library.adapter.base.BaseQuickAdapter;

/** Single-layout adapter that binds each row through onBindVH(holder, item, position). */
public abstract class BaseRVAdapter<T> extends BaseQuickAdapter<T, BaseRVHolder> {

    public BaseRVAdapter(@LayoutRes int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseRVHolder holder, T item) {
        onBindVH(holder, item, holder.getLayoutPosition() - getHeaderLayoutCount());
    }

    public abstract void onBindVH(BaseRVHolder holder, T data, int position);
}
