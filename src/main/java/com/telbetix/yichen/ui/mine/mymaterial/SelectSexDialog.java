/*
 * Shows a bottom-anchored dialog for choosing male or female. newInstance stores the current sex
 * string in the arguments. initialize uses it to pre-check the matching radio button, comparing it
 * with the localized R.string.male and R.string.female texts. A later change reports the label and
 * a code (0 for male, 1 for female) to the listener and closes the dialog. The listener is
 * attached with setOnSelectListener and cleared in onDestroyView.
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
import android.widget.RadioGroup;

import butterknife.BindView;
import butterknife.OnClick;

import com.telbetix.yichen.R;
import com.softgarden.baselibrary.base.BaseDialogFragment;

public class SelectSexDialog extends BaseDialogFragment {

    private OnSelectListener mListener;
    @BindView(R.id.radio_group)
    RadioGroup mRadioGroup;
    private String mSex;

    public static SelectSexDialog newInstance(String sex) {
        Bundle args = new Bundle();
        args.putString("value",sex);
        SelectSexDialog selectSexDialog = new SelectSexDialog();
        selectSexDialog.setArguments(args);
        return selectSexDialog;
    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_select_sex;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The title feature is requested before super.onCreateView builds the content, because
        // window features must be requested before content is added.
        getDialog().requestWindowFeature(STYLE_NO_TITLE);
        Window window = getDialog().getWindow();
        // Zeroing the decor padding together with MATCH_PARENT width lets the dialog span the full
        // screen width. The default ColorDrawable makes the background transparent.
        window.getDecorView().setPadding(0, 0, 0, 0);
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        lp.gravity = Gravity.BOTTOM;
        lp.windowAnimations = R.style.style_bottom_dialog_anim;
        window.setAttributes(lp);
        window.setBackgroundDrawable(new ColorDrawable());
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @OnClick({R.id.tv_cancel})
    public void onCancelClick(View v) {
        dismiss();
    }

    public interface OnSelectListener {
        void select(String sex,int value);
    }

    @Override
    public void initialize() {

        // The "" default also covers a null passed to newInstance. A value that matches neither
        // localized string leaves both buttons unchecked.
        mSex = getArguments().getString("value","");

        if (mSex.equals(getString(R.string.male))) {
            mRadioGroup.check(R.id.rb_male);
        }else if (mSex.equals(getString(R.string.female))) {
            mRadioGroup.check(R.id.rb_female);
        }

        // The listener is attached after the pre-check, so the initial check() does not fire
        // select or dismiss the dialog.
        mRadioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // Tapping the button that is already checked changes nothing, so this callback
                // does not run and the dialog stays open.
                if (checkedId == R.id.rb_male) {
                    if (null != mListener) mListener.select(getString(R.string.male),0);
                }else if (checkedId == R.id.rb_female) {
                    if (null != mListener) mListener.select(getString(R.string.female),1);
                }
                // The dialog closes after any change, even when no listener is set.
                dismiss();
            }
        });

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // After the view is destroyed the listener is gone, so a recreated dialog delivers nothing
        // until setOnSelectListener is called again.
        mListener = null;
    }

    /**
     * Returns this so the call can be chained directly after newInstance.
     */
    public SelectSexDialog setOnSelectListener(OnSelectListener listener) {
        mListener = listener;
        return this;
    }


}
