/*
 * Extends the CommonOrderActivity binding with one click binding: iv_search is looked up in the
 * source view and its clicks go to ConfirmedOrderActivity.onViewClicked1, and unbind detaches that
 * listener before handing off to the base unbind.
 */
package com.telbetix.yichen.ui.mine.order.orderlist.confirmedorder;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telbetix.yichen.R;
import com.telbetix.yichen.ui.mine.order.orderlist.commonorder.CommonOrderActivity_ViewBinding;

public class ConfirmedOrderActivity_ViewBinding extends CommonOrderActivity_ViewBinding {
  private ConfirmedOrderActivity target;

  private View ivSearchView;

  public ConfirmedOrderActivity_ViewBinding(ConfirmedOrderActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ConfirmedOrderActivity_ViewBinding(final ConfirmedOrderActivity target, View source) {
    // The base bindings are set up first, so a missing base view fails before this class looks up
    // iv_search.
    super(target, source);

    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.iv_search, "method 'onViewClicked1'");
    ivSearchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked1(p0);
      }
    });
  }

  @Override
  public void unbind() {
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    ivSearchView.setOnClickListener(null);
    ivSearchView = null;

    super.unbind();
  }
}
