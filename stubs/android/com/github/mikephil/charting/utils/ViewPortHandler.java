// Stand-in for MPAndroidChart (bar charts; not served by any registry): written from this app's callers.
package com.github.mikephil.charting.utils;

import android.graphics.RectF;

/** Where the chart's content (the bars' area) lies in the view, and how far it is scrolled. */
public class ViewPortHandler {
    protected final RectF mContentRect = new RectF();
    protected float mTransX;

    /** Puts the content area inside a view of this size, the offsets in from its edges. */
    public void restrainViewPort(float width, float height, float offsetLeft, float offsetTop, float offsetRight,
                                 float offsetBottom) {
        mContentRect.set(offsetLeft, offsetTop, width - offsetRight, height - offsetBottom);
    }

    public RectF getContentRect() {
        return mContentRect;
    }

    public float contentLeft() {
        return mContentRect.left;
    }

    public float contentRight() {
        return mContentRect.right;
    }

    public float contentTop() {
        return mContentRect.top;
    }

    public float contentBottom() {
        return mContentRect.bottom;
    }

    public float contentWidth() {
        return mContentRect.width();
    }

    /** Not left of the content area. */
    public boolean isInBoundsLeft(float x) {
        return x >= mContentRect.left - 1;
    }

    /** Not right of the content area. */
    public boolean isInBoundsRight(float x) {
        return x <= mContentRect.right + 1;
    }

    /** How many pixels the content is scrolled to the left. */
    public float getTransX() {
        return mTransX;
    }

    public void setTransX(float transX) {
        mTransX = transX;
    }
}
