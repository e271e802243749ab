// Stand-in for the maker's base library (com.softgarden.baselibrary, not served by any registry): written from this app's callers.
package com.softgarden.baselibrary.base;

import android.support.annotation.IdRes;
import android.view.View;

import com.chad.library.adapter.base.BaseViewHolder;

/** The app's row holder: BaseViewHolder whose setters chain as BaseRVHolder, plus setSelected. */
public class BaseRVHolder extends BaseViewHolder {

    public BaseRVHolder(View view) {
        super(view);
    }

    @Override
    public BaseRVHolder setText(@IdRes int viewId, CharSequence value) {
        super.setText(viewId, value);
        return this;
    }

    @Override
    public BaseRVHolder addOnClickListener(@IdRes int... viewIds) {
        super.addOnClickListener(viewIds);
        return this;
    }

    public BaseRVHolder setSelected(@IdRes int viewId, boolean selected) {
        getView(viewId).setSelected(selected);
        return this;
    }
}
