package com.telbetix.yichen.base;

import android.view.View;
import android.widget.LinearLayout;

import com.mirkowu.basetoolbar.BaseToolbar;
import com.telbetix.yichen.R;
import com.softgarden.baselibrary.base.BaseActivity;
import com.softgarden.baselibrary.base.IBasePresenter;

/**
 * An activity with a toolbar (title and back button) above its layout. setToolbar gets a builder
 * with the back button set and returns it, changed or not, or null for no toolbar.
 */
public abstract class ToolbarActivity<P extends IBasePresenter> extends BaseActivity<P> {

    private BaseToolbar mToolbar;

    protected abstract BaseToolbar.Builder setToolbar(BaseToolbar.Builder builder);

    public BaseToolbar getToolbar() {
        return mToolbar;
    }

    @Override
    public void setContentView(int layoutResID) {
        BaseToolbar.Builder builder = setToolbar(new BaseToolbar.Builder(this).setBackButton(R.drawable.abc_ic_ab_back_material));
        if (builder == null) {
            super.setContentView(layoutResID);
            return;
        }
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        mToolbar = builder.build();
        root.addView(mToolbar, LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        View content = getLayoutInflater().inflate(layoutResID, root, false);
        root.addView(content, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1));
        super.setContentView(root);
    }
}
