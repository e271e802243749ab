/*
 * Connects QuotationSheetActivity's annotated fields and its click method to the views under a
 * given root. The constructor looks up each required view by id and casts it into the target's
 * field. For the three clickable icons it installs a listener that forwards to onViewClicked.
 * unbind later clears those fields and listeners and may succeed only once.
 */
package com.telbetix.yichen.ui.common.quotation;

import android.support.v4.view.ViewPager;
import android.support.v7.widget.AppCompatImageView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.flyco.tablayout.SegmentTabLayout;
import com.telbetix.yichen.R;

public class QuotationSheetActivity_ViewBinding implements Unbinder {
  private QuotationSheetActivity target;

  private View customerServiceView;

  private View shareView;

  private View backView;

  /**
   * Uses the activity window's decor view as the root, so the activity's layout must already be
   * set before binding.
   */
  public QuotationSheetActivity_ViewBinding(QuotationSheetActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public QuotationSheetActivity_ViewBinding(final QuotationSheetActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.iv_customer_service, "field 'mCustomerServiceIv' and method 'onViewClicked'");
    target.mCustomerServiceIv = Utils.castView(view, R.id.iv_customer_service, "field 'mCustomerServiceIv'", AppCompatImageView.class);
    customerServiceView = view;
    // DebouncingOnClickListener filters out rapid repeated clicks before forwarding the view to
    // onViewClicked.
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
    target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'mTabLayout'", SegmentTabLayout.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'mViewPager'", ViewPager.class);
    // The back icon has no field, only a click handler, so it is kept solely in backView so unbind
    // can detach its listener.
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
    QuotationSheetActivity target = this.target;
    // A second unbind fails here, because the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mCustomerServiceIv = null;
    target.mShareIv = null;
    target.mTabLayout = null;
    target.mViewPager = null;

    customerServiceView.setOnClickListener(null);
    customerServiceView = null;
    shareView.setOnClickListener(null);
    shareView = null;
    backView.setOnClickListener(null);
    backView = null;
  }
}
