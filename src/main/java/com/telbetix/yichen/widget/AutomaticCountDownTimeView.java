/*
 * Shows the time left until a stored end time as text, with an optional description placed before
 * or after it. Callers store the end time and description through setEndTime, but the countdown
 * itself only starts in onAttachedToWindow, so values set while the view is already attached take
 * effect on the next attach. Each attach cancels any running timer and works out the remaining
 * time again from the current clock, and each detach cancels it, so at most one timer runs. A past
 * end time shows an error string and calls the error listener; reaching zero shows a default
 * string and calls the finish listener.
 */
package com.telbetix.yichen.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.os.CountDownTimer;
import android.support.v7.widget.AppCompatTextView;
import android.text.TextUtils;
import android.util.AttributeSet;

import com.telbetix.yichen.R;
import com.telbetix.yichen.utils.DateUtil;

public class AutomaticCountDownTimeView extends AppCompatTextView {

    public interface OnErrorListener {
        void onError();
    }

    public interface OnFinishListener {
        void onFinish();
    }

    private OnErrorListener errorListener;

    private OnFinishListener finishListener;

    private CountDownTimer timer;

    /**
     * Parsed with the "yyyy-MM-dd HH:mm:ss" pattern by every call in startCountDownTime; empty or
     * null means attach and detach do nothing.
     */
    private String endTime = ""; //结束时间

    private String describe = ""; //剩余时间的描述

    /**
     * Decides whether describe goes before (left) or after (right) the time text; init can change
     * it from the layout attribute.
     */
    private Location describeLocation = Location.right;

    private enum Location {
        left,
        right
    }

    public AutomaticCountDownTimeView(Context context) {
        super(context);
        init(null, 0);
    }

    public AutomaticCountDownTimeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(attrs, 0);
    }

    public AutomaticCountDownTimeView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(attrs, defStyle);
    }

    private void init(AttributeSet attrs, int defStyle) {
        TypedArray a = getContext().obtainStyledAttributes(
                attrs, R.styleable.AutomaticCountDownTimeViewStyle, defStyle, 0);

        // Attribute index 0 is matched to a Location by ordinal, so 0 means left and 1 means
        // right; any other value leaves the default right.
        int locationValue = a.getInt(0, Location.right.ordinal());
        for (Location location : Location.values()) {
            if (location.ordinal() == locationValue) {
                describeLocation = location;
                break;
            }
        }

        a.recycle();
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Skipped when no end time is set, for example after setNotCountDown cleared it.
        if (!TextUtils.isEmpty(endTime)) {
            stopCountDownTime();
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (!TextUtils.isEmpty(endTime)) {
            // Cancelling first keeps a timer from an earlier attach from running next to the new
            // one.
            stopCountDownTime();
            startCountDownTime();
        }
    }

    /**
     * 停止倒计时
     */
    private void stopCountDownTime() {
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
    }

    /**
     * 开始倒计时
     */
    private void startCountDownTime() {
        long timeLength = 0;
        // The full date-time difference is used unless compareDate returns 0 (same day). Then both
        // values are cut to HH:mm:ss and only the time of day is compared.
        if (DateUtil.compareDate(endTime, DateUtil.getToday("yyyy-MM-dd HH:mm:ss"), "yyyy-MM-dd") != 0) {
            timeLength = DateUtil.getTimeStamp("yyyy-MM-dd HH:mm:ss", endTime) -
                    DateUtil.getTimeStamp("yyyy-MM-dd HH:mm:ss",DateUtil.getToday("yyyy-MM-dd HH:mm:ss"));
        } else {
            timeLength = DateUtil.getTimeStamp("HH:mm:ss",
                    DateUtil.convertDate(endTime, "yyyy-MM-dd HH:mm:ss", "HH:mm:ss")) -
                    DateUtil.getTimeStamp("HH:mm:ss",
                            DateUtil.convertDate(DateUtil.getToday("yyyy-MM-dd HH:mm:ss"), "yyyy-MM-dd HH:mm:ss", "HH:mm:ss"));
        }

        // A negative length means the end time is before now; no timer is created and the view
        // stays on the error text.
        if (timeLength < 0) {
            if (describeLocation == Location.left) {
                setText(describe + getContext().getString(R.string.error_count_down_time));
            } else {
                setText(getContext().getString(R.string.error_count_down_time) + describe);
            }

            if (errorListener != null) {
                errorListener.onError();
            }

            return;
        } else if (timeLength == 0) {
            if (describeLocation == Location.left) {
                setText(describe + getContext().getString(R.string.default_count_down_time));
            } else {
                setText(getContext().getString(R.string.default_count_down_time) + describe);
            }

            if (finishListener != null) {
                finishListener.onFinish();
            }

            return;
        }

        // Ticks every 1000 ms. onTick receives milliseconds, which are passed to millisToDayTime as
        // they are.
        timer = new CountDownTimer(timeLength, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                if (describeLocation == Location.left) {
                    setText(describe + DateUtil.millisToDayTime(millisUntilFinished));
                } else {
                    setText(DateUtil.millisToDayTime(millisUntilFinished) + describe);
                }
            }

            @Override
            public void onFinish() {
                if (describeLocation == Location.left) {
                    setText(describe + getContext().getString(R.string.default_count_down_time));
                } else {
                    setText(getContext().getString(R.string.default_count_down_time) + describe);
                }

                if (finishListener != null) {
                    finishListener.onFinish();
                }
            }
        };
        timer.start();
    }

    public void setOnFinishListener(OnFinishListener listener) {
        this.finishListener = listener;
    }

    public void setOnErrorListener(OnErrorListener listener) {
        this.errorListener = listener;
    }

    /**
     * Only stores the value; the countdown is started by the next onAttachedToWindow, not here.
     */
    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public void setEndTime(String endTime, String describe) {
        this.endTime = endTime;
        this.describe = describe;
    }

    public void setEndTime(String endTime, String describe, Location location) {
        this.endTime = endTime;
        this.describe = describe;
        this.describeLocation = location;
    }

    /**
     * A null endTime makes both attach and detach skip the timer, since TextUtils.isEmpty treats
     * null as empty, so the given text stays shown.
     */
    public void setNotCountDown(String text) {
        stopCountDownTime();
        endTime = null;
        setText(text);
    }
}
