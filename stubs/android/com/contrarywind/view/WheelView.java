// Stand-in for Android-PickerView's WheelView (not served by any registry): written from this app's callers.
package com.contrarywind.view;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.view.ViewConfiguration;

import com.contrarywind.adapter.WheelAdapter;
import com.contrarywind.interfaces.IPickerViewData;

/**
 * A vertical wheel of the adapter's items, drawn flat: drag or fling it, it settles on the item in
 * the middle band between the two divider lines; a tap on a row scrolls that row to the middle.
 */
public class WheelView extends View {

    public enum DividerType { SOLID }

    /** Told the middle item after the user has moved the wheel. */
    public interface OnItemSelectedListener {
        void onItemSelected(int index);
    }

    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float mDensity;
    private final int mTouchSlop;
    private WheelAdapter mAdapter;
    private OnItemSelectedListener mListener;
    private float mTextSize, mLineSpacing = 1.6f, mScaleContent = 0.8f, mScroll, mDownY, mLastY;
    private int mVisible = 7, mColorOut = 0xFFA8A8A8, mColorCenter = 0xFF2A2A2A, mDividerColor = 0xFFD5D5D5;
    private boolean mAlphaGradient, mMoved;
    private VelocityTracker mTracker;
    private ValueAnimator mAnimator;

    public WheelView(Context context) {
        this(context, null);
    }

    public WheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mDensity = getResources().getDisplayMetrics().density;
        mTextSize = 20 * mDensity;
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        mPaint.setTextAlign(Paint.Align.CENTER);
    }

    public void setAdapter(WheelAdapter adapter) {
        mAdapter = adapter;
        setCurrentItem(getCurrentItem());
        requestLayout();
    }

    public int getCurrentItem() {
        int count = count();
        return count == 0 ? 0 : Math.max(0, Math.min(count - 1, Math.round(mScroll / itemHeight())));
    }

    public void setCurrentItem(int index) {
        if (mAnimator != null) mAnimator.cancel();
        mScroll = Math.max(0, Math.min(count() - 1, index)) * itemHeight();
        invalidate();
    }

    public void setOnItemSelectedListener(OnItemSelectedListener listener) {
        mListener = listener;
    }

    /** Text size in dp. */
    public void setTextSize(float size) {
        int current = getCurrentItem();
        // No check on size in this stub, unlike Android-PickerView, which ignores a size of zero
        // or less.
        mTextSize = size * mDensity;
        setCurrentItem(current);
        requestLayout();
    }

    public void setLineSpacingMultiplier(float multiplier) {
        int current = getCurrentItem();
        // Only the lower bound of 1 applies here; Android-PickerView also caps the multiplier at 4
        // and ignores 0.
        mLineSpacing = Math.max(1f, multiplier);
        setCurrentItem(current);
        requestLayout();
    }

    /** The wheel is always drawn flat. */
    public void set3D(boolean is3D) {
    }

    /** Size of the rows off the middle, relative to the middle one. */
    public void setScaleContent(float scale) {
        mScaleContent = scale;
        invalidate();
    }

    /** The dividers are always solid lines across the whole width. */
    public void setDividerType(DividerType type) {
    }

    public void setDividerColor(int color) {
        mDividerColor = color;
        invalidate();
    }

    public void setTextColorOut(int color) {
        mColorOut = color;
        invalidate();
    }

    public void setTextColorCenter(int color) {
        mColorCenter = color;
        invalidate();
    }

    /** Rows fade out toward the edges. */
    public void setAlphaGradient(boolean alphaGradient) {
        mAlphaGradient = alphaGradient;
        invalidate();
    }

    public void setItemsVisibleCount(int count) {
        mVisible = Math.max(3, count | 1);
        requestLayout();
    }

    private int count() {
        return mAdapter == null ? 0 : mAdapter.getItemsCount();
    }

    private float itemHeight() {
        return mTextSize * mLineSpacing;
    }

    private String text(int index) {
        Object item = mAdapter.getItem(index);
        // A null item shows as the text null and an Integer as plain digits in this stub, unlike
        // Android-PickerView, which shows null as empty text and pads Integers 0 to 9 with a
        // leading zero.
        return item instanceof IPickerViewData ? ((IPickerViewData) item).getPickerViewText() : String.valueOf(item);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int height = resolveSize((int) (itemHeight() * mVisible), heightMeasureSpec);
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec), height);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float h = itemHeight(), center = getHeight() / 2f, x = getWidth() / 2f;
        mPaint.setColor(mDividerColor);
        canvas.drawLine(0, center - h / 2, getWidth(), center - h / 2, mPaint);
        canvas.drawLine(0, center + h / 2, getWidth(), center + h / 2, mPaint);
        for (int i = 0; i < count(); i++) {
            float dy = i * h - mScroll;
            if (Math.abs(dy) > center + h) continue;
            boolean middle = Math.abs(dy) < h / 2;
            mPaint.setTextSize(middle ? mTextSize : mTextSize * mScaleContent);
            mPaint.setColor(middle ? mColorCenter : mColorOut);
            if (mAlphaGradient) mPaint.setAlpha((int) (255 * Math.max(0f, 1 - Math.abs(dy) / (center + h / 2))));
            Paint.FontMetrics fm = mPaint.getFontMetrics();
            canvas.drawText(text(i), x, center + dy - (fm.ascent + fm.descent) / 2, mPaint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (count() == 0) return false;
        if (mTracker == null) mTracker = VelocityTracker.obtain();
        mTracker.addMovement(event);
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                if (mAnimator != null) mAnimator.cancel();
                mDownY = mLastY = event.getY();
                mMoved = false;
                getParent().requestDisallowInterceptTouchEvent(true);
                break;
            case MotionEvent.ACTION_MOVE:
                if (Math.abs(event.getY() - mDownY) > mTouchSlop) mMoved = true;
                mScroll = Math.max(0, Math.min((count() - 1) * itemHeight(), mScroll - (event.getY() - mLastY)));
                mLastY = event.getY();
                invalidate();
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                float target;
                if (mMoved) {
                    mTracker.computeCurrentVelocity(1000);
                    target = mScroll - mTracker.getYVelocity() * 0.25f;
                } else {
                    target = mScroll + event.getY() - getHeight() / 2f;
                }
                mTracker.recycle();
                mTracker = null;
                settle(Math.max(0, Math.min(count() - 1, Math.round(target / itemHeight()))));
                break;
        }
        return true;
    }

    private void settle(final int index) {
        mAnimator = ValueAnimator.ofFloat(mScroll, index * itemHeight()).setDuration(200);
        mAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                mScroll = (Float) animation.getAnimatedValue();
                invalidate();
            }
        });
        mAnimator.addListener(new AnimatorListenerAdapter() {
            private boolean mCancelled;

            @Override
            public void onAnimationCancel(Animator animation) {
                mCancelled = true;
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                if (!mCancelled && mListener != null) mListener.onItemSelected(index);
            }
        });
        mAnimator.start();
    }
}
