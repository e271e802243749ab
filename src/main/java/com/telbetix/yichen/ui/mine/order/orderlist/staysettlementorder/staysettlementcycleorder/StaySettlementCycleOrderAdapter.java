/*
 * Binds a three-level expandable list of cycle orders in edit mode. Group rows show a payment
 * time. Child rows show a team header with a checkbox and an upload button. Grandson rows show one
 * order sheet with its logistics steps and a selectable payment-schedule list. Selection state
 * lives on the beans: each PaymenyScheduleBean carries its own select flag, and each child bean
 * carries a flag that mirrors whether all its status "1" periods are selected. Period taps, the
 * child checkbox and selectFristUnpaidItem all change these flags and then refresh the child's
 * checkbox or its last grandson row, so the two views agree. The upload button gathers the child's
 * selected status "1" periods into an OrderPeriodsBean for the voucher upload screen.
 */
package com.telbetix.yichen.ui.mine.order.orderlist.staysettlementorder.staysettlementcycleorder;

import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.entity.IExpandable;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.telbetix.yichen.R;
import com.telbetix.yichen.adapter.SelectPaymentScheduleAdapter;
import com.telbetix.yichen.adapter.expandable.EditExpandableQuickAdapter;
import com.telbetix.yichen.bean.mine.CycleOrderBean;
import com.telbetix.yichen.bean.mine.OrderPeriodsBean;
import com.telbetix.yichen.bean.mine.PaymenyScheduleBean;
import com.telbetix.yichen.ui.mine.order.orderdetails.orderdetails.settlementorderdetails.SettlementOrderDetailsActivity;
import com.telbetix.yichen.ui.mine.order.uploadpaymentvouchers.UploadPaymentVouchersActivity;
import com.telbetix.yichen.utils.DateUtil;
import com.telbetix.yichen.utils.PriceUtil;
import com.telbetix.yichen.utils.SpannableStringUtils;
import com.telbetix.yichen.widget.ClickRecyclerView;
import com.telbetix.yichen.widget.DrawableTextView;
import com.telbetix.yichen.widget.logisticsstep.LogisticsStepView;
import com.softgarden.baselibrary.base.BaseRVHolder;
import com.softgarden.baselibrary.utils.ToastUtil;
import com.softgarden.baselibrary.widget.ColorDividerDecoration;

import java.util.ArrayList;
import java.util.List;

/**
 * The group, child and grandson layouts are passed to the base adapter in that order. Data starts
 * as null and is filled later through replaceData.
 */
public class StaySettlementCycleOrderAdapter extends EditExpandableQuickAdapter<CycleOrderBean, BaseRVHolder> {


    public StaySettlementCycleOrderAdapter() {
        super(null, R.layout.item_stay_settlement_cycle_order_group, R.layout.item_order_inquiry_group5,
                R.layout.item_stay_settlement_cycle_order_grandson);

        // Edit mode and expansion of both groups and children are switched on at construction,
        // before any data arrives.
        setEditMode(true);
        setGroupExpandable(true);
        setChildExpandable(true);
    }

    @Override
    public void convertGroup(BaseRVHolder helper, CycleOrderBean item, boolean isChecked, int position) {
        // Only the date label is bound here, from the group's payment time; the rest of the group
        // row is left to the base implementation.
        super.convertGroup(helper, item, isChecked, position);
        DrawableTextView textView = helper.getView(R.id.tv_date);
        textView.setText(item.getPaymentTime());
    }

    /**
     * For each child of every group, selects the first period whose status is "1", refreshes that
     * child's last grandson row, then recomputes the child's checkbox from isSelectAllInChild. The
     * break leaves only the period loop, so the walk goes on to the next child, and a child with
     * no status "1" period is left unchanged. Example: with statuses "2","1","1", only the second
     * period is selected, and the child checkbox stays clear because the third is still
     * unselected.
     */
    public void selectFristUnpaidItem() {

        List<CycleOrderBean> data = getGroupList();
        for (CycleOrderBean groupBean : data) {
            for (CycleOrderBean.InquirySheetListVOListBean childBean : groupBean.getInquirySheetListVOList()) {
                for (PaymenyScheduleBean grandsonBean : childBean.getPaymenyScheduleVOList()) {
                    if (grandsonBean.getStatus().equals("1")) {
                        grandsonBean.setSelect(true);
                        notifyItemChanged(getLastGrandsonPositionInChild(childBean));

                        boolean selectAllInChild = isSelectAllInChild(childBean);
                        childBean.setSelect(selectAllInChild);
                        notifyItemChangedSelect(childBean);
                        break;
                    }

                }
            }
        }
    }

