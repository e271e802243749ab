/*
 * Wraps the base fragment's view in a vertical LinearLayout, with the toolbar built from
 * setToolbar on top and the content below. Unlike the activity version, the builder starts with no
 * back button.
 */
package com.telbetix.yichen.base;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.mirkowu.basetoolbar.BaseToolbar;
import com.softgarden.baselibrary.base.BaseLazyFragment;
import com.softgarden.baselibrary.base.IBasePresenter;

/**
 * A fragment with a toolbar above its layout; setToolbar returns null for no toolbar.
 */
public abstract class ToolbarFragment<P extends IBasePresenter> extends BaseLazyFragment<P> {

    /**
     * Null until onCreateView builds a toolbar; it stays null when setToolbar returns null.
     */
    private BaseToolbar mToolbar;

    protected abstract BaseToolbar.Builder setToolbar(BaseToolbar.Builder builder);

    public BaseToolbar getToolbar() {
        return mToolbar;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View content = super.onCreateView(inflater, container, savedInstanceState);
        BaseToolbar.Builder builder = setToolbar(new BaseToolbar.Builder(inflater.getContext()));
        if (builder == null) {
            return content;
        }
        LinearLayout root = new LinearLayout(inflater.getContext());
        root.setOrientation(LinearLayout.VERTICAL);
        mToolbar = builder.build();
        root.addView(mToolbar, LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        // Height 0 with weight 1 gives the content all the height left below the toolbar.
        root.addView(content, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1));
        return root;
    }
}
