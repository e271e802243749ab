/*
 * Lays out the adapter's tag views left to right, starting a new row when the next view would pass
 * the right padding. Any adapter change rebuilds every child view and clears the selection state.
 * mChecked is the selection state: taps change it, and the select listener gets its true
 * positions. onMeasure and onLayout use the same wrapping rule, so measured height matches the
 * rows laid out. Children always carry MarginLayoutParams, which both passes cast to.
 */
package com.telbetix.yichen.ui.chat.flow;

import android.content.Context;
import android.database.DataSetObserver;
import android.util.AttributeSet;
import android.util.SparseBooleanArray;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * Lays the views of a ListAdapter (tags) out in rows that wrap. A tap tells the click listener; in
 * the single or multi check mode it also toggles the tag (View.setSelected) and tells the select
 * listener the selected positions. An adapter that implements OnInitSelectedPosition chooses the
 * first selection.
 */
public class FlowTagLayout extends ViewGroup {
    public static final int FLOW_TAG_CHECKED_NONE = 0;
    public static final int FLOW_TAG_CHECKED_SINGLE = 1;
    public static final int FLOW_TAG_CHECKED_MULTI = 2;

    private ListAdapter mAdapter;
    private int mTagCheckMode = FLOW_TAG_CHECKED_NONE;
    /**
     * Keyed by adapter position, with a child index equal to its position, because reload adds the
     * views in order.
     */
    private final SparseBooleanArray mChecked = new SparseBooleanArray();
    private OnTagClickListener mOnTagClickListener;
    private OnTagSelectListener mOnTagSelectListener;
    /**
     * notifyDataSetChanged on the adapter rebuilds the whole layout.
     */
    private final DataSetObserver mObserver = new DataSetObserver() {
        @Override
        public void onChanged() {
            reload();
        }
    };

    public FlowTagLayout(Context context) {
        super(context);
    }

    public FlowTagLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * The adapter must not be null. The old adapter is unregistered so its changes no longer
     * rebuild this layout.
     */
    public void setAdapter(ListAdapter adapter) {
        if (mAdapter != null) {
            mAdapter.unregisterDataSetObserver(mObserver);
        }
        mAdapter = adapter;
        adapter.registerDataSetObserver(mObserver);
        reload();
    }

    /**
     * Only read by reload and by taps. Set it before setAdapter so that the first selection is
     * applied.
     */
    public void setTagCheckedMode(int tagCheckMode) {
        mTagCheckMode = tagCheckMode;
    }

    public void setOnTagClickListener(OnTagClickListener listener) {
        mOnTagClickListener = listener;
    }

    public void setOnTagSelectListener(OnTagSelectListener listener) {
        mOnTagSelectListener = listener;
    }

