/*
 * Shows the detail page of a completed order on top of the shared order-details fragment and adds
 * the actions for such an order: view the quotation, view or write an evaluation, reorder, and a
 * popup with delete and bill of parcels. Every tap goes through onViewClicked1, which reads its
 * ids from mBean, the order bean held by the parent fragment. Network actions go to the presenter,
 * which answers through the Display callbacks at the bottom of the class.
 */
package com.telbetix.yichen.ui.mine.order.orderdetails.orderdetails.completedorderdetails;

import android.os.Bundle;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.AppCompatTextView;
import android.view.Gravity;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import com.telbetix.yichen.R;
import com.telbetix.yichen.bean.inquiry.SelectInquiryFormBean;
import com.telbetix.yichen.bean.mine.OrderDetailsBean;
import com.telbetix.yichen.event.OrderEvent;
import com.telbetix.yichen.ui.common.ConfirmDialog;
import com.telbetix.yichen.ui.common.quotation.QuotationSheetActivity;
import com.telbetix.yichen.ui.inquiry.inquirydetails.inquirydetails.InquiryDetailsActivity;
import com.telbetix.yichen.ui.mine.order.orderdetails.billofparcels.BillOfParcelsActivity;
import com.telbetix.yichen.ui.mine.order.orderdetails.commonorderdetails.CommonOrderDetailsFragment;
import com.telbetix.yichen.ui.mine.order.orderevaluation.checkorderevaluation.CheckOrderEvaluationActivity;
import com.telbetix.yichen.ui.mine.order.orderevaluation.orderevaluate.OrderEvaluationActivity;
import com.telbetix.yichen.utils.NavigationBarUtil;
import com.softgarden.baselibrary.utils.ToastUtil;

import java.util.ArrayList;

import org.simple.eventbus.EventBus;

public class CompletedOrderDetailsFragment extends CommonOrderDetailsFragment<CompletedOrderDetailsPresenter> implements CompletedOrderDetailsContract.Display {

    @BindView(R.id.cl_container)
    ConstraintLayout mContainerCl;
    @BindView(R.id.tv_check_quotation)
    AppCompatTextView mCheckQuotationTv;
    @BindView(R.id.tv_evaluation_operate)
    AppCompatTextView mEvaluationOperateTv;

    /**
     * Stores the list as parcelable arguments under the key "obj", so it survives re-creation of
     * the fragment in a way constructor parameters would not.
     */
    public static CompletedOrderDetailsFragment newInstance(ArrayList<OrderDetailsBean> obj) {
        Bundle bundle = new Bundle();
        bundle.putParcelableArrayList("obj", obj);

        CompletedOrderDetailsFragment fragment = new CompletedOrderDetailsFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_completed_order_details;
    }

    /**
     * Supplies the completed-order adapter, with its own group layout, in place of the common one.
     */
    @Override
    public CompletedOrderDetailsAdapter convertAdapter(ArrayList<OrderDetailsBean> objs) {
        return new CompletedOrderDetailsAdapter(objs);
    }

    @Override
    protected void initEventAndData() {
        super.initEventAndData();
        setEvaluationOperateView();
    }

    /**
     * Only an oecount of exactly "1" labels the button to view the existing evaluation; any other
     * value offers writing one. onViewClicked1 repeats the same test to pick the screen, so the
     * two must change together.
     */
    private void setEvaluationOperateView() {
        String oecount = mBean.getOecount();
        if (oecount.equals("1")) {
            mEvaluationOperateTv.setText(getString(R.string.check_evaluation));
        } else {
            mEvaluationOperateTv.setText(getString(R.string.writing_evaluation));
        }
    }

    @OnClick({R.id.tv_check_quotation, R.id.tv_evaluation_operate, R.id.iv_more, R.id.tv_re_order})
    public void onViewClicked1(View view) {
        switch (view.getId()) {
            case R.id.tv_check_quotation:
                QuotationSheetActivity.start(mContext, mBean.getSheetId());
                break;
            case R.id.tv_evaluation_operate:
                // The same "1" test as the label. "1" opens the existing evaluation by order
                // number and sheet id; otherwise the evaluation form also receives the sheet list
                // id.
                String oecount = mBean.getOecount();
                if (oecount.equals("1")) {
                    CheckOrderEvaluationActivity.start(mContext, mBean.getOrderNumber(), mBean.getSheetId());
                } else {
                    OrderEvaluationActivity.start(mContext, mBean.getOrderNumber(), mBean.getSheetListId(), mBean.getSheetId());
                }
                break;
            case R.id.tv_re_order:
                // Only sends the request here. Navigation happens in reOrderSuccess once the
                // server answers.
                getPresenter().reOrder(mBean.getOrderNumber());
                break;
            case R.id.iv_more:
                // The vertical offset from the bottom edge is the d_37 size, plus the navigation
                // bar height when a bar exists. For example, if d_37 resolves to 111px and the bar
                // is 144px, the popup sits 255px up; without a bar it sits 111px up.
                final int mPopupHeight = getResources().getDimensionPixelSize(R.dimen.d_37);
                // lift the popup above the navigation bar when the device has one
                int totalHeight = NavigationBarUtil.checkDeviceHasNavigationBar(getContext())
                        ? mPopupHeight + NavigationBarUtil.getNavigationBarHeight(getContext()) : mPopupHeight;
                // A new popup is built on every tap and anchored at the bottom left of
                // mContainerCl. It is shifted right by d_15 and up by totalHeight.
                new BottomMorePopupWindow1(mContext)
                        .setOnOperateListener(new BottomMorePopupWindow1.OnOperateListener() {
                            @Override
                            public void onDeleteOrder() {
                                // Delete goes through a confirmation dialog shown on the child
                                // fragment manager, and only onConfirm sends the request.
                                ConfirmDialog.newInstance(getString(R.string.delete_order_hint)).setOnConfirmListener(new ConfirmDialog.OnConfirmListener() {
                                    @Override
                                    public void onConfirm() {
                                        // The order id, order number, sheet id and project id are
                                        // read from mBean when the user confirms.
                                        getPresenter().deleteOrder(mBean.getOrderId(), mBean.getOrderNumber(), mBean.getSheetId(), mBean.getProjectId());
                                    }
                                }).show(getChildFragmentManager());
                            }

                            @Override
                            public void onCheckBillOfParcels() {
                                BillOfParcelsActivity.start(mContext, mBean.getSheetId());
                            }
                        }).showAtLocation(mContainerCl, Gravity.BOTTOM | Gravity.LEFT,
                        getResources().getDimensionPixelSize(R.dimen.d_15), totalHeight);
                break;
            default:
                break;
        }
    }

    @Override
    public void deleteOrderSuccess() {
        // Posts an OrderEvent on the default EventBus for any subscriber, then finishes the host
        // activity because the order shown here has been deleted.
        ToastUtil.s(getString(R.string.delete_success));
        EventBus.getDefault().post(new OrderEvent());
        getActivity().finish();
    }

    @Override
    public void deleteOrderFailed(String code, String msg) {
        // Shows the server message; the code is not used.
        ToastUtil.s(msg);
    }

    @Override
    public void reOrderSuccess(Long aLong) {
        // Combines the id the server returned with the current order's sheet list id, project id
        // and sheet name, then opens inquiry details with that selection.
        SelectInquiryFormBean bean = new SelectInquiryFormBean(aLong, mBean.getSheetListId(), mBean.getProjectId(), mBean.getSheetName());
        InquiryDetailsActivity.start(mContext, bean);
    }

    @Override
    public void reOrderFailed(String code, String msg) {
        ToastUtil.s(msg);
    }
}