    /**
     * Sets the child's flag and copies the same value onto every status "1" period of that child,
     * leaving other periods untouched. It then refreshes the last grandson row so the period list
     * redraws with the new flags.
     */
    private void selectAllInChild(CycleOrderBean.InquirySheetListVOListBean bean, boolean isSelect) {
        bean.setSelect(isSelect);
        notifyItemChangedSelect(bean);

        for (PaymenyScheduleBean paymenyScheduleBean : bean.getPaymenyScheduleVOList()) {
            if (paymenyScheduleBean.getStatus().equals("1")) {
                paymenyScheduleBean.setSelect(isSelect);
            }
        }
        notifyItemChanged(getLastGrandsonPositionInChild(bean));
    }

    /**
     * Partial (payload) rebinds of a child row refresh only the checkbox. The header, the count
     * and the listeners from the last full bind stay in place.
     */
    @Override
    public void convertPayloadsChild(BaseRVHolder helper, MultiItemEntity item, int parentPosition, int childPosition, boolean isEdit) {
        CycleOrderBean.InquirySheetListVOListBean bean = (CycleOrderBean.InquirySheetListVOListBean) item;
        convertSelectChild(helper, bean);
    }

    /**
     * The checkbox is visible only in edit status, where its selected state mirrors the child's
     * flag. Outside edit status it is hidden, and the flag is not touched.
     */
    private void convertSelectChild(BaseRVHolder helper, CycleOrderBean.InquirySheetListVOListBean bean) {
        if (isEditStatus()) {
            helper.setVisible(R.id.iv_check, true);
            helper.setSelected(R.id.iv_check, bean.isSelect());

        } else {
            helper.setVisible(R.id.iv_check, false);
        }
    }