    /**
     * Every view is created fresh, with convertView null and no recycling, and any previous
     * selection is dropped.
     */
    private void reload() {
        removeAllViews();
        mChecked.clear();
        boolean anySelected = false;
        for (int i = 0; i < mAdapter.getCount(); i++) {
            final int position = i;
            final View view = mAdapter.getView(i, null, this);
            // In single mode only the first position the adapter reports is selected. If it
            // reports 1 and 3, position 1 is selected and 3 is not, because anySelected is already
            // true. In NONE mode nothing starts selected.
            boolean selected = mTagCheckMode != FLOW_TAG_CHECKED_NONE && mAdapter instanceof OnInitSelectedPosition
                    && ((OnInitSelectedPosition) mAdapter).isSelectedPosition(i)
                    && !(mTagCheckMode == FLOW_TAG_CHECKED_SINGLE && anySelected);
            anySelected |= selected;
            mChecked.put(i, selected);
            view.setSelected(selected);
            view.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    onTagClick(position, view);
                }
            });
            addView(view);
        }
    }

    /**
     * The click listener is told first, and in every mode.
     */
    private void onTagClick(int position, View view) {
        if (mOnTagClickListener != null) {
            mOnTagClickListener.onItemClick(this, view, position);
        }
        if (mTagCheckMode == FLOW_TAG_CHECKED_NONE) {
            return;
        }
        // Toggles the tapped tag. In single mode, tapping the selected tag deselects it and leaves
        // none selected, because the clear-all step runs only when selecting.
        boolean select = !mChecked.get(position);
        // For example, in single mode with 0 selected, a tap on 2 clears all tags, selects 2, and
        // the listener gets [2].
        if (mTagCheckMode == FLOW_TAG_CHECKED_SINGLE && select) {
            for (int i = 0; i < getChildCount(); i++) {
                mChecked.put(i, false);
                getChildAt(i).setSelected(false);
            }
        }
        mChecked.put(position, select);
        view.setSelected(select);
        if (mOnTagSelectListener != null) {
            // Positions go in ascending order. The list is empty when nothing is selected.
            List<Integer> selectedList = new ArrayList<>();
            for (int i = 0; i < getChildCount(); i++) {
                if (mChecked.get(i)) {
                    selectedList.add(i);
                }
            }
            mOnTagSelectListener.onItemSelect(this, selectedList);
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int widthSize = MeasureSpec.getSize(widthMeasureSpec);
        // An unspecified width never wraps, so all tags share one row.
        int maxLineWidth = MeasureSpec.getMode(widthMeasureSpec) == MeasureSpec.UNSPECIFIED
                ? Integer.MAX_VALUE : widthSize - getPaddingLeft() - getPaddingRight();
        int lineWidth = 0, lineHeight = 0, width = 0, height = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) {
                continue;
            }
            measureChildWithMargins(child, widthMeasureSpec, 0, heightMeasureSpec, 0);
            MarginLayoutParams lp = (MarginLayoutParams) child.getLayoutParams();
            int childWidth = child.getMeasuredWidth() + lp.leftMargin + lp.rightMargin;
            int childHeight = child.getMeasuredHeight() + lp.topMargin + lp.bottomMargin;
            // A new row starts only after the current row holds something, so a child wider than
            // the row gets a row of its own. With a limit of 300 and widths 120, 120 and 100, the
            // third child wraps: the rows are 240 and 100 wide, and the measured width is 240.
            if (lineWidth > 0 && lineWidth + childWidth > maxLineWidth) {
                height += lineHeight;
                lineWidth = 0;
                lineHeight = 0;
            }
            lineWidth += childWidth;
            lineHeight = Math.max(lineHeight, childHeight);
            width = Math.max(width, lineWidth);
        }
        // The last row is added here because the loop only adds a row when it wraps.
        height += lineHeight;
        // resolveSize keeps the parent's exact size, or limits this size to the parent's maximum.
        setMeasuredDimension(
                resolveSize(width + getPaddingLeft() + getPaddingRight(), widthMeasureSpec),
                resolveSize(height + getPaddingTop() + getPaddingBottom(), heightMeasureSpec));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        // The right limit uses this view's own coordinates, so the same children wrap at the same
        // places as in onMeasure.
        int maxRight = r - l - getPaddingRight();
        int left = getPaddingLeft(), top = getPaddingTop(), lineHeight = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) {
                continue;
            }
            MarginLayoutParams lp = (MarginLayoutParams) child.getLayoutParams();
            int childWidth = child.getMeasuredWidth() + lp.leftMargin + lp.rightMargin;
            // The same rule as in onMeasure: a child never wraps away from an empty row.
            if (left > getPaddingLeft() && left + childWidth > maxRight) {
                left = getPaddingLeft();
                top += lineHeight;
                lineHeight = 0;
            }
            int childLeft = left + lp.leftMargin, childTop = top + lp.topMargin;
            child.layout(childLeft, childTop, childLeft + child.getMeasuredWidth(), childTop + child.getMeasuredHeight());
            left += childWidth;
            // Row height includes vertical margins, as in onMeasure.
            lineHeight = Math.max(lineHeight, child.getMeasuredHeight() + lp.topMargin + lp.bottomMargin);
        }
    }

    @Override
    public LayoutParams generateLayoutParams(AttributeSet attrs) {
        return new MarginLayoutParams(getContext(), attrs);
    }

    @Override
    protected LayoutParams generateDefaultLayoutParams() {
        return new MarginLayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
    }

    @Override
    protected LayoutParams generateLayoutParams(LayoutParams p) {
        return new MarginLayoutParams(p);
    }

    /**
     * Children with other params are converted through generateLayoutParams(p) when added, so the
     * casts in onMeasure and onLayout hold.
     */
    @Override
    protected boolean checkLayoutParams(LayoutParams p) {
        return p instanceof MarginLayoutParams;
    }
}
