/*
 * Shows a dialog for editing one quantity. The constructor inflates the layout, sizes the window
 * and seeds the number view from the given string, and onClick then either closes the dialog or
 * passes the new count to the listener. The string in mNumber never changes after construction, so
 * a confirm is always compared against it, not against values pushed in later through
 * setProductNumber.
 */
package com.telbetix.yichen.ui.inquiry.inquirydetails.noinquiry;

import android.app.Dialog;
import android.content.Context;
import android.support.annotation.NonNull;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.AppCompatTextView;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.FrameLayout;

import com.telbetix.yichen.R;
import com.telbetix.yichen.widget.OperateNumberView;

/**
 * desc 改变商品数目
 */
public class AlterNumberDialog extends Dialog implements View.OnClickListener {

    private String mNumber;
    private OperateNumberView mOperateNumberView;
    /**
     * When false, a confirmed change leaves the dialog open, though an unchanged number still
     * closes it.
     */
    private boolean mDismiss;

    public AlterNumberDialog(@NonNull Context context, String number) {
        this(context, number, true);
    }

    public AlterNumberDialog(@NonNull Context context, String number, boolean dismiss) {
        // setContentView must run before initView, because every findViewById there reads the
        // inflated layout.
        super(context, R.style.style_bottom_dialog);
        setContentView(R.layout.dialog_alter_number);
        mDismiss = dismiss;
        Window window = getWindow();
        window.setGravity(Gravity.CENTER);
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        mNumber = number;
        initView();
    }


    private void initView() {
        mOperateNumberView = findViewById(R.id.operate_number_view);
        FrameLayout flContainer = findViewById(R.id.fl_container);
        ConstraintLayout clContainer = findViewById(R.id.cl_container);

        AppCompatTextView cancelView = findViewById(R.id.tv_cancel);
        AppCompatTextView confirmView = findViewById(R.id.tv_confirm);

        flContainer.setOnClickListener(this);
        // cl_container has no case in onClick, so a tap on it is taken but does nothing, while a
        // tap on fl_container closes the dialog.
        clContainer.setOnClickListener(this);

        cancelView.setOnClickListener(this);
        confirmView.setOnClickListener(this);
        mOperateNumberView.setNumber(mNumber);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.fl_container:
            case R.id.tv_cancel:
                dismiss();
                break;
            case R.id.tv_confirm:
                // Compares as strings: with mNumber "5" and the view at 5, "5" equals "5" and the
                // dialog closes without calling the listener; a string such as "05" never matches,
                // so it always counts as a change.
                if (mNumber.equals(String.valueOf(mOperateNumberView.getNumber()))) {
                    dismiss();
                    return;
                }
                if (mListener != null) {
                    mListener.onAlterNumber(mOperateNumberView.getNumber());
                }
                if (mDismiss) {
                    dismiss();
                }
                break;
        }
    }

    /**
     * Updates only the view; mNumber keeps the constructor's value for the comparison on confirm.
     */
    public void setProductNumber(Integer number) {
        mOperateNumberView.setNumber(number);
    }

    private OnAlterNumberListener mListener;

    /**
     * Returns this so the setter can be chained onto the constructor.
     */
    public AlterNumberDialog setOnAlterNumberListener(OnAlterNumberListener listener) {
        this.mListener = listener;
        return this;
    }

    public interface OnAlterNumberListener {
        /**
         * 修改数量
         */
        void onAlterNumber(int number);
    }
}
