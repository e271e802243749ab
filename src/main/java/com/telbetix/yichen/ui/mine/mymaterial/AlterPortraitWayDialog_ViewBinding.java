/*
 * Connects the photograph, album and cancel views of AlterPortraitWayDialog to its onViewClicked.
 * It uses debouncing listeners, so rapid repeated taps count once. It also keeps each view so that
 * unbind can detach the listeners. unbind may run only once, and a second call throws
 * IllegalStateException.
 */
package com.telbetix.yichen.ui.mine.mymaterial;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telbetix.yichen.R;

public class AlterPortraitWayDialog_ViewBinding implements Unbinder {
  private AlterPortraitWayDialog target;

  private View photographView;

  private View albumView;

  private View cancelView;

  public AlterPortraitWayDialog_ViewBinding(final AlterPortraitWayDialog target, View source) {
    this.target = target;

    View view;
    // Throws when the layout lacks this id; the description names the handler that needed the
    // view.
    view = Utils.findRequiredView(source, R.id.tv_photograph, "method 'onViewClicked'");
    photographView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_album, "method 'onViewClicked'");
    albumView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_cancel, "method 'onViewClicked'");
    cancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first marks the binding as used, so the check above fails on any later call.
    target = null;

    photographView.setOnClickListener(null);
    photographView = null;
    albumView.setOnClickListener(null);
    albumView = null;
    cancelView.setOnClickListener(null);
    cancelView = null;
  }
}
