// Stand-in for the maker's base library (not served by any registry): written from this app's callers.
package com.softgarden.baselibrary.widget;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * A solid divider of size pixels after every item but the last, below items in a VERTICAL list
 * and right of them in a HORIZONTAL one. padding shortens the divider at both ends.
 */
public class ColorDividerDecoration extends RecyclerView.ItemDecoration {
    private final Paint mPaint = new Paint();
    private final int mPadding;
    private final int mSize;
    private final int mOrientation;

    public ColorDividerDecoration(int color, int size) {
        this(0, color, size, RecyclerView.VERTICAL);
    }

    public ColorDividerDecoration(int padding, int color, int size, int orientation) {
        mPadding = padding;
        mSize = size;
        mOrientation = orientation;
        mPaint.setColor(color);
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        if (isLast(view, parent)) outRect.set(0, 0, 0, 0);
        else if (mOrientation == RecyclerView.VERTICAL) outRect.set(0, 0, 0, mSize);
        else outRect.set(0, 0, mSize, 0);
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        if (mPaint.getAlpha() == 0) return;
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            if (isLast(child, parent)) continue;
            if (mOrientation == RecyclerView.VERTICAL) {
                int top = child.getBottom() + (int) child.getTranslationY();
                c.drawRect(child.getLeft() + mPadding, top, child.getRight() - mPadding, top + mSize, mPaint);
            } else {
                int left = child.getRight() + (int) child.getTranslationX();
                c.drawRect(left, child.getTop() + mPadding, left + mSize, child.getBottom() - mPadding, mPaint);
            }
        }
    }

    private static boolean isLast(View view, RecyclerView parent) {
        return parent.getChildAdapterPosition(view) == parent.getAdapter().getItemCount() - 1;
    }
}
