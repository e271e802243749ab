/*
 * Shows the after-sale records of one inquiry form as a list and routes taps on each record. It
 * reads the form id from the launching intent and asks the presenter for the records. The
 * presenter answers through the Display callbacks, which fill the adapter or show an empty or
 * retry view. Tapping a product image opens a standard product page directly, or for non-standard
 * products first fetches spec and size data; mCurrentPosition carries the tapped row across that
 * asynchronous request. An OrderEvent reloads the list, and the customer service button fetches a
 * share link before opening chat.
 */
package com.telbetix.yichen.ui.mine.order.orderlist.aftersale.aftersaledetails;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.hyphenate.chat.ChatClient;
import com.hyphenate.helpdesk.model.OrderInfo;
import com.telbetix.yichen.R;
import com.telbetix.yichen.base.AppBaseActivity;
import com.telbetix.yichen.bean.mine.AfterSaleDetailsBean;
import com.telbetix.yichen.bean.mine.SpecSizeAttrDetailsBean;
import com.telbetix.yichen.bean.mine.ValuationRulesBean;
import com.telbetix.yichen.event.OrderEvent;
import com.telbetix.yichen.ui.auth.login.LoginActivity;
import com.telbetix.yichen.ui.chat.ChatActivity;
import com.telbetix.yichen.ui.chat.utils.ChatMessageHelper;
import com.telbetix.yichen.ui.home.nonstandarddetails.NonStandardDetailsActivity;
import com.telbetix.yichen.ui.home.stanarddetails.StandardDetailsActivity;
import com.telbetix.yichen.ui.mine.order.orderlist.aftersale.checkaftersaleevaluation.CheckAfterSaleEvaluationActivity;
import com.telbetix.yichen.ui.mine.order.orderlist.aftersale.fillaftersaleevaluation.FillAfterSaleEvaluationActivity;
import com.telbetix.yichen.widget.LinearItemDecoration;
import com.telbetix.yichen.widget.nulldataview.OnOperateListener;
import com.softgarden.baselibrary.utils.ToastUtil;

import java.util.ArrayList;
import java.util.List;

import org.simple.eventbus.Subscriber;
import org.simple.eventbus.ThreadMode;

//TODO 售后详情
public class AfterSaleDetailsActivity extends AppBaseActivity<AfterSaleDetailsPresenter> implements AfterSaleDetailsContract.Display {

    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;

    private AfterSaleDetailsAdapter mAdapter;

    /**
     * Taken from the intent extra "inquiry_form_id". Every presenter request on this screen uses
     * this id.
     */
    private Long mInquriyFormId;//询单id（售后详情进入需要）

    /**
     * Set just before a request or screen launch so a later callback knows which row it belongs
     * to. Only the most recent tap is remembered.
     */
    private int mCurrentPosition;//当前条目

    /***
     * 跳转处理
     *
     * @param context
     * @param inquriyFormId 询单id（售后详情进入需要）
     */
    public static void start(Context context, Long inquriyFormId) {
        Intent intent = new Intent(context, AfterSaleDetailsActivity.class);
        // The key must match the one read in initialize, or the screen gets the default id
        // instead.
        intent.putExtra("inquiry_form_id", inquriyFormId);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_after_sale_details;
    }

