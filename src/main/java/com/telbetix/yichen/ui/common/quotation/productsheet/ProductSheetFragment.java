/*
 * Shows one product quotation sheet, loaded lazily by the id passed to newInstance. lazyLoad asks
 * the presenter for the sheet, and the presenter calls back getSheetListSuccess with the already
 * reshaped bean, or getSheetListFailed on error. On success one adapter, shared by an on-screen
 * list and a second list inside the PDF container, is filled and matching reminder texts are set.
 * The host activity must be a QuotationSheetActivity, and getData returns null until a non-empty
 * sheet has arrived.
 */
package com.telbetix.yichen.ui.common.quotation.productsheet;

import android.os.Bundle;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.telbetix.yichen.R;
import com.telbetix.yichen.base.AppBaseLazyFragment;
import com.telbetix.yichen.bean.mine.SheetBean;
import com.telbetix.yichen.ui.common.quotation.QuotationSheetActivity;
import com.telbetix.yichen.ui.common.quotation.SheetAdapter;
import com.telbetix.yichen.widget.LinearItemDecoration;
import com.telbetix.yichen.widget.nulldataview.OnOperateListener;

/**
 * Describe: 产品报价单
 */

public class ProductSheetFragment extends AppBaseLazyFragment<ProductSheetPresenter>
        implements ProductSheetContract.Display {

    @BindView(R.id.nested_scroll_view)
    NestedScrollView mNestedScrollView;
    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;
    @BindView(R.id.ll_content_pdf)
    LinearLayout mContentPdfLl;
    @BindView(R.id.recycler_view_pdf)
    RecyclerView mRecyclerViewPdf;
    @BindView(R.id.tv_reminder_content_pdf)
    AppCompatTextView mReminderContentPdfTv;
    @BindView(R.id.tv_reminder_content)
    AppCompatTextView mReminderContentTv;

    private SheetAdapter mAdapter;
    private SheetBean mBean;

    public static ProductSheetFragment newInstance(Long id) {
        Bundle args = new Bundle();
        args.putLong("id", id);
        ProductSheetFragment fragment = new ProductSheetFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void initEventAndData() {
        // One adapter instance backs both lists, so both show the same data; each list still needs
        // its own item decoration.
        mAdapter = new SheetAdapter(getContext());
        mRecyclerView.setAdapter(mAdapter);
        mRecyclerView.addItemDecoration(new LinearItemDecoration(
                getResources().getDimensionPixelSize(R.dimen.d_13), 0, 2, 4));
        mRecyclerViewPdf.setAdapter(mAdapter);
        mRecyclerViewPdf.addItemDecoration(new LinearItemDecoration(
                getResources().getDimensionPixelSize(R.dimen.d_13), 0, 2, 4));
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_product_sheet;
    }

    @Override
    protected void lazyLoad() {
        // Type 1 is passed both here and in the retry; -1 is used when no id argument is present.
        getPresenter().getSheetList(1, getArguments().getLong("id", -1));
    }

    /**
     * Returns the container holding the second list and its reminder text, for callers outside the
     * fragment.
     */
    public View getConvertPdfView() {
        return mContentPdfLl;
    }

    public SheetBean getData() {
        return mBean;
    }

    @Override
    public void getSheetListSuccess(SheetBean bean) {
        // A null bean, or a null or empty section list, shows the empty-content view and leaves
        // mBean and the adapter unchanged.
        if (bean == null) {
            showNoContentView(getString(R.string.format_not_content, getString(R.string.product_sheet)));
            return;
        }
        if (bean.getTemplateDataList() != null
                && bean.getTemplateDataList().size() != 0) {
            // The bean is stored only here, so getData returns the last non-empty sheet. The cast
            // that follows assumes the host activity is a QuotationSheetActivity.
            mBean = bean;
            ((QuotationSheetActivity) getActivity()).setViewVisibility();
            if (bean.getTemplateLateMap() == null || bean.getTemplateLateMap().getTemList().size() == 0) {
                // A bottom layout is given only when a summary map with columns exists. Only then
                // does the presenter append a summary section.
                mAdapter.setType(34, 0, R.layout.item_sheet, 0);
            } else {
                mAdapter.setType(51, 0, R.layout.item_sheet
                        , R.layout.item_sheet_bottom);
            }
            mAdapter.setPermission(bean.getAuthId());
            mAdapter.addData(bean.getTemplateDataList());
            if (TextUtils.isEmpty(bean.getReminder())) {
                mReminderContentTv.setVisibility(View.GONE);
                mReminderContentPdfTv.setVisibility(View.GONE);
            } else {
                mReminderContentTv.setVisibility(View.VISIBLE);
                mReminderContentPdfTv.setVisibility(View.VISIBLE);
                mReminderContentTv.setText(getString(R.string.format_reminder_content
                        , bean.getReminder()));
                // The PDF copy of the reminder is sized to the PDF list's current width, so its
                // text wraps at that width.
                mReminderContentPdfTv.setWidth(mRecyclerViewPdf.getWidth());
                mReminderContentPdfTv.setText(getString(R.string.format_reminder_content
                        , bean.getReminder()));
            }
            // The scroll view is shown and the null-data view hidden only on this path.
            mNestedScrollView.setVisibility(View.VISIBLE);
            hideNullDataView();
        } else showNoContentView(getString(R.string.format_not_content, getString(R.string.product_sheet)));
    }

    @Override
    public void getSheetListFailed(String code, String msg) {
        // The retry action repeats the same request with the same type and id.
        showLoadFailedView(msg, new OnOperateListener(getContext()) {
            @Override
            protected void onRefreshOperate() {
                getPresenter().getSheetList(1, getArguments().getLong("id", -1));
            }
        });
    }
}
