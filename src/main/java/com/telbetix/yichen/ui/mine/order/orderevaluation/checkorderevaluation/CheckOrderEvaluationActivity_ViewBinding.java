/*
 * Fills the activity's annotated view fields from its layout and wires the back button click, then
 * undoes both in unbind. The one-argument constructor searches the window's decor view. Each
 * findRequiredViewAsType call throws if the id is missing or the view has the wrong type, and the
 * description string names the field in that error. The bound target and the clicked view are kept
 * so that unbind can detach the listener, and a second unbind throws.
 */
package com.telbetix.yichen.ui.mine.order.orderevaluation.checkorderevaluation;

import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telbetix.yichen.R;
import com.telbetix.yichen.widget.StarBar;
import com.zhy.view.flowlayout.TagFlowLayout;

public class CheckOrderEvaluationActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a repeated unbind is detected.
   */
  private CheckOrderEvaluationActivity target;

  /**
   * Held only so unbind can remove the click listener it set.
   */
  private View backViewClickListenerView;

  public CheckOrderEvaluationActivity_ViewBinding(CheckOrderEvaluationActivity target) {
    // With no explicit root, views are looked up from the whole window, so the content layout must
    // already be set.
    this(target, target.getWindow().getDecorView());
  }

  public CheckOrderEvaluationActivity_ViewBinding(CheckOrderEvaluationActivity target,
      View source) {
    this.target = target;

    View view;
    target.mLogisticsServiceSb = Utils.findRequiredViewAsType(source, R.id.sb_logistics_service, "field 'mLogisticsServiceSb'", StarBar.class);
    target.mLogisticsServiceFl = Utils.findRequiredViewAsType(source, R.id.fl_logistics_service, "field 'mLogisticsServiceFl'", TagFlowLayout.class);
    target.mLogisticsServiceTv = Utils.findRequiredViewAsType(source, R.id.tv_logistics_service, "field 'mLogisticsServiceTv'", AppCompatTextView.class);
    target.mBeforeEvaluationSb = Utils.findRequiredViewAsType(source, R.id.sb_before_evaluation, "field 'mBeforeEvaluationSb'", StarBar.class);
    target.mBeforeEvaluationFl = Utils.findRequiredViewAsType(source, R.id.fl_before_evaluation, "field 'mBeforeEvaluationFl'", TagFlowLayout.class);
    target.mBeforeEvaluationTv = Utils.findRequiredViewAsType(source, R.id.tv_before_evaluation, "field 'mBeforeEvaluationTv'", AppCompatTextView.class);
    target.mAfterEvaluationSb = Utils.findRequiredViewAsType(source, R.id.sb_after_evaluation, "field 'mAfterEvaluationSb'", StarBar.class);
    target.mAfterEvaluationFl = Utils.findRequiredViewAsType(source, R.id.fl_after_evaluation, "field 'mAfterEvaluationFl'", TagFlowLayout.class);
    target.mAfterEvaluationTv = Utils.findRequiredViewAsType(source, R.id.tv_after_evaluation, "field 'mAfterEvaluationTv'", AppCompatTextView.class);
    target.mProductEvaluationSb = Utils.findRequiredViewAsType(source, R.id.sb_product_evaluation, "field 'mProductEvaluationSb'", StarBar.class);
    target.mProductEvaluationFl = Utils.findRequiredViewAsType(source, R.id.fl_product_evaluation, "field 'mProductEvaluationFl'", TagFlowLayout.class);
    target.mProductEvaluationTv = Utils.findRequiredViewAsType(source, R.id.tv_product_evaluation, "field 'mProductEvaluationTv'", AppCompatTextView.class);
    target.mAllEvaluationTv = Utils.findRequiredViewAsType(source, R.id.tv_all_evaluation, "field 'mAllEvaluationTv'", AppCompatTextView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
    // Requiring the view with a "method" description makes a missing back button fail at bind
    // time, not at click time.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onBackView'");
    backViewClickListenerView = view;
    // The debouncing listener drops clicks that arrive before the previous one has been posted, so
    // a rapid double tap calls onBackView once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onBackView();
      }
    });
  }

  @Override
  public void unbind() {
    // Copied to a local so the field can be cleared before the activity's view fields are reset.
    CheckOrderEvaluationActivity target = this.target;
    // Guards against unbinding twice, since the first call has already nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mLogisticsServiceSb = null;
    target.mLogisticsServiceFl = null;
    target.mLogisticsServiceTv = null;
    target.mBeforeEvaluationSb = null;
    target.mBeforeEvaluationFl = null;
    target.mBeforeEvaluationTv = null;
    target.mAfterEvaluationSb = null;
    target.mAfterEvaluationFl = null;
    target.mAfterEvaluationTv = null;
    target.mProductEvaluationSb = null;
    target.mProductEvaluationFl = null;
    target.mProductEvaluationTv = null;
    target.mAllEvaluationTv = null;
    target.mRecyclerView = null;

    // The listener is removed so the view no longer holds a reference back to the activity.
    backViewClickListenerView.setOnClickListener(null);
    backViewClickListenerView = null;
  }
}
