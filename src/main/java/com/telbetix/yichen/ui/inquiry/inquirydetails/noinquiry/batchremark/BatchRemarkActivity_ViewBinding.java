/*
 * Binds the three EditText fields and the two click targets of BatchRemarkActivity to views in a
 * layout, and routes both clicks to onViewClicked. The clickable views are kept in fields so
 * unbind can detach their listeners. unbind clears every binding and may run only once.
 */
package com.telbetix.yichen.ui.inquiry.inquirydetails.noinquiry.batchremark;

import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telbetix.yichen.R;

public class BatchRemarkActivity_ViewBinding implements Unbinder {
    private BatchRemarkActivity target;

    private View view2131231038;
    private View view2131231841;

    public BatchRemarkActivity_ViewBinding(BatchRemarkActivity target) {
        // With only the activity given, views are looked up from its window's decor view, so the
        // content view must already be set.
        this(target, target.getWindow().getDecorView());
    }

    public BatchRemarkActivity_ViewBinding(final BatchRemarkActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType throws if the id is missing or the view has another type; the
        // string names the field in that error.
        target.mRegionEt = Utils.findRequiredViewAsType(source, R.id.et_region, "field 'mRegionEt'", EditText.class);
        target.mSystemEt = Utils.findRequiredViewAsType(source, R.id.et_system, "field 'mSystemEt'", EditText.class);
        target.mOtherEt = Utils.findRequiredViewAsType(source, R.id.et_other, "field 'mOtherEt'", EditText.class);
        view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
        view2131231038 = view;
        // DebouncingOnClickListener ignores further clicks until the main thread posts again, so a
        // quick double tap is handled once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_submit, "method 'onViewClicked'");
        view2131231841 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        BatchRemarkActivity target = this.target;
        // A second unbind fails here, because the first one set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mRegionEt = null;
        target.mSystemEt = null;
        target.mOtherEt = null;

        view2131231038.setOnClickListener(null);
        view2131231038 = null;
        view2131231841.setOnClickListener(null);
        view2131231841 = null;
    }
}
