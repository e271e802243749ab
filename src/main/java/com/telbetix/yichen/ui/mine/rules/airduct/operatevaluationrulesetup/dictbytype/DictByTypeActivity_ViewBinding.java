/*
 * Binding happens in the constructor against a view tree. The one-argument form uses the activity
 * window's decor view, so the content layout must already be set. unbind reverses each field
 * assignment and detaches the click listener. A null target marks the binding as cleared.
 */
package com.telbetix.yichen.ui.mine.rules.airduct.operatevaluationrulesetup.dictbytype;

import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telbetix.yichen.R;

/**
 * Wires the list, the title and the back button. A missing id throws at bind time.
 */
public class DictByTypeActivity_ViewBinding implements Unbinder {
    private DictByTypeActivity target;

    /**
     * Kept only so unbind can detach the listener from this same view.
     */
    private View ivBackView;

    public DictByTypeActivity_ViewBinding(DictByTypeActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public DictByTypeActivity_ViewBinding(final DictByTypeActivity target, View source) {
        this.target = target;
        View view;

        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
        target.mTitleTv = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTitleTv'", AppCompatTextView.class);

        view = Utils.findRequiredView(source, R.id.iv_back, "method 'onBackClick'");
        ivBackView = view;
        // The debouncing listener ignores rapid repeat clicks, so a fast double tap calls
        // onBackClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onBackClick();
            }
        });
    }

    @Override
    public void unbind() {
        DictByTypeActivity target = this.target;
        // A second unbind throws. Nulling the fields drops the activity's view references.
        if(target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mRecyclerView = null;
        target.mTitleTv = null;

        // Detaching the listener also drops the anonymous class's captured reference to the
        // activity.
        ivBackView.setOnClickListener(null);
        ivBackView = null;
    }
}
