// Stand-in for MPAndroidChart (bar charts; not served by any registry): written from this app's callers.
package com.github.mikephil.charting.data;

import com.github.mikephil.charting.formatter.ValueFormatter;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.interfaces.datasets.IBarDataSet;

import java.util.List;

/** The bar series of a chart and their common bar width (in x units). */
public class BarData {
    private final List<IBarDataSet> mDataSets;
    private float mBarWidth = 0.85f;

    public BarData(List<IBarDataSet> dataSets) {
        mDataSets = dataSets;
    }

    public int getDataSetCount() {
        return mDataSets.size();
    }

    public IBarDataSet getDataSetByIndex(int index) {
        return mDataSets.get(index);
    }

    public void setValueFormatter(ValueFormatter formatter) {
        for (IBarDataSet set : mDataSets) set.setValueFormatter(formatter);
    }

    /** In dp. */
    public void setValueTextSize(float size) {
        for (IBarDataSet set : mDataSets) set.setValueTextSize(size);
    }

    public void setValueTextColor(int color) {
        for (IBarDataSet set : mDataSets) set.setValueTextColor(color);
    }

    public void setBarWidth(float barWidth) {
        mBarWidth = barWidth;
    }

    public float getBarWidth() {
        return mBarWidth;
    }

    /** The x span of one group: every series' bar and bar space, plus the group space. */
    public float getGroupWidth(float groupSpace, float barSpace) {
        return mDataSets.size() * (mBarWidth + barSpace) + groupSpace;
    }

    /**
     * Puts the i-th entries of all series side by side in group i, which starts at
     * fromX + i * group width: half the group space, then each series' bar with half the bar space
     * on both sides. Each entry's x becomes its bar's centre.
     */
    public void groupBars(float fromX, float groupSpace, float barSpace) {
        float groupWidth = getGroupWidth(groupSpace, barSpace);
        for (int s = 0; s < mDataSets.size(); s++) {
            IBarDataSet set = mDataSets.get(s);
            float offset = groupSpace / 2 + s * (mBarWidth + barSpace) + barSpace / 2 + mBarWidth / 2;
            for (int i = 0; i < set.getEntryCount(); i++) set.getEntryForIndex(i).setX(fromX + i * groupWidth + offset);
        }
    }

    /** The entry a highlight stands for, or null. */
    public BarEntry getEntryForHighlight(Highlight h) {
        if (h.getDataSetIndex() < 0 || h.getDataSetIndex() >= mDataSets.size()) return null;
        IBarDataSet set = mDataSets.get(h.getDataSetIndex());
        for (int i = 0; i < set.getEntryCount(); i++) {
            if (set.getEntryForIndex(i).getX() == h.getX()) return set.getEntryForIndex(i);
        }
        return null;
    }
}
