/*
 * Binds the activity's list view and wires its back and add buttons to onViewClicked, then undoes
 * all of it in unbind.
 */
package com.telbetix.yichen.ui.home.selectinquiryform;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telbetix.yichen.R;

public class SelectInquiryFormActivity_ViewBinding implements Unbinder {
  private SelectInquiryFormActivity target;

  private View ivBackView;
  private View tvAddView;

  /**
   * Looks views up from the window's decor view, so the content view must already be set.
   */
  public SelectInquiryFormActivity_ViewBinding(SelectInquiryFormActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public SelectInquiryFormActivity_ViewBinding(SelectInquiryFormActivity target, View source) {
    this.target = target;

    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    ivBackView = view;
    // The debouncing listener drops rapid repeat clicks before calling onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_add, "method 'onViewClicked'");
    tvAddView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    SelectInquiryFormActivity target = this.target;
    // unbind may run only once; a second call throws because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;

    // Listeners are removed so the views no longer call into the finished activity.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    tvAddView.setOnClickListener(null);
    tvAddView = null;
  }
}
