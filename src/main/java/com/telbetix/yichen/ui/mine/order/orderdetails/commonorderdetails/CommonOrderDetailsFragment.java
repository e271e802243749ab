/*
 * Abstract order-details screen: it reads a list of OrderDetailsBean groups from the arguments
 * under key obj, lets a subclass build the adapter, expands everything and fills optional header
 * views from the first group. Clicking a product image opens a details screen; standard products
 * open directly, while non-standard ones first fetch size details through the presenter and open
 * in the success callback, which finds the product again by a stored position. refreshData reruns
 * the whole setup with a new list.
 */
package com.telbetix.yichen.ui.mine.order.orderdetails.commonorderdetails;

import android.os.Bundle;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.telbetix.yichen.R;
import com.telbetix.yichen.app.Constants;
import com.telbetix.yichen.base.AppBaseLazyFragment;
import com.telbetix.yichen.bean.inquiry.InquiryFormDetailsProductBean;
import com.telbetix.yichen.bean.inquiry.InquiryFormDetailsProductMenuBean;
import com.telbetix.yichen.bean.mine.OrderDetailsBean;
import com.telbetix.yichen.bean.mine.ProductValuationRuteBean;
import com.telbetix.yichen.bean.mine.SpecSizeAttrDetailsBean;
import com.telbetix.yichen.bean.mine.ValuationRulesBean;
import com.telbetix.yichen.ui.home.nonstandarddetails.NonStandardDetailsActivity;
import com.telbetix.yichen.ui.home.stanarddetails.StandardDetailsActivity;
import com.telbetix.yichen.ui.mine.invoicerise.invoicedetails.InvoiceDetailsActivity;
import com.telbetix.yichen.utils.ClipboardUtil;
import com.telbetix.yichen.utils.DateUtil;
import com.telbetix.yichen.utils.PriceUtil;
import com.softgarden.baselibrary.utils.ToastUtil;

import java.util.ArrayList;

/**
 * 通用订单详情
 */
public abstract class CommonOrderDetailsFragment<P extends CommonOrderDetailsPresenter> extends AppBaseLazyFragment<P> implements CommonOrderDetailsContract.Display, View.OnClickListener, BaseQuickAdapter.OnItemChildClickListener {
    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;
    /**
     * Recreated through convertAdapter on every initEventAndData run, including each refreshData
     * call.
     */
    protected CommonOrderDetailsAdapter mAdapter;
    /**
     * 订单详情列表，每一项为一个组
     */
    protected ArrayList<OrderDetailsBean> mList;
    /**
     * 第一个组的订单详情
     */
    protected OrderDetailsBean mBean;

    /**
     * These header views are looked up by id and stay null when a subclass layout lacks them, so
     * each use in initEventAndData checks for null first.
     */
    protected AppCompatTextView mTotalPriceTv;
    protected AppCompatTextView mDeliveryWayTv;
    protected AppCompatTextView mPageWayTv;
    protected AppCompatTextView mInvoiceTv;
    protected AppCompatTextView mCheckDetailsTv;
    protected AppCompatTextView mOrderNumberTv;
    protected AppCompatTextView mCopyTv;
    protected AppCompatTextView mOrderTimeTv;
    protected AppCompatTextView mOfferTimeTv;
    protected AppCompatTextView mInquiryTimeTv;

    @Override
    protected void bindView(View v) {
        super.bindView(v);
        mTotalPriceTv = v.findViewById(R.id.tv_total_price);
        mDeliveryWayTv = v.findViewById(R.id.tv_delivery_way);
        mPageWayTv = v.findViewById(R.id.tv_page_way);
        mInvoiceTv = v.findViewById(R.id.tv_invoice);
        mCheckDetailsTv = v.findViewById(R.id.tv_check_details);
        mOrderNumberTv = v.findViewById(R.id.tv_order_number);
        mCopyTv = v.findViewById(R.id.tv_copy);
        mOrderTimeTv = v.findViewById(R.id.tv_order_time);
        mOfferTimeTv = v.findViewById(R.id.tv_offer_time);
        mInquiryTimeTv = v.findViewById(R.id.tv_inquiry_time);
    }

