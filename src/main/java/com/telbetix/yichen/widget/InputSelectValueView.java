package com.telbetix.yichen.widget;

import android.content.Context;
import android.support.v7.widget.AppCompatEditText;
import android.text.InputType;
import android.util.AttributeSet;

/**
 * Value cell of a spec row. As an input it is a normal field with the row's input type; as a select
 * it only shows the chosen label and takes clicks, which open the picker.
 */
public class InputSelectValueView extends AppCompatEditText {

    public static final int TYPE_INPUT = 291;
    public static final int TYPE_SELECT = 1110;

    public InputSelectValueView(Context context) {
        super(context);
    }

    public InputSelectValueView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public InputSelectValueView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * mode TYPE_INPUT or TYPE_SELECT; inputType is an InputType value, used for input only.
     */
    public void setType(int mode, int inputType) {
        boolean input = mode == TYPE_INPUT;
        setInputType(input ? inputType : InputType.TYPE_NULL);
        setSingleLine(true);
        setFocusable(input);
        setFocusableInTouchMode(input);
        setCursorVisible(input);
        setLongClickable(input);
    }
}
