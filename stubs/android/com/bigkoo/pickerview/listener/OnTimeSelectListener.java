// Stand-in for Android-PickerView (not served by any registry): written from this app's callers.
package com.bigkoo.pickerview.listener;

import android.view.View;

import java.util.Date;

/** Told the chosen date when the time picker returns its data; v is the view given to show(View). */
public interface OnTimeSelectListener {
    void onTimeSelect(Date date, View v);
}