    @Override
    protected void initEventAndData() {
        // The arguments must carry a non-empty list under obj; the first group alone feeds every
        // header field and both click actions.
        mList = getArguments().getParcelableArrayList("obj");
        mBean = mList.get(0);
        // The adapter is created and kept in one step so later clicks and the async callback look
        // items up in the same instance the list shows.
        mRecyclerView.setAdapter(mAdapter = convertAdapter(mList));
        // Every group and child starts expanded, so all products are visible without tapping.
        mAdapter.expandAll();
        mAdapter.setOnItemChildClickListener(this);

        // 总报价（布局中可能没有该项）
        if (mTotalPriceTv != null)
            mTotalPriceTv.setText(PriceUtil.convertFormatByPermission3(mBean.getPrice(), mBean.getAuthId(), getString(R.string.quoted_price)));
        // 交货方式
        if (mDeliveryWayTv != null)
            mDeliveryWayTv.setText(getString(R.string.format_delivery_way1, mBean.getDeliveryName()));
        // 打包方式
        if (mPageWayTv != null)
            mPageWayTv.setText(getString(R.string.format_page_way1, mBean.getPackingName()));
        // 开票
        if (mInvoiceTv != null)
            mInvoiceTv.setText(getString(R.string.format_invoicing1, getString(Constants.NULL_INVOICE_ID == mBean.getInvoiceId() ? R.string.mo_application_for_invoice : R.string.application_for_invoice)));
        // 查看详情（有发票时才显示按钮）
        if (mCheckDetailsTv != null) {
            // An invoice id equal to Constants.NULL_INVOICE_ID means no invoice: the line above
            // uses mo_application_for_invoice and the details button is hidden here.
            mCheckDetailsTv.setVisibility(Constants.NULL_INVOICE_ID == mBean.getInvoiceId() ? View.GONE : View.VISIBLE);
            mCheckDetailsTv.setOnClickListener(this);
        }
        // 订单编号
        if (mOrderNumberTv != null)
            mOrderNumberTv.setText(mBean.getOrderNumber());
        // 复制
        if (mCopyTv != null)
            mCopyTv.setOnClickListener(this);
        // 下单时间
        if (mOrderTimeTv != null)
            mOrderTimeTv.setText(getString(R.string.format_order_time1, DateUtil.convertDate(mBean.getXdTime(), "yyyy-MM-dd HH:mm:ss", "yyyy/MM/dd HH:mm:ss")));
        // 报价时间
        if (mOfferTimeTv != null)
            mOfferTimeTv.setText(getString(R.string.format_quote_time1, DateUtil.convertDate(mBean.getBjTime(), "yyyy-MM-dd HH:mm:ss", "yyyy/MM/dd HH:mm:ss")));
        // 询价时间
        if (mInquiryTimeTv != null)
            mInquiryTimeTv.setText(getString(R.string.format_inquiry_time1, DateUtil.convertDate(mBean.getXjTime(), "yyyy-MM-dd HH:mm:ss", "yyyy/MM/dd HH:mm:ss")));
    }

    /**
     * Subclasses supply the adapter for the given groups; initEventAndData calls this on every
     * run.
     */
    public abstract CommonOrderDetailsAdapter convertAdapter(ArrayList<OrderDetailsBean> list);

    /**
     * Stores the new list where initEventAndData reads it, creating an argument Bundle if none
     * exists, then reruns the full setup so the adapter, header texts and listeners are rebuilt.
     */
    public void refreshData(ArrayList<OrderDetailsBean> list) {
        Bundle arguments = getArguments();
        if (arguments == null) {
            Bundle mBundle = new Bundle();
            mBundle.putParcelableArrayList("obj", list);
            setArguments(mBundle);
        } else
            arguments.putParcelableArrayList("obj", list);
        initEventAndData();
    }

