/*
 * Shows a small popup with two actions, deleting the order and viewing the bill of parcels, and
 * passes each tap to an optional OnOperateListener before the popup dismisses itself. The caller
 * builds it, sets the listener through the chained setter and then shows it. If no listener is
 * set, a tap only closes the popup.
 */
package com.telbetix.yichen.ui.mine.order.orderdetails.orderdetails.completedorderdetails;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.support.v7.widget.AppCompatTextView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import com.telbetix.yichen.R;

public class BottomMorePopupWindow1 extends PopupWindow implements View.OnClickListener {

    private OnOperateListener mListener;

    public BottomMorePopupWindow1(Context context) {
        super(context);
        View contentView = LayoutInflater.from(context).inflate(R.layout.popupwindow_bottom_more1, null);
        // Focusable and outside-touchable with a background drawable set let a touch outside the
        // popup, or the back key, dismiss it. The empty ColorDrawable keeps the window itself
        // transparent.
        super.setFocusable(true);
        super.setOutsideTouchable(true);
        super.setBackgroundDrawable(new ColorDrawable());
        super.setAnimationStyle(R.style.pop_bottom_animation);    //设置进出动画
        super.setContentView(contentView);
        // Both dimensions wrap the inflated layout, so the popup is only as large as its two rows.
        super.setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        super.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);

        AppCompatTextView deleteOrderTv = contentView.findViewById(R.id.tv_delete_order);
        AppCompatTextView checkBillOfParcelsTv = contentView.findViewById(R.id.tv_check_bill_of_parcels);

        deleteOrderTv.setOnClickListener(this);
        checkBillOfParcelsTv.setOnClickListener(this);
    }

    /**
     * Each action notifies the listener first, if there is one, and then dismisses. Ids other than
     * the two bound rows fall through and do nothing.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_delete_order:
                if (mListener != null) {
                    mListener.onDeleteOrder();
                }
                dismiss();
                break;
            case R.id.tv_check_bill_of_parcels:
                if (mListener != null) {
                    mListener.onCheckBillOfParcels();
                }
                dismiss();
                break;
            default:
                break;
        }
    }

    /**
     * Returns this so the listener can be chained between construction and showAtLocation.
     */
    public BottomMorePopupWindow1 setOnOperateListener(OnOperateListener listener) {
        mListener = listener;
        return this;
    }

    public interface OnOperateListener {
        void onDeleteOrder();

        void onCheckBillOfParcels();
    }
}
