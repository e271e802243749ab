// Stand-in for MPAndroidChart (bar charts; not served by any registry): written from this app's callers.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

import com.github.mikephil.charting.animation.ChartAnimator;
import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.interfaces.datasets.IBarDataSet;
import com.github.mikephil.charting.listener.OnChartValueSelectedListener;
import com.github.mikephil.charting.renderer.BarChartRenderer;
import com.github.mikephil.charting.renderer.XAxisRenderer;
import com.github.mikephil.charting.utils.Transformer;
import com.github.mikephil.charting.utils.Utils;
import com.github.mikephil.charting.utils.ViewPortHandler;

/**
 * A bar chart: the left axis' labels and grid, the bars with their values, the x labels below.
 * When more x is given than setVisibleXRangeMaximum allows, a horizontal drag scrolls it. A tap
 * selects the bar under it (or nearest, within the highlight distance) and tells the listener; a
 * tap beside every bar, or on the selected one, clears the selection. It never scales.
 */
public class BarChart extends View {
    private final ViewPortHandler mViewPortHandler = new ViewPortHandler();
    private final Transformer mTrans = new Transformer(mViewPortHandler);
    private final ChartAnimator mAnimator = new ChartAnimator();
    private final XAxis mXAxis = new XAxis();
    /**
     * The right axis is kept for its setters but never drawn here; MPAndroidChart draws a right
     * axis by default.
     */
    private final YAxis mAxisLeft = new YAxis(), mAxisRight = new YAxis();
    /**
     * The legend and description are never drawn in this stub; MPAndroidChart draws both by
     * default.
     */
    private final Legend mLegend = new Legend();
    private final Description mDescription = new Description();
    private final Paint mAxisPaint = new Paint(Paint.ANTI_ALIAS_FLAG), mBorderPaint = new Paint();
    private XAxisRenderer mXAxisRenderer = new XAxisRenderer(mViewPortHandler, mXAxis, mTrans);
    private BarChartRenderer mRenderer = new BarChartRenderer(this, mAnimator, mViewPortHandler);
    private BarData mData;
    private Highlight[] mIndicesToHighlight;
    private OnChartValueSelectedListener mListener;
    private boolean mHighlightPerDrag = true, mDrawValueAboveBar = true, mDrawBorders, mDragging;
    private float mMaxHighlightDistance = Utils.convertDpToPixel(500), mVisibleXRangeMaximum, mExtraBottomOffset;
    private float mDownX, mLastX, mMaxTransX;

    public BarChart(Context context) {
        this(context, null);
    }

    public BarChart(Context context, AttributeSet attrs) {
        super(context, attrs);
        mAxisPaint.setTextAlign(Paint.Align.RIGHT);
        mBorderPaint.setStyle(Paint.Style.STROKE);
    }

    public void setData(BarData data) {
        mData = data;
        mIndicesToHighlight = null;
        calcMinMax();
        invalidate();
    }

    public BarData getBarData() {
        return mData;
    }

    /** See BarData.groupBars; the x axis follows the moved bars. */
    public void groupBars(float fromX, float groupSpace, float barSpace) {
        mData.groupBars(fromX, groupSpace, barSpace);
        calcMinMax();
        invalidate();
    }

    public XAxis getXAxis() {
        return mXAxis;
    }

    public YAxis getAxisLeft() {
        return mAxisLeft;
    }

    public YAxis getAxisRight() {
        return mAxisRight;
    }

    public Legend getLegend() {
        return mLegend;
    }

    public Description getDescription() {
        return mDescription;
    }

    public ViewPortHandler getViewPortHandler() {
        return mViewPortHandler;
    }

    /** Both sides share the left axis' values. */
    public Transformer getTransformer(YAxis.AxisDependency which) {
        return mTrans;
    }

    public ChartAnimator getAnimator() {
        return mAnimator;
    }

    public void setXAxisRenderer(XAxisRenderer renderer) {
        mXAxisRenderer = renderer;
    }

    public void setRenderer(BarChartRenderer renderer) {
        mRenderer = renderer;
    }

    public void setOnChartValueSelectedListener(OnChartValueSelectedListener listener) {
        mListener = listener;
    }

    /** Whether a tap that ends a drag still selects. */
    public void setHighlightPerDragEnabled(boolean enabled) {
        mHighlightPerDrag = enabled;
    }

