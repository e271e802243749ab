// Stand-in for Android-PickerView (not served by any registry): written from this app's callers.
package com.bigkoo.pickerview.configure;

import android.content.Context;

import com.bigkoo.pickerview.listener.CustomListener;
import com.bigkoo.pickerview.listener.OnOptionsSelectChangeListener;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;

import java.util.Calendar;

/** What a builder collected for its picker. */
public class PickerOptions {
    public final Context context;
    public OnOptionsSelectListener optionsSelectListener;
    public OnOptionsSelectChangeListener optionsSelectChangeListener;
    public OnTimeSelectListener timeSelectListener;
    public int layoutRes;
    public CustomListener customListener;
    public float lineSpacingMultiplier = 1.6f, scaleContent = 0.8f, textSize = 18;
    public int dividerColor = 0xFFD5D5D5, textColorOut = 0xFFA8A8A8, textColorCenter = 0xFF2A2A2A, itemsVisibleCount = 7;
    public boolean alphaGradient;
    /**
     * A null label set here shows as the text null in this stub; the library uses its own year,
     * month and day strings instead.
     */
    public String[] labels = {"", "", "", "", "", ""};
    public Calendar date, startDate, endDate;

    public PickerOptions(Context context) {
        this.context = context;
    }
}
