/*
 * Item decoration for a GridLayoutManager grid. getItemOffsets reserves space around each cell
 * from its span index, span size and span group. onDraw paints the reserved strips of every
 * visible child with one colour. Space across the grid is split so each cell gives up the same
 * total. Only cells after the first row, or the first column in a horizontal grid, get a gap
 * before them.
 */
package com.telbetix.yichen.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * Coloured lines of one size between the cells of a GridLayoutManager grid, none on the outer
 * edge. orientation is the grid's (GridLayoutManager.VERTICAL: spans are columns, rows go down).
 */
public class GridItemDecoration extends RecyclerView.ItemDecoration {

    private final int mOrientation;
    /**
     * Thickness in pixels of every line, both across and down.
     */
    private final int mSize;
    private final Paint mPaint = new Paint();
    /**
     * Reused by onDraw for each child so that drawing allocates nothing.
     */
    private final Rect mBounds = new Rect();

    public GridItemDecoration(Context context, int orientation, int size, int color) {
        mOrientation = orientation;
        mSize = size;
        mPaint.setColor(color);
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        // Views being removed or not yet bound have no adapter position. They, and every cell
        // under another layout manager, get no offsets.
        if (position == RecyclerView.NO_POSITION || !(parent.getLayoutManager() instanceof GridLayoutManager)) return;
        GridLayoutManager manager = (GridLayoutManager) parent.getLayoutManager();
        int spanCount = manager.getSpanCount();
        GridLayoutManager.SpanSizeLookup lookup = manager.getSpanSizeLookup();
        int spanIndex = lookup.getSpanIndex(position, spanCount);
        // spanEnd is one past the last span the cell covers, so a wide cell takes its end share
        // from its right edge.
        int spanEnd = spanIndex + lookup.getSpanSize(position);
        // Each span gives up the same share of the lines across: 2 spans and 4px give 0/2 and 2/0.
        int start = spanIndex * mSize / spanCount;
        // With 3 spans and 6px, span 0 gives start 0 and end 4, span 1 gives 2 and 2, and span 2
        // gives 4 and 0. Each cell loses 4px, and the end of one cell plus the start of the next
        // add up to 6.
        int end = mSize - spanEnd * mSize / spanCount;
        // The span group is the row in a vertical grid and the column in a horizontal one. The
        // first group gets no gap, so the outer edge stays bare.
        int before = lookup.getSpanGroupIndex(position, spanCount) > 0 ? mSize : 0;
        if (mOrientation == GridLayoutManager.VERTICAL) {
            outRect.set(start, before, end, 0);
        } else {
            // In a horizontal grid the roles swap: spans run down and groups run across.
            outRect.set(before, start, 0, end);
        }
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        if (parent.getLayoutManager() == null) return;
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            parent.getLayoutManager().getDecoratedBoundsWithMargins(child, mBounds);
            // These four rectangles fill the decorated bounds above, below, left and right of the
            // child. A side with no offset gives an empty rectangle.
            c.drawRect(mBounds.left, mBounds.top, mBounds.right, child.getTop(), mPaint);
            c.drawRect(mBounds.left, child.getBottom(), mBounds.right, mBounds.bottom, mPaint);
            c.drawRect(mBounds.left, child.getTop(), child.getLeft(), child.getBottom(), mPaint);
            c.drawRect(child.getRight(), child.getTop(), mBounds.right, child.getBottom(), mPaint);
        }
    }
}
