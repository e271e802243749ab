/*
 * Shows the details of one transaction message. start puts the message id into the intent,
 * initialize passes it to the presenter, and the presenter answers through one of two callbacks.
 * getBillDetailsSuccess fills the text views and keeps the bean. getBillDetailsFailed shows a
 * retry view that repeats the same request. The kept bean lets the project-name and order-name
 * rows open a dialog with the stored name; until a load succeeds it is null and those taps do
 * nothing.
 */
package com.telbetix.yichen.ui.home.infocenter.billdetails;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.AppCompatTextView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.telbetix.yichen.R;
import com.telbetix.yichen.base.AppBaseActivity;
import com.telbetix.yichen.bean.home.BillDetailsBean;
import com.telbetix.yichen.ui.home.InfoDialog;
import com.telbetix.yichen.utils.DateUtil;
import com.telbetix.yichen.utils.PriceUtil;
import com.telbetix.yichen.widget.DrawableTextView;
import com.telbetix.yichen.widget.nulldataview.OnOperateListener;

public class BillDetailsActivity extends AppBaseActivity<BillDetailsPresenter> implements BillDetailsContract.Display {

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_price)
    TextView mPriceTv;
    @BindView(R.id.tv_status)
    TextView mStatusTv;
    @BindView(R.id.tv_payment_method)
    TextView mPaymentMethodTv;
    @BindView(R.id.tv_order_number)
    TextView mOrderNumberTv;
    @BindView(R.id.tv_order_time)
    TextView mOrderTimeTv;
    @BindView(R.id.tv_order_name)
    DrawableTextView mOrderNameTv;
    @BindView(R.id.tv_payment_cycle)
    AppCompatTextView mPaymentCycleTv;
    @BindView(R.id.tv_current_period)
    AppCompatTextView mCurrentPeriodTv;
    @BindView(R.id.tv_project_name)
    DrawableTextView tvProjectName;

    /**
     * The id is stored as a Long extra under "id". initialize and the retry listener both read
     * that same key, so renaming it here means changing both reads.
     */
    public static void start(Context context, Long id) {
        Intent intent = new Intent(context, BillDetailsActivity.class);
        intent.putExtra("id", id);
        context.startActivity(intent);
    }

    /**
     * Stays null until the first successful load; onViewClicked checks it before opening a dialog.
     */
    private BillDetailsBean mBean;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_bill_details;
    }


    @Override
    protected void initialize() {
        // getLongExtra returns -1 when no "id" extra was put, and that -1 is then sent to the
        // presenter as the id.
        getPresenter().getBillDetails(getIntent().getLongExtra("id", -1));
    }

    @OnClick(R.id.iv_back)
    public void onBackClick(View view) {
        finish();
    }

    @Override
    public void getBillDetailsSuccess(BillDetailsBean bean) {
        mBean = bean;
        // The amount is formatted by PriceUtil from the payment amount and the bean's authId, with
        // the paid and reduce strings passed in as labels.
        mPriceTv.setText(PriceUtil.convertFormatByPermission(bean.getPaymentAmount(), bean.getAuthId(), getString(R.string.paid), getString(R.string.reduce)));
        mStatusTv.setText(getString(R.string.successful_trade));
        mPaymentMethodTv.setText(bean.getPayMethod());
        mOrderNumberTv.setText(bean.getOrderNumber());
        // Only the separators of the date part change, from "yyyy-MM-dd HH:mm:ss" to "yyyy/MM/dd
        // HH:mm:ss"; the time part stays the same.
        mOrderTimeTv.setText(DateUtil.convertDate(bean.getCreateTime(), "yyyy-MM-dd HH:mm:ss", "yyyy/MM/dd HH:mm:ss"));
        mOrderNameTv.setText(bean.getOrderName());
        tvProjectName.setText(bean.getProjectName());
        mPaymentCycleTv.setText(getString(R.string.format_number_of_periods1, bean.getPaymentCycle()));
        mCurrentPeriodTv.setText(getString(R.string.format_number_of_periods, bean.getPeriods()));
        // Removes any load-failed view left by an earlier attempt so the filled fields become
        // visible.
        hideNullDataView();
    }

    @Override
    public void getBillDetailsFailed(String errorCode, String message) {
        // The retry listener reads the id from the intent again, so a retry requests the same bill
        // as the first load.
        showLoadFailedView(message, new OnOperateListener(this) {
            @Override
            protected void onRefreshOperate() {
                getPresenter().getBillDetails(getIntent().getLongExtra("id", -1));
            }
        });
    }

    /**
     * The two name rows open InfoDialog with a title string and the full name held in mBean.
     */
    @OnClick({R.id.iv_back, R.id.tv_order_name, R.id.tv_project_name})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_project_name:
                if (mBean != null)
                    InfoDialog.newInstance(getString(R.string.project_name), mBean.getProjectName()).show(getSupportFragmentManager());
                break;
            case R.id.tv_order_name:
                if (mBean != null)
                    InfoDialog.newInstance(getString(R.string.order_name), mBean.getOrderName()).show(getSupportFragmentManager());
                break;
        }
    }
}
