/*
 * Shows a cycle-settlement order's details. The base fragment handles the order list through the
 * adapter returned by convertAdapter. This class adds a payment-schedule list, filled from mBean
 * during initEventAndData. The order data reaches the fragment only through the arguments bundle
 * built in newInstance.
 */
package com.telbetix.yichen.ui.mine.order.orderdetails.orderdetails.settlementorderdetails.cyclesettlementorderdetails;

import android.os.Bundle;
import android.support.v7.widget.RecyclerView;

import butterknife.BindView;

import com.telbetix.yichen.R;
import com.telbetix.yichen.adapter.PaymentScheduleAdapter;
import com.telbetix.yichen.bean.mine.OrderDetailsBean;
import com.telbetix.yichen.ui.mine.order.orderdetails.commonorderdetails.CommonOrderDetailsFragment;
import com.telbetix.yichen.ui.mine.order.orderdetails.commonorderdetails.CommonOrderDetailsPresenter;
import com.softgarden.baselibrary.widget.ColorDividerDecoration;

import java.util.ArrayList;

public class CycleSettlementOrderDetailsFragment extends CommonOrderDetailsFragment<CommonOrderDetailsPresenter> {

    /**
     * Set by the matching view-binding class; it is null before binding and after unbind.
     */
    @BindView(R.id.rv_payment_schedule)
    RecyclerView mPaymentScheduleRv;

    /**
     * Keeping the list in the arguments bundle rather than a field lets Android restore it when
     * the fragment is re-created.
     */
    public static CycleSettlementOrderDetailsFragment newInstance(ArrayList<OrderDetailsBean> data) {
        Bundle args = new Bundle();
        args.putParcelableArrayList("obj", data);
        CycleSettlementOrderDetailsFragment fragment = new CycleSettlementOrderDetailsFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_cycle_settlement_order_details;
    }

    @Override
    protected void initEventAndData() {
        // The base setup runs before mBean is read below.
        super.initEventAndData();
        PaymentScheduleAdapter adapter = new PaymentScheduleAdapter(mBean.getAuthId());
        // Separates schedule rows with a divider in colorDDDDDD, as thick as the divider_line
        // dimension in pixels.
        mPaymentScheduleRv.addItemDecoration(new ColorDividerDecoration(0, mContext.getResources().getColor(R.color.colorDDDDDD), mContext.getResources().getDimensionPixelSize(R.dimen.divider_line), 1));
        // The adapter is attached before the schedule data is added to it.
        mPaymentScheduleRv.setAdapter(adapter);
        adapter.addData(mBean.getPaymenyScheduleVOList());
    }

    @Override
    protected void lazyLoad() {

    }

    @Override
    public CycleSettlementOrderDetailsAdapter convertAdapter(ArrayList<OrderDetailsBean> mList) {
        return new CycleSettlementOrderDetailsAdapter(mList);
    }
}
