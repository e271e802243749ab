/*
 * Shows the user's invoice headers. initialize() builds the adapter, wires the row and edit taps,
 * then starts the first load. The presenter answers through getInvoiceListSuccess or
 * getInvoiceListFailed. A later add or edit that returns RESULT_OK starts the same load again.
 * Subclasses supply the title and convertHint().
 */
package com.telbetix.yichen.ui.mine.invoicerise.invoicelist;

import android.content.Intent;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.telbetix.yichen.R;
import com.telbetix.yichen.base.AppBaseActivity;
import com.telbetix.yichen.bean.mine.InvoiceBean;
import com.telbetix.yichen.ui.mine.invoicerise.addinvoiceinfo.AddInvoiceInfoActivity;
import com.telbetix.yichen.ui.mine.invoicerise.editinvoiceinfo.EditInvoiceInfoActivity;
import com.telbetix.yichen.ui.mine.invoicerise.invoicedetails.InvoiceDetailsActivity;
import com.telbetix.yichen.widget.nulldataview.OnOperateListener;

import java.util.ArrayList;
import java.util.List;

/**
 * Lists the invoice headers. A row tap shows the header, its edit button edits it, the add button
 * adds one; a RESULT_OK from adding or editing reloads the list. Subclasses set the title.
 */
public abstract class InvoiceListActivity<P extends InvoiceListPresenter> extends AppBaseActivity<P> implements InvoiceListContract.Display {

    @BindView(R.id.tv_title)
    protected AppCompatTextView mTitleTv;
    @BindView(R.id.tv_select_hint)
    protected AppCompatTextView mSelectHintTv;
    @BindView(R.id.recycler_view)
    protected RecyclerView mRecyclerView;

    protected InvoiceListAdapter mAdapter;

    /**
     * The two request codes tell onActivityResult which child screens returned.
     */
    private final int REQUEST_CODE_ADD = 0x01;
    private final int REQUEST_CODE_EDIT = 0x02;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_invoice_list;
    }

    @Override
    protected void initialize() {
        mRecyclerView.setAdapter(mAdapter = new InvoiceListAdapter());
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The tapped header goes to the details screen. No result is expected from it.
                InvoiceDetailsActivity.start(InvoiceListActivity.this, mAdapter.getItem(position));
            }
        });
        mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Only the edit button, registered by the adapter, is handled among the row's
                // children.
                if (view.getId() == R.id.tv_edit) {
                    EditInvoiceInfoActivity.start(InvoiceListActivity.this, mAdapter.getItem(position), REQUEST_CODE_EDIT);
                }
            }
        });

        // The load starts only after both listeners are set.
        getPresenter().getInvoiceList();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled results and results for other codes leave the list as it is.
        if (resultCode == RESULT_OK && (requestCode == REQUEST_CODE_ADD || requestCode == REQUEST_CODE_EDIT)) {
            getPresenter().getInvoiceList();
        }
    }

    @OnClick({R.id.iv_back, R.id.tv_add_invoice})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_add_invoice:
                AddInvoiceInfoActivity.start(this, REQUEST_CODE_ADD);
                break;
        }
    }

    @Override
    public void getInvoiceListSuccess(List<InvoiceBean> data) {
        // A null or empty reply shows the no-content text, named by convertHint(), for example "no
        // invoice headers".
        if (data == null || data.size() == 0) {
            showNoContentView(getString(R.string.format_not_content, convertHint()));
        } else {
            hideNullDataView();
        }
        // A null reply is turned into an empty list so the old rows are still cleared.
        mAdapter.replaceData(data == null ? new ArrayList<InvoiceBean>() : data);
    }

    @Override
    public void getInvoiceListFailed(String code, String message) {
        showLoadFailedView(message, new OnOperateListener(getContext()) {
            @Override
            protected void onRefreshOperate() {
                // Retry repeats the same request, and its result goes through these callbacks
                // again.
                getPresenter().getInvoiceList();
            }
        });
    }

    /**
     * What the list holds, named in the empty-list text.
     */
    public abstract String convertHint();
}
