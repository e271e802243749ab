package com.telbetix.yichen.adapter.expandable;

import android.support.annotation.LayoutRes;
import android.view.View;

import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.util.List;

/**
 * SelectExpandableQuickAdapter with an edit status, which setEditMode(true) allows: rows are
 * selected by tapping them only in edit status. A long press on a registered child or grandson row
 * enters it (selecting that row); setEditStatus enters or leaves it, and leaving it deselects all.
 * Each change rebinds every row with a payload (convertPayloads*) and tells the edit listener.
 */
public abstract class EditExpandableQuickAdapter<T extends MultiItemEntity, K extends BaseViewHolder> extends SelectExpandableQuickAdapter<T, K> {
    private boolean mEditMode;
    private boolean mEditStatus;
    private OnEditListener mOnEditListener;

    public EditExpandableQuickAdapter(List<? extends MultiItemEntity> groups, @LayoutRes int groupLayout, @LayoutRes int childLayout) {
        super(groups, groupLayout, childLayout);
    }

    public EditExpandableQuickAdapter(List<? extends MultiItemEntity> groups, @LayoutRes int groupLayout, @LayoutRes int childLayout, @LayoutRes int grandsonLayout) {
        super(groups, groupLayout, childLayout, grandsonLayout);
    }

    public void setEditMode(boolean editMode) {
        mEditMode = editMode;
    }

    public void setOnEditListener(OnEditListener listener) {
        mOnEditListener = listener;
    }

    public boolean isEditStatus() {
        return mEditStatus;
    }

    /** Enters (only when edit mode is on) or leaves the edit status; the listeners are told either way. */
    public void setEditStatus(boolean editStatus) {
        mEditStatus = mEditMode && editStatus;
        if (mEditStatus) {
            notifyItemRangeChanged(0, getItemCount(), PAYLOAD_SELECT);
            resetOnSelectListener();
        } else {
            setAllSelect(false);
        }
        if (mOnEditListener != null) mOnEditListener.onEdit(mEditStatus);
    }

    @Override
    protected boolean isSelectStatus() {
        return mEditStatus;
    }

    @Override
    protected boolean onRowLongClick(View view, MultiItemEntity item, int position) {
        if (!mEditMode || mEditStatus) return false;
        setEditStatus(true);
        if (isSelectable(item)) toggleSelect(item);
        return true;
    }

    public interface OnEditListener {
        void onEdit(boolean isEditing);
    }
}
