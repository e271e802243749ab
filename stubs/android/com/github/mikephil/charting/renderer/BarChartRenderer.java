// Stand-in for MPAndroidChart (bar charts; not served by any registry): written from this app's callers.
package com.github.mikephil.charting.renderer;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;

import com.github.mikephil.charting.animation.ChartAnimator;
import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.interfaces.datasets.IBarDataSet;
import com.github.mikephil.charting.utils.Utils;
import com.github.mikephil.charting.utils.ViewPortHandler;

/** Draws the bars, the selected bar's dark layer and the value text of each bar. */
public class BarChartRenderer {
    protected final BarChart mChart;
    protected final ChartAnimator mAnimator;
    protected final ViewPortHandler mViewPortHandler;
    protected final Paint mRenderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    protected final Paint mHighlightPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    protected final Paint mValuePaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public BarChartRenderer(BarChart chart, ChartAnimator animator, ViewPortHandler viewPortHandler) {
        mChart = chart;
        mAnimator = animator;
        mViewPortHandler = viewPortHandler;
        mValuePaint.setTextAlign(Paint.Align.CENTER);
        mHighlightPaint.setColor(Color.BLACK);
    }

    public void drawData(Canvas c) {
        BarData data = mChart.getBarData();
        for (int i = 0; data != null && i < data.getDataSetCount(); i++) drawDataSet(c, data.getDataSetByIndex(i), i);
    }

    /** The pixel rectangle of a bar of this entry from value "from" to value "to". */
    protected RectF getBarRect(BarEntry e, float from, float to) {
        float half = mChart.getBarData().getBarWidth() / 2;
        RectF r = new RectF(e.getX() - half, to * mAnimator.getPhaseY(), e.getX() + half, from * mAnimator.getPhaseY());
        mChart.getTransformer(YAxis.AxisDependency.LEFT).rectValueToPixel(r);
        return r;
    }

    private boolean onScreen(RectF r) {
        return mViewPortHandler.isInBoundsLeft(r.right) && mViewPortHandler.isInBoundsRight(r.left);
    }

    /** Each bar in the set's colour for its index; a stacked bar's parts in the colours for their stack index. */
    protected void drawDataSet(Canvas c, IBarDataSet dataSet, int index) {
        for (int j = 0; j < dataSet.getEntryCount(); j++) {
            BarEntry e = dataSet.getEntryForIndex(j);
            float[] vals = e.isStacked() ? e.getYVals() : new float[]{e.getY()};
            float base = 0;
            for (int k = 0; k < vals.length; k++) {
                RectF r = getBarRect(e, base, base += vals[k]);
                if (!onScreen(r)) continue;
                mRenderPaint.setColor(dataSet.getColor(e.isStacked() ? k : j));
                c.drawRect(r, mRenderPaint);
            }
        }
    }

    public void drawHighlighted(Canvas c, Highlight[] indices) {
        BarData data = mChart.getBarData();
        for (int i = 0; data != null && indices != null && i < indices.length; i++) {
            BarEntry e = data.getEntryForHighlight(indices[i]);
            if (e == null) continue;
            mHighlightPaint.setAlpha(data.getDataSetByIndex(indices[i].getDataSetIndex()).getHighLightAlpha());
            c.drawRect(getBarRect(e, 0, e.getY()), mHighlightPaint);
        }
    }

    /** The formatter's bar label of each bar, outside its end or, when not drawn above, just inside it. */
    public void drawValues(Canvas c) {
        BarData data = mChart.getBarData();
        float offset = Utils.convertDpToPixel(4.5f);
        for (int i = 0; data != null && i < data.getDataSetCount(); i++) {
            IBarDataSet set = data.getDataSetByIndex(i);
            mValuePaint.setTextSize(set.getValueTextSize());
            float textHeight = Utils.calcTextHeight(mValuePaint, "8");
            for (int j = 0; j < set.getEntryCount(); j++) {
                BarEntry e = set.getEntryForIndex(j);
                RectF r = getBarRect(e, 0, e.getY());
                if (!onScreen(r)) continue;
                boolean outside = mChart.isDrawValueAboveBarEnabled();
                float y = e.getY() >= 0 ? (outside ? r.top - offset : r.top + offset + textHeight)
                        : (outside ? r.bottom + offset + textHeight : r.bottom - offset);
                drawValue(c, set.getValueFormatter().getBarLabel(e), r.centerX(), y, set.getValueTextColor());
            }
        }
    }

    /** Draws one value's text centred on x with its baseline at y. */
    public void drawValue(Canvas c, String valueText, float x, float y, int color) {
        mValuePaint.setColor(color);
        c.drawText(valueText, x, y, mValuePaint);
    }
}
