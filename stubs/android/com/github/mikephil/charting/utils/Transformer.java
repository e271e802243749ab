// Stand-in for MPAndroidChart (bar charts; not served by any registry): written from this app's callers.
package com.github.mikephil.charting.utils;

import android.graphics.RectF;

/** Turns chart values (x, y) into pixels of the view. */
public class Transformer {
    protected final ViewPortHandler mViewPortHandler;
    private float mXMin, mYMin, mScaleX = 1, mScaleY = 1;

    public Transformer(ViewPortHandler viewPortHandler) {
        mViewPortHandler = viewPortHandler;
    }

    /** The content area shows deltaX values across (from xChartMin, less the scroll) and deltaY up. */
    public void prepareMatrixValuePx(float xChartMin, float deltaX, float deltaY, float yChartMin) {
        mXMin = xChartMin;
        mYMin = yChartMin;
        mScaleX = mViewPortHandler.contentWidth() / deltaX;
        mScaleY = (mViewPortHandler.contentBottom() - mViewPortHandler.contentTop()) / deltaY;
    }

    /** Converts pairs of x, y values in place. */
    public void pointValuesToPixel(float[] pts) {
        for (int i = 0; i + 1 < pts.length; i += 2) {
            pts[i] = mViewPortHandler.contentLeft() + (pts[i] - mXMin) * mScaleX - mViewPortHandler.getTransX();
            pts[i + 1] = mViewPortHandler.contentBottom() - (pts[i + 1] - mYMin) * mScaleY;
        }
    }

    /** Converts a rectangle of values in place; the result is sorted (top above bottom). */
    public void rectValueToPixel(RectF r) {
        float[] pts = {r.left, r.top, r.right, r.bottom};
        pointValuesToPixel(pts);
        r.set(pts[0], pts[1], pts[2], pts[3]);
        r.sort();
    }
}
