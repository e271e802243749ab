/*
 * Adds multi-selection to the payment schedule list, where only status "1" installments can be
 * ticked. Selection lives in each bean's select flag. select, selectAll and selectFristUnpaidItem
 * change that flag and then tell the optional listener whether every selectable row is ticked.
 * getSelectedOrderPeriods turns the ticked status "1" rows into an OrderPeriodsBean of order
 * number and period pairs.
 */
package com.telbetix.yichen.adapter;

import com.telbetix.yichen.R;
import com.telbetix.yichen.bean.mine.OrderPeriodsBean;
import com.telbetix.yichen.bean.mine.PaymenyScheduleBean;
import com.telbetix.yichen.utils.DateUtil;
import com.softgarden.baselibrary.base.BaseRVHolder;

import java.util.ArrayList;
import java.util.List;

public class SelectPaymentScheduleAdapter extends PaymentScheduleAdapter {

    public OnSelectAllListener mListener;

    public SelectPaymentScheduleAdapter(String permission) {
        this(R.layout.item_payment_schedule_select, permission);
    }

    public SelectPaymentScheduleAdapter(int layoutResId, String permission) {
        // Uses the layout-only parent constructor and sets mPermission directly, as the parent's
        // two-argument constructor would.
        super(layoutResId);
        mPermission = permission;
    }

    public OrderPeriodsBean getSelectedOrderPeriods() {
        List<OrderPeriodsBean.PaymenyScheduleDtoListBean> list = new ArrayList<>();
        List<PaymenyScheduleBean> data = getData();
        for (PaymenyScheduleBean bean : data) {
            // A bean still flagged as selected but no longer status "1" is left out here, unlike
            // in getSelectedPaymenyScheduleList.
            if (bean.getStatus().equals("1") && bean.isSelect()) {
                list.add(new OrderPeriodsBean.PaymenyScheduleDtoListBean(bean.getOrderNumber(), String.valueOf(bean.getPeriods())));
            }
        }
        return new OrderPeriodsBean(list);
    }

    @Override
    public void onBindVH(BaseRVHolder holder, PaymenyScheduleBean o, int position) {
        super.onBindVH(holder, o, position);
        String status = o.getStatus();
        // Only code "1" shows iv_select. Every other code hides it.
        switch (status) {
            case "1"://未支付
                holder.setVisible(R.id.iv_select, true);
                holder.setSelected(R.id.iv_select, o.isSelect());
                break;
            case "2"://待审核
            case "0"://已支付
            default:
                holder.setVisible(R.id.iv_select, false);
                break;
        }
    }

    /**
     * 选中最早一笔未回款
     */
    public void selectFristUnpaidItem() {
        // Walks the rows in list order and ticks only the first status "1" row whose
        // DateUtil.dateDiff between now and its payment time is at most 1; unpaid rows that fail
        // the test are passed over, and no notify call is made here.
        List<PaymenyScheduleBean> data = getData();
        for (PaymenyScheduleBean bean : data) {
            if (bean.getStatus().equals("1")) {
                //获取当前时间
                String date = DateUtil.getToday("yyyy-MM-dd HH:mm:ss");
                //获取回款时间
                String paymentTime = bean.getPaymentTime();
                long dateDiff = DateUtil.dateDiff(date, paymentTime, "yyyy-MM-dd HH:mm:ss");
                if (dateDiff <= 1) {
                    bean.setSelect(true);
                    if (mListener != null) {
                        mListener.onSelectedAll(isSelectedAll());
                    }
                    break;
                }
            }
        }
    }

    public void select(int position) {
        PaymenyScheduleBean item = getData().get(position);
        // Toggles the flag whatever the row's status; only that row is redrawn.
        item.setSelect(!item.isSelect());
        notifyItemChanged(position);
        if (mListener != null) {
            mListener.onSelectedAll(isSelectedAll());
        }
    }

    public void selectAll(boolean isSelect) {
        List<PaymenyScheduleBean> data = getData();
        for (PaymenyScheduleBean bean : data) {
            if (bean.getStatus().equals("1")) {
                bean.setSelect(isSelect);
                // indexOf finds the first equal bean, which is this row's index as long as no two
                // rows compare equal.
                notifyItemChanged(data.indexOf(bean));
            }
        }
        if (mListener != null) {
            // Reports the requested state directly rather than recounting with isSelectedAll.
            mListener.onSelectedAll(isSelect);
        }
    }

    public boolean isSelectedAll() {
        int count = 0;
        int count2 = 0;
        List<PaymenyScheduleBean> data = getData();
        for (PaymenyScheduleBean bean : data) {
            if (bean.getStatus().equals("1")) {
                count++;
                if (bean.isSelect()) {
                    count2++;
                }
            }
        }
        // With no status "1" rows both counts are 0, so this returns true.
        return count == count2;
    }

    public int getSelectableCount() {
        int count = 0;
        List<PaymenyScheduleBean> data = getData();
        for (PaymenyScheduleBean bean : data) {
            if (bean.getStatus().equals("1")) {
                count++;
            }
        }
        return count;
    }

    public List<PaymenyScheduleBean> getSelectedPaymenyScheduleList() {
        List<PaymenyScheduleBean> list = new ArrayList<>();
        List<PaymenyScheduleBean> data = getData();
        for (PaymenyScheduleBean bean : data) {
            // Collects any ticked bean, whatever its status.
            if (bean.isSelect()) {
                list.add(bean);
            }
        }
        return list;
    }

    public void setOnSelectedAllListener(OnSelectAllListener listener) {
        mListener = listener;
    }

    public interface OnSelectAllListener {
        void onSelectedAll(boolean isSelectedAll);
    }

}
