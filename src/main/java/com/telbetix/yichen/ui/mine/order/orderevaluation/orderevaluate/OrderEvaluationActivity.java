/*
 * Collects a four-part order evaluation (logistics, pre-sale staff, after-sale staff, product),
 * each with a star score, tag choices and a note, plus an overall note and images, and submits it
 * through the presenter. initialize reads the extras that start puts in the intent, attaches label
 * adapters backed by four lists, and requests the labels; getEvaluationLabelSuccess then fills
 * those lists. Picked images go from onActivityResult to the presenter for upload and return
 * through uploadCredentialsSuccess into the image grid. The publish click validates each section
 * in order before calling publishEvaluation, and its success posts an OrderEvent and closes the
 * screen.
 */
package com.telbetix.yichen.ui.mine.order.orderevaluation.orderevaluate;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.AppCompatEditText;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.decoration.GridSpacingItemDecoration;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.tools.PictureFileUtils;
import com.telbetix.yichen.R;
import com.telbetix.yichen.adapter.OperateLocalMediaAdapter;
import com.telbetix.yichen.base.AppBaseActivity;
import com.telbetix.yichen.bean.mine.EvaluationLabelBean;
import com.telbetix.yichen.event.OrderEvent;
import com.telbetix.yichen.widget.StarBar;
import com.telbetix.yichen.widget.nulldataview.OnOperateListener;
import com.softgarden.baselibrary.utils.RxPermissionsUtil;
import com.softgarden.baselibrary.utils.ToastUtil;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.util.ArrayList;
import java.util.List;

import org.simple.eventbus.EventBus;

/**
 * 订单评价
 *
 */
public class OrderEvaluationActivity extends AppBaseActivity<OrderEvaluationPresenter> implements OrderEvaluationContract.Display {
    @BindView(R.id.tv_publish_evaluation)
    AppCompatTextView mPublishEvaluationTv;
    @BindView(R.id.sb_logistics_service)
    StarBar mLogisticsServiceSb;
    @BindView(R.id.fl_logistics_service)
    TagFlowLayout mLogisticsServiceFl;
    @BindView(R.id.et_logistics_service)
    AppCompatEditText mLogisticsServiceEt;
    @BindView(R.id.sb_before_evaluation)
    StarBar mBeforeEvaluationSb;
    @BindView(R.id.fl_before_evaluation)
    TagFlowLayout mBeforeEvaluationFl;
    @BindView(R.id.et_before_evaluation)
    AppCompatEditText mBeforeEvaluationEt;
    @BindView(R.id.sb_after_evaluation)
    StarBar mAfterEvaluationSb;
    @BindView(R.id.fl_after_evaluation)
    TagFlowLayout mAfterEvaluationFl;
    @BindView(R.id.et_after_evaluation)
    AppCompatEditText mAfterEvaluationEt;
    @BindView(R.id.sb_product_evaluation)
    StarBar mProductEvaluationSb;
    @BindView(R.id.fl_product_evaluation)
    TagFlowLayout mProductEvaluationFl;
    @BindView(R.id.et_product_evaluation)
    AppCompatEditText mProductEvaluationEt;
    @BindView(R.id.et_all_evaluation)
    AppCompatEditText mAllEvaluationEt;
    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;
    /**
     * Label adapters for the four tag flows; each is created in initialize over its list below,
     * and on publish it turns the flow's selected positions into the id string sent for that
     * section.
     */
    private EvaluationLabelAdapter mLogisticsServiceAdapter, mBeforeEvaluationAdapter, mAfterEvaluationAdapter, mProductEvaluationAdapter;
    /**
     * Image grid adapter; its getUrls result is sent as the image path list on publish.
     */
    private OperateLocalMediaAdapter mImageAdapter;
    /**
     * These four lists are handed to the adapters by reference in initialize, so
     * getEvaluationLabelSuccess only has to add into them and call notifyDataChanged; assigning a
     * new list object here would leave its adapter showing the old one.
     */
    private List<EvaluationLabelBean> mLogisticsServicenLabelList = new ArrayList<>();
    private List<EvaluationLabelBean> mBeforeSalePersonLabelList = new ArrayList<>();
    private List<EvaluationLabelBean> mAfterSalePersonLabelList = new ArrayList<>();
    private List<EvaluationLabelBean> mProductLabelList = new ArrayList<>();
    /**
     * Filled from the intent in initialize; when either id extra is absent, -1 is stored.
     */
    private String mOrderNumber;
    private Long mInquiryFormGroupId;
    private Long mInquiryFormId;

