/*
 * Lets users reorder child rows of an expandable list of inquiry-form groups by dragging, and
 * moves children between groups. attachToRecyclerView connects an ItemTouchHelper to the drag
 * controller. When a drag starts, it records the dragged row and its group. When the drag ends, a
 * drop in the same group is applied at once to that group's sheet list, and a drop in another
 * group is handed to the registered listener. dragInquiryFormSuccess applies a cross-group drop
 * and dragInquiryFormFail undoes it; both read the positions and entities saved by the latest
 * drag. dragInquiryForm applies a cross-group move described by an event, finding rows by id.
 */
package com.telbetix.yichen.adapter;

import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.helper.ItemTouchHelper;

import com.chad.library.adapter.base.DraggableController;
import com.chad.library.adapter.base.callback.ItemDragAndSwipeCallback;
import com.chad.library.adapter.base.entity.IExpandable;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.chad.library.adapter.base.listener.OnItemDragListener;
import com.telbetix.yichen.adapter.expandable.EditExpandableQuickAdapter;
import com.telbetix.yichen.bean.inquiry.InquiryFormBean;
import com.telbetix.yichen.event.DragInquiryFormEvent;
import com.softgarden.baselibrary.base.BaseRVHolder;

import java.util.Collections;
import java.util.Iterator;
import java.util.List;

public class DragInquiryFormAdapter extends EditExpandableQuickAdapter<InquiryFormBean, BaseRVHolder> {


    /**
     * When null, drops into another group are not reported to anyone.
     */
    private OnDragInquiryFormListener mOnDragInquiryFormListener;

    // 拖拽的起始位置
    private MultiItemEntity mStartEntity = null;
    /**
     * Flat adapter positions and entities saved when a drag starts; they stay as they are until
     * the next drag and are read again by the success and fail handlers.
     */
    private int mStartPos = 0;
    private int mStartParentPos = 0;
    private MultiItemEntity mStartParentEntity = null;

    /**
     * Set when a drag ends; the end group fields are only updated when the row actually moved.
     */
    private int mEndPos = 0;
    private int mEndParentPos = 0;
    private MultiItemEntity mEndParentEntity = null;

    private DraggableController mDraggableController;

    public DragInquiryFormAdapter(List<MultiItemEntity> data, int layoutGroup, int layoutChild) {
        super(data, layoutGroup, layoutChild);
        // Shared by the touch callback, the row binders and attachToRecyclerView, which must run
        // before any drag can start.
        mDraggableController = new DraggableController(this);
    }

