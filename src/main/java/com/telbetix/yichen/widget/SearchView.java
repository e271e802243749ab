package com.telbetix.yichen.widget;

import android.content.Context;
import android.support.v7.widget.AppCompatEditText;
import android.text.InputType;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;

/**
 * One-line search field. The keyboard's search key (or Enter) hands the trimmed text to the
 * OnSearchListener and hides the keyboard. The hint comes from the layout.
 */
public class SearchView extends AppCompatEditText implements TextView.OnEditorActionListener {

    public interface OnSearchListener {
        void onSearch(String key);
    }

    private OnSearchListener mListener;

    public SearchView(Context context) {
        super(context);
        init();
    }

    public SearchView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public SearchView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        setSingleLine(true);
        setInputType(InputType.TYPE_CLASS_TEXT);
        setImeOptions(EditorInfo.IME_ACTION_SEARCH);
        setOnEditorActionListener(this);
    }

    public void setOnSearchListener(OnSearchListener listener) {
        mListener = listener;
    }

    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        boolean enter = event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER;
        if (actionId != EditorInfo.IME_ACTION_SEARCH && !enter) return false;
        // Enter arrives as a down and an up event; only the up one searches.
        if (enter && event.getAction() != KeyEvent.ACTION_UP) return true;
        InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) imm.hideSoftInputFromWindow(getWindowToken(), 0);
        if (mListener != null) mListener.onSearch(getText() == null ? "" : getText().toString().trim());
        return true;
    }
}
