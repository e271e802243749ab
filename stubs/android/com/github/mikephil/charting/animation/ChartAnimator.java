// Stand-in for MPAndroidChart (bar charts; not served by any registry): written from this app's callers.
package com.github.mikephil.charting.animation;

/** The chart's animation phase; the chart is never animated, so bars are always drawn in full. */
public class ChartAnimator {

    public float getPhaseY() {
        return 1f;
    }
}
