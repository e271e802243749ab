/*
 * Splits a bar's value text on newlines and draws each piece through the base drawValue, stacking
 * earlier lines upward.
 */
package com.telbetix.yichen.widget.chart;

import android.graphics.Canvas;

import com.github.mikephil.charting.animation.ChartAnimator;
import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.renderer.BarChartRenderer;
import com.github.mikephil.charting.utils.Utils;
import com.github.mikephil.charting.utils.ViewPortHandler;

/**
 * Draws a bar's value text line by line ("\n"), the last line where a one-line value would sit.
 */
public class CustomBarChartRenderer extends BarChartRenderer {

    public CustomBarChartRenderer(BarChart chart, ChartAnimator animator, ViewPortHandler viewPortHandler) {
        super(chart, animator, viewPortHandler);
    }

    @Override
    public void drawValue(Canvas c, String valueText, float x, float y, int color) {
        String[] lines = valueText.split("\n");
        // Line spacing is 1.4 times the height of the digit "8" in the value paint.
        float lineHeight = Utils.calcTextHeight(mValuePaint, "8") * 1.4f;
        for (int i = 0; i < lines.length; i++) {
            super.drawValue(c, lines[i], x, y - (lines.length - 1 - i) * lineHeight, color);
        }
    }
}
