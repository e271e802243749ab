/*
 * Wires the add screen's save button to onSaveClick, on top of the views the parent binding class
 * binds. unbind detaches that listener and drops the references, then lets the parent clear its
 * own bindings.
 */
package com.telbetix.yichen.ui.mine.rules.airduct.operatevaluationrulesetup.addvaluationrulesetup;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telbetix.yichen.R;
import com.telbetix.yichen.ui.mine.rules.airduct.operatevaluationrulesetup.operatevaluationrulesetup.OperateValuationRuleSetUpActivity_ViewBinding;

public class AddValuationRuleSetupActivity_ViewBinding extends
        OperateValuationRuleSetUpActivity_ViewBinding {
    private AddValuationRuleSetupActivity target;

    private View tvSaveView;

    public AddValuationRuleSetupActivity_ViewBinding(AddValuationRuleSetupActivity target) {
        // The window's decor view is the search root, so every view in the activity's layout can
        // be found.
        this(target, target.getWindow().getDecorView());
    }

    public AddValuationRuleSetupActivity_ViewBinding(final AddValuationRuleSetupActivity target, View source) {
        super(target, source);
        this.target = target;
        View view;

        // findRequiredView throws if tv_save is missing from the layout; the text names the bound
        // method for that error message.
        view = Utils.findRequiredView(source, R.id.tv_save, "method 'onSaveClick'");
        tvSaveView = view;
        // The debouncing listener ignores further clicks while one is being handled, which limits
        // duplicate saves from a fast double tap.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onSaveClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        AddValuationRuleSetupActivity target = this.target;
        // A second unbind throws, because target has already been set to null by the first.
        if(target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        tvSaveView.setOnClickListener(null);
        tvSaveView = null;

        // The parent is unbound after this class has cleared its own listener and fields.
        super.unbind();
    }
}
