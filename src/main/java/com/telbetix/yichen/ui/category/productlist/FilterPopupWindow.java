/*
 * Drop-down panel for entering a minimum and a maximum price. The owner registers an
 * OnConfirmListener and shows the window. When confirm is tapped with both fields filled, the
 * listener receives the two values as strings in ascending order. The window closes after every
 * tap on confirm, including one that fails validation.
 */
package com.telbetix.yichen.ui.category.productlist;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.PaintDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.telbetix.yichen.R;
import com.softgarden.baselibrary.utils.ToastUtil;

public class FilterPopupWindow extends PopupWindow implements View.OnClickListener {

    private EditText mMinPriceEt;
    private EditText mMaxPriceEt;
    private TextView mConfirmTv;

    /**
     * Optional; without a listener, tapping confirm only closes the window.
     */
    private OnConfirmListener mListener;

    /**
     * Kept so onClick can resolve the prompt strings for its toasts.
     */
    private Context mContext;

    public interface OnConfirmListener {
        void onConfirm(String minPrice, String maxPrice);
    }

    public FilterPopupWindow setOnConfirmListener(OnConfirmListener listener) {
        mListener = listener;
        return this;
    }

    public FilterPopupWindow(Context context) {
        super(context);

        mContext = context;

        View contentView = LayoutInflater.from(context).inflate(R.layout.popupwindow_filter, null);
        // Being focusable and outside-touchable, with a background drawable set, lets a touch
        // outside the panel dismiss it.
        setFocusable(true);
        setOutsideTouchable(true);
        setBackgroundDrawable(new PaintDrawable());
        setWidth(WindowManager.LayoutParams.MATCH_PARENT);
        setHeight(WindowManager.LayoutParams.WRAP_CONTENT);
        setBackgroundDrawable(new ColorDrawable());
        setAnimationStyle(R.style.pop_animation);// 设置动画
        setContentView(contentView);

        mMinPriceEt = (EditText) contentView.findViewById(R.id.et_min_price);
        mMaxPriceEt = (EditText) contentView.findViewById(R.id.et_max_price);

        mConfirmTv = (TextView) contentView.findViewById(R.id.tv_confirm);
        mConfirmTv.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_confirm:
                if (mListener != null) {
                    // An empty field shows its own prompt toast and sends no value; the window
                    // still closes below.
                    if (mMinPriceEt.length() == 0) {
                        ToastUtil.s(mContext.getString(R.string.input_min_price));
                    } else if (mMaxPriceEt.length() == 0) {
                        ToastUtil.s(mContext.getString(R.string.input_max_price));
                    } else {
                        // Both fields are parsed as whole numbers with Long.parseLong before they
                        // are compared.
                        long minPrice = Long.parseLong(mMinPriceEt.getText().toString());
                        long maxPrice = Long.parseLong(mMaxPriceEt.getText().toString());

                        // A reversed range is swapped before it is reported: a min of 500 and a
                        // max of 100 are delivered as "100" and "500".
                        if (minPrice > maxPrice) {
                            mListener.onConfirm(String.valueOf(maxPrice), String.valueOf(minPrice));
                        } else {
                            mListener.onConfirm(String.valueOf(minPrice), String.valueOf(maxPrice));
                        }
                    }
                }

                dismiss();
                break;
        }
    }
}
