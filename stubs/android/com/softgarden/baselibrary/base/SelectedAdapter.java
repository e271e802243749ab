// Stand-in for the maker's base library (com.softgarden.baselibrary, not served by any registry): written from this app's callers.
package com.softgarden.baselibrary.base;

import android.support.annotation.LayoutRes;
import android.view.View;

import java.util.HashSet;
import java.util.Set;

/** BaseRVAdapter whose rows are selected by clicking them; the item click listener is told afterwards. */
public abstract class SelectedAdapter<T> extends BaseRVAdapter<T> {
    private final Set<Integer> mSelected = new HashSet<>();
    private boolean mSingle = true;
    private boolean mCancelable = true;

    public SelectedAdapter(@LayoutRes int layoutResId) {
        super(layoutResId);
    }

    /**
     * single: one selected row at most (else any number); cancelable: a click on a selected row
     * unselects it. A single, not cancelable selection starts on the first row.
     */
    public void setSelectMode(boolean single, boolean cancelable) {
        mSingle = single;
        mCancelable = cancelable;
        mSelected.clear();
        if (single && !cancelable) mSelected.add(0);
        notifyDataSetChanged();
    }

    public boolean isSelected(int position) {
        return mSelected.contains(position);
    }

    @Override
    protected void bindViewClickListener(final BaseRVHolder holder) {
        holder.itemView.setOnClickListener(v -> {
            int position = holder.getAdapterPosition();
            if (position >= 0) setOnItemClick(v, position);
        });
    }

    @Override
    public void setOnItemClick(View v, int position) {
        if (mSelected.contains(position)) {
            if (mCancelable) mSelected.remove(position);
        } else {
            if (mSingle) mSelected.clear();
            mSelected.add(position);
        }
        notifyDataSetChanged();
        super.setOnItemClick(v, position);
    }
}
