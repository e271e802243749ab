// Stand-in for the maker's base library (not served by any registry): written from this app's callers.
package com.softgarden.baselibrary.widget;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;

/**
 * A list row whose first child is the content and whose other children form a menu laid out to
 * its right. Swiping the row left (through OnSwipeItemTouchListener on the RecyclerView) scrolls
 * the menu into view.
 */
public class SwipeItemLayout extends ViewGroup {

    public SwipeItemLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        View content = getChildAt(0);
        measureChild(content, widthMeasureSpec, heightMeasureSpec);
        int width = resolveSize(content.getMeasuredWidth(), widthMeasureSpec);
        int height = resolveSize(content.getMeasuredHeight(), heightMeasureSpec);
        int heightSpec = MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY);
        content.measure(MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY), heightSpec);
        for (int i = 1; i < getChildCount(); i++) {
            View menu = getChildAt(i);
            int w = menu.getLayoutParams().width;
            menu.measure(w >= 0 ? MeasureSpec.makeMeasureSpec(w, MeasureSpec.EXACTLY)
                    : MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED), heightSpec);
        }
        setMeasuredDimension(width, height);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int x = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            child.layout(x, 0, x + child.getMeasuredWidth(), getMeasuredHeight());
            x += child.getMeasuredWidth();
        }
    }

    /** The total width of the menu children. */
    public int getMenuWidth() {
        return getChildCount() < 2 ? 0 : getChildAt(getChildCount() - 1).getRight() - getWidth();
    }

    public boolean isOpen() {
        return getScrollX() > 0;
    }

    public void open() {
        scrollTo(getMenuWidth(), 0);
    }

    public void close() {
        scrollTo(0, 0);
    }

    @Override
    protected void onDetachedFromWindow() {
        // A recycled row comes back closed.
        close();
        super.onDetachedFromWindow();
    }

    /**
     * Drives the SwipeItemLayout rows of a RecyclerView: a horizontal drag opens or closes a row,
     * only one row stays open, and a touch outside the open row's menu just closes it.
     */
    public static class OnSwipeItemTouchListener implements RecyclerView.OnItemTouchListener {
        private final int mTouchSlop;
        private SwipeItemLayout mOpened;
        private SwipeItemLayout mTouched;
        private float mDownX;
        private float mDownY;
        private int mStartScroll;
        private boolean mConsumed;

        public OnSwipeItemTouchListener(Context context) {
            mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        }

        @Override
        public boolean onInterceptTouchEvent(RecyclerView rv, MotionEvent e) {
            if (e.getActionMasked() == MotionEvent.ACTION_DOWN) {
                mDownX = e.getX();
                mDownY = e.getY();
                View child = rv.findChildViewUnder(mDownX, mDownY);
                mTouched = child instanceof SwipeItemLayout ? (SwipeItemLayout) child : null;
                mConsumed = false;
                if (mOpened != null && mOpened.isOpen()
                        && (mOpened != mTouched || mDownX < child.getRight() - mOpened.getScrollX())) {
                    mOpened.close();
                    mOpened = null;
                    mConsumed = true;
                    return true;
                }
                if (mTouched != null) mStartScroll = mTouched.getScrollX();
            } else if (e.getActionMasked() == MotionEvent.ACTION_MOVE && mTouched != null) {
                float dx = Math.abs(e.getX() - mDownX);
                if (dx > mTouchSlop && dx > Math.abs(e.getY() - mDownY)) {
                    rv.getParent().requestDisallowInterceptTouchEvent(true);
                    return true;
                }
            }
            return false;
        }

        @Override
        public void onTouchEvent(RecyclerView rv, MotionEvent e) {
            if (mConsumed || mTouched == null) return;
            int action = e.getActionMasked();
            if (action == MotionEvent.ACTION_MOVE) {
                int x = (int) (mStartScroll + mDownX - e.getX());
                mTouched.scrollTo(Math.max(0, Math.min(mTouched.getMenuWidth(), x)), 0);
            } else if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
                if (mTouched.getScrollX() > mTouched.getMenuWidth() / 2) {
                    mTouched.open();
                    mOpened = mTouched;
                } else {
                    mTouched.close();
                }
            }
        }

        @Override
        public void onRequestDisallowInterceptTouchEvent(boolean disallowIntercept) {
        }
    }
}
