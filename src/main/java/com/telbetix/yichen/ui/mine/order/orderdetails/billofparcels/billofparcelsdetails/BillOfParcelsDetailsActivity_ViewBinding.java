/*
 * Binds BillOfParcelsDetailsActivity's views through ButterKnife. The constructor finds eight
 * views by id and assigns them to the activity's fields. It also gives the back, customer-service
 * and share icons click listeners that all forward to onViewClicked, which branches on the view
 * id. unbind clears those fields and listeners and can run only once.
 */
package com.telbetix.yichen.ui.mine.order.orderdetails.billofparcels.billofparcelsdetails;

import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telbetix.yichen.R;

public class BillOfParcelsDetailsActivity_ViewBinding implements Unbinder {
    private BillOfParcelsDetailsActivity target;

    /**
     * Raw views kept only so unbind can remove their click listeners.
     */
    private View customerServiceView;
    private View shareView;
    private View backView;

    /**
     * Uses the window's decor view as the search root, so every required id must exist somewhere
     * in the activity's view tree.
     */
    public BillOfParcelsDetailsActivity_ViewBinding(BillOfParcelsDetailsActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public BillOfParcelsDetailsActivity_ViewBinding(final BillOfParcelsDetailsActivity target, View source) {
        this.target = target;

        View view;
        // A view that is both a field and a click target is found once as a plain View and then
        // cast. The same instance gets the listener, is kept for unbinding and is assigned to the
        // field. A missing id or wrong type throws with the quoted description.
        view = Utils.findRequiredView(source, R.id.iv_customer_service, "field 'mCustomerServiceIv' and method 'onViewClicked'");
        target.mCustomerServiceIv = Utils.castView(view, R.id.iv_customer_service, "field 'mCustomerServiceIv'", AppCompatImageView.class);
        customerServiceView = view;
        // DebouncingOnClickListener ignores further clicks until the current one has been handled,
        // so a quick double tap reaches onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_share, "field 'mShareIv' and method 'onViewClicked'");
        target.mShareIv = Utils.castView(view, R.id.iv_share, "field 'mShareIv'", AppCompatImageView.class);
        shareView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.mNestedScrollView = Utils.findRequiredViewAsType(source, R.id.nested_scroll_view, "field 'mNestedScrollView'", NestedScrollView.class);
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
        target.mReminderContentTv = Utils.findRequiredViewAsType(source, R.id.tv_reminder_content, "field 'mReminderContentTv'", AppCompatTextView.class);
        target.mContentPdfLl = Utils.findRequiredViewAsType(source, R.id.ll_content_pdf, "field 'mContentPdfLl'", LinearLayout.class);
        target.mRecyclerViewPdf = Utils.findRequiredViewAsType(source, R.id.recycler_view_pdf, "field 'mRecyclerViewPdf'", RecyclerView.class);
        target.mReminderContentPdfTv = Utils.findRequiredViewAsType(source, R.id.tv_reminder_content_pdf, "field 'mReminderContentPdfTv'", AppCompatTextView.class);
        // The back icon has no field in the activity, so only its listener is attached.
        view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
        backView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        BillOfParcelsDetailsActivity target = this.target;
        // A null target means unbind already ran; a second call throws rather than clearing again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mCustomerServiceIv = null;
        target.mShareIv = null;
        target.mNestedScrollView = null;
        target.mRecyclerView = null;
        target.mReminderContentTv = null;
        target.mContentPdfLl = null;
        target.mRecyclerViewPdf = null;
        target.mReminderContentPdfTv = null;

        // Clearing each listener removes the reference the anonymous listeners hold from the views
        // back to the activity.
        customerServiceView.setOnClickListener(null);
        customerServiceView = null;
        shareView.setOnClickListener(null);
        shareView = null;
        backView.setOnClickListener(null);
        backView = null;
    }
}
