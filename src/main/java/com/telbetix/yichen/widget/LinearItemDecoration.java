package com.telbetix.yichen.widget;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * Gaps of one size around the items of a vertical list, filled with a colour unless the colour is
 * 0 (then they are plain space). The mode says where the gaps go:
 * MODE_BETWEEN between items; MODE_GRID between items across and down a grid of spanCount columns
 * (spanCount is used only under a GridLayoutManager); MODE_BELOW under every item, the last too;
 * MODE_AROUND also above the first. Line gaps can be inset from the left and right edges.
 */
public class LinearItemDecoration extends RecyclerView.ItemDecoration {

    public static final int MODE_BETWEEN = 1;
    public static final int MODE_GRID = 2;
    public static final int MODE_BELOW = 3;
    public static final int MODE_AROUND = 4;

    private final int mSize;
    private final int mSpanCount;
    private final int mMode;
    private final int mLeftInset;
    private final int mRightInset;
    private final Paint mPaint;
    private final Rect mBounds = new Rect();

    public LinearItemDecoration(int size, int color, int spanCount, int mode) {
        this(size, color, spanCount, mode, 0, 0);
    }

    public LinearItemDecoration(int size, int color, int spanCount, int mode, int leftInset) {
        this(size, color, spanCount, mode, leftInset, 0);
    }

    public LinearItemDecoration(int size, int color, int spanCount, int mode, int leftInset, int rightInset) {
        mSize = size;
        mSpanCount = Math.max(1, spanCount);
        mMode = mode;
        mLeftInset = leftInset;
        mRightInset = rightInset;
        if (color == 0) {
            mPaint = null;
        } else {
            mPaint = new Paint();
            mPaint.setColor(color);
        }
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        if (position == RecyclerView.NO_POSITION) return;
        int count = state.getItemCount();
        switch (mMode) {
            case MODE_GRID:
                int span = parent.getLayoutManager() instanceof GridLayoutManager ? mSpanCount : 1;
                int column = position % span;
                // Each column gives up the same width: 2 columns and 10px give 0/5 and 5/0.
                outRect.set(column * mSize / span, position >= span ? mSize : 0,
                        mSize - (column + 1) * mSize / span, 0);
                break;
            case MODE_BELOW:
                outRect.set(0, 0, 0, mSize);
                break;
            case MODE_AROUND:
                outRect.set(0, position == 0 ? mSize : 0, 0, mSize);
                break;
            case MODE_BETWEEN:
            default:
                outRect.set(0, 0, 0, position < count - 1 ? mSize : 0);
                break;
        }
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        if (mPaint == null || parent.getLayoutManager() == null) return;
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            parent.getLayoutManager().getDecoratedBoundsWithMargins(child, mBounds);
            int left = mBounds.left + mLeftInset;
            int right = mBounds.right - mRightInset;
            int top = child.getTop();
            int bottom = child.getBottom();
            c.drawRect(left, mBounds.top, right, top, mPaint);
            c.drawRect(left, bottom, right, mBounds.bottom, mPaint);
            c.drawRect(mBounds.left, top, child.getLeft(), bottom, mPaint);
            c.drawRect(child.getRight(), top, mBounds.right, bottom, mPaint);
        }
    }
}
