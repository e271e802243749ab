/*
 * Screen where the user attaches payment-voucher images to the inquiry-form groups of an order and
 * submits them. initialize reads the order from the intent and requests the groups, which fill
 * PaymentVouchersGroupAdapter. Images picked for a group are uploaded first, and on success they
 * are prepended to the group recorded in the adapter's current position. Tapping upload checks
 * that every group has an image before sending the request built by the adapter, and on success it
 * posts an OrderEvent and closes. Group details are fetched on demand and cached on the group when
 * exactly one request was outstanding.
 */
package com.telbetix.yichen.ui.mine.order.uploadpaymentvouchers;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;
import com.telbetix.yichen.R;
import com.telbetix.yichen.base.AppBaseActivity;
import com.telbetix.yichen.bean.inquiry.InquiryFormGroupDetailsBean;
import com.telbetix.yichen.bean.mine.OrderPeriodsBean;
import com.telbetix.yichen.bean.mine.PaymentVoucherInquiryFormBean;
import com.telbetix.yichen.event.OrderEvent;
import com.telbetix.yichen.ui.common.InquiryFormGroupInfoDialog;
import com.telbetix.yichen.widget.nulldataview.OnOperateListener;
import com.softgarden.baselibrary.utils.ToastUtil;

import java.util.List;

import org.simple.eventbus.EventBus;

public class UploadPaymentVouchersActivity extends AppBaseActivity<UploadPaymentVouchersPresenter> implements UploadPaymentVouchersContract.Display {

    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;
    @BindView(R.id.tv_upload)
    AppCompatTextView mUploadTv;

    private OrderPeriodsBean mBean;
    private PaymentVouchersGroupAdapter mAdapter;
    /**
     * Group whose details were requested last.
     */
    private int mCurrentPosition;
    /**
     * Group of the only outstanding details request, else null. The details are cached on it in
     * getInquiryFormGroupDetailsSuccess.
     */
    private PaymentVoucherInquiryFormBean mPendingGroup;
    /**
     * Number of group-details requests sent but not yet answered; each success or failure
     * decrements it.
     */
    private int mPendingCount;

    /**
     * Puts the order under the "obj" key, which initialize reads back with getParcelableExtra.
     */
    public static void start(Context context, OrderPeriodsBean bean) {
        Intent intent = new Intent(context, UploadPaymentVouchersActivity.class);
        intent.putExtra("obj", bean);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_upload_payment_vouchers;
    }

    @Override
    protected void initialize() {
        mBean = getIntent().getParcelableExtra("obj");
        mRecyclerView.setAdapter(mAdapter = new PaymentVouchersGroupAdapter());
        mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                if (view.getId() == R.id.iv_team) {
                    mCurrentPosition = position;
                    PaymentVoucherInquiryFormBean bean = mAdapter.getItem(position);
                    // The details are requested only when none are cached on the group; otherwise
                    // the cached bean opens the dialog directly.
                    if (bean.getDetailsBean() == null) {
                        // The first outstanding request becomes the group to cache, and a second
                        // overlapping one clears it. Example: tap A, then B before A answers: the
                        // count goes 0→1→2 and the pending group goes A→null. When both answers
                        // arrive the count returns to 0, but nothing is cached, although both
                        // dialogs still show.
                        mPendingGroup = mPendingCount++ == 0 ? bean : null;
                        getPresenter().getInquiryFormGroupDetails(bean.getSheetListId());
                    } else {
                        InquiryFormGroupInfoDialog
                                .newInstance(bean.getDetailsBean())
                                .show(getSupportFragmentManager());
                    }
                }
            }
        });
        // The same request is repeated by the retry handler of the load-failed view.
        getPresenter().getPaymentVoucherInquiryForm(mBean);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // 188: image picker request
        if (resultCode == RESULT_OK && requestCode == 188) {
            List<LocalMedia> result = PictureSelector.obtainMultipleResult(data);
            // An OK result with no selected images shows a toast and uploads nothing.
            if (result == null || result.size() == 0) {
                ToastUtil.s(getString(R.string.get_image_fail));
            } else {
                getPresenter().uploadCredentials(result);
            }
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    @OnClick({R.id.iv_back, R.id.iv_customer_service, R.id.tv_upload})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.iv_customer_service:
                break;
            case R.id.tv_upload:
                // The upload is blocked until every group has at least one image.
                if (mAdapter.isUploadPaymentVoucherImages()) {
                    getPresenter().uploadPaymentVoucher(mAdapter.getUploadPaymentVoucherData());
                } else {
                    ToastUtil.s(getString(R.string.upload_payment_vouchers_hint));
                }
                break;
        }
    }

    @Override
    public void getPaymentVoucherInquiryFormSuccess(List<PaymentVoucherInquiryFormBean> data) {
        // A null or empty list shows the no-content view, and the upload button keeps whatever
        // visibility it already had.
        if (data == null || data.size() == 0) {
            showNoContentView(getString(R.string.format_not_content, getString(R.string.payment_voucher_inquiry_form)));
        } else {
            mAdapter.replaceData(data);
            mUploadTv.setVisibility(View.VISIBLE);
            hideNullDataView();
        }
    }

    @Override
    public void getPaymentVoucherInquiryFormFailed(String code, String msg) {
        // The retry handler re-requests the groups for the same order bean.
        showLoadFailedView(msg, new OnOperateListener(getContext()) {
            @Override
            protected void onRefreshOperate() {
                getPresenter().getPaymentVoucherInquiryForm(mBean);
            }
        });
    }

    @Override
    public void getInquiryFormGroupDetailsSuccess(InquiryFormGroupDetailsBean data) {
        // Caches the details only when this answer closes the last outstanding request and no
        // overlapping request cleared the pending group. The dialog is shown either way.
        if (--mPendingCount == 0 && mPendingGroup != null) {
            mPendingGroup.setDetailsBean(data);
        }
        InquiryFormGroupInfoDialog
                .newInstance(data)
                .show(getSupportFragmentManager());
    }

    @Override
    public void getInquiryFormGroupDetailsFailed(String code, String msg) {
        // A failed request still decrements the count, so a later tap can again become the cached
        // request.
        mPendingCount--;
        ToastUtil.s(msg);
    }

    @Override
    public void uploadCredentialsSuccess(List<LocalMedia> result) {
        // Uses the group position recorded by the adapter's add-picture callback, so the images go
        // to the group that last raised it. The new images are placed ahead of those already in
        // the list.
        PaymentVoucherInquiryFormBean bean = mAdapter.getItem(mAdapter.getCurrentPosition());
        bean.getMediaList().addAll(0, result);
        mAdapter.notifyItemChanged(mAdapter.getCurrentPosition());
    }

    @Override
    public void uploadCredentialsFailed(String code, String msg) {
        ToastUtil.s(msg);
    }

    @Override
    public void uploadPaymentVoucherSuccess() {
        // Posts an OrderEvent before finishing.
        EventBus.getDefault().post(new OrderEvent());
        ToastUtil.s(getString(R.string.upload_payment_vouchers_success));
        finish();
    }

    @Override
    public void uploadPaymentVoucherFailed(String code, String msg) {
        ToastUtil.s(msg);
    }
}
