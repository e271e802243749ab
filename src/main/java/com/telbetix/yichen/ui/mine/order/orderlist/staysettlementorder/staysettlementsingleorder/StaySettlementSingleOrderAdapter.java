/*
 * Drives the two-level settlement order list: each OrderBean is a group row, and each of its
 * inquiry sheets is a child row that holds a nested list of payment periods. Selection is kept as
 * flags on three levels (group, sheet and period), and only periods with status "1" take part. A
 * change at one level recomputes the flags above it and rebinds the affected rows. Each child row
 * builds its own period adapter, which enforces in-order selection. The fragment reads the result
 * through getSelectedOrderPeriods and getSelectedInAuditOrderName when uploading payment vouchers.
 */
package com.telbetix.yichen.ui.mine.order.orderlist.staysettlementorder.staysettlementsingleorder;

import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.telbetix.yichen.R;
import com.telbetix.yichen.adapter.SelectPaymentScheduleAdapter;
import com.telbetix.yichen.adapter.expandable.EditExpandableQuickAdapter;
import com.telbetix.yichen.bean.mine.LogisticsInfoBean;
import com.telbetix.yichen.bean.mine.OrderBean;
import com.telbetix.yichen.bean.mine.OrderPeriodsBean;
import com.telbetix.yichen.bean.mine.PaymenyScheduleBean;
import com.telbetix.yichen.utils.DateUtil;
import com.telbetix.yichen.utils.PriceUtil;
import com.telbetix.yichen.widget.ClickRecyclerView;
import com.telbetix.yichen.widget.DrawableTextView;
import com.telbetix.yichen.widget.logisticsstep.LogisticsStepView;
import com.softgarden.baselibrary.base.BaseRVHolder;
import com.softgarden.baselibrary.utils.ToastUtil;
import com.softgarden.baselibrary.widget.ColorDividerDecoration;

import java.util.ArrayList;
import java.util.List;

public class StaySettlementSingleOrderAdapter extends EditExpandableQuickAdapter<OrderBean, BaseRVHolder> {

    /**
     * Starts with no data and passes the group and child row layouts, then switches on edit mode
     * and group expansion.
     */
    public StaySettlementSingleOrderAdapter() {
        super(null, R.layout.item_order_inquiry_group4, R.layout.item_stay_settlement_type_order);
        setEditMode(true);
        setGroupExpandable(true);
    }

    /**
     * For every inquiry sheet, marks its first status "1" period as selected, then recomputes the
     * sheet and group flags. The break leaves only the innermost loop, so each sheet gets one
     * preselected period, not each group. Example: sheets A (statuses 2,1,1) and B (1,1) end with
     * A's second period and B's first period selected. No notify call is made here.
     */
    public void selectFristUnpaidItem() {
        for (OrderBean orderBean : getGroupList()) {
            for (OrderBean.InquirySheetVOListBean inquiryVO : orderBean.getInquirySheetVOList()) {
                for (PaymenyScheduleBean paymentSchedule : inquiryVO.getPaymenyScheduleVOList()) {
                    if (paymentSchedule.getStatus().equals("1")) {
                        paymentSchedule.setSelect(true);

                        inquiryVO.setSelect(isSelectAllInChild(inquiryVO));
                        orderBean.setSelect(isSelectAllInGroup(orderBean));

                        break;
                    }
                }
            }
        }
    }

    /**
     * Returns true only when every status "1" period in every sheet of the group is selected.
     * Other statuses are ignored, so a group with no status "1" periods, or no sheets, counts as
     * fully selected.
     */
    private boolean isSelectAllInGroup(OrderBean orderBean) {
        for (OrderBean.InquirySheetVOListBean inquiryVO : orderBean.getInquirySheetVOList()) {
            List<PaymenyScheduleBean> paymenyScheduleVOList = inquiryVO.getPaymenyScheduleVOList();

            for (PaymenyScheduleBean paymentSchedule : paymenyScheduleVOList) {
                if (paymentSchedule.getStatus().equals("1") && !paymentSchedule.isSelect()) {
                    return false;
                }
            }
        }

        return true;
    }

