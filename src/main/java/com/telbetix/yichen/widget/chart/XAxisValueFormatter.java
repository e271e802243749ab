package com.telbetix.yichen.widget.chart;

import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.formatter.ValueFormatter;

/**
 * x-axis label: the name at the label value's index; none outside the names.
 */
public class XAxisValueFormatter extends ValueFormatter {

    private String[] mNames;

    public XAxisValueFormatter(String[] names) {
        mNames = names;
    }

    @Override
    public String getAxisLabel(float value, AxisBase axis) {
        int index = (int) value;
        return mNames == null || index < 0 || index >= mNames.length || mNames[index] == null ? "" : mNames[index];
    }
}
