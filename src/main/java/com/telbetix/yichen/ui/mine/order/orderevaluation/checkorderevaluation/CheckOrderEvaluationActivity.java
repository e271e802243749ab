/*
 * Shows an order's submitted evaluation. The static start helper puts the order number and inquiry
 * form id into the intent, and initialize reads them back. It then attaches four label flow
 * layouts and a four-column image grid to their adapters, and only after that asks the presenter
 * to load the evaluation. On success the star ratings, the optional text suggestions, the labels
 * and the images are filled in. On failure a reload view sends the same request again with the
 * saved fields.
 */
package com.telbetix.yichen.ui.mine.order.orderevaluation.checkorderevaluation;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import com.luck.picture.lib.decoration.GridSpacingItemDecoration;
import com.telbetix.yichen.R;
import com.telbetix.yichen.adapter.LocalMediaAdapter;
import com.telbetix.yichen.base.AppBaseActivity;
import com.telbetix.yichen.bean.mine.EvaluationBean;
import com.telbetix.yichen.widget.StarBar;
import com.telbetix.yichen.widget.nulldataview.OnOperateListener;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * 查看订单评价
 */
public class CheckOrderEvaluationActivity extends AppBaseActivity<CheckOrderEvaluationPresenter>
        implements CheckOrderEvaluationContract.Display {

    /**
     * The extra keys written here must match the ones read in initialize; an inquiryFormId passed
     * as null is read back there as the default -1.
     */
    public static void start(Context context, String orderNumber, Long inquiryFormId) {
        Intent intent = new Intent(context, CheckOrderEvaluationActivity.class);
        intent.putExtra("order_number", orderNumber);
        intent.putExtra("inquiry_form_id", inquiryFormId);
        context.startActivity(intent);
    }

    @BindView(R.id.sb_logistics_service)
    StarBar mLogisticsServiceSb;

    @BindView(R.id.fl_logistics_service)
    TagFlowLayout mLogisticsServiceFl;

    @BindView(R.id.tv_logistics_service)
    AppCompatTextView mLogisticsServiceTv;

    @BindView(R.id.sb_before_evaluation)
    StarBar mBeforeEvaluationSb;

    @BindView(R.id.fl_before_evaluation)
    TagFlowLayout mBeforeEvaluationFl;

    @BindView(R.id.tv_before_evaluation)
    AppCompatTextView mBeforeEvaluationTv;

    @BindView(R.id.sb_after_evaluation)
    StarBar mAfterEvaluationSb;

    @BindView(R.id.fl_after_evaluation)
    TagFlowLayout mAfterEvaluationFl;

    @BindView(R.id.tv_after_evaluation)
    AppCompatTextView mAfterEvaluationTv;

    @BindView(R.id.sb_product_evaluation)
    StarBar mProductEvaluationSb;

    @BindView(R.id.fl_product_evaluation)
    TagFlowLayout mProductEvaluationFl;

    @BindView(R.id.tv_product_evaluation)
    AppCompatTextView mProductEvaluationTv;

    @BindView(R.id.tv_all_evaluation)
    AppCompatTextView mAllEvaluationTv;

    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;

    /**
     * Each label adapter is built over one of the lists below, and those list objects are shared
     * with it, not copied.
     */
    private EvaluationLabelAdapter mLogisticsServiceAdapter;
    private EvaluationLabelAdapter mBeforeEvaluationAdapter;
    private EvaluationLabelAdapter mAfterEvaluationAdapter;
    private EvaluationLabelAdapter mProductEvaluationAdapter;
    private LocalMediaAdapter mMediaAdapter;

    private String mOrderNumber;
    private Long mInquiryFormId;

    /**
     * These lists are filled in place by checkEvaluationSuccess, so they must stay the same
     * objects that were handed to the adapters.
     */
    private List<String> mLogisticsServicenLabelList = new ArrayList<>();
    private List<String> mBeforeSalePersonLabelList = new ArrayList<>();
    private List<String> mAfterSalePersonLabelList = new ArrayList<>();
    private List<String> mProductLabelList = new ArrayList<>();

    @Override
    protected int getLayoutId() {
        return R.layout.activity_check_evaluation;
    }

    @Override
    protected void initialize() {
        Intent intent = getIntent();
        mOrderNumber = intent.getStringExtra("order_number");
        // -1 is the fallback when the extra is absent or null.
        mInquiryFormId = intent.getLongExtra("inquiry_form_id", -1);
        mLogisticsServiceAdapter = new EvaluationLabelAdapter(this, mLogisticsServicenLabelList);
        mLogisticsServiceFl.setAdapter(mLogisticsServiceAdapter);

        mBeforeEvaluationAdapter = new EvaluationLabelAdapter(this, mBeforeSalePersonLabelList);
        mBeforeEvaluationFl.setAdapter(mBeforeEvaluationAdapter);

        mAfterEvaluationAdapter = new EvaluationLabelAdapter(this, mAfterSalePersonLabelList);
        mAfterEvaluationFl.setAdapter(mAfterEvaluationAdapter);

        mProductEvaluationAdapter = new EvaluationLabelAdapter(this, mProductLabelList);
        mProductEvaluationFl.setAdapter(mProductEvaluationAdapter);

        mMediaAdapter = new LocalMediaAdapter();
        mRecyclerView.setAdapter(mMediaAdapter);
        // Spaces the image items of a four-column grid apart by the d_11 dimension.
        mRecyclerView.addItemDecoration(new GridSpacingItemDecoration(4,
                getResources().getDimensionPixelSize(R.dimen.d_11), false));
        // The request is sent last because the success callback writes into the adapters and lists
        // set up above.
        getPresenter().checkEvaluation(mInquiryFormId, mOrderNumber);
    }

    @OnClick({R.id.iv_back})
    public void onBackView() {
        finish();
    }

    /**
     * 查询订单评价成功
     */
    @Override
    public void checkEvaluationSuccess(EvaluationBean bean) {
        // A null bean is treated as "no evaluation yet" and only the empty-content view is shown.
        if (bean == null) showNoContentView(getString(R.string.null_evaluation));
        else {
            mLogisticsServiceSb.setStar(bean.getLogCsi());
            mBeforeEvaluationSb.setStar(bean.getSqCsi());
            mAfterEvaluationSb.setStar(bean.getShCsi());
            mProductEvaluationSb.setStar(bean.getProductSci());
            setEvaluationContentView(mLogisticsServiceTv, bean.getLogSuggest());
            setEvaluationContentView(mBeforeEvaluationTv, bean.getSqSuggest());
            setEvaluationContentView(mAfterEvaluationTv, bean.getShSuggest());
            setEvaluationContentView(mProductEvaluationTv, bean.getProductSuggest());
            setEvaluationContentView(mAllEvaluationTv, bean.getEvaluation());
            // Labels are appended, not replaced, so the lists would grow with duplicates if this
            // method ran a second time.
            mLogisticsServicenLabelList.addAll(bean.getLogLabelList());
            mBeforeSalePersonLabelList.addAll(bean.getSqLabelList());
            mAfterSalePersonLabelList.addAll(bean.getShLabelList());
            mProductLabelList.addAll(bean.getProductLabelList());
            // The flow layouts only redraw after notifyDataChanged, because the lists were changed
            // behind the adapters' backs.
            mLogisticsServiceAdapter.notifyDataChanged();
            mBeforeEvaluationAdapter.notifyDataChanged();
            mAfterEvaluationAdapter.notifyDataChanged();
            mProductEvaluationAdapter.notifyDataChanged();
            // The media list was built by the presenter from the comma-joined image string, so it
            // is empty when there were no images.
            mMediaAdapter.addData(bean.getLocalMediaList());
            // Clears any no-data or load-failed view shown by an earlier attempt.
            hideNullDataView();
        }
    }

    /**
     * 设置评价建议
     */
    private void setEvaluationContentView(AppCompatTextView appCompatTextView, String content) {
        // Null or empty text hides the view entirely rather than leaving a blank line.
        if (TextUtils.isEmpty(content)) appCompatTextView.setVisibility(View.GONE);
        else {
            appCompatTextView.setVisibility(View.VISIBLE);
            appCompatTextView.setText(content);
        }
    }

    /**
     * 查询订单评价失败
     */
    @Override
    public void checkEvaluationFailed(String code, String errorMsg) {
        // The retry listener reuses the order number and form id stored in initialize.
        showLoadFailedView(errorMsg, new OnOperateListener(getContext()) {
            @Override
            protected void onRefreshOperate() {
                getPresenter().checkEvaluation(mInquiryFormId, mOrderNumber);
            }
        });
    }
}
