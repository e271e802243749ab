/*
 * Makes a multi-line EditText scroll its own text inside a NestedScrollView. Both the scroll view
 * and the EditText must be passed in through the two setters; until both are set, touches pass
 * through unchanged. At the start of each gesture the layout checks whether the touch falls on the
 * EditText and whether its text can scroll either way, and it blocks the parent from intercepting
 * only when both are true. On up or cancel it lifts the block again.
 */
package com.telbetix.yichen.widget;

import android.content.Context;
import android.graphics.Rect;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.AppCompatEditText;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.LinearLayout;

/**
 * Lets a multi-line EditText inside a scrolling page scroll its own text: while a gesture starts on
 * the EditText and its text can scroll, the parent scroll view keeps its hands off.
 */
public class NestingScrollLinearLayout extends LinearLayout {

    private NestedScrollView mParentScrollView;
    private AppCompatEditText mEditText;
    /**
     * Reused on every down event, so no Rect is allocated for each touch.
     */
    private final Rect mRect = new Rect();

    public NestingScrollLinearLayout(Context context) {
        super(context);
    }

    public NestingScrollLinearLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public NestingScrollLinearLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setParentScrollview(NestedScrollView scrollView) {
        mParentScrollView = scrollView;
    }

    public void setEditeText(AppCompatEditText editText) {
        mEditText = editText;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        if (mParentScrollView != null && mEditText != null) {
            int action = ev.getActionMasked();
            if (action == MotionEvent.ACTION_DOWN) {
                // getGlobalVisibleRect gives screen coordinates of the visible part, so the test
                // uses getRawX/getRawY rather than the view-local getX/getY.
                mEditText.getGlobalVisibleRect(mRect);
                boolean onEdit = mRect.contains((int) ev.getRawX(), (int) ev.getRawY());
                boolean canScroll = mEditText.canScrollVertically(1) || mEditText.canScrollVertically(-1);
                mParentScrollView.requestDisallowInterceptTouchEvent(onEdit && canScroll);
            } else if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
                // Lifting the block here lets the next gesture, if it starts outside the EditText,
                // scroll the parent again.
                mParentScrollView.requestDisallowInterceptTouchEvent(false);
            }
        }
        // The event is always dispatched as usual; only the parent's interception changes, and
        // nothing is consumed here.
        return super.dispatchTouchEvent(ev);
    }
}
