package com.telbetix.yichen.widget;

import android.content.Context;
import android.os.CountDownTimer;
import android.support.v7.widget.AppCompatTextView;
import android.util.AttributeSet;

import com.telbetix.yichen.app.Constants;

/**
 * "Get code" button that, once started, counts down Constants.GET_CODE_TIME seconds. While
 * counting it shows the seconds left and is disabled; at the end or on cancel() it gets its text
 * back and is enabled again.
 */
public class TimerTextView extends AppCompatTextView {

    private CountDownTimer mTimer;
    private CharSequence mText;

    public TimerTextView(Context context) {
        super(context);
    }

    public TimerTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public TimerTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void start() {
        cancel();
        mText = getText();
        setEnabled(false);
        mTimer = new CountDownTimer(Constants.GET_CODE_TIME * 1000L, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                // Rounds up, so the first tick shows the full count (60s) and the last one 1s.
                setText((millisUntilFinished + 999) / 1000 + "s");
            }

            @Override
            public void onFinish() {
                TimerTextView.this.cancel();
            }
        };
        mTimer.start();
    }

    public void cancel() {
        if (mTimer == null) return;
        mTimer.cancel();
        mTimer = null;
        setText(mText);
        setEnabled(true);
    }

    @Override
    protected void onDetachedFromWindow() {
        // A timer left running would keep ticking into a dead view.
        cancel();
        super.onDetachedFromWindow();
    }
}
