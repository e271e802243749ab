/*
 * Hosts the details screen of an order awaiting receipt. It builds the adapter, shows the normal
 * or the batch-edit bottom bar as edit status changes, and shows the selected-product count.
 * Bottom-bar clicks open the quotation, bill-of-parcels, batch after-sale and invoice screens, or
 * ask for confirmation before the presenter confirms receipt. The invoice choice comes back
 * through onActivityResult, which passes the chosen id to the presenter. Presenter callbacks post
 * an OrderEvent, update the invoice labels or toast the error message, and the back key first
 * leaves edit status before it lets the screen close.
 */
package com.telbetix.yichen.ui.mine.order.orderdetails.orderdetails.stayreceivinggoodsorderdetails;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.AppCompatTextView;
import android.view.Gravity;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.telbetix.yichen.R;
import com.telbetix.yichen.adapter.expandable.EditExpandableQuickAdapter;
import com.telbetix.yichen.adapter.expandable.SelectExpandableQuickAdapter;
import com.telbetix.yichen.app.Constants;
import com.telbetix.yichen.bean.mine.InvoiceBean;
import com.telbetix.yichen.bean.mine.OrderDetailsBean;
import com.telbetix.yichen.event.OrderEvent;
import com.telbetix.yichen.ui.common.ConfirmDialog;
import com.telbetix.yichen.ui.common.quotation.QuotationSheetActivity;
import com.telbetix.yichen.ui.mine.invoicerise.invoicedetails.InvoiceDetailsActivity;
import com.telbetix.yichen.ui.mine.invoicerise.selectinvoice.SelectInvoiceActivity;
import com.telbetix.yichen.ui.mine.order.orderdetails.billofparcels.BillOfParcelsActivity;
import com.telbetix.yichen.ui.mine.order.orderdetails.commonorderdetails.CommonOrderDetailsFragment;
import com.telbetix.yichen.ui.mine.order.orderdetails.orderdetails.BottomMorePopupWindow2;
import com.telbetix.yichen.ui.mine.order.orderlist.aftersale.applyaftersalecontainer.ApplyAfterSaleActivity;
import com.telbetix.yichen.utils.NavigationBarUtil;
import com.telbetix.yichen.utils.SpannableStringUtils;
import com.softgarden.baselibrary.utils.ToastUtil;

import java.util.ArrayList;

import org.simple.eventbus.EventBus;

/**
 * mBean, mInvoiceTv and mCheckDetailsTv come from CommonOrderDetailsFragment; mAdapter is set only
 * in convertAdapter, so refreshData, onBackPressed and the click handler depend on that call
 * having run first.
 */
public class StayReceivingGoodsOrderDetailsFragment extends CommonOrderDetailsFragment<StayReceivingGoodsOrderDetailsPresenter> implements StayReceivingGoodsOrderDetailsContract.Display {
    @BindView(R.id.cl_container)
    ConstraintLayout mContainerCl;
    @BindView(R.id.tv_check_quotation)
    AppCompatTextView mCheckQuotationTv;
    @BindView(R.id.rl_bottom_edit)
    RelativeLayout mBottomEditRl;
    @BindView(R.id.rl_bottom)
    ConstraintLayout mBottomCl;
    @BindView(R.id.tv_select_all)
    AppCompatTextView mSelectAllTv;
    @BindView(R.id.tv_product_number)
    AppCompatTextView mProductNumberTv;
    /**
     * Links the SelectInvoiceActivity launch to its result in onActivityResult.
     */
    private final int REQUEST_CODE_SELECT_INVOICE = 1;
    private StayReceivingGoodsOrderDetailsAdapter mAdapter;

