// Stand-in for BaseQuickAdapter 2.x (not served by any registry): written from this app's callers.
package com.chad.library.adapter.base;

import android.support.annotation.IdRes;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.helper.ItemTouchHelper;
import android.view.View;

import com.chad.library.adapter.base.listener.OnItemDragListener;

import java.util.Collections;
import java.util.List;

/** Drag-to-move for an adapter's rows: a long press on the toggle view starts the drag; moves reorder getData(). */
public class DraggableController {
    private final BaseQuickAdapter mAdapter;
    private ItemTouchHelper mItemTouchHelper;
    private int mToggleViewId;
    private OnItemDragListener mOnItemDragListener;

    public DraggableController(BaseQuickAdapter adapter) {
        mAdapter = adapter;
    }

    public void enableDragItem(ItemTouchHelper itemTouchHelper, @IdRes int toggleViewId) {
        mItemTouchHelper = itemTouchHelper;
        mToggleViewId = toggleViewId;
    }

    public void setOnItemDragListener(OnItemDragListener listener) {
        mOnItemDragListener = listener;
    }

    /** Call when binding a row: arms its toggle view. */
    public void initView(final BaseViewHolder holder) {
        View toggle = mItemTouchHelper == null ? null : holder.getView(mToggleViewId);
        if (toggle == null) return;
        toggle.setOnLongClickListener(v -> {
            mItemTouchHelper.startDrag(holder);
            return true;
        });
    }

    public void onItemDragStart(RecyclerView.ViewHolder holder) {
        if (mOnItemDragListener != null) mOnItemDragListener.onItemDragStart(holder, holder.getAdapterPosition());
    }

    @SuppressWarnings("unchecked")
    public void onItemDragMoving(RecyclerView.ViewHolder source, RecyclerView.ViewHolder target) {
        // Positions here are raw adapter positions, unlike BaseQuickAdapter, which subtracts the
        // adapter's header count before swapping and reporting, so with a header view the data
        // indices in this stub are off by that count.
        int from = source.getAdapterPosition();
        int to = target.getAdapterPosition();
        List<Object> data = mAdapter.getData();
        if (from < 0 || to < 0 || from >= data.size() || to >= data.size()) return;
        for (int i = from; i != to; i += from < to ? 1 : -1) {
            Collections.swap(data, i, from < to ? i + 1 : i - 1);
        }
        mAdapter.notifyItemMoved(from, to);
        if (mOnItemDragListener != null) mOnItemDragListener.onItemDragMoving(source, from, target, to);
    }

    public void onItemDragEnd(RecyclerView.ViewHolder holder) {
        if (mOnItemDragListener != null) mOnItemDragListener.onItemDragEnd(holder, holder.getAdapterPosition());
    }
}
