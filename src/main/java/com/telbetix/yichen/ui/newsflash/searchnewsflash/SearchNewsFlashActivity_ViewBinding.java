/*
 * Connects SearchNewsFlashActivity's search view and recycler view fields to the required views
 * with those ids and types. Debounced clicks on the back view are routed to onBackClick. unbind
 * clears the fields and the listener, and throws if it is called a second time.
 */
package com.telbetix.yichen.ui.newsflash.searchnewsflash;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telbetix.yichen.R;
import com.telbetix.yichen.widget.SearchView;

public class SearchNewsFlashActivity_ViewBinding implements Unbinder {
  private SearchNewsFlashActivity target;

  /**
   * Kept only so unbind can remove the back listener.
   */
  private View backView;

  public SearchNewsFlashActivity_ViewBinding(SearchNewsFlashActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public SearchNewsFlashActivity_ViewBinding(final SearchNewsFlashActivity target, View source) {
    this.target = target;

    View view;
    target.mSearchView = Utils.findRequiredViewAsType(source, R.id.search_view, "field 'mSearchView'", SearchView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
    // The back view has no field, so it is found as a plain View for its click handler alone.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onBackClick'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBackClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    SearchNewsFlashActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes any later unbind fail the null check above.
    this.target = null;

    target.mSearchView = null;
    target.mRecyclerView = null;

    backView.setOnClickListener(null);
    backView = null;
  }
}