    public void attachToRecyclerView(RecyclerView mRecyclerView, int itemHandleId) {
        OnItemDragListener onItemDragListener = new OnItemDragListener() {
            @Override
            public void onItemDragStart(RecyclerView.ViewHolder viewHolder, int pos) {
                mStartEntity = getData().get(pos);
                mStartPos = pos;
                // getParentPositionInAll gives the flat position of the enclosing group row, so
                // the group entity can be read from the same flat list.
                mStartParentPos = getParentPositionInAll(pos);
                mStartParentEntity = getData().get(mStartParentPos);

            }

            @Override
            public void onItemDragMoving(RecyclerView.ViewHolder source, int from, RecyclerView.ViewHolder target, int to) {

            }

            @Override
            public void onItemDragEnd(RecyclerView.ViewHolder viewHolder, int pos) {
                mEndPos = pos;

                // Dropping where the drag began changes nothing, so no group lookup or
                // notification happens.
                if (mStartPos == mEndPos) {
                    return;
                }

                mEndParentPos = getParentPositionInAll(mEndPos);
                mEndParentEntity = getData().get(mEndParentPos);

                List<InquiryFormBean> groupList = getGroupList();

                if (mStartParentPos == mEndParentPos) {// 组内拖动

                    InquiryFormBean parent = groupList.get(groupList.indexOf(mStartParentEntity));

                    // The sheet list is made to match the new visual order: remove the child, then
                    // reinsert it at the drop position minus the group position minus one; e.g.
                    // group at 3 and drop at 6 gives index 2.
                    parent.getSheetVOList().remove(((InquiryFormBean.SheetVOListBean) mStartEntity));

                    // 组内拖动
                    parent.getSheetVOList().add(mEndPos - mStartParentPos - 1, ((InquiryFormBean.SheetVOListBean) mStartEntity));

                    // Rebinding starts at the upper of the two positions, since every row from
                    // there down may have shifted.
                    if (mStartPos < mEndPos) {
                        notifyItemRangeChanged(mStartPos, 0 + getData().size());
                    } else {
                        notifyItemRangeChanged(mEndPos, 0 + getData().size());
                    }

                } else { // 跨组拖动


                    // Across groups the sheet lists are left as they are; the listener gets the
                    // dragged child and the target group, and dragInquiryFormSuccess or
                    // dragInquiryFormFail can later apply or revert the move from the saved
                    // fields.
                    if (mOnDragInquiryFormListener != null) {
                        mOnDragInquiryFormListener.onDragInquiryForm(((InquiryFormBean.SheetVOListBean) mStartEntity), (InquiryFormBean) mEndParentEntity);
                    }

                }
            }
        };

        ItemDragAndSwipeCallback callback = new ItemDragAndSwipeCallback(mDraggableController) {
            @Override
            public int getMovementFlags(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
                // Rows of view type 0 get no drag or swipe flags, so they never start a drag.
                if (isDragUnEnable(viewHolder)) {
                    return makeMovementFlags(0, 0);
                }
                return super.getMovementFlags(recyclerView, viewHolder);
            }

            @Override
            public boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder source, RecyclerView.ViewHolder target) {
                // A false result rejects this step of the move.
                return !isDragMoveUnEnable(source, target);
            }
        };

        //用Callback构造ItemTouchHelper
        ItemTouchHelper touchHelper = new ItemTouchHelper(callback);
        //调用ItemTouchHelper的attachToRecyclerView方法建立联系
        touchHelper.attachToRecyclerView(mRecyclerView);