    @Override
    protected void lazyLoad() {

    }

    /**
     * 查看所有List是否存在状态为2的订单
     */
    protected boolean isAfterSaleEnable(ArrayList<OrderDetailsBean> list) {
        // Returns true as soon as any group has status 2; an empty list gives false.
        for (OrderDetailsBean data : list) {
            if (data.getStatus().equals("2"))
                return true;
        }
        return false;
    }

    @Override
    public void onClick(View v) {
        // Both actions use mBean, the first group, for the invoice id and the order number.
        switch (v.getId()) {
            case R.id.tv_check_details:// 查看详情
                InvoiceDetailsActivity.start(mContext, mBean.getInvoiceId());
                break;
            case R.id.tv_copy:// 复制
                // The order number is copied through the application context rather than the
                // fragment's context.
                ClipboardUtil.copy(mContext.getApplicationContext(), mBean.getOrderNumber());
                break;
        }
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int mCurrentPosition) {
        // Only image clicks are handled; they come from the adapter registering iv_img as a
        // child-click view.
        switch (view.getId()) {
            case R.id.iv_img:// 跳转产品详情界面
                InquiryFormDetailsProductBean grandsonData = (InquiryFormDetailsProductBean) mAdapter.getGransondData(mCurrentPosition);
                // Product types other than standard and Non-standard do nothing.
                switch (grandsonData.getProductType()) {
                    case "standard":
                        StandardDetailsActivity.start(getActivity(), grandsonData.getSheetProductId(), grandsonData.getProductPropertyKeyVOList(), grandsonData.getNum());
                        break;
                    case "Non-standard":
                        // The parameter shadows the field, so this. is needed; the saved position
                        // lets getSpecSizeDetailsSuccess find the same product when the request
                        // returns.
                        this.mCurrentPosition = mCurrentPosition;
                        ((CommonOrderDetailsPresenter) getPresenter()).getSpecSizeDetails(mAdapter.getGroupDataInGrandson(mCurrentPosition).getUserDuctRuteId(), grandsonData.getId(), grandsonData.getSheetProductId());
                        break;
                }
                break;
        }
    }

    /**
     * Position of the last non-standard product clicked; a second click before the reply arrives
     * overwrites it, and the reply then opens that later product.
     */
    private int mCurrentPosition;

    @Override
    public void getSpecSizeDetailsSuccess(ArrayList<SpecSizeAttrDetailsBean> data) {
        InquiryFormDetailsProductBean grandsonData = (InquiryFormDetailsProductBean) mAdapter.getGransondData(mCurrentPosition);
        InquiryFormDetailsProductMenuBean childData = (InquiryFormDetailsProductMenuBean) mAdapter.getChildDataInGrandson(mCurrentPosition);
        // The rule becomes null when the child has no rule info or its delete flag is anything but
        // 0; otherwise its id and name are passed on. The adapter shows the deleted tag only for
        // flag 1.
        ProductValuationRuteBean ductRuleInfo = childData.getSheetDuctRuteVO();
        ValuationRulesBean ruleBean;
        // 未选择规则
        if (ductRuleInfo == null) {
            ruleBean = null;
        } else
            ruleBean = !ductRuleInfo.getUserDuctRuteIsDelete().equals("0") ? null : new ValuationRulesBean(ductRuleInfo.getUserDuctRuteId(), ductRuleInfo.getUserDuctRuteName());

        // 跳转非标产品详情界面
        NonStandardDetailsActivity.start(getActivity(), ruleBean, data, grandsonData.getSheetProductId(), grandsonData.getNum());
    }

    @Override
    public void getSpecSizeDetailsFailed(String code, String message) {
        // Failures only show the server message as a toast; no screen is opened.
        ToastUtil.s(message);
    }

}
