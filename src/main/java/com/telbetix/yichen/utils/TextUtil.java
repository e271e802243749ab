/*
 * Estimates the pixel size a string takes when drawn at a given text size, measuring it with a
 * freshly built Paint on each call. The height estimate counts lines from the measured width and
 * multiplies by the font's top-to-bottom line height. The width estimate is the measured width,
 * capped at the given maximum.
 */
package com.telbetix.yichen.utils;

import android.graphics.Paint;

public class TextUtil {

    /**
     * 计算文本高度
     *
     * @param maxWidth 文本区域最大宽（文本宽度需小于这个值）
     * @param content  文本内容
     * @param textSize 文本大小
     */
    public static int calWrapHeight(float maxWidth, String content, int textSize) {
        Paint textPaint = new Paint();//得到使用的paint
        textPaint.setTextSize(textSize);
        textPaint.setTextAlign(Paint.Align.LEFT);
        Paint.FontMetricsInt fontMetrics = textPaint.getFontMetricsInt();
        float textW;
        // top is negative (above the baseline) and bottom is positive, so top -20 and bottom 5
        // give a line height of 25.
        int lineTextHeight = fontMetrics.bottom - fontMetrics.top;
        int line;
        //文本宽度
        textW = textPaint.measureText(content);
        //计算行数
        if (textW <= maxWidth) {
            line = 1;
        } else {
            // The text is treated as if it could break at any point. For example, textW 250 and
            // maxWidth 100 give ceil(2.5) = 3 lines, and with a 25px line that returns 75.
            line = (int) Math.ceil(textW / maxWidth);
        }
        return line * lineTextHeight;
    }

    /**
     * 计算文本宽度(文本不超过一行)
     *
     * @param maxWidth 最大宽度
     * @param content  文本内容
     * @param textSize 文本大小
     */
    public static int calWrapWidth(float maxWidth, String content, int textSize) {
        Paint textPaint = new Paint();//得到使用的paint
        textPaint.setTextSize(textSize);
        textPaint.setTextAlign(Paint.Align.LEFT);
        float textW;
        //文本宽度
        textW = textPaint.measureText(content);
        // The int cast drops the fraction, so a measured 99.7 returns 99. With maxWidth 80 the
        // same text returns 80.
        return (int) (textW > maxWidth ? maxWidth : textW);
    }
}