    /**
     * Puts the order details list in the arguments Bundle under the key "obj", so it travels with
     * the fragment instead of through a constructor.
     */
    public static StayReceivingGoodsOrderDetailsFragment newInstance(ArrayList<OrderDetailsBean> data) {
        Bundle args = new Bundle();
        args.putParcelableArrayList("obj", data);
        StayReceivingGoodsOrderDetailsFragment fragment = new StayReceivingGoodsOrderDetailsFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public StayReceivingGoodsOrderDetailsAdapter convertAdapter(ArrayList<OrderDetailsBean> orderDetailsBeans) {
        // The adapter is kept in mAdapter so that the refresh, back and click paths can read and
        // reset its edit and selection state.
        mAdapter = new StayReceivingGoodsOrderDetailsAdapter(orderDetailsBeans);
        mAdapter.setOnEditListener(new EditExpandableQuickAdapter.OnEditListener() {
            @Override
            public void onEdit(boolean isEdit) {
                // Exactly one bottom bar is visible at a time: the edit bar with select-all and
                // batch after-sale while editing, and the normal bar otherwise.
                mBottomEditRl.setVisibility(isEdit ? View.VISIBLE : View.GONE);
                mBottomCl.setVisibility(isEdit ? View.GONE : View.VISIBLE);
            }
        });

        mAdapter.setOnSelectListener(new SelectExpandableQuickAdapter.OnSelectListener() {
            @Override
            public void onSelect(int selectCount, boolean isAllSelect) {
                // The select-all button also serves as cancel-all, since both its selected state
                // and its label follow isAllSelect.
                mSelectAllTv.setSelected(isAllSelect);
                mSelectAllTv.setText(isAllSelect ? getString(R.string.cancel_selected_all) : getString(R.string.select_all));

                // The count sits between two text resources and gets its own colour, unlike the
                // text around it; for example, selectCount 3 puts "3" between
                // text_select_product_number_1 and text_select_product_number_2.
                mProductNumberTv.setText(
                        SpannableStringUtils.getBuilder("")
                                .append(getString(R.string.text_select_product_number_1))
                                .setForegroundColor(getResources().getColor(R.color.color333333))
                                .append(String.valueOf(selectCount))
                                .setForegroundColor(getResources().getColor(R.color.colorF12B2B))
                                .append(getString(R.string.text_select_product_number_2))
                                .setForegroundColor(getResources().getColor(R.color.color333333))
                                .create());
            }
        });

        return mAdapter;
    }

    @Override
    public void refreshData(ArrayList<OrderDetailsBean> orderDetailsBeans) {
        super.refreshData(orderDetailsBeans);
        // Edit status is reset after new data is loaded, so selections made on the old list do not
        // stay active over the refreshed one.
        mAdapter.setEditStatus(false);
    }

    @Override
    protected void initEventAndData() {
        super.initEventAndData();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only RESULT_OK is handled, so a cancelled invoice picker changes nothing; the
        // InvoiceBean comes back under the key "obj", and its id goes to writeInvoice together
        // with this order's number.
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case REQUEST_CODE_SELECT_INVOICE:
                    InvoiceBean invoiceBean = data.getParcelableExtra("obj");
                    getPresenter().writeInvoice(mBean.getOrderNumber(), invoiceBean.getId());
                    break;
            }
        }
    }

    /**
     * The return value tells the caller whether back may go ahead: false when the press was used
     * to leave edit status, and true otherwise.
     */
    public boolean onBackPressed() {
        if (mAdapter.isEditStatus()) {
            mAdapter.setEditStatus(false);
            return false;
        } else {
            return true;
        }
    }

    @OnClick({R.id.tv_select_all, R.id.tv_apply_after_sale, R.id.iv_more, R.id.tv_check_bill_of_parcels, R.id.tv_check_quotation, R.id.tv_confirm_receiving_goods})
    public void onViewClicked1(View view) {
        switch (view.getId()) {
            case R.id.tv_check_quotation:
                QuotationSheetActivity.start(mContext, mBean.getSheetId());
                break;
            case R.id.tv_select_all:
                mAdapter.setAllSelectStatus();
                break;
            case R.id.tv_apply_after_sale:
                // Batch after-sale needs at least one selected product; with none selected, a hint
                // toast appears and no screen opens.
                if (mAdapter.getSelectedCount() == 0) {
                    ToastUtil.s(getString(R.string.select_after_sale_product_hint));
                } else {
                    ApplyAfterSaleActivity.start(mContext, mAdapter.getSelectedAfterSaleList());
                }
                break;
            case R.id.iv_more:
                // The popup's bottom offset is the d_37 margin, plus the navigation bar height
                // when the device has one, so it sits above that bar; for example, a 100 px margin
                // and a 144 px bar give 244 px.
                final int baseMarginBottom = getResources().getDimensionPixelSize(R.dimen.d_37);
                final int navigationBarMarginBottom = NavigationBarUtil.checkDeviceHasNavigationBar(getContext()) ? NavigationBarUtil.getNavigationBarHeight(getContext()) + baseMarginBottom : baseMarginBottom;
                // The second argument tells the popup whether an invoice is already attached, by
                // comparing the order's invoice id with Constants.NULL_INVOICE_ID.
                new BottomMorePopupWindow2(mContext, mBean.getInvoiceId() != Constants.NULL_INVOICE_ID)
                        .setOnOperateListener(new BottomMorePopupWindow2.OnOperateListener() {
                            @Override
                            public void onWriteInvoice() {
                                //开票
                                SelectInvoiceActivity.start(StayReceivingGoodsOrderDetailsFragment.this, REQUEST_CODE_SELECT_INVOICE);
                            }

                            @Override
                            public void onCheckInvoice() {
                                //查看详情
                                InvoiceDetailsActivity.start(mContext, mBean.getInvoiceId());
                            }
                        })
                        .showAtLocation(mContainerCl, Gravity.BOTTOM | Gravity.LEFT, getResources().getDimensionPixelSize(R.dimen.d_15), navigationBarMarginBottom);
                break;
            case R.id.tv_check_bill_of_parcels:
                BillOfParcelsActivity.start(mContext, mBean.getSheetId());
                break;
            case R.id.tv_confirm_receiving_goods:
                // Receipt is confirmed only after the user accepts the dialog, and the order id,
                // order number, sheet id and project id are read from mBean at that moment.
                ConfirmDialog.newInstance(getString(R.string.confirm_reveiving_goods_hint))
                        .setOnConfirmListener(new ConfirmDialog.OnConfirmListener() {
                            @Override
                            public void onConfirm() {
                                getPresenter().confirmReceivingGoods(mBean.getOrderId(), mBean.getOrderNumber(), mBean.getSheetId(), mBean.getProjectId());
                            }
                        })
                        .show(getChildFragmentManager());
                break;
        }
    }

    @Override
    public void confirmReceivingGoodsSuccess() {
        // Posts an OrderEvent on the default EventBus so that subscribers can react; this method
        // does not reload the screen itself.
        EventBus.getDefault().post(new OrderEvent());
    }

    @Override
    public void confirmReceivingGoodsFailed(String code, String msg) {
        ToastUtil.s(msg);
    }

    @Override
    public void writeInvoiceSuccess(Long invoiceId) {
        // The new id is stored before the label is built, so the label's check and any later popup
        // see the order as invoiced; the check-details view is then shown.
        mBean.setInvoiceId(invoiceId);
        mInvoiceTv.setText(getString(R.string.format_invoicing1, Constants.NULL_INVOICE_ID == mBean.getInvoiceId() ? getString(R.string.mo_application_for_invoice) : getString(R.string.application_for_invoice)));
        mCheckDetailsTv.setVisibility(View.VISIBLE);
    }

    @Override
    public void writeInvoiceFailed(String code, String msg) {
        ToastUtil.s(msg);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_stay_receiving_goods_order_details;
    }
}
