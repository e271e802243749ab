package com.telbetix.yichen.widget.chart;

import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.formatter.ValueFormatter;

/**
 * Bar label of a grouped chart: the text the presenter put in the entry's data (value and share,
 * one per line; empty when the price is hidden).
 */
public class BarDataValueFormatter2 extends ValueFormatter {

    @Override
    public String getBarLabel(BarEntry barEntry) {
        return barEntry.getData() == null ? "" : barEntry.getData().toString();
    }
}
