/*
 * Connects a ProductListActivity to its layout. The constructor looks up each required view by id
 * and stores the top bar and four text views in the activity's fields. Clicks on those four text
 * views and on the back and search images all go to the single onViewClicked method, which has to
 * tell them apart by the view it receives. Each clickable view is also kept in a field here so
 * that unbind can detach its listener later. unbind works once: it clears the activity's fields
 * and listeners, and a second call throws.
 */
package com.telbetix.yichen.ui.category.productlist;

import android.support.v7.widget.AppCompatTextView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telbetix.yichen.R;

public class ProductListActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, and a null value marks the bindings as already cleared.
   */
  private ProductListActivity target;

  /**
   * Clickable views are held here, apart from the activity's fields, because the back and search
   * images have no activity field and unbind still needs them to remove their listeners.
   */
  private View synthesizeView;

  private View salesVolumeView;

  private View priceView;

  private View filterView;

  private View backView;

  private View searchView;

  public ProductListActivity_ViewBinding(ProductListActivity target) {
    // Uses the window's decor view as the root, so every id looked up below must exist somewhere
    // in the activity's content, or findRequiredView throws.
    this(target, target.getWindow().getDecorView());
  }

  public ProductListActivity_ViewBinding(final ProductListActivity target, View source) {
    this.target = target;

    target.mTopLl = Utils.findRequiredViewAsType(source, R.id.ll_top, "field 'mTopLl'", LinearLayout.class);
    View view;
    // The description string is only used in the error message when the id is not found; it names
    // the field and method that needed the view.
    view = Utils.findRequiredView(source, R.id.tv_synthesize, "field 'mSynthesizeTv' and method 'onViewClicked'");
    target.mSynthesizeTv = Utils.castView(view, R.id.tv_synthesize, "field 'mSynthesizeTv'", AppCompatTextView.class);
    synthesizeView = view;
    // DebouncingOnClickListener ignores a click that follows another before its debounce is reset,
    // so a quick double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_sales_volume, "field 'mSalesVolumeTv' and method 'onViewClicked'");
    target.mSalesVolumeTv = Utils.castView(view, R.id.tv_sales_volume, "field 'mSalesVolumeTv'", AppCompatTextView.class);
    salesVolumeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_price, "field 'mPriceTv' and method 'onViewClicked'");
    target.mPriceTv = Utils.castView(view, R.id.tv_price, "field 'mPriceTv'", AppCompatTextView.class);
    priceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_filter, "field 'mFilterTv' and method 'onViewClicked'");
    target.mFilterTv = Utils.castView(view, R.id.tv_filter, "field 'mFilterTv'", AppCompatTextView.class);
    filterView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The back image has no activity field and only its click is bound, but a missing iv_back
    // still fails the lookup.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_search, "method 'onViewClicked'");
    searchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ProductListActivity target = this.target;
    // Because target is cleared straight after this check, a second unbind throws instead of
    // passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTopLl = null;
    target.mSynthesizeTv = null;
    target.mSalesVolumeTv = null;
    target.mPriceTv = null;
    target.mFilterTv = null;

    // Listeners are removed because each anonymous listener holds the activity as its final
    // target, so leaving them would keep the activity reachable from the views.
    synthesizeView.setOnClickListener(null);
    synthesizeView = null;
    salesVolumeView.setOnClickListener(null);
    salesVolumeView = null;
    priceView.setOnClickListener(null);
    priceView = null;
    filterView.setOnClickListener(null);
    filterView = null;
    backView.setOnClickListener(null);
    backView = null;
    searchView.setOnClickListener(null);
    searchView = null;
  }
}
