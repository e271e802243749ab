package com.telbetix.yichen.widget;

import android.content.Context;
import android.support.v7.widget.AppCompatEditText;
import android.text.Editable;
import android.text.InputType;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.telbetix.yichen.R;

/**
 * "- [number] +" quantity control, kept between 1 and the max number. The children carry the ids
 * tv_reduce, et_number and tv_plus, so list adapters can bind clicks to them directly.
 * <p>
 * Without an OnOperateNumberListener the buttons change the number themselves. With one, they only
 * report the value they would set and the caller applies it (for example after a server check).
 * Every change of the number, typed or set, goes to the OnNumberChangeListener.
 */
public class OperateNumberView extends LinearLayout implements View.OnClickListener {

    public interface OnNumberChangeListener {
        void onNumberChange(int number);
    }

    public interface OnOperateNumberListener {
        void onOperateNumber(View v, int value);
    }

    private static final int MIN_NUMBER = 1;

    private TextView mReduceTv;
    private TextView mPlusTv;
    private AppCompatEditText mNumberEt;
    private int mMaxNumber = Integer.MAX_VALUE;
    private OnNumberChangeListener mNumberChangeListener;
    private OnOperateNumberListener mOperateNumberListener;

    public OperateNumberView(Context context) {
        super(context);
        init(context);
    }

    public OperateNumberView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public OperateNumberView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        int size = (int) (28 * getResources().getDisplayMetrics().density + 0.5f);

        mReduceTv = createButton(context, R.id.tv_reduce, "-");
        addView(mReduceTv, new LayoutParams(size, size));

        // A click listener set from outside (a list opening a number dialog) makes the field
        // click-only: a focusable field would take the first tap as focus and not as a click.
        mNumberEt = new AppCompatEditText(context) {
            @Override
            public void setOnClickListener(OnClickListener l) {
                super.setOnClickListener(l);
                setFocusable(l == null);
                setFocusableInTouchMode(l == null);
            }
        };
        mNumberEt.setId(R.id.et_number);
        mNumberEt.setBackground(null);
        mNumberEt.setPadding(0, 0, 0, 0);
        mNumberEt.setGravity(Gravity.CENTER);
        mNumberEt.setSingleLine(true);
        mNumberEt.setInputType(InputType.TYPE_CLASS_NUMBER);
        mNumberEt.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        mNumberEt.setTextColor(0xFF333333);
        mNumberEt.setText(String.valueOf(MIN_NUMBER));
        mNumberEt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // An empty field is left alone while typing; getNumber reads it as the minimum.
                if (s.length() == 0) return;
                int number = parse(s.toString());
                if (!s.toString().equals(String.valueOf(number))) {
                    // Over the max, below the min or with leading zeros: rewritten, which runs
                    // this watcher again with the clamped text.
                    mNumberEt.setText(String.valueOf(number));
                    mNumberEt.setSelection(mNumberEt.length());
                    return;
                }
                updateButtons();
                if (mNumberChangeListener != null) mNumberChangeListener.onNumberChange(number);
            }
        });
        addView(mNumberEt, new LayoutParams(size * 2, size));

        mPlusTv = createButton(context, R.id.tv_plus, "+");
        addView(mPlusTv, new LayoutParams(size, size));
        updateButtons();
    }

    private TextView createButton(Context context, int id, String text) {
        TextView textView = new TextView(context);
        textView.setId(id);
        textView.setText(text);
        textView.setGravity(Gravity.CENTER);
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        textView.setTextColor(0xFF333333);
        textView.setBackgroundColor(0xFFF5F5F5);
        textView.setOnClickListener(this);
        return textView;
    }

    private int parse(String text) {
        long number;
        try {
            number = Long.parseLong(text.trim());
        } catch (NumberFormatException e) {
            number = MIN_NUMBER;
        }
        return clamp(number);
    }

    private int clamp(long number) {
        return (int) Math.max(MIN_NUMBER, Math.min(mMaxNumber, number));
    }

    private void updateButtons() {
        int number = getNumber();
        mReduceTv.setEnabled(number > MIN_NUMBER);
        mPlusTv.setEnabled(number < mMaxNumber);
    }

    @Override
    public void onClick(View v) {
        int value = clamp((long) getNumber() + (v == mPlusTv ? 1 : -1));
        if (value == getNumber()) return;
        if (mOperateNumberListener != null) {
            mOperateNumberListener.onOperateNumber(v, value);
        } else {
            setNumber(value);
        }
    }

    public int getNumber() {
        return parse(mNumberEt.getText() == null ? "" : mNumberEt.getText().toString());
    }

    public void setNumber(int number) {
        mNumberEt.setText(String.valueOf(number));
    }

    public void setNumber(String number) {
        mNumberEt.setText(number);
    }

    /**
     * A current number above the new max is brought down to it.
     */
    public void setMaxNumber(int maxNumber) {
        mMaxNumber = Math.max(MIN_NUMBER, maxNumber);
        setNumber(getNumber());
    }

    public void setOnNumberChangeListener(OnNumberChangeListener listener) {
        mNumberChangeListener = listener;
    }

    public void setOnOperateNumberListener(OnOperateNumberListener listener) {
        mOperateNumberListener = listener;
    }
}
