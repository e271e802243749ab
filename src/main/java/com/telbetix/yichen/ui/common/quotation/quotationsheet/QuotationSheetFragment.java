/*
 * Shows a quotation sheet in a lazily loaded fragment. On first lazy load it asks
 * QuotationSheetPresenter for the sheet with type 0 and the id from its arguments. The presenter
 * answers through getSheetListSuccess or getSheetListFailed. A successful, non-empty result is
 * stored and fills one SheetAdapter shared by the on-screen list and a second list inside the PDF
 * container. It also sets both reminder texts. The host activity reads getConvertPdfView and
 * getData, and mBean stays null until a load with template rows succeeds.
 */
package com.telbetix.yichen.ui.common.quotation.quotationsheet;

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

public class QuotationSheetFragment extends AppBaseLazyFragment<QuotationSheetPresenter> implements QuotationSheetContract.Display {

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

    /**
     * putLong unboxes the id, so a null id throws here; lazyLoad reads it back with -1 as the
     * fallback.
     */
    public static QuotationSheetFragment newInstance(Long id) {
        Bundle bundle = new Bundle();
        bundle.putLong("id", id);

        QuotationSheetFragment fragment = new QuotationSheetFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_quotation_sheet;
    }

    @Override
    protected void initEventAndData() {
        // Both lists get the same adapter instance, so the PDF container renders the same rows as
        // the on-screen list.
        mAdapter = new SheetAdapter(getContext());
        mRecyclerView.setAdapter(mAdapter);
        mRecyclerView.addItemDecoration(new LinearItemDecoration(getResources().getDimensionPixelSize(R.dimen.d_13), 0, 2, 4));

        mRecyclerViewPdf.setAdapter(mAdapter);
        mRecyclerViewPdf.addItemDecoration(new LinearItemDecoration(getResources().getDimensionPixelSize(R.dimen.d_13), 0, 2, 4));
    }

    @Override
    protected void lazyLoad() {
        getPresenter().getSheetList(0, getArguments().getLong("id", -1));
    }

    public View getConvertPdfView() {
        return mContentPdfLl;
    }

    public SheetBean getData() {
        return mBean;
    }

    @Override
    public void getSheetListSuccess(SheetBean sheetBean) {
        if (sheetBean == null) {
            showNoContentView(getString(R.string.format_not_content, getString(R.string.quotation_sheet)));
            return;
        }
        if (sheetBean.getTemplateDataList() == null || sheetBean.getTemplateDataList().size() == 0) {
            showNoContentView(getString(R.string.format_not_content, getString(R.string.quotation_sheet)));
            return;
        }

        // The bean is kept only after both empty checks pass, so an empty reply leaves whatever
        // mBean already held.
        mBean = sheetBean;
        ((QuotationSheetActivity) getActivity()).setViewVisibility();

        // Without a late map with columns no bottom layout is used (0); with one, item_sheet_bottom
        // is added.
        if (sheetBean.getTemplateLateMap() == null || sheetBean.getTemplateLateMap().getTemList().size() == 0) {
            mAdapter.setType(34, 0, R.layout.item_sheet, 0);
        } else {
            mAdapter.setType(51, 0, R.layout.item_sheet, R.layout.item_sheet_bottom);
        }
        mAdapter.setPermission(sheetBean.getAuthId());
        mAdapter.addData(sheetBean.getTemplateDataList());

        // A null or empty reminder hides both reminder views; otherwise the same formatted text
        // goes into each.
        if (TextUtils.isEmpty(sheetBean.getReminder())) {
            mReminderContentTv.setVisibility(View.GONE);
            mReminderContentPdfTv.setVisibility(View.GONE);
        } else {
            mReminderContentTv.setVisibility(View.VISIBLE);
            mReminderContentPdfTv.setVisibility(View.VISIBLE);
            mReminderContentTv.setText(getString(R.string.format_reminder_content, sheetBean.getReminder()));
            // The PDF reminder is given the PDF list's current width so it wraps at the same width
            // as that list.
            mReminderContentPdfTv.setWidth(mRecyclerViewPdf.getWidth());
            mReminderContentPdfTv.setText(getString(R.string.format_reminder_content, sheetBean.getReminder()));
        }

        mNestedScrollView.setVisibility(View.VISIBLE);
        hideNullDataView();
    }

    @Override
    public void getSheetListFailed(String code, String error) {
        // The retry handler repeats the same request as lazyLoad, with type 0 and the argument id.
        showLoadFailedView(error, new OnOperateListener(getContext()) {
            @Override
            protected void onRefreshOperate() {
                getPresenter().getSheetList(0, getArguments().getLong("id", -1));
            }
        });
    }
}
