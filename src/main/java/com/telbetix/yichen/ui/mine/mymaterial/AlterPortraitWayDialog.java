/*
 * Shows a full-width sheet at the bottom of the screen where the user chooses between taking a
 * photo and picking one from the album, or cancels. onCreateView reshapes the dialog window before
 * the base class builds the content. onViewClicked passes the choice to the single
 * OnSelectWayListener and then dismisses. The listener must be set through setOnSelectWayListener
 * before showing, and onDestroyView drops it again, so a recreated view only dismisses.
 */
package com.telbetix.yichen.ui.mine.mymaterial;

import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import butterknife.OnClick;

import com.telbetix.yichen.R;
import com.softgarden.baselibrary.base.BaseDialogFragment;

public class AlterPortraitWayDialog extends BaseDialogFragment {

    /**
     * Receives the chosen option; while it is null, tapping either option only closes the dialog.
     */
    private OnSelectWayListener mListener;

    @Override
    public int getLayoutId() {
        return R.layout.dialog_alter_portrait_way;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The no-title feature has to be requested before the window gets its content, so this
        // runs ahead of super.onCreateView.
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        Window window = getDialog().getWindow();
        View view = window.getDecorView();
        // Removing the decor view's padding lets the MATCH_PARENT width reach both screen edges.
        view.setPadding(0, 0, 0, 0);
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        lp.gravity = Gravity.BOTTOM;
        lp.windowAnimations = R.style.style_bottom_dialog_anim;
        window.setAttributes(lp);
        // A ColorDrawable built without a color is transparent, so only the layout's own
        // background shows.
        window.setBackgroundDrawable(new ColorDrawable());
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public void initialize() {
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        mListener = null;
    }

    @OnClick({R.id.tv_photograph, R.id.tv_album, R.id.tv_cancel})
    public void onViewClicked(View view) {
        // Both choices notify the listener first and then dismiss, while cancel only dismisses.
        switch (view.getId()) {
            case R.id.tv_photograph:
                if (mListener != null) {
                    mListener.selectPhotographWay();
                }
                dismiss();
                break;
            case R.id.tv_album:
                if (mListener != null) {
                    mListener.selectAlbumWay();
                }
                dismiss();
                break;
            case R.id.tv_cancel:
                dismiss();
                break;
        }
    }

    public interface OnSelectWayListener {

        void selectPhotographWay();

        void selectAlbumWay();
    }

    /**
     * Returns this so the caller can chain show() in the same expression, as MyMaterialActivity
     * does.
     */
    public AlterPortraitWayDialog setOnSelectWayListener(OnSelectWayListener listener) {
        mListener = listener;
        return this;
    }
}
