package com.telbetix.yichen.widget.chart;

import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.formatter.ValueFormatter;

import java.text.DecimalFormat;

/**
 * Bar label of a one-set chart: the total at the bar's index (its value when there are no totals).
 * A zero-height bar (nothing, or a hidden price) gets no label.
 */
public class BarDataValueFormatter extends ValueFormatter {

    private final float[] mTotals;
    private final DecimalFormat mFormat = new DecimalFormat("0.##");

    public BarDataValueFormatter(float[] totals) {
        mTotals = totals;
    }

    @Override
    public String getBarLabel(BarEntry barEntry) {
        if (barEntry.getY() == 0) {
            return "";
        }
        int index = (int) barEntry.getX();
        return mFormat.format(mTotals != null && index >= 0 && index < mTotals.length ? mTotals[index] : barEntry.getY());
    }
}
