/*
 * Shows a title and a text, passed in as fragment arguments, in a dialog with a button that
 * dismisses it.
 */
package com.telbetix.yichen.ui.home;

import android.os.Bundle;
import android.widget.TextView;

import com.telbetix.yichen.R;
import com.softgarden.baselibrary.base.BaseDialogFragment;

/**
 * A title and a text in a popup, closed by its button.
 */
public class InfoDialog extends BaseDialogFragment {

    /**
     * The texts go in the arguments Bundle, which the framework restores when it recreates the
     * fragment.
     */
    public static InfoDialog newInstance(String title, String content) {
        Bundle bundle = new Bundle();
        bundle.putString("title", title);
        bundle.putString("content", content);
        InfoDialog fragment = new InfoDialog();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_info;
    }

    @Override
    public void initialize() {
        ((TextView) getView().findViewById(R.id.tv_title)).setText(getArguments().getString("title"));
        ((TextView) getView().findViewById(R.id.tv_content)).setText(getArguments().getString("content"));
        // The button only dismisses the dialog. Nothing is reported back.
        getView().findViewById(R.id.tv_confirm).setOnClickListener(v -> dismiss());
    }
}
