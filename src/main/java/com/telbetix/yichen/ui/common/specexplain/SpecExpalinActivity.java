/*
 * Lists the non-empty fields of a scanned spec code passed in by start. Each field becomes one
 * text row, labeled from the string array entry at the same index.
 */
package com.telbetix.yichen.ui.common.specexplain;

import android.app.Activity;
import android.content.Intent;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.telbetix.yichen.R;
import com.telbetix.yichen.base.AppBaseActivity;
import com.telbetix.yichen.bean.home.ScanSpecBean;

/**
 * 扫码规格说明: one row per field of the scanned spec code that has a value.
 */
public class SpecExpalinActivity extends AppBaseActivity {

    public static void start(Activity activity, ScanSpecBean bean) {
        Intent intent = new Intent(activity, SpecExpalinActivity.class);
        // Read back with getParcelableExtra under the same "obj" key.
        intent.putExtra("obj", bean);
        activity.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_spec_explain;
    }

    @Override
    protected void initialize() {
        findViewById(R.id.iv_back).setOnClickListener(v -> finish());
        ScanSpecBean bean = getIntent().getParcelableExtra("obj");
        // With no bean the screen stays empty, and only the back button works.
        if (bean == null) {
            return;
        }
        LinearLayout container = findViewById(R.id.ll_container);
        // Order matters: values[i] is shown with labels[i]. The labels array must have at least 13
        // entries in this same order.
        String[] values = {bean.getProductName(), bean.getProductType(), bean.getSpecification(), bean.getLength(),
                bean.getConnector(), bean.getOrderNumber(), bean.getTransactionCode(), bean.getNcNumber(), bean.getpId(),
                bean.getPlateNumber(), bean.getSerialNumber(), bean.getSheetId(), bean.getProductId()};
        String[] labels = getResources().getStringArray(R.array.scan_spec_labels);
        for (int i = 0; i < values.length; i++) {
            // Null and empty values are skipped. The rows that remain keep their own labels,
            // because the index is shared.
            if (values[i] != null && !values[i].isEmpty()) {
                TextView row = new TextView(this);
                // Only top padding, which spaces the rows apart.
                row.setPadding(0, getResources().getDimensionPixelSize(R.dimen.d_10), 0, 0);
                row.setText(getString(R.string.format_scan_spec_row, labels[i], values[i]));
                container.addView(row);
            }
        }
    }
}
