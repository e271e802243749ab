/*
 * Shows a popup with one edit field that is pre-filled with a given text and input type, and
 * returns whatever the user typed through getInputText. The constructor stores the text and type
 * before initView reads them to set up the field. A TextWatcher rewrites the text while the user
 * types, but only when the input type is exactly number plus decimal. It limits the decimals to
 * two, turns a leading "." into "0." and keeps a leading zero only when a "." follows it.
 */
package com.telbetix.yichen.widget.model3d.texttexture;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.support.v7.widget.AppCompatEditText;
import android.text.Editable;
import android.text.InputType;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.PopupWindow;

import com.telbetix.yichen.R;

public class InputTextPopupWindow extends PopupWindow {

    private String mText;
    private AppCompatEditText mTextEt;
    private int mInputType;
    private final int decimalNum = 2;

    public InputTextPopupWindow(Context context, String text, int inputType) {

        super(context);

        // Forces the soft keyboard to show as soon as the popup takes focus, so the user can type
        // without tapping the field first.
        setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);

        mText = text;
        mInputType = inputType;
        View view = LayoutInflater.from(context).inflate(R.layout.popupwindow_input_text, null);
        // Focusable lets the popup's edit field receive key input; without it the keyboard would
        // not type into the field.
        setFocusable(true);
        setOutsideTouchable(true);
        setBackgroundDrawable(new ColorDrawable());
        setAnimationStyle(R.style.pop_bottom_animation);
        initView(view);

        setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    private void initView(View view) {
        setContentView(view);
        mTextEt = view.findViewById(R.id.et_text);
        mTextEt.setSelectAllOnFocus(true);
        mTextEt.setInputType(mInputType);
        mTextEt.setText(mText);
        // Puts the cursor after the last character of the pre-filled text.
        mTextEt.setSelection(mTextEt.getText().length());
        mTextEt.addTextChangedListener(mTextWatcher);

        mTextEt.setFocusable(true);
        mTextEt.setFocusableInTouchMode(true);
        mTextEt.requestFocus();


    }

    public String getInputText() {
        return mTextEt.getText().toString();
    }


    private TextWatcher mTextWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            // Compares the whole input type for equality, so a type with any extra flag (for
            // example signed) skips all three rules below.
            if (mTextEt.getInputType() == (InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL)) {
                if (s.toString().contains(".")) {
                    //小数位数超过限制时截断
                    int l = s.length() - 1 - s.toString().indexOf(".");
                    if (l > decimalNum) {
                        s = s.toString().subSequence(0, s.toString().indexOf(".") + decimalNum + 1);
                        // setText fires this watcher again on the shortened text; that second pass
                        // makes no change, so the recursion stops. s keeps the shortened value so
                        // the checks below see it.
                        mTextEt.setText(s);
                        mTextEt.setSelection(s.length());
                    }
                }
                //如果第一个是"."
                if (s.toString().startsWith(".")) {
                    // ".5" becomes "0.5", and the cursor goes to index 2, just after "0.".
                    s = "0" + s;
                    mTextEt.setText(s);
                    mTextEt.setSelection(2);
                }

                //如果第一个是0
                if (s.toString().startsWith("0")
                        && s.toString().length() > 1) {
                    // A zero followed by anything but "." is cut back to "0": typing "05" leaves
                    // "0", so a leading zero can only start a decimal number.
                    if (!s.toString().substring(1, 2).equals(".")) {
                        mTextEt.setText(s.subSequence(0, 1));
                        mTextEt.setSelection(1);
                        return;
                    }
                }
            }
        }

        @Override
        public void afterTextChanged(Editable s) {

        }
    };
}
