/*
 * Shows one after-sale item from the AfterSaleBean in its arguments and gathers what the user adds
 * for an application: quantity, reason, description and credential images. Choosing a reason opens
 * AfterSaleReasonActivity for a result. Picked images come back through onActivityResult and go to
 * the presenter for upload, and the uploaded urls are then inserted into the image grid. A host
 * later calls getApplyAfterSaleData, which checks that a reason and at least one image url exist
 * and builds a request item from the bean, the form fields and those urls.
 */
package com.telbetix.yichen.ui.mine.order.orderlist.aftersale.applyaftersale;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.AppCompatEditText;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.decoration.GridSpacingItemDecoration;
import com.luck.picture.lib.entity.LocalMedia;
import com.telbetix.yichen.R;
import com.telbetix.yichen.adapter.OperateLocalMediaAdapter;
import com.telbetix.yichen.base.AppBaseLazyFragment;
import com.telbetix.yichen.bean.mine.AfterSaleBean;
import com.telbetix.yichen.bean.mine.ApplyAfterSaleBean;
import com.telbetix.yichen.bean.mine.OptionBean;
import com.telbetix.yichen.ui.mine.order.orderlist.aftersale.aftersalereason.AfterSaleReasonActivity;
import com.telbetix.yichen.utils.ClipboardUtil;
import com.telbetix.yichen.utils.ImageUtil;
import com.telbetix.yichen.widget.DrawableTextView;
import com.telbetix.yichen.widget.OperateNumberView;
import com.softgarden.baselibrary.utils.ToastUtil;

import java.util.ArrayList;
import java.util.List;

public class ApplyAfterSaleFragment extends AppBaseLazyFragment<ApplyAfterSalePresenter> implements ApplyAfterSaleContract.Display {

    @BindView(R.id.tv_group)
    DrawableTextView mGroupTv;
    @BindView(R.id.tv_inquiry)
    AppCompatTextView mInquiryTv;
    @BindView(R.id.iv_img)
    AppCompatImageView mImgIv;
    @BindView(R.id.tv_serial_number)
    AppCompatTextView mSerialNumberTv;
    @BindView(R.id.tv_product)
    AppCompatTextView mProductTv;
    @BindView(R.id.operate_number_view)
    OperateNumberView mOoperateNumberView;
    @BindView(R.id.tv_select_reason)
    DrawableTextView mSelectReasonTv;
    @BindView(R.id.et_problem_describe)
    AppCompatEditText mProblemDescribeEt;
    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;
    @BindView(R.id.tv_order_number)
    AppCompatTextView mOrderNumberTv;
    @BindView(R.id.tv_contacts)
    AppCompatTextView mContactsTv;
    @BindView(R.id.tv_contact_number)
    AppCompatTextView mContactNumberTv;

    private AfterSaleBean mAfterSale;
    /**
     * onActivityResult matches this code to the reason picker's result. It must stay different
     * from 188, which that method treats as the picture selector's result.
     */
    private final int REQUEST_CODE_SELECT_AFTER_SALE_REASON = 1;

    private OperateLocalMediaAdapter mImageAdapter;
    /**
     * This stays null until the reason activity returns, and getApplyAfterSaleData refuses to
     * build data while it is null.
     */
    private OptionBean mAfterReason;

