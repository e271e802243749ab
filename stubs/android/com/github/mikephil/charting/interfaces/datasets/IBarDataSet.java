// Stand-in for MPAndroidChart (bar charts; not served by any registry): written from this app's callers.
package com.github.mikephil.charting.interfaces.datasets;

import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.formatter.ValueFormatter;

/** A series of bars and how they are drawn. */
public interface IBarDataSet {
    int getEntryCount();

    BarEntry getEntryForIndex(int index);

    /** Colour of the bar at this index (of a stack's part, for stacked bars); the colours repeat. */
    int getColor(int index);

    /** Alpha (0-255) of the dark layer over a selected bar. */
    int getHighLightAlpha();

    ValueFormatter getValueFormatter();

    void setValueFormatter(ValueFormatter formatter);

    int getValueTextColor();

    void setValueTextColor(int color);

    /** In px. */
    float getValueTextSize();

    /** In dp. */
    void setValueTextSize(float size);
}
