/*
 * Provides a small bottom popup with two actions: an invoice action and cancel order. The invoice
 * row's text and callback depend on isHasInvoice, which is fixed at construction: "check invoice"
 * when true and "write invoice" when false. Each click forwards to the OnOperateListener if one is
 * set, and then the popup dismisses either way.
 */
package com.telbetix.yichen.ui.mine.order.orderdetails.orderdetails.alreadyproducedorderdetails;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.support.v7.widget.AppCompatTextView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import com.telbetix.yichen.R;

public class BottomMorePopupWindow extends PopupWindow implements View.OnClickListener {

    private OnOperateListener mListener;
    private boolean isHasInvoice;

    public BottomMorePopupWindow(Context context, boolean isHasInvoice) {
        super(context);
        this.isHasInvoice = isHasInvoice;
        // Inflated with a null parent, so the size comes from the explicit WRAP_CONTENT width and
        // height set below.
        View view = LayoutInflater.from(context).inflate(R.layout.popupwindow_bottom_more, null);
        setFocusable(true);
        setOutsideTouchable(true);
        // A non-null background is set along with focusable and outside-touchable so that a tap
        // outside or the back key dismisses the popup.
        setBackgroundDrawable(new ColorDrawable());
        setAnimationStyle(R.style.pop_bottom_animation);//显示动画
        setContentView(view);
        setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        AppCompatTextView operateInvoiceTv = view.findViewById(R.id.tv_operate_invoice);
        operateInvoiceTv.setText(context.getString(isHasInvoice ? R.string.check_invoice : R.string.write_invoice));
        AppCompatTextView cancelOrderTv = view.findViewById(R.id.tv_cancel_order);
        operateInvoiceTv.setOnClickListener(this);
        cancelOrderTv.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_cancel_order:
                // The listener is optional; without one a click only dismisses the popup.
                if (mListener != null) {
                    mListener.onCancelOrder();
                }
                dismiss();
                break;
            case R.id.tv_operate_invoice:
                if (mListener != null) {
                    if (isHasInvoice) {
                        mListener.onCheckInvoice();
                    } else {
                        mListener.onWriteInvoice();
                    }
                }
                dismiss();
                break;
        }
    }

    /**
     * Returns this so the caller can chain showAtLocation, as the fragment does.
     */
    public BottomMorePopupWindow setOnOperateListener(OnOperateListener listener) {
        this.mListener = listener;
        return this;
    }

    public interface OnOperateListener {
        void onWriteInvoice();

        void onCheckInvoice();

        void onCancelOrder();
    }

}
