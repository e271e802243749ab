// Stand-in for BaseToolbar (not served by any registry): written from this app's callers.
package com.mirkowu.basetoolbar;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.support.annotation.DrawableRes;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

/** Title bar: a centred title, buttons on the left (e.g. back) and on the right. Made by BaseToolbar.Builder. */
public class BaseToolbar extends FrameLayout {
    private final TextView mTitleText;
    private final LinearLayout mLeftLayout;
    private final LinearLayout mRightLayout;

    public BaseToolbar(Context context) {
        super(context);
        setMinimumHeight(dp(44));
        setBackgroundColor(Color.WHITE);
        mTitleText = new TextView(context);
        mTitleText.setTextColor(Color.BLACK);
        mTitleText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 17);
        mTitleText.setSingleLine();
        addView(mTitleText, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        mLeftLayout = addBar(Gravity.START | Gravity.CENTER_VERTICAL);
        mRightLayout = addBar(Gravity.END | Gravity.CENTER_VERTICAL);
    }

    private LinearLayout addBar(int gravity) {
        LinearLayout bar = new LinearLayout(getContext());
        bar.setGravity(Gravity.CENTER_VERTICAL);
        addView(bar, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT, gravity));
        return bar;
    }

    private int dp(float value) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics());
    }

    public void setTitle(CharSequence title) {
        mTitleText.setText(title);
    }

    private void addButton(LinearLayout bar, View button, OnClickListener listener) {
        button.setPadding(dp(12), 0, dp(12), 0);
        button.setOnClickListener(listener);
        bar.addView(button, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.MATCH_PARENT));
    }

    private void addImage(LinearLayout bar, @DrawableRes int icon, OnClickListener listener) {
        ImageView image = new ImageView(getContext());
        image.setImageResource(icon);
        addButton(bar, image, listener);
    }

    private void addText(LinearLayout bar, CharSequence text, OnClickListener listener) {
        TextView view = new TextView(getContext());
        view.setText(text);
        view.setTextColor(Color.BLACK);
        view.setGravity(Gravity.CENTER);
        addButton(bar, view, listener);
    }

    public static class Builder {
        private final BaseToolbar mToolbar;

        public Builder(Context context) {
            mToolbar = new BaseToolbar(context);
        }

        public Builder setTitle(CharSequence title) {
            mToolbar.setTitle(title);
            return this;
        }

        /** A left button with this icon that acts as the back key of the activity. */
        public Builder setBackButton(@DrawableRes int icon) {
            return addLeftImage(icon, v -> {
                if (v.getContext() instanceof Activity) ((Activity) v.getContext()).onBackPressed();
            });
        }

        public Builder addLeftImage(@DrawableRes int icon, OnClickListener listener) {
            mToolbar.addImage(mToolbar.mLeftLayout, icon, listener);
            return this;
        }

        public Builder addLeftText(CharSequence text, OnClickListener listener) {
            mToolbar.addText(mToolbar.mLeftLayout, text, listener);
            return this;
        }

        public Builder addRightImage(@DrawableRes int icon, OnClickListener listener) {
            mToolbar.addImage(mToolbar.mRightLayout, icon, listener);
            return this;
        }

        public Builder addRightText(CharSequence text, OnClickListener listener) {
            mToolbar.addText(mToolbar.mRightLayout, text, listener);
            return this;
        }

        public Builder setBackgroundColor(int color) {
            mToolbar.setBackgroundColor(color);
            return this;
        }

        public BaseToolbar build() {
            return mToolbar;
        }
    }
}
