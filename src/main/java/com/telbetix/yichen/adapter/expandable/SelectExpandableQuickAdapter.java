package com.telbetix.yichen.adapter.expandable;

import android.support.annotation.LayoutRes;
import android.view.View;

import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.util.Collection;
import java.util.List;

/**
 * ExpandableQuickAdapter whose children (setChildSelectMode) and grandsons (setGrandsonSelectMode)
 * can be selected, when they are SelectMultiItemEntities that are select-able. The state is kept on
 * the items. Selecting a child selects its grandsons too, and a child follows its grandsons when all
 * of them are (de)selected. Counts are taken on the deepest selectable level (the children when no
 * mode is on), over all items, shown or not.
 */
public abstract class SelectExpandableQuickAdapter<T extends MultiItemEntity, K extends BaseViewHolder> extends ExpandableQuickAdapter<T, K> {
    /** The payload of the partial rebinds made for selection and edit changes. */
    protected static final String PAYLOAD_SELECT = "select";

    private boolean mChildSelectMode;
    private boolean mGrandsonSelectMode;
    private OnSelectListener mOnSelectListener;

    public SelectExpandableQuickAdapter(List<? extends MultiItemEntity> groups, @LayoutRes int groupLayout, @LayoutRes int childLayout) {
        super(groups, groupLayout, childLayout);
    }

    public SelectExpandableQuickAdapter(List<? extends MultiItemEntity> groups, @LayoutRes int groupLayout, @LayoutRes int childLayout, @LayoutRes int grandsonLayout) {
        super(groups, groupLayout, childLayout, grandsonLayout);
    }

    public void setChildSelectMode(boolean childSelectMode) {
        mChildSelectMode = childSelectMode;
    }

    public void setGrandsonSelectMode(boolean grandsonSelectMode) {
        mGrandsonSelectMode = grandsonSelectMode;
    }

    /** Told the selected count after every selection change. */
    public void setOnSelectListener(OnSelectListener listener) {
        mOnSelectListener = listener;
    }

    /** Tells the select listener the current selection again (after items were removed, for example). */
    public void resetOnSelectListener() {
        if (mOnSelectListener != null) mOnSelectListener.onSelect(getSelectedCount(), isAllSelect());
    }

    @Override
    public void replaceData(Collection<? extends MultiItemEntity> groups) {
        super.replaceData(groups);
        resetOnSelectListener();
    }

    /** Whether a tap on a registered row selects it; EditExpandableQuickAdapter allows it only in edit status. */
    protected boolean isSelectStatus() {
        return true;
    }

    @Override
    protected void onRowClick(View view, MultiItemEntity item, int position) {
        if (isSelectStatus() && isSelectable(item)) {
            toggleSelect(item);
        } else {
            super.onRowClick(view, item, position);
        }
    }

    /** Whether item is on a level in select mode and is a select-able SelectMultiItemEntity. */
    protected boolean isSelectable(Object item) {
        if (!(item instanceof SelectMultiItemEntity) || !((SelectMultiItemEntity) item).isSelectAble()) return false;
        int type = ((MultiItemEntity) item).getItemType();
        return type == TYPE_CHILD ? mChildSelectMode : type == TYPE_GRANDSON && mGrandsonSelectMode;
    }

    protected void toggleSelect(MultiItemEntity item) {
        select(item, !((SelectMultiItemEntity) item).isSelect());
        resetOnSelectListener();
    }

    private void select(Object item, boolean select) {
        ((SelectMultiItemEntity) item).setSelect(select);
        refreshSelect(item);
        int type = ((MultiItemEntity) item).getItemType();
        if (type == TYPE_CHILD) {
            for (Object grandson : subs(item)) {
                if (isSelectable(grandson)) {
                    ((SelectMultiItemEntity) grandson).setSelect(select);
                    refreshSelect(grandson);
                }
            }
        } else if (type == TYPE_GRANDSON) {
            MultiItemEntity child = getChildData(getParentPositionInAll(positionOf(item)));
            if (isSelectable(child)) {
                for (Object grandson : subs(child)) {
                    if (isSelectable(grandson) && ((SelectMultiItemEntity) grandson).isSelect() != select) return;
                }
                ((SelectMultiItemEntity) child).setSelect(select);
                refreshSelect(child);
            }
        }
    }

    private void refreshSelect(Object item) {
        int position = positionOf(item);
        if (position >= 0) notifyItemChanged(position, PAYLOAD_SELECT);
    }

    /** Rebinds item's row with a payload (convertPayloads*) and tells the select listener. */
    public void notifyItemChangedSelect(MultiItemEntity item) {
        refreshSelect(item);
        resetOnSelectListener();
    }

    /** Selects every select-able item, or deselects them all when all are selected already. */
    public void setAllSelectStatus() {
        setAllSelect(!isAllSelect());
    }

    protected void setAllSelect(boolean select) {
        for (T group : getGroupList()) {
            for (Object child : subs(group)) {
                if (isSelectable(child)) ((SelectMultiItemEntity) child).setSelect(select);
                for (Object grandson : subs(child)) {
                    if (isSelectable(grandson)) ((SelectMultiItemEntity) grandson).setSelect(select);
                }
            }
        }
        notifyItemRangeChanged(0, getItemCount(), PAYLOAD_SELECT);
        resetOnSelectListener();
    }

    public boolean isAllSelect() {
        int selectable = getSelectableCount();
        return selectable > 0 && getSelectedCount() >= selectable;
    }

    public int getSelectedCount() {
        return count(true);
    }

    /** The number of items that can be selected (overridable, e.g. to leave some out of "all"). */
    public int getSelectableCount() {
        return count(false);
    }

    private int count(boolean selected) {
        int count = 0;
        for (T group : getGroupList()) {
            for (Object child : subs(group)) {
                if (!mGrandsonSelectMode) {
                    count += counts(child, selected);
                } else {
                    for (Object grandson : subs(child)) count += counts(grandson, selected);
                }
            }
        }
        return count;
    }

    private static int counts(Object item, boolean selected) {
        if (!(item instanceof SelectMultiItemEntity)) return 0;
        SelectMultiItemEntity entity = (SelectMultiItemEntity) item;
        return entity.isSelectAble() && (!selected || entity.isSelect()) ? 1 : 0;
    }

    public interface OnSelectListener {
        void onSelect(int selectedCount, boolean isAllSelect);
    }
}