    /**
     * Runs the same check as isSelectAllInGroup for a single sheet; a sheet with no status "1"
     * periods returns true.
     */
    private boolean isSelectAllInChild(OrderBean.InquirySheetVOListBean inquiryVO) {
        for (PaymenyScheduleBean paymentSchedule : inquiryVO.getPaymenyScheduleVOList()) {
            if (paymentSchedule.getStatus().equals("1") && !paymentSchedule.isSelect()) {
                return false;
            }
        }
        return true;
    }

    /**
     * Sets the sheet flag and gives the same value to all of its status "1" periods, then rebinds
     * the sheet's row found by its index in the flattened data. The group flag is left to the
     * caller, which recomputes it afterwards.
     */
    private void selectAllGrandsonInChild(OrderBean.InquirySheetVOListBean inquiryVO, boolean select) {
        inquiryVO.setSelect(select);
        for (PaymenyScheduleBean paymentSchedule : inquiryVO.getPaymenyScheduleVOList()) {
            if (paymentSchedule.getStatus().equals("1")) {
                paymentSchedule.setSelect(select);
            }
        }
        notifyItemChanged(getData().indexOf(inquiryVO));
    }

    /**
     * Applies the group check to every sheet whose isSelectAble is true and to those sheets'
     * status "1" periods; sheets that are not selectable keep their flags. Each changed sheet row
     * is rebound by its flattened index, while the group row goes through notifyItemChangedSelect.
     */
    private void selectAllGrandsonInGroup(OrderBean orderBean, boolean select) {
        orderBean.setSelect(select);
        notifyItemChangedSelect(orderBean);

        for (OrderBean.InquirySheetVOListBean inquiryVO : orderBean.getInquirySheetVOList()) {
            if (inquiryVO.isSelectAble()) {
                inquiryVO.setSelect(select);
                for (PaymenyScheduleBean paymentSchedule : inquiryVO.getPaymenyScheduleVOList()) {
                    if (paymentSchedule.getStatus().equals("1")) {
                        paymentSchedule.setSelect(select);
                    }
                }
                notifyItemChanged(getData().indexOf(inquiryVO));
            }
        }
    }

    /**
     * Collects each selected status "1" period, across all sheets of the group in list order, as
     * an order number plus its period number as text. With nothing selected the returned bean
     * holds an empty list, which the fragment treats as no period chosen.
     */
    public OrderPeriodsBean getSelectedOrderPeriods(OrderBean orderBean) {
        List<OrderPeriodsBean.PaymenyScheduleDtoListBean> paymenyScheduleDtoList = new ArrayList<>();

        for (OrderBean.InquirySheetVOListBean inquiryVO : orderBean.getInquirySheetVOList()) {
            for (PaymenyScheduleBean paymentSchedule : inquiryVO.getPaymenyScheduleVOList()) {
                if (paymentSchedule.getStatus().equals("1") && paymentSchedule.isSelect()) {
                    paymenyScheduleDtoList.add(new OrderPeriodsBean.PaymenyScheduleDtoListBean(paymentSchedule.getOrderNumber(), String.valueOf(paymentSchedule.getPeriods())));
                }
            }
        }

        return new OrderPeriodsBean(paymenyScheduleDtoList);
    }

    /**
     * Joins the names of status "7" sheets that have selected status "1" periods. A name is added
     * once per such period, so a sheet with two selected periods gives "A,A". The trailing comma
     * is removed, and an empty string means no such sheet.
     */
    public String getSelectedInAuditOrderName(OrderBean orderBean) {
        StringBuilder builder = new StringBuilder();
        for (OrderBean.InquirySheetVOListBean inquiryVO : orderBean.getInquirySheetVOList()) {
            if (inquiryVO.getOrderStatus().equals("7")) {
                for (PaymenyScheduleBean paymentSchedule : inquiryVO.getPaymenyScheduleVOList()) {
                    if (paymentSchedule.getStatus().equals("1") && paymentSchedule.isSelect()) {
                        builder.append(inquiryVO.getSheetName()).append(",");
                    }
                }
            }
        }

        if (builder.length() != 0) {
            builder.deleteCharAt(builder.length() - 1);
        }

        return builder.toString();
    }

