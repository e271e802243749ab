/*
 * Displays a sheet of template rows fetched for an inquiry form, and lets the user share it or
 * send it to a chat screen as a PDF. start puts two ids into the intent, and initialize attaches
 * one SheetAdapter to two RecyclerViews and asks the presenter for the data. The data returns
 * through getBillOfParcelsDetailsSuccess or getBillOfParcelsDetailsFailed. The layout holds a
 * visible list and a second copy inside mContentPdfLl; because both share the adapter, rows added
 * once appear in both, and the second copy is what PdfUtil renders. Both PDF actions first need
 * storage permission.
 */
package com.telbetix.yichen.ui.mine.order.orderdetails.billofparcels.billofparcelsdetails;

import android.content.Context;
import android.content.Intent;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.hyphenate.chat.ChatClient;
import com.telbetix.yichen.R;
import com.telbetix.yichen.base.AppBaseActivity;
import com.telbetix.yichen.bean.mine.SheetBean;
import com.telbetix.yichen.ui.auth.login.LoginActivity;
import com.telbetix.yichen.ui.chat.ChatActivity;
import com.telbetix.yichen.ui.common.ShareDialog;
import com.telbetix.yichen.ui.common.quotation.SheetAdapter;
import com.telbetix.yichen.utils.PdfUtil;
import com.telbetix.yichen.widget.LinearItemDecoration;
import com.telbetix.yichen.widget.nulldataview.OnOperateListener;
import com.softgarden.baselibrary.utils.RxPermissionsUtil;
import com.softgarden.baselibrary.utils.ToastUtil;

import java.io.File;

/**
 * 装货清单详情页
 */