    public static ApplyAfterSaleFragment newInstance(AfterSaleBean data) {
        Bundle bundle = new Bundle();
        bundle.putParcelable("obj", data);
        ApplyAfterSaleFragment fragment = new ApplyAfterSaleFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected void lazyLoad() {

    }

    @Override
    protected void initEventAndData() {
        // The arguments must hold the bean under "obj", as newInstance stores it, because every
        // field below reads from it.
        mAfterSale = getArguments().getParcelable("obj");

        mGroupTv.setText(mAfterSale.inquriyFormGroup);
        mInquiryTv.setText(mAfterSale.inquiryForm);
        ImageUtil.loadCenterCrop(mImgIv, mAfterSale.productImg, R.drawable.shape_stroke1dp_gray_d7d7d7_color_ebebeb, R.drawable.shape_stroke1dp_gray_d7d7d7_white);
        mSerialNumberTv.setText(String.valueOf(mAfterSale.serialNumber));
        mProductTv.setText(mAfterSale.product);

        // Each quantity change is written straight back into mAfterSale.productNumber, and that
        // value is later sent as the quantity.
        mOoperateNumberView.setOnNumberChangeListener(new OperateNumberView.OnNumberChangeListener() {
            @Override
            public void onNumberChange(int num) {
                mAfterSale.productNumber = num;
            }
        });
        // The original count is both the maximum and the starting value. For example, an item with
        // 5 units starts at 5 and cannot be raised above 5.
        mOoperateNumberView.setMaxNumber(mAfterSale.productNumber);
        mOoperateNumberView.setNumber(mAfterSale.productNumber);
        mOrderNumberTv.setText(mAfterSale.orderNumber);
        mContactsTv.setText(mAfterSale.consignee);
        mContactNumberTv.setText(mAfterSale.phone);

        mRecyclerView.setAdapter(mImageAdapter = new OperateLocalMediaAdapter(getContext(), this));
        mRecyclerView.addItemDecoration(new GridSpacingItemDecoration(4, getResources().getDimensionPixelSize(R.dimen.d_3), false));
        // Entries inserted later go to index 0, so this empty LocalMedia always stays after every
        // uploaded image.
        mImageAdapter.add(new LocalMedia());
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_apply_after_sale;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Cancelled results are ignored entirely, but super still receives every result.
        if(resultCode == Activity.RESULT_OK){
            switch (requestCode){
                case REQUEST_CODE_SELECT_AFTER_SALE_REASON:
                    // The picked option replaces any earlier choice, and its name is shown on the
                    // selector.
                    mAfterReason = data.getParcelableExtra("obj");
                    mSelectReasonTv.setText(mAfterReason.getOptionName());
                    break;

                // result of the picture selector
                case 188:
                    List<LocalMedia> lists = PictureSelector.obtainMultipleResult(data);
                    // An empty or null pick only shows a toast, and nothing is uploaded.
                    if(lists == null || lists.size() == 0){
                        ToastUtil.s(getString(R.string.get_image_fail));
                    }else{
                        // The upload result comes back through uploadCredentialsSuccess or
                        // uploadCredentialsFailed.
                        getPresenter().uploadCredentials(lists);
                    }
                    break;
            }
        }
        super.onActivityResult(requestCode, resultCode, data);
    }


    /**
     * Returns null after showing a toast when a check fails, so callers must test for null. The
     * reason is checked first: with neither a reason nor images, only the reason toast appears.
     */
    public ApplyAfterSaleBean.AfterSaleDtoListBean getApplyAfterSaleData(){
        if(mAfterReason == null){
            ToastUtil.s(getString(R.string.select_after_sale_reason));
            return null;
        }
        String imgs = mImageAdapter.getUrls();
        // An empty url string from the adapter means no image has been uploaded yet.
        if(TextUtils.isEmpty(imgs)){
            ToastUtil.s(getString(R.string.upload_credentials_hint));
            return null;
        }
        
        List<ApplyAfterSaleBean.AfterSaleDtoListBean.AfterSaleListBean> afterSaleList = new ArrayList<>();
        // The request holds exactly one entry, and its arguments must keep the order of the
        // AfterSaleListBean constructor. The quantity is whatever the number view last reported,
        // and the description may be an empty string.
        afterSaleList.add(new ApplyAfterSaleBean.AfterSaleDtoListBean.AfterSaleListBean(
                mAfterSale.orderId,
                mAfterSale.inquriyFormGroupId,
                mAfterSale.inquiryFormId,
                mAfterSale.id,
                mAfterSale.projectId,
                mAfterSale.productNumber,
                mAfterReason.getId(),
                mProblemDescribeEt.getText().toString(),
                imgs,
                mAfterSale.orderNumber,
                mAfterSale.consignee,
                mAfterSale.phone));

        return new ApplyAfterSaleBean.AfterSaleDtoListBean(mAfterSale.orderNumber, afterSaleList);
    }


    @OnClick({R.id.tv_select_reason, R.id.tv_copy})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_select_reason:
                // Passes the current choice, null on the first visit, so the picker can mark it.
                AfterSaleReasonActivity.start(this, mAfterReason, REQUEST_CODE_SELECT_AFTER_SALE_REASON);
                break;

            case R.id.tv_copy:
                // Copies the shown text, which initEventAndData set from the bean's order number.
                ClipboardUtil.copy(getContext().getApplicationContext(), mOrderNumberTv.getText().toString());
                break;
        }
    }

    @Override
    public void uploadCredentialsSuccess(List<LocalMedia> lists) {
        // Each new batch goes in at index 0, before any images uploaded earlier.
        mImageAdapter.addAll(0, lists);
    }

    @Override
    public void uploadCredentialsFailed(String code, String msg) {
        // A failed upload only shows the message. The grid is left unchanged, so the user can pick
        // images again.
        ToastUtil.s(msg);
    }
}
