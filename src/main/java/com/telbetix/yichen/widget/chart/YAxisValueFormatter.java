package com.telbetix.yichen.widget.chart;

import com.github.mikephil.charting.formatter.ValueFormatter;

import java.text.DecimalFormat;

/**
 * y-axis label: the amount with thousands separators and at most two decimals.
 */
public class YAxisValueFormatter extends ValueFormatter {

    private final DecimalFormat mFormat = new DecimalFormat("#,##0.##");

    @Override
    public String getFormattedValue(float value) {
        return mFormat.format(value);
    }
}
