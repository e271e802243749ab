/*
 * Binds MyProductActivity's five fields under a root view, and for each id in CLICK_IDS attaches a
 * debouncing listener that calls the activity's onViewClicked. clickViews keeps each view at its
 * id's index so unbind can detach them. unbind nulls the fields, clears the listeners and throws
 * on a second call.
 */
package com.telbetix.yichen.ui.mine.myproduct;

import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telbetix.yichen.R;

/**
 * Binder for MyProductActivity: its five fields, and the five taps that all go to onViewClicked.
 */
public class MyProductActivity_ViewBinding implements Unbinder {
    /**
     * tv_start_time, tv_end_time and iv_previous_step are also fields, so each is looked up twice.
     */
    private static final int[] CLICK_IDS = {R.id.iv_back, R.id.iv_previous_step, R.id.tv_start_time, R.id.tv_end_time,
            R.id.tv_confirm};

    private MyProductActivity target;

    /**
     * Index i pairs with CLICK_IDS[i], so unbind can walk both in step.
     */
    private final View[] clickViews = new View[CLICK_IDS.length];

    public MyProductActivity_ViewBinding(MyProductActivity target) {
        // Searches the activity window's decor view, so the layout must be set before binding;
        // every lookup throws on a missing id.
        this(target, target.getWindow().getDecorView());
    }

    public MyProductActivity_ViewBinding(final MyProductActivity target, View source) {
        this.target = target;

        target.mStartTimeTv = Utils.findRequiredViewAsType(source, R.id.tv_start_time, "field 'mStartTimeTv'", AppCompatTextView.class);
        target.mEndTimeTv = Utils.findRequiredViewAsType(source, R.id.tv_end_time, "field 'mEndTimeTv'", AppCompatTextView.class);
        target.mPreviousStepIv = Utils.findRequiredViewAsType(source, R.id.iv_previous_step, "field 'mPreviousStepIv'", AppCompatImageView.class);
        target.mChartFl = Utils.findRequiredViewAsType(source, R.id.fl_chart, "field 'mChartFl'", FrameLayout.class);
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
        // The debouncing listener drops a tap that follows too closely on the previous one, so a
        // double tap cannot send the same level request twice.
        for (int i = 0; i < CLICK_IDS.length; i++) {
            clickViews[i] = Utils.findRequiredView(source, CLICK_IDS[i], "method 'onViewClicked'");
            clickViews[i].setOnClickListener(new DebouncingOnClickListener() {
                @Override
                public void doClick(View p0) {
                    target.onViewClicked(p0);
                }
            });
        }
    }

    @Override
    public void unbind() {
        MyProductActivity target = this.target;
        // target is nulled on the first call, so this check makes a second unbind an error.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mStartTimeTv = null;
        target.mEndTimeTv = null;
        target.mPreviousStepIv = null;
        target.mChartFl = null;
        target.mRecyclerView = null;

        // Listeners are removed so the views stop holding the activity through the anonymous
        // listeners.
        for (int i = 0; i < clickViews.length; i++) {
            clickViews[i].setOnClickListener(null);
            clickViews[i] = null;
        }
    }
}
