/*
 * Butter Knife binding for ChatActivity: the constructor looks up mMainCl and mTitleTv in the
 * source view, failing if either is missing, and wires iv_back to onBackClicked; unbind reverses
 * each step and may run only once.
 */
package com.telbetix.yichen.ui.chat;

import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.AppCompatTextView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telbetix.yichen.R;

public class ChatActivity_ViewBinding implements Unbinder {
    private ChatActivity target;

    private View ivBackView;

    /**
     * Binds against the activity window's decor view, which contains the whole content layout.
     */
    public ChatActivity_ViewBinding(ChatActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public ChatActivity_ViewBinding(final ChatActivity target, View source) {
        this.target = target;

        View view;
        target.mMainCl = Utils.findRequiredViewAsType(source, R.id.cl_main, "field 'mMainCl'", ConstraintLayout.class);
        target.mTitleTv = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTitleTv'", AppCompatTextView.class);
        // iv_back is not stored on the activity, only kept here so unbind can detach its listener.
        view = Utils.findRequiredView(source, R.id.iv_back, "method 'onBackClicked'");
        ivBackView = view;
        // The debouncing listener drops a click that arrives while a previous click is still being
        // handled, so onBackClicked is not run twice by a double tap.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onBackClicked();
            }
        });
    }

    @Override
    public void unbind() {
        ChatActivity target = this.target;
        // target is cleared on the first unbind, so a second call throws instead of silently
        // passing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        target.mMainCl = null;
        target.mTitleTv = null;
        // Removing the listener stops the view from keeping the anonymous listener, and through it
        // the activity, reachable.
        ivBackView.setOnClickListener(null);
        ivBackView = null;
    }
}
