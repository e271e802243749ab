/*
 * Binds NonStandardDetailsActivity's thirteen view fields from its layout and attaches click
 * handling to seven views. All seven clicks go to the same onViewClicked(View). Two views, share
 * and more, are both stored in fields and clickable. Back, switch, title, customer service and
 * join inquiry form are bound only for clicks. unbind() nulls every field, detaches all seven
 * listeners, and refuses a second call.
 */
package com.telbetix.yichen.ui.home.nonstandarddetails;

import android.support.constraint.ConstraintLayout;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CoordinatorLayout;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.flyco.tablayout.SegmentTabLayout;
import com.telbetix.yichen.R;
import com.telbetix.yichen.widget.ShadowLayout;
import com.youth.banner.Banner;

public class NonStandardDetailsActivity_ViewBinding implements Unbinder {
  private NonStandardDetailsActivity target;

  /**
   * Each of these seven fields keeps one clickable view so that unbind() can remove its listener
   * later.
   */
  private View view7f08016c;

  private View view7f08015b;

  private View view7f08013e;

  private View view7f080468;

  private View view7f080477;

  private View view7f080350;

  private View view7f08039a;

  public NonStandardDetailsActivity_ViewBinding(NonStandardDetailsActivity target) {
    // The one-argument form looks every id up under the window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  public NonStandardDetailsActivity_ViewBinding(final NonStandardDetailsActivity target,
      View source) {
    this.target = target;

    View view;
    // Required lookups throw when an id is missing from the layout or the view has another type,
    // so a mismatched layout fails here rather than later.
    target.mContainerCl = Utils.findRequiredViewAsType(source, R.id.cl_container, "field 'mContainerCl'", ConstraintLayout.class);
    // The description string names both the field and the method, so a failed lookup reports both
    // uses of this view.
    view = Utils.findRequiredView(source, R.id.iv_share, "field 'mShareIv' and method 'onViewClicked'");
    // castView checks that the view already found is an AppCompatImageView, so a single lookup
    // serves both the field and the click binding.
    target.mShareIv = Utils.castView(view, R.id.iv_share, "field 'mShareIv'", AppCompatImageView.class);
    view7f08016c = view;
    // Each listener passes the clicked view to onViewClicked, which is how that one handler tells
    // the seven sources apart; the debouncing base drops rapid repeat clicks.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_more, "field 'mMoreIv' and method 'onViewClicked'");
    target.mMoreIv = Utils.castView(view, R.id.iv_more, "field 'mMoreIv'", AppCompatImageView.class);
    view7f08015b = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // These ten views are only assigned to fields and get no click handling here.
    target.mDrawerLayout = Utils.findRequiredViewAsType(source, R.id.drawer_layout, "field 'mDrawerLayout'", DrawerLayout.class);
    target.mCoordinatorLayout = Utils.findRequiredViewAsType(source, R.id.coordinator_layout, "field 'mCoordinatorLayout'", CoordinatorLayout.class);
    target.mAppBarLayout = Utils.findRequiredViewAsType(source, R.id.app_bar_layout, "field 'mAppBarLayout'", AppBarLayout.class);
    target.mModelFl = Utils.findRequiredViewAsType(source, R.id.fl_model, "field 'mModelFl'", FrameLayout.class);
    target.mBanner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'mBanner'", Banner.class);
    target.bottomFl = Utils.findRequiredViewAsType(source, R.id.fl_bottom, "field 'bottomFl'", ShadowLayout.class);
    target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'mTabLayout'", SegmentTabLayout.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'mViewPager'", ViewPager.class);
    target.mNameTv = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'mNameTv'", AppCompatTextView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
    // From here on, the views are bound only for clicks; no activity field holds them, only the
    // private fields of this class.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    view7f08013e = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_switch, "method 'onViewClicked'");
    view7f080468 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_title, "method 'onViewClicked'");
    view7f080477 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_customer_service, "method 'onViewClicked'");
    view7f080350 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The join inquiry form button in the activity layout also reports through onViewClicked.
    view = Utils.findRequiredView(source, R.id.tv_join_inquiry_form, "method 'onViewClicked'");
    view7f08039a = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    NonStandardDetailsActivity target = this.target;
    // A second unbind() throws, because the first one nulls target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mContainerCl = null;
    target.mShareIv = null;
    target.mMoreIv = null;
    target.mDrawerLayout = null;
    target.mCoordinatorLayout = null;
    target.mAppBarLayout = null;
    target.mModelFl = null;
    target.mBanner = null;
    target.bottomFl = null;
    target.mTabLayout = null;
    target.mViewPager = null;
    target.mNameTv = null;
    target.mRecyclerView = null;

    // Each listener is removed before its reference is dropped, so no view still points back at
    // the activity.
    view7f08016c.setOnClickListener(null);
    view7f08016c = null;
    view7f08015b.setOnClickListener(null);
    view7f08015b = null;
    view7f08013e.setOnClickListener(null);
    view7f08013e = null;
    view7f080468.setOnClickListener(null);
    view7f080468 = null;
    view7f080477.setOnClickListener(null);
    view7f080477 = null;
    view7f080350.setOnClickListener(null);
    view7f080350 = null;
    view7f08039a.setOnClickListener(null);
    view7f08039a = null;
  }
}
