/*
 * A bottom dialog for adding a product to an inquiry form. The quantity is chosen in an
 * OperateNumberView. Tapping the form name or the join button is forwarded to an
 * OnOperateInquiryFormListener; the join button also passes the current quantity. The owner sets
 * the listener through a chainable setter, then updates the form name, the quantity, and whether
 * the form row is visible.
 */
package com.telbetix.yichen.ui.home.nonstandarddetails;

import android.app.Dialog;
import android.content.Context;
import android.support.v7.widget.AppCompatTextView;
import android.view.Gravity;
import android.view.View;
import android.view.Window;

import com.telbetix.yichen.R;
import com.telbetix.yichen.widget.DrawableTextView;
import com.telbetix.yichen.widget.OperateNumberView;

public class JoinNonStandardInquiryFormDialog extends Dialog implements View.OnClickListener {

    DrawableTextView mInquiryFormTv;
    AppCompatTextView inquiryFormTagTv;
    View view;
    OperateNumberView mOperateNumberView;
    private int mInquiryFormCount;
    private OnOperateInquiryFormListener mListener;

    public JoinNonStandardInquiryFormDialog(Context context, int inquiryFormCount) {
        // Uses R.style.style_bottom_dialog; the gravity and layout below pin the dialog to the
        // bottom at full width.
        super(context, R.style.style_bottom_dialog);
        // The constructor only stores the count; the views' visibility changes only when
        // setInquiryFormViewVisibility is called.
        mInquiryFormCount = inquiryFormCount;
        setContentView(R.layout.dialog_join_non_standard_inquiry_form);
        Window window = getWindow();
        window.setGravity(Gravity.BOTTOM);
        // -1 and -2 are Android's MATCH_PARENT and WRAP_CONTENT, so the dialog spans the full
        // width and wraps its content height.
        window.setLayout(-1, -2);
        initView();
    }

    private void initView() {
        mOperateNumberView = findViewById(R.id.operate_number_view);
        mInquiryFormTv = findViewById(R.id.tv_inquiry_form);
        // The join button is kept as a local because it only needs the click listener.
        AppCompatTextView mJoinFormTv = findViewById(R.id.tv_join_inquiry_form);
        inquiryFormTagTv = findViewById(R.id.tv_inquiry_form_tag);
        view = findViewById(R.id.view);

        mInquiryFormTv.setOnClickListener(this);
        mJoinFormTv.setOnClickListener(this);
    }

    public void setInitContent(int number) {
        mOperateNumberView.setNumber(number);
    }

    /**
     * A count of exactly 0 hides the divider, the tag and the form name together; any other value,
     * including a negative one, shows all three.
     */
    public void setInquiryFormViewVisibility(int inquiryFormCount) {
        mInquiryFormCount = inquiryFormCount;
        view.setVisibility(mInquiryFormCount == 0 ? View.GONE : View.VISIBLE);
        inquiryFormTagTv.setVisibility(mInquiryFormCount == 0 ? View.GONE : View.VISIBLE);
        mInquiryFormTv.setVisibility(mInquiryFormCount == 0 ? View.GONE : View.VISIBLE);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_inquiry_form:
                // With no listener set, taps on either view do nothing.
                if (mListener != null) {
                    mListener.selectInquiryForm();
                }
                break;
            case R.id.tv_join_inquiry_form:
                if (mListener != null) {
                    // Passes whatever number the OperateNumberView holds at the moment of the tap.
                    mListener.joinInquiryForm(mOperateNumberView.getNumber());
                }
                break;
        }
    }

    public void setInquiryFormName(String name) {
        mInquiryFormTv.setText(name);
    }

    public void setProductNumber(Integer quantity) {
        mOperateNumberView.setNumber(quantity);
    }

    /**
     * Returns this, so the setter can be chained after construction.
     */
    public JoinNonStandardInquiryFormDialog setOnOperateInquiryFormListener(OnOperateInquiryFormListener listener) {
        this.mListener = listener;
        return this;
    }

    public interface OnOperateInquiryFormListener {
        void selectInquiryForm();

        void joinInquiryForm(int number);
    }
}