        mDraggableController.enableDragItem(touchHelper, itemHandleId);
        mDraggableController.setOnItemDragListener(onItemDragListener);

    }

    protected boolean isDragUnEnable(RecyclerView.ViewHolder viewHolder) {
        if (viewHolder.getItemViewType() == 0) {
            return true;
        }
        return false;
    }

    protected boolean isDragMoveUnEnable(RecyclerView.ViewHolder source, RecyclerView.ViewHolder target) {

        // Nothing may move onto row 0.
        if (target.getLayoutPosition() == 0) {
            return true;
        }

        // Passing over a type-0 target is allowed only while that group is expanded. Moving down
        // always passes; moving up passes only if the row above is a child or an expanded group,
        // e.g. dragging up onto expanded group 5 while row 4 is a collapsed group is rejected.
        if (target.getItemViewType() == 0) {
            // 组不可以拖动，组只可以相对移动, 当此组展开时才可以移动
            if (((InquiryFormBean) getData().get(target.getLayoutPosition())).isExpanded()) {
                if (source.getLayoutPosition() <= target.getLayoutPosition()) {
                    return false;
                }
                MultiItemEntity temp = getData().get(target.getLayoutPosition() - 1);
                if (temp instanceof IExpandable) {
                    return !((IExpandable) temp).isExpanded();
                }
                return false;
            }
            return true;
        }
        return false;
    }

    @Override
    public void convertGroup(BaseRVHolder holder, InquiryFormBean item, boolean isEdit, int position) {
        // Registers each bound row with the drag controller so the handle id given to
        // attachToRecyclerView applies to it.
        mDraggableController.initView(holder);
    }


    @Override
    public void convertChild(BaseRVHolder holder, MultiItemEntity item, int position, int childPos, boolean isEdit) {
        mDraggableController.initView(holder);
    }

    public void setOnDragInquiryFormListener(OnDragInquiryFormListener listener) {
        mOnDragInquiryFormListener = listener;
    }

    /**
     * 跨组拖拽后，处理数据
     */
    public void dragInquiryForm(DragInquiryFormEvent event) {
        InquiryFormBean.SheetVOListBean child = null;

        // Finds the source group by formGroupId and the child by formChildId; the labelled break
        // ends both loops at the first match, and both live iterators are passed to remove
        // together with isRemoveGroup.
        Iterator<InquiryFormBean> groupIterator = getGroupList().iterator();
        search:
        while (groupIterator.hasNext()) {
            InquiryFormBean inquiryFormBean = groupIterator.next();
            if (inquiryFormBean.getId().equals(event.formGroupId)) {
                Iterator<InquiryFormBean.SheetVOListBean> childIterator = inquiryFormBean.getSheetVOList().iterator();
                while (childIterator.hasNext()) {
                    InquiryFormBean.SheetVOListBean sheetChild = childIterator.next();
                    if (sheetChild.getId().equals(event.formChildId)) {
                        child = sheetChild;

                        remove(groupIterator, childIterator, inquiryFormBean, child, event.isRemoveGroup);

                        break search;
                    }
                }
            }
        }

        // If no child matched, nothing is added; otherwise the child goes first in the target
        // group's sheet list.
        if (child != null) {
            for (InquiryFormBean inquiryFormBean : getGroupList()) {
                if (inquiryFormBean.getId().equals(event.toGroupId)) {
                    inquiryFormBean.getSheetVOList().add(0, child);
                    int i = getData().indexOf(inquiryFormBean);
                    // An expanded group's child rows are already in the flat list, so collapsing
                    // and expanding again rebuilds them with the new child.
                    if (((InquiryFormBean) getData().get(i)).isExpanded()) {
                        collapse(i);
                        expand(i);
                    }

                    break;
                }
            }
        }
    }

    public void dragInquiryFormSuccess(boolean removeGroup) {
        List<InquiryFormBean> groupList = getGroupList();
        // Works from the entities saved by the last drag, so it only makes sense after a
        // cross-group drop.
        InquiryFormBean parent = groupList.get(groupList.indexOf(mStartParentEntity));
        parent.getSheetVOList().remove(((InquiryFormBean.SheetVOListBean) mStartEntity));

        // The source group is removed only when asked to and only when it is now empty.
        if (removeGroup && parent.getSheetVOList().size() == 0) {// 原所在组移动后无记录，删除原组
            remove(parent);
        }

        parent = groupList.get(groupList.indexOf(mEndParentEntity));
        // Same index rule as a drop within one group, but counted from the target group's
        // position.
        parent.getSheetVOList().add(mEndPos - mEndParentPos - 1, ((InquiryFormBean.SheetVOListBean) mStartEntity));

        // Rebinding starts at the upper of the two group rows.
        if (mStartParentPos < mEndParentPos) {
            notifyItemRangeChanged(mStartParentPos, 0 + getData().size());
        } else {
            notifyItemRangeChanged(mEndParentPos, 0 + getData().size());
        }
    }

    public void dragInquiryFormFail() {

        // Reverts the displayed move by moving the item back one adjacent swap at a time; e.g.
        // start 2 and end 5 swaps (5,4), (4,3), (3,2), returning the item from 5 to 2. Sheet lists
        // are not touched, because a cross-group drop never changed them.
        if (mStartPos < mEndPos) {
            for (int i = mEndPos; i > mStartPos; i--) {
                Collections.swap(getData(), i, i - 1);
            }
        } else {
            for (int i = mEndPos; i < mStartPos; i++) {
                Collections.swap(getData(), i, i + 1);
            }
        }
        if (mStartPos < mEndPos) {
            notifyItemRangeChanged(mStartPos, 0 + getData().size());
        } else {
            notifyItemRangeChanged(mEndPos, 0 + getData().size());
        }
    }

    /**
     * Called only for drops into a different group, with the dragged child and the group it landed
     * in.
     */
    public interface OnDragInquiryFormListener {
        void onDragInquiryForm(InquiryFormBean.SheetVOListBean child, InquiryFormBean dragToGroup);
    }
}
