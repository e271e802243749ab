// Stand-in for MPAndroidChart (bar charts; not served by any registry): written from this app's callers.
package com.github.mikephil.charting.components;

/** A vertical axis; the left one is drawn with its labels and grid lines, the right one is not drawn. */
public class YAxis extends AxisBase {

    public enum AxisDependency { LEFT }
}
