/*
 * The invoice header list opened from the Mine tab. It names the list invoice_rise in the title
 * and in the empty text.
 */
package com.telbetix.yichen.ui.mine.invoicerise.invoicerise;

import android.content.Context;
import android.content.Intent;

import com.telbetix.yichen.R;
import com.telbetix.yichen.ui.mine.invoicerise.invoicelist.InvoiceListActivity;
import com.telbetix.yichen.ui.mine.invoicerise.invoicelist.InvoiceListPresenter;

/**
 * The invoice headers of the Mine tab: viewed, added and edited from here.
 */
public class InvoiceRiseActivity extends InvoiceListActivity<InvoiceListPresenter> {

    public static void start(Context context) {
        Intent starter = new Intent(context, InvoiceRiseActivity.class);
        context.startActivity(starter);
    }

    @Override
    protected void initialize() {
        // super.initialize() sets up the list and starts the load before the title is set.
        super.initialize();
        mTitleTv.setText(getString(R.string.invoice_rise));
    }

    @Override
    public String convertHint() {
        return getString(R.string.invoice_rise);
    }
}
