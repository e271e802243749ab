/*
 * Shows order progress in one row. setStep builds five labels and five reached flags into the
 * inner adapter and sets the grid's span count to the number of steps, so every step gets an equal
 * column. Each bound StepItemView draws its own node, the two half-lines beside it and its label.
 * Where two columns meet, their half-lines join into one continuous line.
 */
package com.telbetix.yichen.widget.logisticsstep;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextPaint;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import com.telbetix.yichen.R;
import com.telbetix.yichen.widget.ClickRecyclerView;

/**
 * Order progress as a row of equal columns, one per step: a node on a line with the step name
 * under it. Reached steps are drawn in the theme colour. A tap on the row is reported through
 * setOnSingleClickListener.
 */
public class LogisticsStepView extends ClickRecyclerView {

    private static final int COLOR_REACHED = 0xFF5F58FC;
    private static final int COLOR_NOT_REACHED = 0xFFDDDDDD;

    private final GridLayoutManager mLayoutManager;
    private final StepAdapter mAdapter = new StepAdapter();

    public LogisticsStepView(Context context) {
        this(context, null);
    }

    public LogisticsStepView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LogisticsStepView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        // Span count 1 holds only until setStep sets it to the step count.
        mLayoutManager = new GridLayoutManager(context, 1);
        setLayoutManager(mLayoutManager);
        setAdapter(mAdapter);
        // With one column per step, nothing is left to scroll, so nested scrolling and the
        // overscroll glow are turned off.
        setNestedScrollingEnabled(false);
        setOverScrollMode(OVER_SCROLL_NEVER);
    }

    /**
     * Steps: confirmed, deposit paid ("1" = paid), produced (backgroundOrderStatus >= 1, the order
     * status codes), shipping (>= 2, named by logisticsType when the order has one) and completed
     * (isAccomplish "1").
     */
    public void setStep(String logisticsType, String isDeposit, String isAccomplish, int backgroundOrderStatus) {
        Context context = getContext();
        // labels and reached must stay the same length, because onBindViewHolder indexes both by
        // position.
        mAdapter.labels = new String[]{
                context.getString(R.string.confirmed),
                context.getString(R.string.step_deposit),
                context.getString(R.string.already_produced),
                TextUtils.isEmpty(logisticsType) ? context.getString(R.string.stay_receiving_goods) : logisticsType,
                context.getString(R.string.completed)};
        // Each flag is computed on its own, so the steps do not have to be lit in order. For
        // example, status 1 with isDeposit "0" gives true, false, true, false, and then whatever
        // isAccomplish says.
        mAdapter.reached = new boolean[]{
                true,
                "1".equals(isDeposit),
                backgroundOrderStatus >= 1,
                backgroundOrderStatus >= 2,
                "1".equals(isAccomplish)};
        mLayoutManager.setSpanCount(mAdapter.labels.length);
        // Both arrays were replaced, so every column is rebound.
        mAdapter.notifyDataSetChanged();
    }

    private static class StepAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        /**
         * Empty until setStep runs, so the adapter has no items before then.
         */
        String[] labels = new String[0];
        boolean[] reached = new boolean[0];

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            StepItemView view = new StepItemView(parent.getContext());
            // MATCH_PARENT width fills the item's grid span.
            view.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            // RecyclerView.ViewHolder is abstract, so an empty anonymous subclass is used.
            return new RecyclerView.ViewHolder(view) {
            };
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            StepItemView view = (StepItemView) holder.itemView;
            view.label = labels[position];
            view.reached = reached[position];
            view.first = position == 0;
            view.last = position == labels.length - 1;
            // Guarded by last, so position + 1 never runs past the array. With reached {true,
            // false}, column 0's right half and column 1's left half are both grey.
            view.nextReached = !view.last && reached[position + 1];
            // The fields are set directly, without setters that would redraw, so layout and redraw
            // are requested here.
            view.requestLayout();
            view.invalidate();
        }

        @Override
        public int getItemCount() {
            return labels.length;
        }
    }

    /**
     * One step column. The line's left half takes this step's colour, its right half the next
     * step's.
     */
    private static class StepItemView extends View {
        private final TextPaint mPaint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
        private final float mDensity;
        String label = "";
        boolean reached, first, last, nextReached;

        StepItemView(Context context) {
            super(context);
            mDensity = getResources().getDisplayMetrics().density;
            mPaint.setTextSize(11 * getResources().getDisplayMetrics().scaledDensity);
            mPaint.setTextAlign(Paint.Align.CENTER);
        }

        @Override
        protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
            Paint.FontMetrics fm = mPaint.getFontMetrics();
            // The label's top sits 20dp down (see onDraw), so 24dp plus the text height leaves 4dp
            // below the descent.
            int height = (int) (24 * mDensity + fm.descent - fm.ascent);
            // The width comes from the grid span.
            setMeasuredDimension(getDefaultSize(0, widthMeasureSpec), resolveSize(height, heightMeasureSpec));
        }

        @Override
        protected void onDraw(Canvas canvas) {
            float cx = getWidth() / 2f;
            // The node's centre is 9dp from the top; with a 5dp radius it spans 4dp to 14dp, above
            // the label.
            float cy = 9 * mDensity;
            mPaint.setStrokeWidth(mDensity);
            // The first column has no line to its left, and the last has none to its right.
            if (!first) {
                mPaint.setColor(reached ? COLOR_REACHED : COLOR_NOT_REACHED);
                canvas.drawLine(0, cy, cx, cy, mPaint);
            }
            if (!last) {
                mPaint.setColor(nextReached ? COLOR_REACHED : COLOR_NOT_REACHED);
                canvas.drawLine(cx, cy, getWidth(), cy, mPaint);
            }
            mPaint.setColor(reached ? COLOR_REACHED : COLOR_NOT_REACHED);
            canvas.drawCircle(cx, cy, 5 * mDensity, mPaint);

            mPaint.setColor(reached ? 0xFF333333 : 0xFF999999);
            // Long labels are cut with an ellipsis to fit the column width.
            CharSequence text = TextUtils.ellipsize(label, mPaint, getWidth(), TextUtils.TruncateAt.END);
            // The ascent is negative, so subtracting it puts the baseline low enough for the
            // text's top to sit 20dp down.
            canvas.drawText(text, 0, text.length(), cx, 20 * mDensity - mPaint.getFontMetrics().ascent, mPaint);
        }
    }
}