    /**
     * Full bind of a child (team) row. The team icon goes to the fragment's item-child click
     * listener, the upload and checkbox buttons get local handlers, and the divider, count and
     * icon are styled by whether the child is expanded.
     */
    @Override
    public void convertChild(BaseRVHolder helper, MultiItemEntity item, int parentPosition, int childPosition, boolean isEdit) {
        super.convertChild(helper, item, parentPosition, childPosition, isEdit);
        CycleOrderBean.InquirySheetListVOListBean bean = (CycleOrderBean.InquirySheetListVOListBean) item;
        CycleOrderBean parent = getGroupData(parentPosition);

        //団队
        DrawableTextView tvGroup = helper.getView(R.id.tv_group);
        helper.addOnClickListener(R.id.iv_team);
        // Selections are read when the button is clicked, not when the row is bound, so periods
        // chosen after this bind are included. With nothing selected, a toast is shown instead of
        // opening the upload screen.
        helper.setOnClickListener(R.id.tv_upload, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                OrderPeriodsBean orderPeriodsBean = getSelectedOrderNumbers(bean);
                if (orderPeriodsBean.getPaymenyScheduleDtoList().size() == 0) {
                    ToastUtil.s(mContext.getString(R.string.select_periods));
                } else {
                    UploadPaymentVouchersActivity.start(mContext, orderPeriodsBean);
                }
            }
        });
        convertSelectChild(helper, bean);
        helper.setOnClickListener(R.id.iv_check, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Taps are ignored on children the presenter did not mark selectable, that is,
                // children with no status "1" period.
                if (bean.isSelectAble()) {
                    selectAllInChild(bean, !bean.isSelect());
                }
            }
        });

        View viewLine = helper.getView(R.id.view_line);
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) viewLine.getLayoutParams();

        // An expanded child shows its order-sheet count in red between two grey text pieces, for
        // example format_all_order_count_1 + "3" + format_all_order_count_2 for three sheets. It
        // also gets a thin grey divider and the expand icon. A collapsed child hides the count and
        // gets a thicker, lighter divider and the closed icon.
        if (bean instanceof IExpandable && bean.isExpanded()) {
            helper.setVisible(R.id.tv_count, true);


            helper.setText(R.id.tv_count, SpannableStringUtils.getBuilder("")
                    .append(mContext.getString(R.string.format_all_order_count_1))
                    .setForegroundColor(mContext.getResources().getColor(R.color.color333333))
                    .append(String.valueOf(bean.getInquirySheetVOList().size()))
                    .setForegroundColor(mContext.getResources().getColor(R.color.colorF94040))
                    .append(mContext.getString(R.string.format_all_order_count_2))
                    .setForegroundColor(mContext.getResources().getColor(R.color.color333333))
                    .create());

            layoutParams.height = mContext.getResources().getDimensionPixelSize(R.dimen.divider_line);
            viewLine.setBackgroundColor(mContext.getResources().getColor(R.color.colorE5E5E5));

            tvGroup.setDrawableLeft(R.drawable.icon_expand_group);


        } else {
            layoutParams.height = mContext.getResources().getDimensionPixelSize(R.dimen.d_10);
            viewLine.setBackgroundColor(mContext.getResources().getColor(R.color.colorF2F2F2));

            helper.setVisible(R.id.tv_count, false);

            tvGroup.setDrawableLeft(R.drawable.icon_close_group);

        }
        tvGroup.setText(bean.getListName());

    }

    /**
     * Binds one order sheet under a child. Tapping the row or its logistics steps opens the cycle
     * settlement details for that sheet's id and order number. In edit mode the row also hosts a
     * period list built from the child fetched by childPosition.
     */
    @Override
    public void convertGrandson(BaseRVHolder helper, MultiItemEntity item, int groupPosition, int childPosition, int grandsonPosition, boolean isEdit) {
        reigsterGrandsonItemClickListener(helper.itemView, helper, item, groupPosition, childPosition, grandsonPosition);


        CycleOrderBean.InquirySheetListVOListBean.InquirySheetVOListBean bean = (CycleOrderBean.InquirySheetListVOListBean.InquirySheetVOListBean) item;
        CycleOrderBean.InquirySheetListVOListBean child = (CycleOrderBean.InquirySheetListVOListBean) getChildData(childPosition);
        helper.setOnClickListener(R.id.cl_container, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SettlementOrderDetailsActivity.startCycle(mContext, bean.getId(), bean.getOrderNumber());
            }
        });

        LogisticsStepView stepView = helper.getView(R.id.step_view);
        CycleOrderBean.InquirySheetListVOListBean.InquirySheetVOListBean.LogisticsInfoVOBean logisticsInfoVO = bean.getLogisticsInfoVO();
        // When the sheet has no logistics info, the step view is hidden and gets no click
        // listener.
        stepView.setVisibility(logisticsInfoVO != null ? View.VISIBLE : View.GONE);
        if (logisticsInfoVO != null) {
            stepView.setStep(logisticsInfoVO.getLogisticsType(), bean.getIsDeposit(), bean.getIsAccomplish(), bean.getBackgroundOrderStatus());
            stepView.setOnSingleClickListener(new ClickRecyclerView.OnSingleClickListener() {
                @Override
                public void onSingleClick(View v) {
                    SettlementOrderDetailsActivity.startCycle(mContext, bean.getId(), bean.getOrderNumber());

                }
            });
        }
        helper.setText(R.id.tv_name, bean.getSheetName());
        // The price is formatted by PriceUtil with the child's auth id and the quoted-price label,
        // not with any field of the sheet besides its price.
        helper.setText(R.id.tv_price, PriceUtil.convertFormatByPermission2(bean.getPrice(), child.getAuthId(), mContext.getString(R.string.quoted_price)));
        // The create time is reparsed from the yyyy-MM-dd HH:mm:ss pattern and shown in the
        // yyyy-MM-dd pattern.
        helper.setText(R.id.tv_date, DateUtil.convertDate(bean.getCreateTime(), "yyyy-MM-dd HH:mm:ss", "yyyy-MM-dd"));
        helper.setText(R.id.tv_product_count, mContext.getString(R.string.format_all_product_number, bean.getNum()));
        // The order-status label shows only when the sheet's order status is "7".
        helper.setVisible(R.id.tv_order_status, bean.getOrderStatus().equals("7"));

        View viewLine = helper.getView(R.id.view_line);
        ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) viewLine.getLayoutParams();

        RecyclerView recyclerView = helper.getView(R.id.recycler_view);


        if (isEdit) {
            layoutParams.height = mContext.getResources().getDimensionPixelSize(R.dimen.d_10);
            viewLine.setBackgroundColor(mContext.getResources().getColor(R.color.colorF2F2F2));
            helper.setVisible(R.id.tv_payment_schedule, true);
            recyclerView.setVisibility(View.VISIBLE);
            // A new inner adapter is created on each bind, so the list draws the current bean
            // flags. The divider decoration is added only when the recycled RecyclerView has none,
            // because decorations persist across binds.
            SelectPaymentScheduleAdapter adapter = new SelectPaymentScheduleAdapter(child.getAuthId());
            recyclerView.setAdapter(adapter);
            if (!isAddDecoration(recyclerView)) {
                recyclerView.addItemDecoration(new ColorDividerDecoration(0, mContext.getResources().getColor(R.color.colorDDDDDD), mContext.getResources().getDimensionPixelSize(R.dimen.divider_line), 1));
            }
            adapter.addData(child.getPaymenyScheduleVOList());
            adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    // Taps go through isSelectablePeriods, so periods must be chosen in order. If
                    // the tapped period is unselected after select, it and every later period are
                    // cleared. Example: with periods 1 to 3 selected, unselecting period 2 also
                    // clears period 3.
                    if (isSelectablePeriods(adapter.getData(), position)) {
                        ((SelectPaymentScheduleAdapter) adapter).select(position);

                        boolean isSelect = ((PaymenyScheduleBean) adapter.getData().get(position)).isSelect();
                        if (!isSelect) {
                            cancelSelectAfterPeriods((SelectPaymentScheduleAdapter) adapter, adapter.getData(), position);
                        }
                    } else {
                        ToastUtil.s(mContext.getString(R.string.select_sort_periods));
                    }
                }
            });
            // When the inner adapter reports its all-selected state, the child's flag follows it,
            // and only the child's checkbox is refreshed.
            adapter.setOnSelectedAllListener(new SelectPaymentScheduleAdapter.OnSelectAllListener() {
                @Override
                public void onSelectedAll(boolean isAllSelect) {
                    child.setSelect(isAllSelect);
                    notifyItemChangedSelect(child);
                }
            });

        } else {
            // Outside edit mode, the period list and its title are hidden and the divider becomes
            // a thin inset line.
            layoutParams.height = mContext.getResources().getDimensionPixelSize(R.dimen.divider_line);
            viewLine.setBackgroundResource(R.drawable.divider_line_e5e5e5_13dp_padding);

            helper.setVisible(R.id.tv_payment_schedule, false);
            recyclerView.setVisibility(View.GONE);
        }
        // The changed height is written back so the new divider size is laid out.
        viewLine.setLayoutParams(layoutParams);
    }

    /**
     * A period can be chosen if it is first, or if the period just before it is either not status
     * "1" or already selected. Example: with statuses "1","1" and the first unselected, position 1
     * is refused and the caller shows a toast. If the previous status is "2", position 1 is
     * allowed. Only the immediate predecessor is checked.
     */
    private boolean isSelectablePeriods(List<PaymenyScheduleBean> data, int position) {
        if (position == 0) {
            return true;
        } else {
            PaymenyScheduleBean bean = data.get(position - 1);
            if (bean.getStatus().equals("1")) {
                return bean.isSelect();
            } else {
                return true;
            }
        }
    }


    /**
     * Clears selection from position to the end of the list, including periods whose status is not
     * "1", and redraws each cleared row of the inner adapter.
     */
    public void cancelSelectAfterPeriods(SelectPaymentScheduleAdapter adapter, List<PaymenyScheduleBean> data, int position) {
        for (int i = position; i < data.size(); i++) {
            PaymenyScheduleBean paymenyScheduleBean = data.get(i);
            paymenyScheduleBean.setSelect(false);
            adapter.notifyItemChanged(i);
        }
    }

    /**
     * Returns true when no status "1" period is left unselected. A child with an empty list, or
     * with no status "1" periods, counts as fully selected.
     */
    private boolean isSelectAllInChild(CycleOrderBean.InquirySheetListVOListBean bean) {

        boolean isSelectAllInChild = true;
        for (PaymenyScheduleBean paymenyScheduleBean : bean.getPaymenyScheduleVOList()) {
            if (paymenyScheduleBean.getStatus().equals("1") && !paymenyScheduleBean.isSelect()) {
                isSelectAllInChild = false;
                break;
            }
        }
        return isSelectAllInChild;
    }

    /**
     * Any existing decoration counts as the divider, so a RecyclerView that already holds some
     * other decoration gets none added.
     */
    private boolean isAddDecoration(RecyclerView recyclerView) {

        return recyclerView.getItemDecorationCount() != 0;
    }

    /**
     * Pairs each selected status "1" period's cycle order number with its period number as a
     * string, in list order. When nothing qualifies, the list that is set is empty rather than
     * null, and the upload button checks for exactly that.
     */
    public OrderPeriodsBean getSelectedOrderNumbers(CycleOrderBean.InquirySheetListVOListBean bean) {
        OrderPeriodsBean orderPeriodsBean = new OrderPeriodsBean();

        List<OrderPeriodsBean.PaymenyScheduleDtoListBean> list = new ArrayList<>();
        for (PaymenyScheduleBean paymenyScheduleBean : bean.getPaymenyScheduleVOList()) {
            if (paymenyScheduleBean.getStatus().equals("1") && paymenyScheduleBean.isSelect()) {
                list.add(new OrderPeriodsBean.PaymenyScheduleDtoListBean(paymenyScheduleBean.getCycleOrderNumber(), String.valueOf(paymenyScheduleBean.getPeriods())));
            }
        }
        orderPeriodsBean.setPaymenyScheduleDtoList(list);
        return orderPeriodsBean;
    }

}
