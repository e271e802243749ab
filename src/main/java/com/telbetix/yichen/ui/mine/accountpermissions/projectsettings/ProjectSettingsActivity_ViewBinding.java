/*
 * Connects ProjectSettingsActivity to its layout. The constructor looks up the name field and four
 * clickable views in the given root view, keeps references to the clickable views, and routes each
 * click to target.onViewClicked. unbind undoes this and may succeed only once per binding.
 */
package com.telbetix.yichen.ui.mine.accountpermissions.projectsettings;

import android.support.v7.widget.AppCompatEditText;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telbetix.yichen.R;

public class ProjectSettingsActivity_ViewBinding implements Unbinder {
  private ProjectSettingsActivity target;

  private View view2131231038;

  private View view2131231461;

  private View view2131231796;

  private View view2131231589;

  /**
   * Uses the activity window's decor view as the lookup root, so the content layout must already
   * be set when this runs.
   */
  public ProjectSettingsActivity_ViewBinding(ProjectSettingsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ProjectSettingsActivity_ViewBinding(final ProjectSettingsActivity target, View source) {
    this.target = target;

    View view;
    // The required lookups throw when the id is not in the layout or, for the typed lookup, when
    // the view has the wrong class.
    target.mProductNameEt = Utils.findRequiredViewAsType(source, R.id.et_product_name, "field 'mProductNameEt'", AppCompatEditText.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    view2131231038 = view;
    // DebouncingOnClickListener drops further clicks until its reset is posted to the main thread,
    // so a fast double tap does not open two confirmation dialogs.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_add_member, "method 'onViewClicked'");
    view2131231461 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_save_change, "method 'onViewClicked'");
    view2131231796 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_dissolution_project, "method 'onViewClicked'");
    view2131231589 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ProjectSettingsActivity target = this.target;
    // target is cleared on the first call, so a second unbind throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mProductNameEt = null;

    // Removing each listener drops the anonymous listener's reference to the activity that the
    // view was holding.
    view2131231038.setOnClickListener(null);
    view2131231038 = null;
    view2131231461.setOnClickListener(null);
    view2131231461 = null;
    view2131231796.setOnClickListener(null);
    view2131231796 = null;
    view2131231589.setOnClickListener(null);
    view2131231589 = null;
  }
}
