/*
 * Lets the user rate an after-sale service. initialize() reads the order number and two ids,
 * attaches the label adapter and asks the presenter for the selectable labels. When labels arrive
 * they are appended to the shared list, and the publish button is made visible; a null or empty
 * list shows an error view instead. Publishing first requires a nonzero star rating and at least
 * one selected label. It then sends the rating, the selected label ids, and both text fields. On
 * success an OrderEvent is posted on EventBus, the screen closes, and a toast confirms.
 */
package com.telbetix.yichen.ui.mine.order.orderlist.aftersale.fillaftersaleevaluation;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.AppCompatEditText;
import android.support.v7.widget.AppCompatTextView;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import com.telbetix.yichen.R;
import com.telbetix.yichen.base.AppBaseActivity;
import com.telbetix.yichen.bean.mine.EvaluationLabelBean;
import com.telbetix.yichen.event.OrderEvent;
import com.telbetix.yichen.ui.mine.order.orderevaluation.orderevaluate.EvaluationLabelAdapter;
import com.telbetix.yichen.widget.StarBar;
import com.telbetix.yichen.widget.nulldataview.OnOperateListener;
import com.softgarden.baselibrary.utils.ToastUtil;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.util.ArrayList;
import java.util.List;

import org.simple.eventbus.EventBus;

/**
 * 商品售后评价页面
 */

public class FillAfterSaleEvaluationActivity extends AppBaseActivity<FillAfterSaleEvaluationPresenter> implements FillAfterSaleEvaluationContract.Display {

    @BindView(R.id.tv_publish_evaluation)
    AppCompatTextView mPublishEvaluationTv;

    @BindView(R.id.star_bar)
    StarBar mStarBar;

    @BindView(R.id.flow_layout)
    TagFlowLayout mFlowLayout;

    @BindView(R.id.et_overall_evaluation)
    AppCompatEditText mOverallEvaluationEt;

    @BindView(R.id.et_suggestions)
    AppCompatEditText mSuggestionsEt;

    private EvaluationLabelAdapter mAdapter;
    /**
     * Shared with mAdapter, so labels are shown by appending here and then notifying the adapter.
     */
    private List<EvaluationLabelBean> mLabelList = new ArrayList<>();

    /**
     * These three values are stored only to be sent unchanged with the publish request.
     */
    private String mOrderNumber;
    private Long mInquiryFormId;
    private Long mInquiryFormProductId;

    public static void start(final Context context, final String orderNumber,
                             final Long inquiryFormId, final Long inquiryFormProductId) {
        Intent intent = new Intent(context, FillAfterSaleEvaluationActivity.class);
        intent.putExtra("order_number", orderNumber);
        intent.putExtra("inquiry_form_id", inquiryFormId);
        intent.putExtra("inquiry_form_product_id", inquiryFormProductId);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_fill_after_sale_evaluation;
    }

    @Override
    protected void initialize() {
        Intent intent = getIntent();
        mInquiryFormId = intent.getLongExtra("inquiry_form_id", -1);
        mInquiryFormProductId = intent.getLongExtra("inquiry_form_product_id", -1);
        // getStringExtra yields null when the caller supplied no order number, and that null is
        // sent with the publish request.
        mOrderNumber = intent.getStringExtra("order_number");

        mFlowLayout.setAdapter(mAdapter = new EvaluationLabelAdapter(this, mLabelList));

        // The labels must load before anything can be selected, since the flow layout starts with
        // an empty list.
        getPresenter().getEvaluationLabel();
    }

    @OnClick({R.id.iv_back, R.id.tv_publish_evaluation})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_publish_evaluation:
                // A star value of 0 means no rating was chosen, so a toast asks for one and
                // nothing is sent. Next, an empty selection on the flow layout likewise only shows
                // a toast.
                if (mStarBar.getStar() == 0) {
                    ToastUtil.s(getString(R.string.format_evaluation, getString(R.string.this_after_sale)));
                } else if (mFlowLayout.getSelectedList().size() == 0) {
                    ToastUtil.s(getString(R.string.please_select_after_sale_evaluation_label));
                } else {
                    // getSelectedIds turns the selected positions into the single String of label
                    // ids the request expects. The two text fields may be empty strings.
                    getPresenter().publishEvaluation(mOrderNumber, mInquiryFormId, mInquiryFormProductId,
                            mStarBar.getStar(), mAdapter.getSelectedIds(mFlowLayout.getSelectedList())
                            , mOverallEvaluationEt.getText().toString(), mSuggestionsEt.getText().toString());
                }
                break;
        }
    }

    @Override
    public void getEvaluationLabelSuccess(List<EvaluationLabelBean> result) {
        // Null and empty are handled alike: the error view is shown and the label list stays as it
        // was.
        if (result == null || result.size() == 0) {
            showNoContentView(getString(R.string.error_evaluation));
        } else {
            // The publish button is set visible only on this path, after labels exist to choose
            // from.
            mPublishEvaluationTv.setVisibility(View.VISIBLE);
            mLabelList.addAll(result);
            mAdapter.notifyDataChanged();
            hideNullDataView();
        }
    }

    @Override
    public void getEvaluationLabelFailed(String code, String message) {
        // The refresh action only reloads the labels; nothing the user entered is sent.
        showLoadFailedView(message, new OnOperateListener(getContext()) {
            @Override
            protected void onRefreshOperate() {
                getPresenter().getEvaluationLabel();
            }
        });
    }

    @Override
    public void publishEvaluationSuccess() {
        // The event is posted before finishing, so subscribers to OrderEvent learn of the new
        // evaluation while this screen closes.
        EventBus.getDefault().post(new OrderEvent());
        finish();
        ToastUtil.s(getString(R.string.submit_success1));
    }

    @Override
    public void publishEvaluationFailed(String code, String message) {
        // The message shown here is never empty, because the presenter substitutes a default text
        // for an empty one.
        ToastUtil.s(message);
    }

}
