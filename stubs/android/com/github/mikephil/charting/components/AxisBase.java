// Stand-in for MPAndroidChart (bar charts; not served by any registry): written from this app's callers.
package com.github.mikephil.charting.components;

import android.graphics.Color;

import com.github.mikephil.charting.formatter.ValueFormatter;
import com.github.mikephil.charting.utils.Utils;

/** An axis: its range, label values and how its labels, grid and line look. */
public abstract class AxisBase extends ComponentBase {
    private ValueFormatter mValueFormatter;
    protected int mGridColor = Color.GRAY, mLabelCount = 6;
    protected float mGridLineWidth = Utils.convertDpToPixel(1), mGranularity;
    protected boolean mDrawGridLines = true, mDrawAxisLine = true, mCenterAxisLabels, mCustomMin, mCustomMax;
    public float mAxisMinimum, mAxisMaximum;
    /** The label values, and where each label sits (half an interval on when labels are centred). */
    public float[] mEntries = {}, mCenteredEntries = {};

    public void setValueFormatter(ValueFormatter formatter) {
        mValueFormatter = formatter;
    }

    public ValueFormatter getValueFormatter() {
        if (mValueFormatter == null) mValueFormatter = new ValueFormatter() {
        };
        return mValueFormatter;
    }

    public void setAxisMinimum(float min) {
        mCustomMin = true;
        mAxisMinimum = min;
    }

    public void setAxisMaximum(float max) {
        mCustomMax = true;
        mAxisMaximum = max;
    }

    public float getAxisMinimum() {
        return mAxisMinimum;
    }

    public float getAxisMaximum() {
        return mAxisMaximum;
    }

    public void setDrawAxisLine(boolean draw) {
        mDrawAxisLine = draw;
    }

    public boolean isDrawAxisLineEnabled() {
        return mDrawAxisLine;
    }

    public void setDrawGridLines(boolean draw) {
        mDrawGridLines = draw;
    }

    public boolean isDrawGridLinesEnabled() {
        return mDrawGridLines;
    }

    public void setGridColor(int color) {
        mGridColor = color;
    }

    public int getGridColor() {
        return mGridColor;
    }

    /** In dp. */
    public void setGridLineWidth(float width) {
        mGridLineWidth = Utils.convertDpToPixel(width);
    }

    public float getGridLineWidth() {
        return mGridLineWidth;
    }

    /** The smallest step between two labels. */
    public void setGranularity(float granularity) {
        mGranularity = granularity;
    }

    /** About how many labels to show. */
    public void setLabelCount(int count) {
        mLabelCount = Math.max(1, count);
    }

    /** Labels sit between two label values (under a group of bars) instead of on them. */
    public void setCenterAxisLabels(boolean center) {
        mCenterAxisLabels = center;
    }

    public String getFormattedLabel(int index) {
        return index < 0 || index >= mEntries.length ? "" : getValueFormatter().getAxisLabel(mEntries[index], this);
    }

    public String getLongestLabel() {
        String longest = "";
        for (int i = 0; i < mEntries.length; i++) {
            String label = getFormattedLabel(i);
            if (label != null && label.length() > longest.length()) longest = label;
        }
        return longest;
    }

    /**
     * Takes the data's range where the app set none and puts a label on every multiple of a round
     * interval of one significant digit (at least the granularity) inside it.
     */
    public void calculate(float dataMin, float dataMax) {
        if (!mCustomMin) mAxisMinimum = dataMin;
        if (!mCustomMax) mAxisMaximum = dataMax;
        if (mAxisMaximum <= mAxisMinimum) mAxisMaximum = mAxisMinimum + 1;
        float raw = (mAxisMaximum - mAxisMinimum) / mLabelCount;
        float base = (float) Math.pow(10, Math.floor(Math.log10(raw))), digit = Math.max(1, (int) (raw / base));
        float interval = Math.max(mGranularity, (digit > 5 ? 10 : digit) * base);
        float shift = mCenterAxisLabels ? interval / 2 : 0, first = (float) Math.ceil(mAxisMinimum / interval) * interval;
        int n = 0;
        while (first + n * interval + shift <= mAxisMaximum + interval * 1e-3f) n++;
        mEntries = new float[n];
        mCenteredEntries = new float[n];
        for (int i = 0; i < n; i++) {
            mEntries[i] = first + i * interval;
            mCenteredEntries[i] = mEntries[i] + shift;
        }
    }
}
