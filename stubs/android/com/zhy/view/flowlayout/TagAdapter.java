// Stand-in for zhy FlowLayout (not served by any registry): written from this app's callers.
package com.zhy.view.flowlayout;

import android.view.View;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

/** Supplies a TagFlowLayout's tags from a list; the list is read again on notifyDataChanged(). */
public abstract class TagAdapter<T> {
    private final List<T> mData;
    final Set<Integer> mPreChecked = new HashSet<>();
    TagFlowLayout mLayout;

    public TagAdapter(List<T> data) {
        mData = data;
    }

    public int getCount() {
        return mData == null ? 0 : mData.size();
    }

    public T getItem(int position) {
        return mData.get(position);
    }

    /** The tags at these positions start out selected. */
    public void setSelectedList(int... positions) {
        mPreChecked.clear();
        for (int position : positions) mPreChecked.add(position);
        notifyDataChanged();
    }

    public void notifyDataChanged() {
        if (mLayout != null) mLayout.fill();
    }

    public abstract View getView(FlowLayout parent, int position, T t);

    public void onSelected(int position, View view) {
    }

    public void unSelected(int position, View view) {
    }
}
