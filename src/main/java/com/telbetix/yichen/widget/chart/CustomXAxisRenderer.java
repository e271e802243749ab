/*
 * Turns one x unit into pixels through the transformer, then greedily cuts the label into chunks
 * that fit that width. Each chunk is drawn 1.4 label line heights below the one before it.
 */
package com.telbetix.yichen.widget.chart;

import android.graphics.Canvas;

import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.renderer.XAxisRenderer;
import com.github.mikephil.charting.utils.MPPointF;
import com.github.mikephil.charting.utils.Transformer;
import com.github.mikephil.charting.utils.Utils;
import com.github.mikephil.charting.utils.ViewPortHandler;

/**
 * Wraps an x label that is wider than one x unit (one bar group) onto more lines below it.
 */
public class CustomXAxisRenderer extends XAxisRenderer {

    public CustomXAxisRenderer(ViewPortHandler viewPortHandler, XAxis xAxis, Transformer trans) {
        super(viewPortHandler, xAxis, trans);
    }

    @Override
    protected void drawLabel(Canvas c, String formattedLabel, float x, float y, MPPointF anchor, float angleDegrees) {
        // The points (0,0) and (1,0) in value space, mapped to pixels; the gap between their x
        // values is the width of one unit at the current zoom.
        float[] unit = {0, 0, 1, 0};
        mTrans.pointValuesToPixel(unit);
        // Kept to at least 1 pixel, so a collapsed or flipped mapping cannot give a zero or
        // negative width.
        float maxWidth = Math.max(1, unit[2] - unit[0]);
        float lineHeight = getLabelLineHeight() * 1.4f;
        int start = 0, line = 0;
        while (start < formattedLabel.length()) {
            // Each chunk takes at least one character, even one wider than maxWidth, so the loop
            // always moves forward and ends. If two characters fit, "ABCDE" is drawn as "AB",
            // "CD", "E".
            int end = start + 1;
            while (end < formattedLabel.length()
                    && mAxisLabelPaint.measureText(formattedLabel, start, end + 1) <= maxWidth) {
                end++;
            }
            Utils.drawXAxisValue(c, formattedLabel.substring(start, end), x, y + line++ * lineHeight,
                    mAxisLabelPaint, anchor, angleDegrees);
            start = end;
        }
    }
}
