/*
 * Connects GuideActivity's pager and skip text view to the layout, and sends debounced clicks on
 * the skip view to the activity's OnClick. The constructor fills the activity's fields. unbind may
 * run only once; it empties those fields and detaches the listener.
 */
package com.telbetix.yichen.ui.start;

import android.support.v4.view.ViewPager;
import android.support.v7.widget.AppCompatTextView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telbetix.yichen.R;

public class GuideActivity_ViewBinding implements Unbinder {
    private GuideActivity target;

    /**
     * Held separately so unbind can still remove the click listener after the activity's field has
     * been nulled.
     */
    private View mSkipView;

    public GuideActivity_ViewBinding(GuideActivity target) {
        // Searches the whole window, starting from its decor view.
        this(target, target.getWindow().getDecorView());
    }

    public GuideActivity_ViewBinding(final GuideActivity target, View source) {
        this.target = target;

        View view;
        target.mViewPager = Utils.findRequiredViewAsType(source,
                R.id.mViewPager, "field 'mViewPager'",
                ViewPager.class);
        view = Utils.findRequiredView(source, R.id.tv_skip,
                "field 'mSkipTv' and method 'OnClick'");
        target.mSkipTv = Utils.castView(view,
                R.id.tv_skip, "field 'mSkipTv'",
                AppCompatTextView.class);
        mSkipView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.OnClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        GuideActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Cleared before anything else, so a second unbind throws instead of touching released
        // views.
        this.target = null;

        target.mViewPager = null;
        target.mSkipTv = null;

        mSkipView.setOnClickListener(null);
        mSkipView = null;
    }
}
