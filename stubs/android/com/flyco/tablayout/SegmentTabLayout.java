// Stand-in for FlycoTabLayout (not served by any registry): written from this app's callers.
package com.flyco.tablayout;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.flyco.tablayout.listener.OnTabSelectListener;

/** A row of equal segments inside a rounded frame; the current one is filled. */
public class SegmentTabLayout extends LinearLayout {
    private static final int COLOR = 0xFF222831;
    private OnTabSelectListener mListener;
    private int mCurrentTab;

    public SegmentTabLayout(Context context) {
        this(context, null);
    }

    public SegmentTabLayout(Context context, AttributeSet attrs) {
        // The attrs reach LinearLayout only; FlycoTabLayout reads its tl_ styling attributes from
        // them, while colors, corner radius and padding in this stub are fixed.
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setBackground(shape(0));
    }

    public void setTabData(String[] titles) {
        // An empty array leaves no tabs in this stub, unlike FlycoTabLayout, which throws
        // IllegalStateException for a null or empty array.
        removeAllViews();
        int pad = (int) (6 * getResources().getDisplayMetrics().density);
        for (int i = 0; i < titles.length; i++) {
            final int position = i;
            TextView tab = new TextView(getContext());
            tab.setText(titles[i]);
            tab.setGravity(Gravity.CENTER);
            tab.setPadding(pad, pad, pad, pad);
            tab.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (position == mCurrentTab) {
                        if (mListener != null) mListener.onTabReselect(position);
                    } else {
                        setCurrentTab(position);
                        if (mListener != null) mListener.onTabSelect(position);
                    }
                }
            });
            addView(tab, new LayoutParams(0, LayoutParams.MATCH_PARENT, 1));
        }
        setCurrentTab(Math.min(mCurrentTab, Math.max(titles.length - 1, 0)));
    }

    public void setCurrentTab(int position) {
        mCurrentTab = position;
        for (int i = 0; i < getChildCount(); i++) {
            TextView tab = (TextView) getChildAt(i);
            tab.setTextColor(i == position ? 0xFFFFFFFF : COLOR);
            tab.setBackground(i == position ? shape(COLOR) : null);
        }
    }

    public int getCurrentTab() {
        return mCurrentTab;
    }

    public void setOnTabSelectListener(OnTabSelectListener listener) {
        mListener = listener;
    }

    private GradientDrawable shape(int fill) {
        GradientDrawable d = new GradientDrawable();
        float density = getResources().getDisplayMetrics().density;
        d.setCornerRadius(4 * density);
        d.setColor(fill);
        d.setStroke((int) Math.max(1, density), COLOR);
        return d;
    }
}
