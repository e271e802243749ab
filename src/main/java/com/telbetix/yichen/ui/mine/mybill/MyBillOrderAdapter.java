/*
 * Binds order bill rows, showing each order's name, total payable, outstanding amount and status,
 * and tracks one checked row whose detail button is drawn selected. Top and center layouts share
 * one binding; the bottom layout binds nothing. Tapping the detail button only reports the row to
 * the item-child click listener, so the caller must call check to move the selection, which
 * rebinds the old and new rows.
 */
package com.telbetix.yichen.ui.mine.mybill;

import android.content.Context;
import android.view.View;

import com.telbetix.yichen.R;
import com.telbetix.yichen.adapter.BaseViewTypeAdapter;
import com.telbetix.yichen.bean.mine.BillOrderBean;
import com.telbetix.yichen.utils.PriceUtil;
import com.telbetix.yichen.widget.DrawableTextView;
import com.softgarden.baselibrary.base.BaseRVHolder;

/**
 * @Description 订单账单Adapter
 */
public class MyBillOrderAdapter extends BaseViewTypeAdapter<BillOrderBean> {

    /**
     * Previously checked position, kept so resetCheck can rebind it too; -1 means none.
     */
    private int mOldCheckPosition = -1;
    /**
     * Position whose detail button is drawn selected; -1 means no row is selected.
     */
    private int mCheckPosition = -1;

    public MyBillOrderAdapter(Context context) {
        super(context, 17, R.layout.item_bill_top2, R.layout.item_bill_center2);
    }

    @Override
    public void convertTop(BaseRVHolder holder, BillOrderBean item) {
        setCenterLayoutData(holder, item);
    }

    @Override
    public void convertCenter(BaseRVHolder holder, BillOrderBean item) {
        setCenterLayoutData(holder, item);
    }

    @Override
    public void convertBottom(BaseRVHolder holder, BillOrderBean bean) {

    }


    private void setCenterLayoutData(final BaseRVHolder holder, final BillOrderBean item) {

        holder.setText(R.id.tv_order_name, item.getSheetName());

        final DrawableTextView mOrderDetailedTv = (DrawableTextView) holder.getView(R.id.tv_order_detailed);

        // Set on every bind, not only when true, so a recycled holder never keeps a stale selected
        // state.
        mOrderDetailedTv.setSelected(holder.getAdapterPosition() == mCheckPosition);

        mOrderDetailedTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (getOnItemChildClickListener() != null) {
                    // The position is read at click time, not bind time, so the right row is
                    // reported after inserts or moves.
                    getOnItemChildClickListener().onItemChildClick(MyBillOrderAdapter.this, mOrderDetailedTv, holder.getAdapterPosition());
                }
            }
        });

        // 总应付
        holder.setText(R.id.tv_total_payable, PriceUtil.convertFormatByPermission(
                item.getTotalPrice(), item.getAuthId(), mContext.getString(R.string.hide_price)));
        // 总欠款
        holder.setText(R.id.tv_total_outstanding, PriceUtil.convertFormatByPermission(
                item.getAccountPayable(), item.getAuthId(), mContext.getString(R.string.hide_price)));
        // 订单状态
        holder.setText(R.id.tv_status, item.getStatus());

    }


    public void check(int position) {
        mOldCheckPosition = mCheckPosition;
        mCheckPosition = position;
        if (mOldCheckPosition != -1)
            notifyItemChanged(mOldCheckPosition);
        if (mCheckPosition != -1)
            notifyItemChanged(mCheckPosition);
    }


    /**
     * Rows are notified before the fields are cleared; the rebind happens on a later layout pass,
     * when mCheckPosition is already -1, so they draw unselected.
     */
    public void resetCheck() {
        if (mOldCheckPosition != -1)
            notifyItemChanged(mOldCheckPosition);
        if (mCheckPosition != -1)
            notifyItemChanged(mCheckPosition);
        mOldCheckPosition = -1;
        mCheckPosition = -1;
    }
}
