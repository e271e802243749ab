/*
 * Base adapter that turns each bound item into an onBindVH call carrying the item's index in the
 * data list, with header views left out.
 */
package com.telbetix.yichen.ui.mine.rules.airduct.operatevaluationrulesetup;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.softgarden.baselibrary.base.BaseRVHolder;

public abstract class LimitAddItemAdapter<T> extends BaseQuickAdapter<T, BaseRVHolder> {
    public LimitAddItemAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    public void onBindViewHolder(BaseRVHolder holder, int position) {
        super.onBindViewHolder(holder, position);
    }

    @Override
    protected void convert(BaseRVHolder holder, T data) {
        // position within the data list, excluding header views
        int position = holder.getLayoutPosition() - getHeaderLayoutCount();
        onBindVH(holder, data, position);
    }

    /**
     * Subclasses bind each row here; position is the data index, not the layout position.
     */
    public abstract void onBindVH(BaseRVHolder holder, T data, final int position);
}
