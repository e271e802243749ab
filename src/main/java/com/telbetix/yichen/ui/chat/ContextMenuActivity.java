/*
 * Shows a context menu for one chat message: the Message extra picks a layout by type, copy and
 * delete close with RESULT_CODE_COPY or RESULT_CODE_DELETE for the caller, and any touch reaching
 * the activity closes it without setting a result.
 */
package com.telbetix.yichen.ui.chat;

import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;

import com.hyphenate.chat.Message;
import com.telbetix.yichen.R;

public class ContextMenuActivity extends DemoBaseActivity {

    public static final int RESULT_CODE_COPY = 1;
    public static final int RESULT_CODE_DELETE = 2;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Message message = getIntent().getParcelableExtra("message");
        // Types other than these four leave no layout set, so only a touch can close the screen.
        switch (message.getType()) {

            case TXT:
                setContentView(R.layout.em_context_menu_for_text);
                break;
            case IMAGE:
                setContentView(R.layout.em_context_menu_for_image);
                break;

            case VOICE:
                setContentView(R.layout.em_context_menu_for_voice);
                break;
            case LOCATION:
                setContentView(R.layout.em_context_menu_for_location);
                break;
            default:
                break;
        }

    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // A touch not consumed by a child view closes the menu with the result left unset.
        finish();
        return true;
    }

    /**
     * The public (View) signature fits an android:onClick handler declared in a layout.
     */
    public void copy(View view) {
        setResult(RESULT_CODE_COPY);
        finish();
    }

    public void delete(View view) {
        setResult(RESULT_CODE_DELETE);
        finish();
    }
}
