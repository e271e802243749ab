/*
 * Shows a read-only after-sale evaluation. start() packs the two ids into an Intent, and
 * initialize() reads them back, attaches the label adapter and asks the presenter to load the
 * evaluation. The presenter answers through getAfterSaleEvaluationSuccess, which fills the star
 * bar, label chips and two text views. On failure it calls getAfterSaleEvaluationFailed instead,
 * which shows a failure view whose refresh action repeats the same request with the stored ids.
 * The adapter and mLabelList share one list instance, so labels appear by adding to that list and
 * then notifying the adapter.
 */
package com.telbetix.yichen.ui.mine.order.orderlist.aftersale.checkaftersaleevaluation;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.AppCompatTextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.telbetix.yichen.R;
import com.telbetix.yichen.base.AppBaseActivity;
import com.telbetix.yichen.bean.mine.AfterSaleEvaluationBean;
import com.telbetix.yichen.ui.mine.order.orderevaluation.checkorderevaluation.EvaluationLabelAdapter;
import com.telbetix.yichen.widget.StarBar;
import com.telbetix.yichen.widget.nulldataview.OnOperateListener;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * 查看售后评价界面
 */

public class CheckAfterSaleEvaluationActivity extends AppBaseActivity<CheckAfterSaleEvaluationPresenter> implements CheckAfterSaleEvaluationContract.Display {

    @BindView(R.id.star_bar)
    StarBar mStarBar;

    @BindView(R.id.flow_layout)
    TagFlowLayout mFlowLayout;

    @BindView(R.id.tv_overall_evaluation)
    AppCompatTextView mOverallEvaluationTv;

    @BindView(R.id.tv_suggestions)
    AppCompatTextView mSuggestionsTv;

    private EvaluationLabelAdapter mAdapter;
    /**
     * The adapter holds this same list, so it must be filled in place rather than replaced by a
     * new list.
     */
    private List<String> mLabelList = new ArrayList<>();

    /**
     * Kept as fields so the refresh action in getAfterSaleEvaluationFailed can reissue the request
     * with the same ids.
     */
    private Long mInquiryFormId;
    private Long mInquiryFormProductId;

    public static void start(Context context, Long inquiryFormId, Long inquiryFormProductId) {
        Intent intent = new Intent(context, CheckAfterSaleEvaluationActivity.class);
        intent.putExtra("inquiry_form_id", inquiryFormId);
        intent.putExtra("inquiry_form_product_id", inquiryFormProductId);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_check_after_sale_evaluation;
    }

    @Override
    protected void initialize() {
        Intent intent = getIntent();
        // getLongExtra returns the -1 default when an extra is absent, and that value is still
        // passed on to the presenter.
        mInquiryFormId = intent.getLongExtra("inquiry_form_id", -1);
        mInquiryFormProductId = intent.getLongExtra("inquiry_form_product_id", -1);

        // The adapter is attached before the request starts because the success callback calls
        // notifyDataChanged on it.
        mFlowLayout.setAdapter(mAdapter = new EvaluationLabelAdapter(this, mLabelList));

        // The result comes back asynchronously through one of the two Display callbacks below.
        getPresenter().getAfterSaleEvaluation(mInquiryFormId, mInquiryFormProductId);
    }

    @OnClick(R.id.iv_back)
    public void onBackView() {
        finish();
    }

    @Override
    public void getAfterSaleEvaluationSuccess(AfterSaleEvaluationBean result) {
        // A null result is treated as no evaluation: the empty-content view is shown and none of
        // the views are filled.
        if (result == null) {
            showNoContentView(getString(R.string.null_evaluation));
        } else {
            mLabelList.addAll(result.getLableName());
            mAdapter.notifyDataChanged();
            mStarBar.setStar(result.getCsi());
            mOverallEvaluationTv.setText(result.getEvaluation());
            mSuggestionsTv.setText(result.getSuggest());
            hideNullDataView();
        }
    }

    @Override
    public void getAfterSaleEvaluationFailed(String code, String message) {
        showLoadFailedView(message, new OnOperateListener(this) {
            @Override
            protected void onRefreshOperate() {
                getPresenter().getAfterSaleEvaluation(mInquiryFormId, mInquiryFormProductId);
            }
        });
    }
}
