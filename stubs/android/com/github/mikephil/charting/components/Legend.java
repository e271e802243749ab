// Stand-in for MPAndroidChart (bar charts; not served by any registry): written from this app's callers.
package com.github.mikephil.charting.components;

/** The chart's legend (not drawn by this stand-in; the app turns it off). */
public class Legend extends ComponentBase {
}
