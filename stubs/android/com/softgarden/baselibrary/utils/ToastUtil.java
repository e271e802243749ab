// Stand-in for the maker's base library (not served by any registry): written from this app's callers.
package com.softgarden.baselibrary.utils;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.Gravity;
import android.widget.TextView;
import android.widget.Toast;

import com.softgarden.baselibrary.BaseApplication;

/**
 * Toasts on the application context. Empty texts are not shown.
 */
public class ToastUtil {

    public static void s(String text) {
        show(text, Toast.LENGTH_SHORT);
    }

    public static void l(String text) {
        show(text, Toast.LENGTH_LONG);
    }

    /** A long toast with white text on the given background drawable, placed by gravity. */
    public static void l(String text, int backgroundRes, int gravity) {
        if (TextUtils.isEmpty(text)) return;
        Context context = BaseApplication.getInstance();
        float density = context.getResources().getDisplayMetrics().density;
        TextView view = new TextView(context);
        view.setText(text);
        view.setTextColor(Color.WHITE);
        view.setBackgroundResource(backgroundRes);
        view.setPadding((int) (16 * density), (int) (10 * density), (int) (16 * density), (int) (10 * density));
        Toast toast = new Toast(context);
        toast.setView(view);
        toast.setDuration(Toast.LENGTH_LONG);
        toast.setGravity(gravity | Gravity.CENTER_HORIZONTAL, 0, (int) (64 * density));
        toast.show();
    }

    private static void show(String text, int duration) {
        if (TextUtils.isEmpty(text)) return;
        Toast.makeText(BaseApplication.getInstance(), text, duration).show();
    }
}
