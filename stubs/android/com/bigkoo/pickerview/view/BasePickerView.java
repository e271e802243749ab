// Stand-in for Android-PickerView (not served by any registry): written from this app's callers.
package com.bigkoo.pickerview.view;

import android.app.Dialog;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bigkoo.pickerview.configure.PickerOptions;
import com.contrarywind.view.WheelView;

import java.util.ArrayList;
import java.util.List;

/**
 * A bottom dialog holding the wheels. With a custom layout (setLayoutRes) the layout's own
 * WheelViews are used in order, or, when it has too few, the wheels are put in a row under it; its
 * buttons call returnData() and dismiss(). Without one an "OK" button does both.
 */
public abstract class BasePickerView {
    final PickerOptions mOptions;
    final List<WheelView> mWheels = new ArrayList<>();
    private final Dialog mDialog;
    private View mClickView;

    BasePickerView(PickerOptions options, int wheelCount) {
        mOptions = options;
        LinearLayout root = new LinearLayout(options.context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(0xFFFFFFFF);
        View custom = null;
        if (options.layoutRes != 0) {
            custom = LayoutInflater.from(options.context).inflate(options.layoutRes, root, false);
            root.addView(custom);
            // The custom layout's WheelViews are taken in tree order, whereas the library looks
            // its wheels up by fixed view ids.
            findWheels(custom);
        } else {
            // Without a custom layout this stub builds only a right-aligned OK button, where the
            // library's default layouts carry cancel and submit buttons.
            TextView ok = new TextView(options.context);
            ok.setText(android.R.string.ok);
            ok.setGravity(Gravity.END);
            int pad = (int) (12 * options.context.getResources().getDisplayMetrics().density);
            ok.setPadding(pad, pad, pad, pad);
            ok.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    returnData();
                    dismiss();
                }
            });
            root.addView(ok);
        }
        if (mWheels.size() < wheelCount) {
            mWheels.clear();
            LinearLayout row = new LinearLayout(options.context);
            for (int i = 0; i < wheelCount; i++) {
                WheelView wheel = new WheelView(options.context);
                row.addView(wheel, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
                mWheels.add(wheel);
            }
            root.addView(row);
        }
        for (int i = 0; i < mWheels.size(); i++) {
            WheelView wheel = mWheels.get(i);
            if (i >= wheelCount) {
                wheel.setVisibility(View.GONE);
                continue;
            }
            wheel.setTextSize(options.textSize);
            wheel.setLineSpacingMultiplier(options.lineSpacingMultiplier);
            wheel.setScaleContent(options.scaleContent);
            wheel.setDividerColor(options.dividerColor);
            wheel.setTextColorOut(options.textColorOut);
            wheel.setTextColorCenter(options.textColorCenter);
            wheel.setAlphaGradient(options.alphaGradient);
            wheel.setItemsVisibleCount(options.itemsVisibleCount);
        }
        // Always a bottom Dialog, since the builder's isDialog is ignored; the library by default
        // adds the picker to the activity's decor view instead.
        mDialog = new Dialog(options.context);
        mDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        mDialog.setContentView(root);
        Window window = mDialog.getWindow();
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        window.setGravity(Gravity.BOTTOM);
        window.setBackgroundDrawable(new ColorDrawable(0));
        if (custom != null && options.customListener != null) options.customListener.customLayout(custom);
    }

    private void findWheels(View view) {
        if (view instanceof WheelView) {
            mWheels.add((WheelView) view);
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) findWheels(((ViewGroup) view).getChildAt(i));
        }
    }

    public void show() {
        show(null);
    }

    /** v is handed back to the select listener. */
    public void show(View v) {
        mClickView = v;
        mDialog.show();
    }

    public boolean isShowing() {
        return mDialog.isShowing();
    }

    public void dismiss() {
        mDialog.dismiss();
    }

    View getClickView() {
        return mClickView;
    }

    /** Hands the wheels' current choice to the select listener. */
    public abstract void returnData();
}
