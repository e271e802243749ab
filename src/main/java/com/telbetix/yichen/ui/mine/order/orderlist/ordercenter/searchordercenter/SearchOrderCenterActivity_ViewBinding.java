/*
 * Binds SearchOrderCenterActivity's views with ButterKnife and routes its two click targets to
 * onViewClicked. The constructor finds the required views and stores the clickable ones in fields,
 * and unbind later reverses each step. A second unbind throws.
 */
package com.telbetix.yichen.ui.mine.order.orderlist.ordercenter.searchordercenter;

import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.flyco.tablayout.SegmentTabLayout;
import com.telbetix.yichen.R;
import com.telbetix.yichen.widget.SearchView;

public class SearchOrderCenterActivity_ViewBinding implements Unbinder {
  private SearchOrderCenterActivity target;

  private View view2131231038;

  private View view2131231525;

  /**
   * Uses the window's decor view as the lookup root, so it must run after the activity's content
   * view has been set.
   */
  public SearchOrderCenterActivity_ViewBinding(SearchOrderCenterActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public SearchOrderCenterActivity_ViewBinding(final SearchOrderCenterActivity target, View source
      ) {
    this.target = target;

    View view;
    // findRequiredViewAsType fails when an id is missing or the view has the wrong type, so a
    // layout change shows up at bind time.
    target.mSearchView = Utils.findRequiredViewAsType(source, R.id.search_view, "field 'mSearchView'", SearchView.class);
    target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'mTabLayout'", SegmentTabLayout.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'mViewPager'", ViewPager.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    // The view is kept so unbind can detach its listener. view2131231038 holds iv_back and
    // view2131231525 holds tv_cancel.
    view2131231038 = view;
    // DebouncingOnClickListener passes the tap on through doClick, which keeps rapid repeat taps
    // from reaching onViewClicked one after another.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_cancel, "method 'onViewClicked'");
    view2131231525 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    SearchOrderCenterActivity target = this.target;
    // A null target means unbind already ran. Failing here prevents the view fields from being
    // detached twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mSearchView = null;
    target.mTabLayout = null;
    target.mViewPager = null;

    view2131231038.setOnClickListener(null);
    view2131231038 = null;
    view2131231525.setOnClickListener(null);
    view2131231525 = null;
  }
}
