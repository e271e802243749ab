/*
 * Connects a SearchProductActivity to its views. The constructor stores the required search view
 * in the activity's mSearchView and sends clicks on the back image to onBackView. The back image
 * is kept here so that unbind can remove its listener. unbind clears both and throws
 * IllegalStateException on a second call.
 */
package com.telbetix.yichen.ui.category.searchproduct;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telbetix.yichen.R;
import com.telbetix.yichen.widget.SearchView;

public class SearchProductActivity_ViewBinding implements Unbinder {
  private SearchProductActivity target;

  private View backView;

  public SearchProductActivity_ViewBinding(SearchProductActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public SearchProductActivity_ViewBinding(final SearchProductActivity target, View source) {
    this.target = target;

    target.mSearchView = Utils.findRequiredViewAsType(source, R.id.search_view, "field 'mSearchView'", SearchView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onBackView'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBackView(p0);
      }
    });
  }

  @Override
  public void unbind() {
    SearchProductActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mSearchView = null;

    // The listener is removed because it holds the activity as its target and would otherwise keep
    // the activity reachable from the view.
    backView.setOnClickListener(null);
    backView = null;
  }
}
