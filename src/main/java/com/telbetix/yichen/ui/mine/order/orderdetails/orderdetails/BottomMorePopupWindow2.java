/*
 * Shows a small popup with one invoice action whose label and outcome are both chosen by the
 * invoice flag passed to the constructor. With an invoice present the text reads as "check" and a
 * tap calls onCheckInvoice. Without one it reads as "write" and a tap calls onWriteInvoice. The
 * listener is optional and is attached afterwards through a chaining setter, and every tap
 * dismisses the popup whether or not a listener is set.
 */
package com.telbetix.yichen.ui.mine.order.orderdetails.orderdetails;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.support.v7.widget.AppCompatTextView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import com.telbetix.yichen.R;

public class BottomMorePopupWindow2 extends PopupWindow implements View.OnClickListener {

    private OnOperateListener mListener;
    /**
     * Fixed at construction; the label chosen in the constructor and the branch taken in onClick
     * both read it, so they always agree.
     */
    private boolean isHasInvoice;

    public BottomMorePopupWindow2(Context context, boolean isHasInvoice) {
        super(context);

        this.isHasInvoice = isHasInvoice;

        View contentView = LayoutInflater.from(context).inflate(R.layout.popupwindow_bottom_more2, null);

        setFocusable(true);
        setOutsideTouchable(true);
        // A non-null background is set because PopupWindow on older Android versions only
        // dismisses on outside touches when it has one.
        ColorDrawable background = new ColorDrawable();
        setBackgroundDrawable(background);
        setAnimationStyle(R.style.pop_bottom_animation);
        setContentView(contentView);

        setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);

        // 管理发票
        AppCompatTextView operateInvoiceTv = contentView.findViewById(R.id.tv_operate_invoice);
        operateInvoiceTv.setText(context.getString(isHasInvoice ? R.string.check_invoice : R.string.write_invoice));
        operateInvoiceTv.setOnClickListener(this);
    }

    /**
     * Returns this so it can be chained onto the constructor; a listener set later replaces the
     * earlier one.
     */
    public BottomMorePopupWindow2 setOnOperateListener(OnOperateListener listener) {
        mListener = listener;
        return this;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_operate_invoice: // 管理发票
                // 查看发票或添加发票
                if (mListener != null) {
                    if (isHasInvoice) {
                        // 查看发票
                        mListener.onCheckInvoice();
                    } else {
                        // 写发票
                        mListener.onWriteInvoice();
                    }
                }
                // Dismisses even when no listener is set, so the tap still closes the popup.
                dismiss();
                break;
        }
    }


    public interface OnOperateListener {
        /**
         * 写发票
         */
        void onWriteInvoice();

        /**
         * 查看发票
         */
        void onCheckInvoice();
    }
}