    /** In dp. */
    public void setMaxHighlightDistance(float distance) {
        mMaxHighlightDistance = Utils.convertDpToPixel(distance);
    }

    /** The chart never scales. */
    public void setScaleEnabled(boolean enabled) {
    }

    public void setDrawValueAboveBar(boolean above) {
        mDrawValueAboveBar = above;
    }

    public boolean isDrawValueAboveBarEnabled() {
        return mDrawValueAboveBar;
    }

    public void setDrawBorders(boolean draw) {
        mDrawBorders = draw;
    }

    public void setVisibleXRangeMaximum(float range) {
        mVisibleXRangeMaximum = range;
        invalidate();
    }

    /** In dp: more room under the x labels. */
    public void setExtraBottomOffset(float offset) {
        mExtraBottomOffset = Utils.convertDpToPixel(offset);
    }

    /** Selects these bars (null: none) without telling the listener. */
    public void highlightValues(Highlight[] highs) {
        mIndicesToHighlight = highs;
        invalidate();
    }

    private void calcMinMax() {
        if (mData == null) return;
        float half = mData.getBarWidth() / 2, xMin = Float.MAX_VALUE, xMax = -Float.MAX_VALUE, yMin = 0, yMax = 0;
        for (int i = 0; i < mData.getDataSetCount(); i++) {
            IBarDataSet set = mData.getDataSetByIndex(i);
            for (int j = 0; j < set.getEntryCount(); j++) {
                BarEntry e = set.getEntryForIndex(j);
                // Always pads the x range by half a bar at each end, as MPAndroidChart does only
                // after setFitBars(true); without it the library's axis ends at the outermost
                // entries' x.
                xMin = Math.min(xMin, e.getX() - half);
                xMax = Math.max(xMax, e.getX() + half);
                yMin = Math.min(yMin, e.getY());
                yMax = Math.max(yMax, e.getY());
            }
        }
        if (xMin > xMax) xMin = xMax = 0;
        mXAxis.calculate(xMin, xMax);
        float space = (yMax - yMin) * 0.1f;
        mAxisLeft.calculate(yMin < 0 ? yMin - space : 0, yMax + space);
    }

    @Override
    protected void onDraw(Canvas c) {
        // With no data nothing is drawn here; MPAndroidChart draws its no-data text instead.
        if (mData == null) return;
        calcMinMax();
        float pad = Utils.convertDpToPixel(8), valueHeight = 0, left = pad, bottom = pad;
        for (int i = 0; i < mData.getDataSetCount(); i++) {
            valueHeight = Math.max(valueHeight, mData.getDataSetByIndex(i).getValueTextSize());
        }
        mAxisPaint.setTextSize(mAxisLeft.getTextSize());
        if (mAxisLeft.isEnabled()) {
            for (int i = 0; i < mAxisLeft.mEntries.length; i++) {
                left = Math.max(left, Utils.calcTextWidth(mAxisPaint, mAxisLeft.getFormattedLabel(i)) + 2 * mAxisLeft.getXOffset());
            }
        }
        if (mXAxis.isEnabled()) bottom = mXAxisRenderer.getLabelLineHeight() + mXAxis.getYOffset() + pad;
        mViewPortHandler.restrainViewPort(getWidth(), getHeight(), left, pad + valueHeight, pad, bottom + mExtraBottomOffset);
        float xRange = mXAxis.getAxisMaximum() - mXAxis.getAxisMinimum();
        float visible = mVisibleXRangeMaximum > 0 ? Math.min(xRange, mVisibleXRangeMaximum) : xRange;
        mTrans.prepareMatrixValuePx(mXAxis.getAxisMinimum(), visible,
                mAxisLeft.getAxisMaximum() - mAxisLeft.getAxisMinimum(), mAxisLeft.getAxisMinimum());
        mMaxTransX = (xRange - visible) * mViewPortHandler.contentWidth() / visible;
        mViewPortHandler.setTransX(Math.max(0, Math.min(mMaxTransX, mViewPortHandler.getTransX())));

        drawLeftAxis(c);
        RectF content = mViewPortHandler.getContentRect();
        c.save();
        c.clipRect(content.left, 0, content.right, getHeight());
        mXAxisRenderer.renderGridLines(c);
        mRenderer.drawData(c);
        mRenderer.drawHighlighted(c, mIndicesToHighlight);
        mRenderer.drawValues(c);
        mXAxisRenderer.renderAxisLabels(c);
        c.restore();
        mXAxisRenderer.renderAxisLine(c);
        if (mDrawBorders) c.drawRect(content, mBorderPaint);
    }

