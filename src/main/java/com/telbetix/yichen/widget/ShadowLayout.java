package com.telbetix.yichen.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * Frame whose content sits on a white panel casting a soft shadow on every side. The shadow takes
 * SHADOW_DP of room inside the frame, added to its own padding.
 */
public class ShadowLayout extends FrameLayout {

    private static final int SHADOW_DP = 4;

    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int mShadow;

    public ShadowLayout(Context context) {
        super(context);
        init();
    }

    public ShadowLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public ShadowLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        mShadow = (int) (SHADOW_DP * getResources().getDisplayMetrics().density + 0.5f);
        mPaint.setColor(Color.WHITE);
        mPaint.setShadowLayer(mShadow, 0, 0, 0x33000000);
        // Shadow layers on shapes are drawn only in software.
        setLayerType(LAYER_TYPE_SOFTWARE, null);
        setWillNotDraw(false);
        setPadding(getPaddingLeft() + mShadow, getPaddingTop() + mShadow,
                getPaddingRight() + mShadow, getPaddingBottom() + mShadow);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        canvas.drawRect(mShadow, mShadow, getWidth() - mShadow, getHeight() - mShadow, mPaint);
    }
}
