/*
 * Extends RecyclerView to report a tap on the list as a whole. A press whose pointer stays within
 * the platform touch slop from ACTION_DOWN through ACTION_UP calls the listener. Every event is
 * still passed on to RecyclerView's own handling, so scrolling works as before. downX, downY and
 * singleClick carry state from one event of a gesture to the next.
 */
package com.telbetix.yichen.widget;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

public class ClickRecyclerView extends RecyclerView {

    private int downX = 0;
    private int downY = 0;
    private int tempX = 0;
    private int tempY = 0;
    /**
     * Platform distance in pixels that a pointer may move and still count as a tap.
     */
    private int touchslop;
    private boolean singleClick = false;

    private OnSingleClickListener mListener;

    public interface OnSingleClickListener {
        void onSingleClick(View view);
    }

    public ClickRecyclerView(Context context) {
        super(context);
        touchslop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public ClickRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchslop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public ClickRecyclerView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        touchslop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    @Override
    public boolean onTouchEvent(MotionEvent e) {
        // After a move beyond the slop or a cancel, singleClick is false and the rest of that
        // gesture is skipped until the next ACTION_DOWN starts over.
        if (singleClick || e.getAction() == MotionEvent.ACTION_DOWN) {
                switch (e.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        downX = (int) e.getX();
                        downY = (int) e.getY();
                        singleClick = true;
                        break;
                    case MotionEvent.ACTION_MOVE:
                        tempX = (int) e.getX();
                        tempY = (int) e.getY();
                        // With a slop of 8 px and a press at (100, 100), a move to (110, 100)
                        // gives 10 > 8 and ends the tap, while an up at (105, 103) still counts as
                        // one.
                        if (Math.abs(tempX - downX) > touchslop || Math.abs(tempY - downY) > touchslop) {
                            singleClick = false;
                        }
                        break;
                    case MotionEvent.ACTION_UP:
                        tempX = (int) e.getX();
                        tempY = (int) e.getY();
                        if (Math.abs(tempX - downX) <= touchslop && Math.abs(tempY - downY) <= touchslop) {
                            singleClick = true;
                            if (mListener != null)
                                mListener.onSingleClick(this);
                        } else {
                            singleClick = false;
                        }
                        break;
                    case MotionEvent.ACTION_CANCEL:
                        singleClick = false;
                        break;
                }
            }
            return super.onTouchEvent(e);
    }

    public void setOnSingleClickListener(OnSingleClickListener listener) {
        mListener = listener;
    }
}
