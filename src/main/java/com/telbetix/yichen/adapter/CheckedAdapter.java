/*
 * Lets one item of the list be checked at a time: a click on a row calls check, which records the
 * new and previous item, tells the listener and refreshes both rows.
 */
package com.telbetix.yichen.adapter;

import android.view.View;

import com.softgarden.baselibrary.base.BaseRVAdapter;
import com.softgarden.baselibrary.base.BaseRVHolder;

public class CheckedAdapter<T> extends BaseRVAdapter<T> {

    public CheckedAdapter(int layoutId) {
        super(layoutId);
    }

    @Override
    public void onBindVH(BaseRVHolder holder, T data, final int position) {
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                check(data);
            }
        });
    }

    private T mOldCheckItem;
    private T mCheckItem;

    public T getCheck() {
        return mCheckItem;
    }

    /**
     * Items are compared with equals, so data must not be null; clicking the checked row again
     * does nothing, and the listener runs before the rows are refreshed.
     */
    public void check(T data) {
        if (data.equals(mCheckItem)) {
            return;
        }

        mOldCheckItem = mCheckItem;
        mCheckItem = data;
        if (mListener != null) {
            mListener.onCheckChange(mCheckItem, mOldCheckItem);
        }

        if (mOldCheckItem != null && getData().contains(mOldCheckItem)) {
            // indexOf also uses equals, so only the first matching row is refreshed.
            notifyItemChanged(getData().indexOf(mOldCheckItem));
        }

        if (getData().contains(mCheckItem)) {
            notifyItemChanged(getData().indexOf(mCheckItem));
        }
    }

    public interface OnCheckChangeListener<T> {

        public void onCheckChange(T checkData, T oldCheckData);
    }

    private CheckedAdapter.OnCheckChangeListener<T> mListener;

    public void setOnCheckChangeListener(CheckedAdapter.OnCheckChangeListener listener) {
        mListener = listener;
    }
}