    @Override
    protected void initialize() {
        // If the extra is missing, -1 is what gets sent to the presenter.
        mInquriyFormId = getIntent().getLongExtra("inquiry_form_id", -1L);
        mAdapter = new AfterSaleDetailsAdapter();
        mRecyclerView.setAdapter(mAdapter);
        mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    case R.id.iv_img://产品图片
                        AfterSaleDetailsBean item = mAdapter.getItem(position);
                        // Product types other than these two strings match no case, and the tap
                        // does nothing.
                        switch (item.getProductType()) {
                            case "standard":
                                StandardDetailsActivity.start(getActivity(), item.getProductId(), item.getProductPropertyKeyVOList(), item.getNum());
                                break;
                            case "Non-standard":
                                // The row is saved because getSpecSizeDetailsSuccess receives only
                                // the returned data and reads the item back from mAdapter at this
                                // position.
                                mCurrentPosition = position;
                                getPresenter().getSpecSizeDetails(item.getUserDuctRuteId(), item.getSheetProductId(), item.getProductId());
                                break;
                        }
                        break;
                    case R.id.tv_after_sale_evaluation_operate://售后评价操作
                        AfterSaleDetailsBean afterSaleDetailsBean = mAdapter.getItem(position);
                        String isComments = afterSaleDetailsBean.getIsComments();
                        // The adapter shows the "view" label for "0" and the "fill in" label for
                        // any other value. Here only "0" and "1" lead to a screen.
                        switch (isComments) {
                            case "0"://查看售后评价
                                CheckAfterSaleEvaluationActivity.start(AfterSaleDetailsActivity.this, afterSaleDetailsBean.getSheetId(), afterSaleDetailsBean.getSheetProductId());
                                break;
                            case "1"://填写售后评价
                                mCurrentPosition = position;
                                FillAfterSaleEvaluationActivity.start(AfterSaleDetailsActivity.this, afterSaleDetailsBean.getOrderNumber(), afterSaleDetailsBean.getSheetId(), afterSaleDetailsBean.getSheetProductId());
                                break;
                        }
                        break;
                }
            }
        });

        // Adds a divider between rows using the shared divider thickness and colour.
        mRecyclerView.addItemDecoration(new LinearItemDecoration(getResources().getDimensionPixelSize(R.dimen.divider_line), getResources().getColor(R.color.colorF5F5F5), 2, LinearLayoutManager.VERTICAL));
        // First load. Results come back through getAfterSaleDetailsSuccess or
        // getAfterSaleDetailsFailed.
        getPresenter().getAfterSaleDetails(mInquriyFormId);
    }

    /****
     * 订单状态变化，刷新此页面
     *
     * @param orderEvent
     */
    @Subscriber(mode = ThreadMode.MAIN)
    public void refreshOrderDetails(OrderEvent orderEvent) {
        // Any OrderEvent reloads the same inquiry form on the main thread, whatever the event
        // contains.
        getPresenter().getAfterSaleDetails(mInquriyFormId);
    }

    @OnClick({R.id.iv_back, R.id.iv_customer_service})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.iv_customer_service:
                getPresenter().getShareLink(mInquriyFormId);
                break;
        }
    }

    /***
     * 获取售后详情成功
     *
     * @param data
     */
    @Override
    public void getAfterSaleDetailsSuccess(List<AfterSaleDetailsBean> data) {
        // Both null and an empty list show the "not exist" view, and the adapter is left
        // unchanged.
        if (data == null || data.size() == 0) {
            showNoContentView(getString(R.string.format_not_exist, getString(R.string.after_sale_details)));
            return;
        }
        // setNewData replaces the rows rather than adding to them, so each reload after an event
        // or retry shows only the latest records.
        mAdapter.setNewData(data);
        hideNullDataView();
    }

    /***
     * 获取售后详情失败
     *
     * @param code
     * @param message
     */
    @Override
    public void getAfterSaleDetailsFailed(String code, String message) {
        // The retry action repeats the same request with the same form id.
        showLoadFailedView(message, new OnOperateListener(getContext()) {
            @Override
            protected void onRefreshOperate() {
                getPresenter().getAfterSaleDetails(mInquriyFormId);
            }
        });
    }

    /***
     * 获取非标的规格和尺寸成功
     *
     * @param data
     */
    @Override
    public void getSpecSizeDetailsSuccess(ArrayList<SpecSizeAttrDetailsBean> data) {
        AfterSaleDetailsBean afterSaleDetailsBean = mAdapter.getItem(mCurrentPosition);
        ValuationRulesBean valuationRulesBean = null;
        String userDuctRuteIsDelete = afterSaleDetailsBean.getUserDuctRuteIsDelete();//（0--没有删除 1--删除）
        // The record's valuation rule goes to the details screen only when its delete flag is "0".
        // For any other value, null is passed instead.
        if (userDuctRuteIsDelete.equals("0")) {
            valuationRulesBean = new ValuationRulesBean(afterSaleDetailsBean.getUserDuctRuteId(), afterSaleDetailsBean.getUserDuctRuteName());
        }
        NonStandardDetailsActivity.start(getActivity(), valuationRulesBean, data, afterSaleDetailsBean.getProductId(), afterSaleDetailsBean.getNum());
    }

    /***
     * 获取非标的规格和尺寸失败
     *
     * @param code
     * @param message
     */
    @Override
    public void getSpecSizeDetailsFailed(String code, String message) {
        ToastUtil.s(message);
    }

    /***
     * 成功获取商品分享链接
     *
     * @param shareLink
     */
    @Override
    public void getShareLinkSuccess(String shareLink) {
        // Chat needs an earlier login; otherwise the user is sent to login and the share link is
        // not used.
        if (ChatClient.getInstance().isLoggedInBefore()) {
            // With no records, nothing happens. The sheet id and names come from the first record
            // only, while the amount is the sum over every record from calAllRefundAmount.
            if (mAdapter.getData().isEmpty()) return;
            AfterSaleDetailsBean afterSaleDetailsBean = mAdapter.getData().get(0);
            OrderInfo orderInfo = ChatMessageHelper.createOrderInfo(this, afterSaleDetailsBean.getSheetId(),
                    afterSaleDetailsBean.getSheetListName(), afterSaleDetailsBean.getSheetName(), mAdapter.calAllRefundAmount(),
                    "service_type_order_aftersale", shareLink);
            // If createOrderInfo returns null, the chat screen is not opened.
            if (orderInfo != null) {
                ChatActivity.startFormOrder(this, "kefuchannelimid_181106", orderInfo);
            }
        } else {
            LoginActivity.start(getActivity());
        }
    }

    /***
     * 获取商品分享链接失败
     *
     * @param code
     * @param message
     */
    @Override
    public void getShareLinkFailed(String code, String message) {
        ToastUtil.s(message);
    }
}
