/*
 * A selection screen that reuses the inherited invoice list. A caller launches it for a result
 * from either an activity or a fragment. It replaces the title, shows the selection hint and adds
 * row spacing. Tapping a row returns that row's item as a Parcelable extra under "obj" with
 * RESULT_OK and closes the screen. The caller matches the reply by the request code it passed in.
 */
package com.telbetix.yichen.ui.mine.invoicerise.selectinvoice;

import android.app.Activity;
import android.content.Intent;
import android.os.Parcelable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.telbetix.yichen.R;
import com.telbetix.yichen.ui.mine.invoicerise.invoicelist.InvoiceListActivity;
import com.telbetix.yichen.ui.mine.invoicerise.invoicelist.InvoiceListPresenter;
import com.telbetix.yichen.widget.LinearItemDecoration;

/**
 * <p>描述：选择开票信息页面</p>
 */
public class SelectInvoiceActivity extends InvoiceListActivity<InvoiceListPresenter> {

    public static void start(Activity context, int requestCode) {
        Intent starter = new Intent(context, SelectInvoiceActivity.class);
        context.startActivityForResult(starter, requestCode);
    }

    /**
     * The Fragment overload starts the screen through the fragment, so the result reaches that
     * fragment's onActivityResult rather than only its host activity.
     */
    public static void start(Fragment context, int requestCode) {
        Intent starter = new Intent(context.getContext(), SelectInvoiceActivity.class);
        context.startActivityForResult(starter, requestCode);
    }

    @Override
    protected void initialize() {
        // The inherited list setup runs first; the lines below then override its title, reveal the
        // hint and add to its list and adapter.
        super.initialize();
        mTitleTv.setText(getString(R.string.choose_an_invoicing_account));
        mSelectHintTv.setVisibility(View.VISIBLE);

        // Row spacing is taken from the d_10 dimension, converted to pixels for the current screen
        // density.
        mRecyclerView.addItemDecoration(new LinearItemDecoration(getResources().getDimensionPixelSize(R.dimen.d_10),
                LinearLayoutManager.HORIZONTAL, 2, 3));

        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Intent intent = new Intent();
                // The item is cast to Parcelable so it can travel in the Intent, and callers must
                // read it back under the same "obj" key.
                intent.putExtra("obj", (Parcelable) mAdapter.getItem(position));
                setResult(RESULT_OK, intent);
                finish();
            }
        });
    }

    /**
     * Supplies the invoice-account string wherever the inherited screen asks for its hint text.
     */
    @Override
    public String convertHint() {
        return getString(R.string.invoice_account);
    }
}
