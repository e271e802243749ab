/*
 * A ViewFlipper that startWithList fills with one single-line TextView per item, then flips on
 * every INTERVAL milliseconds. The incoming child slides up from one of its own heights below
 * while the outgoing one slides one height up out of view. Each child keeps its list index for the
 * click callback, and flipping only runs when there is more than one child.
 */
package com.telbetix.yichen.widget.marqueeview;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.TextView;
import android.widget.ViewFlipper;

import java.util.List;

/**
 * Vertical ticker: one line per item, each scrolling up out of sight as the next comes in. An item
 * shows marqueeMessage() when it is an IMarqueeItem and String.valueOf(item) otherwise.
 * startFlipping() and stopFlipping() are the ViewFlipper ones.
 */
public class MarqueeView<T> extends ViewFlipper {

    public interface OnItemClickListener {
        void onItemClick(int position, TextView textView);
    }

    /**
     * Both values are in milliseconds: the time between flips and the length of each slide.
     */
    private static final int INTERVAL = 3000;
    private static final int ANIM_DURATION = 500;

    private OnItemClickListener mListener;

    public MarqueeView(Context context) {
        this(context, null);
    }

    public MarqueeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setFlipInterval(INTERVAL);
        setInAnimation(slide(1f, 0f));
        setOutAnimation(slide(0f, -1f));
    }

    private static Animation slide(float fromY, float toY) {
        // RELATIVE_TO_SELF makes the y values fractions of the view's own height: 1 is one full
        // height below and -1 one full height above.
        Animation animation = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0, Animation.RELATIVE_TO_SELF, 0,
                Animation.RELATIVE_TO_SELF, fromY, Animation.RELATIVE_TO_SELF, toY);
        animation.setDuration(ANIM_DURATION);
        return animation;
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        mListener = listener;
    }

    /**
     * Replaces the items and starts flipping from the first.
     */
    public void startWithList(List<T> list) {
        // Flipping is stopped before the children are replaced, so no flip runs while the old
        // views are being removed.
        stopFlipping();
        removeAllViews();
        // A null list leaves the view empty and stopped.
        if (list == null) return;
        for (int i = 0; i < list.size(); i++) {
            T item = list.get(i);
            final TextView textView = new TextView(getContext());
            textView.setText(item instanceof IMarqueeItem ? ((IMarqueeItem) item).marqueeMessage() : String.valueOf(item));
            textView.setSingleLine(true);
            textView.setEllipsize(TextUtils.TruncateAt.END);
            textView.setGravity(Gravity.CENTER_VERTICAL | Gravity.START);
            textView.setTextColor(0xFF333333);
            textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);
            // A final copy of i, so each click reports its own item's index.
            final int position = i;
            textView.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The listener is read at click time, so one set after startWithList is still
                    // used; with no listener the click is ignored.
                    if (mListener != null) mListener.onItemClick(position, textView);
                }
            });
            addView(textView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        }
        startFlipping();
    }

    /**
     * A single line stays put.
     */
    @Override
    public void startFlipping() {
        // With zero or one child, flipping is not started.
        if (getChildCount() > 1) super.startFlipping();
    }
}
