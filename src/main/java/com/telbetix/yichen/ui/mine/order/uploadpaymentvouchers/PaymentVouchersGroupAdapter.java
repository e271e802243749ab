/*
 * Binds each inquiry-form group of the payment-voucher screen and later turns the groups into the
 * upload request. Each bound group gets a nested sheet list (PaymentVouchersChildAdapter), a total
 * price, and a four-column grid of the group's voucher images. The add-picture callback of a grid
 * records which group it came from in mCurrentPosition, and the activity reads that position when
 * uploaded images come back. isUploadPaymentVoucherImages must pass before
 * getUploadPaymentVoucherData builds the request from every group.
 */
package com.telbetix.yichen.ui.mine.order.uploadpaymentvouchers;

import android.support.v7.widget.RecyclerView;

import com.luck.picture.lib.decoration.GridSpacingItemDecoration;
import com.luck.picture.lib.entity.LocalMedia;
import com.telbetix.yichen.R;
import com.telbetix.yichen.adapter.OperateLocalMediaAdapter;
import com.telbetix.yichen.bean.mine.PaymentVoucherInquiryFormBean;
import com.telbetix.yichen.bean.mine.UploadPaymentVoucherBean;
import com.telbetix.yichen.utils.PriceUtil;
import com.telbetix.yichen.widget.LinearItemDecoration;
import com.softgarden.baselibrary.base.BaseRVAdapter;
import com.softgarden.baselibrary.base.BaseRVHolder;

import java.util.ArrayList;
import java.util.List;

public class PaymentVouchersGroupAdapter extends BaseRVAdapter<PaymentVoucherInquiryFormBean> {

    /**
     * Position of the group whose image grid last raised the add-picture callback; the activity
     * uses it to place uploaded images.
     */
    private int mCurrentPosition;

    public PaymentVouchersGroupAdapter() {
        super(R.layout.item_payment_voucher_group);
    }

    @Override
    public void onBindVH(BaseRVHolder holder, PaymentVoucherInquiryFormBean item, int position) {
        holder.setText(R.id.tv_group, item.getSheetListName())
                .addOnClickListener(R.id.iv_team);

        RecyclerView recyclerView = holder.getView(R.id.rv_child);
        // The group's auth id serves as the permission for all prices below it, so sheets and
        // periods are formatted consistently with the total.
        PaymentVouchersChildAdapter adapter = new PaymentVouchersChildAdapter(item.getAuthId());
        recyclerView.setAdapter(adapter);
        // Same once-only decoration guard as in the child adapter, so recycled rows do not stack
        // dividers.
        if (recyclerView.getItemDecorationCount() == 0) recyclerView.addItemDecoration(new LinearItemDecoration(mContext.getResources().getDimensionPixelSize(R.dimen.divider_line),
                mContext.getResources().getColor(R.color.colorDDDDDD), 2, 3));

        adapter.addData(item.getPaymentScheduleAndSheetVOList());

        // The total uses convertFormatByPermission1, while sheet and period prices use
        // convertFormatByPermission2.
        holder.setText(R.id.tv_total_money, PriceUtil.convertFormatByPermission1(
                item.getTotalPrice(), item.getAuthId(), mContext.getString(R.string.unsettled)));

        RecyclerView recyclerView1 = holder.getView(R.id.rv_picture);
        OperateLocalMediaAdapter adapter1 = new OperateLocalMediaAdapter(mContext);
        recyclerView1.setAdapter(adapter1);
        if (recyclerView1.getItemDecorationCount() == 0) recyclerView1.addItemDecoration(new GridSpacingItemDecoration(4, mContext.getResources().getDimensionPixelSize(R.dimen.d_3), false));

        // The grid is rebuilt from the group's media list on every bind, so changes made to the
        // list show after notifyItemChanged.
        adapter1.replaceAll(item.getMediaList());
        // Appends one empty LocalMedia after the group's images.
        adapter1.add(new LocalMedia());

        // The lambda captures this bind's position, so a later add-picture action targets the
        // group as it was positioned at bind time.
        adapter1.setOnAddPictureListener(() -> mCurrentPosition = position);
    }

    public int getCurrentPosition() {
        return mCurrentPosition;
    }

    public void setCurrentPosition(int currentPosition) {
        mCurrentPosition = currentPosition;
    }

    /**
     * Joins the media paths with commas and drops the trailing comma. Example: paths a and b give
     * "a,b"; an empty list gives an empty string.
     */
    public String getUrls(List<LocalMedia> mediaList) {
        StringBuilder stringBuilder1 = new StringBuilder();
        for (int i = 0, n = mediaList.size(); i < n; i++) {
            stringBuilder1.append(mediaList.get(i).getPath());
            stringBuilder1.append(",");
        }
        if (stringBuilder1.length() != 0) {
            stringBuilder1.deleteCharAt(stringBuilder1.length() - 1);
        }
        return stringBuilder1.toString();
    }

    /**
     * True only when every group holds at least one image; an adapter with no groups also returns
     * true.
     */
    public boolean isUploadPaymentVoucherImages() {
        for (PaymentVoucherInquiryFormBean bean : getData()) {
            if (bean.getMediaList().size() < 1) {
                return false;
            }
        }
        return true;
    }

    /**
     * Builds one PayOrderDtosBean per sheet entry, not per group. Each entry carries its order
     * number, all of its group's image paths and its period numbers. Example: a group with two
     * sheets and three images yields two DTOs with the same three-path string.
     */
    public UploadPaymentVoucherBean getUploadPaymentVoucherData() {
        UploadPaymentVoucherBean uploadPaymentVoucherBean = new UploadPaymentVoucherBean();

        List<UploadPaymentVoucherBean.PayOrderDtosBean> payOrderDtos = new ArrayList<>();

        //获取每一个询价单集合的上传凭证路径
        for (PaymentVoucherInquiryFormBean bean1 : getData()) {
            for (PaymentVoucherInquiryFormBean.PaymentScheduleAndSheetVOListBean bean2 : bean1.getPaymentScheduleAndSheetVOList()) {

                List<PaymentVoucherInquiryFormBean.PaymentScheduleAndSheetVOListBean.PeriodsAccountPayableVOBean> periodsAccountPayableVOList
                        = bean2.getPeriodsAccountPayableVO();

                // getUrls is called again for each sheet, so sheets in one group share an
                // identical URL string.
                UploadPaymentVoucherBean.PayOrderDtosBean payOrderDtos1
                        = new UploadPaymentVoucherBean.PayOrderDtosBean(bean2.getOrderNumber(),
                        getUrls(bean1.getMediaList()), getPeriodsList(periodsAccountPayableVOList));
                payOrderDtos.add(payOrderDtos1);
            }
        }
        uploadPaymentVoucherBean.setPayOrderDtos(payOrderDtos);
        return uploadPaymentVoucherBean;
    }

    /**
     * Turns period numbers into strings in list order; for example, periods 1 and 2 give ["1",
     * "2"].
     */
    private List<String> getPeriodsList (List<PaymentVoucherInquiryFormBean.PaymentScheduleAndSheetVOListBean.PeriodsAccountPayableVOBean> periodsAccountPayableVOList) {
        List<String> payPeriods = new ArrayList<>();
        for (PaymentVoucherInquiryFormBean.PaymentScheduleAndSheetVOListBean.PeriodsAccountPayableVOBean bean1
                : periodsAccountPayableVOList) {
            payPeriods.add(String.valueOf(bean1.getPeriods()));
        }
        return payPeriods;
    }
}
