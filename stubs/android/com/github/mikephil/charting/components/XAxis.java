// Stand-in for MPAndroidChart (bar charts; not served by any registry): written from this app's callers.
package com.github.mikephil.charting.components;

/** The horizontal axis; its labels are drawn below the bars. */
public class XAxis extends AxisBase {

    public enum XAxisPosition { BOTTOM }

    /** Labels are always drawn below the bars. */
    public void setPosition(XAxisPosition position) {
    }
}