    /**
     * Opens the screen with the order number and both ids as extras; the key strings must match
     * the ones initialize reads back.
     */
    public static void start(Context context, String orderNumber, Long inquiryFormGroupId, Long inquiryFormId) {
        Intent intent = new Intent(context, OrderEvaluationActivity.class);
        intent.putExtra("order_number", orderNumber);
        intent.putExtra("inquiry_form_group_id", inquiryFormGroupId);
        intent.putExtra("inquiry_form_id", inquiryFormId);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_order_evaluation;
    }

    @Override
    protected void initialize() {
        Intent intent = getIntent();
        mOrderNumber = intent.getStringExtra("order_number");
        mInquiryFormGroupId = intent.getLongExtra("inquiry_form_group_id", -1L);
        mInquiryFormId = intent.getLongExtra("inquiry_form_id", -1L);
        mLogisticsServiceFl.setAdapter(mLogisticsServiceAdapter = new EvaluationLabelAdapter(this, mLogisticsServicenLabelList));
        mBeforeEvaluationFl.setAdapter(mBeforeEvaluationAdapter = new EvaluationLabelAdapter(this, mBeforeSalePersonLabelList));
        mAfterEvaluationFl.setAdapter(mAfterEvaluationAdapter = new EvaluationLabelAdapter(this, mAfterSalePersonLabelList));
        mProductEvaluationFl.setAdapter(mProductEvaluationAdapter = new EvaluationLabelAdapter(this, mProductLabelList));
        mRecyclerView.setAdapter(mImageAdapter = new OperateLocalMediaAdapter(this));
        // Spacing decoration for a 4-column grid using the d_2 dimension between cells and no
        // spacing at the outer edges.
        mRecyclerView.addItemDecoration(new GridSpacingItemDecoration(4, getResources().getDimensionPixelSize(R.dimen.d_2), false));
        // One empty LocalMedia is added before anything else; because uploaded media are inserted
        // at index 0, it stays after them.
        mImageAdapter.add(new LocalMedia());
        // Labels are requested only after all four adapters exist, because the success callback
        // notifies them.
        getPresenter().getEvaluationLabel();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only an OK result for CHOOSE_REQUEST is handled; a cancelled pick does nothing, while an
        // OK result with a null or empty selection shows the failure toast.
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == PictureConfig.CHOOSE_REQUEST) {
                // 图片选择结果回调
                List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
                if (selectList != null && selectList.size() != 0) {
                    // Selected files go to the presenter for upload; they reach the grid only
                    // through uploadCredentialsSuccess.
                    getPresenter().uploadCredentials(selectList);
                } else {
                    ToastUtil.s(getString(R.string.get_image_fail));
                }
            }
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // 清空图片缓存，需要存储权限
        if (RxPermissionsUtil.hasPermission(this, RxPermissionsUtil.STORAGE)) {
            // Without the permission the cached picker images are left on disk.
            PictureFileUtils.deleteCacheDirFile(this, PictureMimeType.ofImage());
        }
    }

    @OnClick({R.id.iv_back,
            R.id.tv_publish_evaluation
    })
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_publish_evaluation:
                // Sections are checked in screen order and the first failing check shows its hint
                // and returns; each needs a non-zero star score and at least one selected tag,
                // while the text notes may stay empty. Example: logistics with 4 stars and one tag
                // but pre-sale with 0 stars gives the pre-sale score hint and nothing is sent.
                if (mLogisticsServiceSb.getStar() == 0) {
                    ToastUtil.s(getString(R.string.logistics_service_score_hint));
                    return;
                }
                if (mLogisticsServiceFl.getSelectedList().size() == 0) {
                    ToastUtil.s(getString(R.string.logistics_service_label_hint));
                    return;
                }
                if (mBeforeEvaluationSb.getStar() == 0) {
                    ToastUtil.s(getString(R.string.before_sale_staff_evaluation_score_hint));
                    return;
                }
                if (mBeforeEvaluationFl.getSelectedList().size() == 0) {
                    ToastUtil.s(getString(R.string.before_sale_staff_evaluation_label_hint));
                    return;
                }
                if (mAfterEvaluationSb.getStar() == 0) {
                    ToastUtil.s(getString(R.string.after_sale_staff_evaluation_score_hint));
                    return;
                }
                if (mAfterEvaluationFl.getSelectedList().size() == 0) {
                    ToastUtil.s(getString(R.string.after_sale_staff_evaluation_label_hint));
                    return;
                }
                if (mProductEvaluationSb.getStar() == 0) {
                    ToastUtil.s(getString(R.string.product_evaluation_score_hint));
                    return;
                }
                if (mProductEvaluationFl.getSelectedList().size() == 0) {
                    ToastUtil.s(getString(R.string.product_evaluation_label_hint));
                    return;
                }
                // Arguments follow the order publishEvaluation declares: logistics, pre-sale
                // staff, after-sale staff and product, each as score, label ids and note, then the
                // overall note and the uploaded image urls.
                getPresenter().publishEvaluation(mInquiryFormId, mOrderNumber,
                        mLogisticsServiceSb.getStar(), mLogisticsServiceAdapter.getSelectedIds(mLogisticsServiceFl.getSelectedList()),
                        mLogisticsServiceEt.getText().toString(), mBeforeEvaluationSb.getStar(), mBeforeEvaluationAdapter.getSelectedIds(mBeforeEvaluationFl.getSelectedList()),
                        mBeforeEvaluationEt.getText().toString(), mAfterEvaluationSb.getStar(), mAfterEvaluationAdapter.getSelectedIds(mAfterEvaluationFl.getSelectedList()),
                        mAfterEvaluationEt.getText().toString(), mProductEvaluationSb.getStar(), mProductEvaluationAdapter.getSelectedIds(mProductEvaluationFl.getSelectedList()),
                        mProductEvaluationEt.getText().toString(), mAllEvaluationEt.getText().toString(), mImageAdapter.getUrls());
                break;
        }
    }

    @Override
    public void getEvaluationLabelSuccess(List<EvaluationLabelBean> logisticsServiceLabels, List<EvaluationLabelBean> beforeSaleLabels, List<EvaluationLabelBean> afterSaleLabels, List<EvaluationLabelBean> productLabels) {
        // The error view appears only when all four label lists are null or empty; if any one has
        // items, the publish button is shown and null lists are simply skipped.
        if ((logisticsServiceLabels == null || logisticsServiceLabels.size() == 0) && (beforeSaleLabels == null || beforeSaleLabels.size() == 0) && (afterSaleLabels == null || afterSaleLabels.size() == 0) && (productLabels == null || productLabels.size() == 0)) {
            showNoContentView(getString(R.string.error_evaluation));
        } else {
            mPublishEvaluationTv.setVisibility(View.VISIBLE);
            if (logisticsServiceLabels != null) mLogisticsServicenLabelList.addAll(logisticsServiceLabels);
            if (beforeSaleLabels != null) mBeforeSalePersonLabelList.addAll(beforeSaleLabels);
            if (afterSaleLabels != null) mAfterSalePersonLabelList.addAll(afterSaleLabels);
            if (productLabels != null) mProductLabelList.addAll(productLabels);
            mLogisticsServiceAdapter.notifyDataChanged();
            mBeforeEvaluationAdapter.notifyDataChanged();
            mAfterEvaluationAdapter.notifyDataChanged();
            mProductEvaluationAdapter.notifyDataChanged();
            hideNullDataView();
        }
    }

    @Override
    public void getEvaluationLabelFailed(String errorCode, String errorMessage) {
        // The refresh action on the failure view repeats the label request, which ends in these
        // same two callbacks.
        showLoadFailedView(errorMessage, new OnOperateListener(getContext()) {
            @Override
            protected void onRefreshOperate() {
                getPresenter().getEvaluationLabel();
            }
        });
    }

    @Override
    public void uploadCredentialsSuccess(List<LocalMedia> medias) {
        // Inserted at index 0, so the newest uploads come before earlier ones and before the
        // initial empty item.
        mImageAdapter.addAll(0, medias);
    }

    @Override
    public void uploadCredentialsFailed(String errorCode, String errorMessage) {
        ToastUtil.s(errorMessage);
    }

    @Override
    public void publishEvaluationSuccess() {
        // The event is posted before finish, so any subscriber registered on the default EventBus
        // learns of the new evaluation.
        EventBus.getDefault().post(new OrderEvent());
        finish();
        ToastUtil.s(getString(R.string.submit_success1));
    }

    @Override
    public void publishEvaluationFailed(String errorCode, String errorMessage) {
        ToastUtil.s(errorMessage);
    }
}