public class BillOfParcelsDetailsActivity extends AppBaseActivity<BillOfParcelsDetailsPresenter>
                                          implements BillOfParcelsDetailsContract.Display {

    /**
     * 客服
     */
    @BindView(R.id.iv_customer_service)
    AppCompatImageView mCustomerServiceIv;
    /**
     * 分享
     */
    @BindView(R.id.iv_share)
    AppCompatImageView mShareIv;
    /**
     * 嵌套ScrollView
     */
    @BindView(R.id.nested_scroll_view)
    NestedScrollView mNestedScrollView;
    /**
     * 显示区域
     */
    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;
    /**
     * 提醒内容
     */
    @BindView(R.id.tv_reminder_content)
    AppCompatTextView mReminderContentTv;
    /**
     * 截屏区域
     */
    @BindView(R.id.ll_content_pdf)
    LinearLayout mContentPdfLl;
    /**
     * 截屏显示区域
     */
    @BindView(R.id.recycler_view_pdf)
    RecyclerView mRecyclerViewPdf;
    /**
     * 截屏提醒内容
     */
    @BindView(R.id.tv_reminder_content_pdf)
    AppCompatTextView mReminderContentPdfTv;

    /**
     * Shared by mRecyclerView and mRecyclerViewPdf, so setType, setPermission and addData change
     * both lists at once.
     */
    private SheetAdapter mAdapter;

    /**
     * The ids are stored under fixed keys that initialize and the retry in
     * getBillOfParcelsDetailsFailed both read back with getLongExtra, which yields -1 when a key
     * is missing.
     */
    public static void start(Context context, Long inquiryFormId, Long inquiryFormTakeDownOrderId) {
        Intent starter = new Intent(context, BillOfParcelsDetailsActivity.class);
        starter.putExtra("inquiry_form_id", inquiryFormId);
        starter.putExtra("inquiry_form_take_down_order_id", inquiryFormTakeDownOrderId);
        context.startActivity(starter);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_bill_of_parcels_details;
    }

    @Override
    protected void initialize() {
        mAdapter = new SheetAdapter(this);
        mRecyclerView.setAdapter(mAdapter);
        // Both lists get the same item decoration, so the captured copy is spaced like the
        // on-screen one.
        mRecyclerView.addItemDecoration(new LinearItemDecoration(getResources().getDimensionPixelSize(R.dimen.d_13), 0, 2, 4));
        mRecyclerViewPdf.setAdapter(mAdapter);
        mRecyclerViewPdf.addItemDecoration(new LinearItemDecoration(getResources().getDimensionPixelSize(R.dimen.d_13), 0, 2, 4));
        // The request is sent once here; the display callbacks decide which views become visible.
        getPresenter().getBillOfParcelsDetails(getIntent().getLongExtra("inquiry_form_id", -1), getIntent().getLongExtra("inquiry_form_take_down_order_id", -1));
    }

    /**
     * Requires an existing chat login; otherwise the user goes to the login screen and no PDF is
     * made. The PDF is rendered from mContentPdfLl at its current laid-out width and height, and a
     * null file means rendering failed, which is reported with a toast.
     */
    private void customerService() {
        if (ChatClient.getInstance().isLoggedInBefore()) {
            File file = PdfUtil.convert(mContentPdfLl, mContentPdfLl.getWidth(), mContentPdfLl.getHeight(), getString(R.string.bill_of_parcels));
            if (file == null) {
                ToastUtil.s(getString(R.string.create_pdf_fail));
            } else {
                ChatActivity.startFormFile(BillOfParcelsDetailsActivity.this, file, "kefuchannelimid_181106");
            }
        } else {
            LoginActivity.start(getActivity());
        }
    }

    @OnClick({R.id.iv_back, R.id.iv_customer_service, R.id.iv_share})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_customer_service:
                // 客服
                if (RxPermissionsUtil.hasPermission(this, RxPermissionsUtil.STORAGE)) {
                    customerService();
                } else {
                    RxPermissionsUtil.check(this, RxPermissionsUtil.STORAGE, getString(R.string.apply_strange_permission),
                            new RxPermissionsUtil.OnPermissionRequestListener() {
                                @Override
                                public void onSucceed() {
                                    customerService();
                                }

                                @Override
                                public void onFailed() {
                                    ToastUtil.s(getString(R.string.get_strange_permission_fail));
                                }
                            });
                }
                break;
            case R.id.iv_share:
                // 分享
                if (RxPermissionsUtil.hasPermission(this, RxPermissionsUtil.STORAGE)) {
                    sharePdfFile();
                } else {
                    RxPermissionsUtil.check(this, RxPermissionsUtil.STORAGE, getString(R.string.apply_strange_permission),
                            new RxPermissionsUtil.OnPermissionRequestListener() {
                                @Override
                                public void onSucceed() {
                                    sharePdfFile();
                                }

                                @Override
                                public void onFailed() {
                                    ToastUtil.s(getString(R.string.get_strange_permission_fail));
                                }
                            });
                }
                break;
            case R.id.iv_back:
                finish();
                break;
        }
    }

    private void sharePdfFile() {
        // Same rendering as customerService but without the chat login requirement; the file goes
        // to ShareDialog together with a description string.
        File file = PdfUtil.convert(mContentPdfLl, mContentPdfLl.getWidth(), mContentPdfLl.getHeight(), getString(R.string.bill_of_parcels));
        if (file == null) {
            ToastUtil.s(getString(R.string.create_pdf_fail));
        } else {
            ShareDialog.newInstance(file, getString(R.string.share_bill_of_parcels_description1)).show(getSupportFragmentManager());
        }
    }

    @Override
    public void getBillOfParcelsDetailsSuccess(SheetBean bean) {
        // A null bean and a bean whose template list is null or empty are handled alike: only the
        // no-content view is shown, and this method does not make the customer-service or share
        // icons visible.
        if (bean == null) {
            showNoContentView(getString(R.string.format_not_content, getString(R.string.bill_of_parcels)));
        } else {
            if (bean.getTemplateDataList() == null || bean.getTemplateDataList().size() == 0) {
                showNoContentView(getString(R.string.format_not_content, getString(R.string.bill_of_parcels)));
            } else {
                mCustomerServiceIv.setVisibility(View.VISIBLE);
                mShareIv.setVisibility(View.VISIBLE);
                // The adapter setup depends on whether the bean has a late map: without one the
                // adapter gets 34 and no second layout, with one it gets 51 and item_sheet_bottom
                // as its last layout argument.
                if (bean.getTemplateLateMap() == null) {
                    mAdapter.setType(34, 0, R.layout.item_sheet, 0);
                } else {
                    mAdapter.setType(51, 0, R.layout.item_sheet, R.layout.item_sheet_bottom);
                }
                mAdapter.setPermission(bean.getAuthId());
                mAdapter.addData(bean.getTemplateDataList());
                if (TextUtils.isEmpty(bean.getReminder())) {
                    mReminderContentTv.setVisibility(View.GONE);
                    mReminderContentPdfTv.setVisibility(View.GONE);
                } else {
                    mReminderContentTv.setVisibility(View.VISIBLE);
                    mReminderContentPdfTv.setVisibility(View.VISIBLE);
                    mReminderContentTv.setText(getString(R.string.format_reminder_content, bean.getReminder()));
                    // Sizes the PDF copy of the reminder to the PDF list's width so it wraps the
                    // same way in the rendered file; the width is read when the response arrives,
                    // so it is whatever the list measures at that moment.
                    mReminderContentPdfTv.setWidth(mRecyclerViewPdf.getWidth());
                    mReminderContentPdfTv.setText(getString(R.string.format_reminder_content, bean.getReminder()));
                }
                // The content is revealed only after the adapter and reminder are set, and the
                // empty-state view is hidden last.
                mNestedScrollView.setVisibility(View.VISIBLE);
                hideNullDataView();
            }
        }
    }

    @Override
    public void getBillOfParcelsDetailsFailed(String errorCode, String errorMessage) {
        // The failure view's refresh action repeats the request with the same intent ids, so a
        // retry re-enters the same success or failure path.
        showLoadFailedView(errorMessage, new OnOperateListener(getContext()) {
            @Override
            protected void onRefreshOperate() {
                BillOfParcelsDetailsActivity.this.getPresenter().getBillOfParcelsDetails(BillOfParcelsDetailsActivity.this.getIntent().getLongExtra("inquiry_form_id", -1), BillOfParcelsDetailsActivity.this.getIntent().getLongExtra("inquiry_form_take_down_order_id", -1));
            }
        });
    }
}