    private void drawLeftAxis(Canvas c) {
        if (!mAxisLeft.isEnabled()) return;
        RectF content = mViewPortHandler.getContentRect();
        mAxisPaint.setColor(mAxisLeft.getTextColor());
        mAxisPaint.setStrokeWidth(mAxisLeft.getGridLineWidth());
        float half = Utils.calcTextHeight(mAxisPaint, "8") / 2f;
        for (int i = 0; i < mAxisLeft.mEntries.length; i++) {
            float[] pt = {0, mAxisLeft.mEntries[i]};
            mTrans.pointValuesToPixel(pt);
            c.drawText(mAxisLeft.getFormattedLabel(i), content.left - mAxisLeft.getXOffset(), pt[1] + half, mAxisPaint);
            if (mAxisLeft.isDrawGridLinesEnabled()) {
                mAxisPaint.setColor(mAxisLeft.getGridColor());
                c.drawLine(content.left, pt[1], content.right, pt[1], mAxisPaint);
                mAxisPaint.setColor(mAxisLeft.getTextColor());
            }
        }
        if (mAxisLeft.isDrawAxisLineEnabled()) {
            mAxisPaint.setColor(mAxisLeft.getGridColor());
            c.drawLine(content.left, content.top, content.left, content.bottom, mAxisPaint);
        }
    }

    /** The bar nearest to a touch at x (a bar under it first, then the one nearest to y), or null. */
    public Highlight getHighlightByTouchPoint(float x, float y) {
        Highlight best = null;
        float bestDx = Float.MAX_VALUE, bestDy = Float.MAX_VALUE;
        // With no data set this throws in this stub, unlike MPAndroidChart, which returns null.
        float half = mData.getBarWidth() / 2;
        for (int i = 0; i < mData.getDataSetCount(); i++) {
            IBarDataSet set = mData.getDataSetByIndex(i);
            for (int j = 0; j < set.getEntryCount(); j++) {
                BarEntry e = set.getEntryForIndex(j);
                RectF r = new RectF(e.getX() - half, e.getY(), e.getX() + half, 0);
                mTrans.rectValueToPixel(r);
                float dx = Math.max(0, Math.max(r.left - x, x - r.right));
                float dy = Math.max(0, Math.max(r.top - y, y - r.bottom));
                if (dx < bestDx || dx == bestDx && dy < bestDy) {
                    bestDx = dx;
                    bestDy = dy;
                    best = new Highlight(e.getX(), e.getY(), i);
                }
            }
        }
        return bestDx <= mMaxHighlightDistance ? best : null;
    }

    private void performHighlight(Highlight h) {
        Highlight last = mIndicesToHighlight != null && mIndicesToHighlight.length > 0 ? mIndicesToHighlight[0] : null;
        if (h == null || h.equalTo(last)) {
            mIndicesToHighlight = null;
            if (mListener != null) mListener.onNothingSelected();
        } else {
            mIndicesToHighlight = new Highlight[]{h};
            if (mListener != null) mListener.onValueSelected(mData.getEntryForHighlight(h), h);
        }
        invalidate();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (mData == null) return false;
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mDownX = mLastX = event.getX();
                mDragging = false;
                return true;
            case MotionEvent.ACTION_MOVE:
                if (!mDragging && Math.abs(event.getX() - mDownX) > ViewConfiguration.get(getContext()).getScaledTouchSlop()) {
                    mDragging = true;
                    getParent().requestDisallowInterceptTouchEvent(mMaxTransX > 0);
                }
                if (mDragging) {
                    mViewPortHandler.setTransX(Math.max(0, Math.min(mMaxTransX, mViewPortHandler.getTransX() + mLastX - event.getX())));
                    invalidate();
                }
                mLastX = event.getX();
                return true;
            case MotionEvent.ACTION_UP:
                if (!mDragging || mHighlightPerDrag) performHighlight(getHighlightByTouchPoint(event.getX(), event.getY()));
                return true;
            default:
                return true;
        }
    }
}