    @Override
    public void convertGroup(BaseRVHolder helper, OrderBean orderBean, boolean isExpanded, int groupAdapterPosition) {
        super.convertGroup(helper, orderBean, isExpanded, groupAdapterPosition);

        DrawableTextView tvGroup = (DrawableTextView) helper.getView(R.id.tv_group);

        // The team icon and the upload button are reported through the item-child click listener,
        // where the fragment handles them by group position.
        helper.addOnClickListener(R.id.iv_team);
        helper.addOnClickListener(R.id.tv_upload);

        ((AppCompatImageView) helper.getView(R.id.iv_check)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A tap inverts the group flag and pushes it down to the selectable sheets; groups
                // that are not selectable ignore taps.
                if (orderBean.isSelectAble()) {
                    selectAllGrandsonInGroup(orderBean, !orderBean.isSelect());
                }
            }
        });
        // convertSelectGroup is shared with the payload rebind, so a check-box-only refresh draws
        // the same state as a full bind.
        convertSelectGroup(helper, orderBean);

        View viewLine = helper.getView(R.id.view_line);
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) viewLine.getLayoutParams();
        // An expanded group shows a thin divider under its header. A collapsed group shows a
        // taller gap in another color, and the left icon switches with the state.
        if (isExpanded) {
            params.height = mContext.getResources().getDimensionPixelSize(R.dimen.divider_line);
            viewLine.setBackgroundColor(mContext.getResources().getColor(R.color.colorE5E5E5));

            tvGroup.setDrawableLeft(R.drawable.icon_expand_group);
        } else {
            params.height = mContext.getResources().getDimensionPixelSize(R.dimen.d_10);
            viewLine.setBackgroundColor(mContext.getResources().getColor(R.color.colorF2F2F2));

            tvGroup.setDrawableLeft(R.drawable.icon_close_group);
        }
        tvGroup.setText(orderBean.getListName());
    }

    @Override
    public void convertPayloadsGroup(BaseRVHolder helper, OrderBean orderBean, boolean isExpanded, int groupAdapterPosition) {
        // A payload rebind redraws only the check box and leaves the rest of the row as it was
        // last bound.
        convertSelectGroup(helper, orderBean);
    }

    private void convertSelectGroup(BaseRVHolder helper, OrderBean orderBean) {
        // The check box appears only while edit status is on and the group is selectable, and its
        // selected state mirrors the group flag.
        if (isEditStatus() && orderBean.isSelectAble()) {
            helper.setVisible(R.id.iv_check, true);
            helper.setSelected(R.id.iv_check, orderBean.isSelect());
        } else {
            helper.setVisible(R.id.iv_check, false);
        }
    }

    @Override
    public void convertPayloadsChild(BaseRVHolder helper, MultiItemEntity item, int groupAdapterPosition, int childPosition, boolean isExpanded) {
        // Child payload rebinds, like group ones, refresh only the sheet's check box.
        convertSelectChild(helper, (OrderBean.InquirySheetVOListBean) item);
    }

    private void convertSelectChild(BaseRVHolder helper, OrderBean.InquirySheetVOListBean inquiryVO) {
        if (isEditStatus() && inquiryVO.isSelectAble()) {
            helper.setVisible(R.id.iv_check, true);
            helper.setSelected(R.id.iv_check, inquiryVO.isSelect());
        } else {
            helper.setVisible(R.id.iv_check, false);
        }
    }

    @Override
    public void convertChild(BaseRVHolder helper, MultiItemEntity item, int groupAdapterPosition, final int childPosition, boolean isExpanded) {
        final OrderBean.InquirySheetVOListBean inquiryVO = (OrderBean.InquirySheetVOListBean) item;
        // The group is looked up by its adapter position, and its authId drives both the nested
        // adapter and the price text.
        final OrderBean orderBean = getGroupData(groupAdapterPosition);
        String authId = getGroupData(groupAdapterPosition).getAuthId();

        RecyclerView recyclerView = (RecyclerView) helper.getView(R.id.recycler_view);
        // A new period adapter is created on every bind, so the listeners below capture the
        // current sheet and group. The divider decoration, however, stays on the recycled
        // RecyclerView, so it is added only when none is present, which stops dividers from
        // stacking.
        final SelectPaymentScheduleAdapter selectAdapter = new SelectPaymentScheduleAdapter(authId);
        recyclerView.setAdapter(selectAdapter);

        if (!isAddDecoration(recyclerView)) {
            recyclerView.addItemDecoration(new ColorDividerDecoration(0, mContext.getResources().getColor(R.color.colorDDDDDD), mContext.getResources().getDimensionPixelSize(R.dimen.divider_line), RecyclerView.VERTICAL));
        }
        selectAdapter.addData(inquiryVO.getPaymenyScheduleVOList());

        selectAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // A period toggles only if the one before it is selected or has a status other
                // than "1". Deselecting a period also clears every later period. Example: with
                // periods 0, 1 and 2 selected, deselecting 1 clears 1 and 2.
                if (isSelectablePeriods(selectAdapter.getData(), position)) {
                    selectAdapter.select(position);

                    if (!selectAdapter.getData().get(position).isSelect()) {
                        cancelSelectAfterPeriods(selectAdapter, selectAdapter.getData(), position);
                    }

                } else {
                    ToastUtil.s(mContext.getString(R.string.select_sort_periods));
                }
            }
        });

        selectAdapter.setOnSelectedAllListener(new SelectPaymentScheduleAdapter.OnSelectAllListener() {
            @Override
            public void onSelectedAll(boolean selectAll) {
                // Fired by the period adapter with whether all of its periods are selected. The
                // sheet flag copies that value, the group flag is recomputed, and both rows get
                // check-box-only rebinds.
                inquiryVO.setSelect(selectAll);

                orderBean.setSelect(isSelectAllInGroup(orderBean));

                notifyItemChangedSelect(inquiryVO);
                notifyItemChangedSelect(orderBean);
            }
        });

        ((AppCompatImageView) helper.getView(R.id.iv_check)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The sheet check toggles all of the sheet's status "1" periods together, then the
                // group flag is recomputed from the new period state.
                if (inquiryVO.isSelectAble()) {
                    selectAllGrandsonInChild(inquiryVO, !inquiryVO.isSelect());

                    orderBean.setSelect(isSelectAllInGroup(orderBean));
                    notifyItemChangedSelect(orderBean);
                }
            }
        });
        convertSelectChild(helper, inquiryVO);

        helper.setText(R.id.tv_name, inquiryVO.getSheetName());
        helper.setText(R.id.tv_price, PriceUtil.convertFormatByPermission2(inquiryVO.getPrice(), authId, mContext.getString(R.string.quoted_price)));
        helper.setText(R.id.tv_date, DateUtil.convertDate(inquiryVO.getCreateTime(), "yyyy-MM-dd HH:mm:ss", "yyyy-MM-dd"));
        helper.setText(R.id.tv_product_count, mContext.getString(R.string.format_all_product_number, inquiryVO.getNum()));
        // The status label shows only for sheets with order status "7", the same sheets that block
        // voucher upload in the fragment.
        helper.setVisible(R.id.tv_order_status, inquiryVO.getOrderStatus().equals("7"));

        // 物流信息
        LogisticsStepView stepView = (LogisticsStepView) helper.getView(R.id.step_view);
        LogisticsInfoBean logisticsInfoVO = inquiryVO.getLogisticsInfoVO();
        // The step view and its click are set up only when logistics info exists; otherwise it is
        // hidden.
        stepView.setVisibility(logisticsInfoVO != null ? View.VISIBLE : View.GONE);
        if (logisticsInfoVO != null) {
            stepView.setStep(logisticsInfoVO.getLogisticsType(), inquiryVO.getIsDeposit(), inquiryVO.getIsAccomplish(), inquiryVO.getBackgroundOrderStatus());

            // Clicks on the step view go to the adapter's item click listener with the row's item
            // view and the child position.
            stepView.setOnSingleClickListener(new ClickRecyclerView.OnSingleClickListener() {
                @Override
                public void onSingleClick(View view) {
                    if (getOnItemClickListener() != null) {
                        getOnItemClickListener().onItemClick(StaySettlementSingleOrderAdapter.this, helper.itemView, childPosition);
                    }
                }
            });
        }

        View viewLine = helper.getView(R.id.view_line);
        ConstraintLayout.LayoutParams params = (ConstraintLayout.LayoutParams) viewLine.getLayoutParams();
        // Child dividers invert the group styling: expanded rows get the taller gap and collapsed
        // rows get a thin inset line.
        if (isExpanded) {
            params.height = mContext.getResources().getDimensionPixelSize(R.dimen.d_10);
            viewLine.setBackgroundColor(mContext.getResources().getColor(R.color.colorF2F2F2));
        } else {
            params.height = mContext.getResources().getDimensionPixelSize(R.dimen.divider_line);
            viewLine.setBackgroundResource(R.drawable.divider_line_e5e5e5_13dp_padding);
        }
    }

    /**
     * Any existing decoration counts, because the only one this adapter adds is the divider.
     */
    private boolean isAddDecoration(RecyclerView recyclerView) {
        return recyclerView.getItemDecorationCount() != 0;
    }

    /**
     * Position 0 is always allowed; otherwise the previous period decides. If its status is "1" it
     * must already be selected, and any other status lets the tap through. Example: an unselected
     * status "1" previous period returns false, and the caller shows a toast.
     */
    private boolean isSelectablePeriods(List<PaymenyScheduleBean> data, int position) {
        if (position == 0) {
            return true;
        }

        PaymenyScheduleBean previousPaymentSchedule = data.get(position - 1);
        if (previousPaymentSchedule.getStatus().equals("1")) {
            return previousPaymentSchedule.isSelect();
        }
        return true;
    }

    /**
     * Clears the selection from startPosition to the end of the list, whatever the status, and
     * rebinds each of those rows. The clicked period itself is included.
     */
    public void cancelSelectAfterPeriods(SelectPaymentScheduleAdapter selectAdapter, List<PaymenyScheduleBean> data, int startPosition) {
        for (int i = startPosition; i < data.size(); i++) {
            data.get(i).setSelect(false);
            selectAdapter.notifyItemChanged(i);
        }
    }

    @Override
    public int getSelectableCount() {
        // 可选择数量需减去未上传付款凭证的数量
        return super.getSelectableCount() - getUnUploadPaymentVoucherCount();
    }

    /**
     * Counts sheets that cannot upload payment vouchers as total sheets minus each group's
     * uploadable count. Example: groups with 3 and 2 sheets whose uploadable counts are 2 and 2
     * give 5 - 4 = 1, so getSelectableCount drops by one.
     */
    public int getUnUploadPaymentVoucherCount() {
        int allInquirySheetCount = 0;
        int uploadAbleCount = 0;

        for (OrderBean orderBean : getGroupList()) {
            allInquirySheetCount += orderBean.getInquirySheetVOList().size();
            uploadAbleCount += orderBean.getUploadPaymentVouchersAbleCount();
        }
        return allInquirySheetCount - uploadAbleCount;
    }
}
