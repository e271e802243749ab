// Stand-in for Android-PickerView (not served by any registry): written from this app's callers.
package com.bigkoo.pickerview.view;

import com.bigkoo.pickerview.configure.PickerOptions;
import com.contrarywind.adapter.WheelAdapter;
import com.contrarywind.view.WheelView;

import java.util.Calendar;

/** Year, month and day wheels kept within the range; the day wheel follows the month's length. */
public class TimePickerView extends BasePickerView {
    private final Calendar mStart = Calendar.getInstance(), mEnd = Calendar.getInstance(), mDate;
    private final int[] mFirst = new int[3];

    public TimePickerView(PickerOptions options) {
        super(options, 3);
        mStart.set(1900, Calendar.JANUARY, 1);
        mEnd.set(2100, Calendar.DECEMBER, 31);
        if (options.startDate != null) mStart.setTimeInMillis(options.startDate.getTimeInMillis());
        if (options.endDate != null) mEnd.setTimeInMillis(options.endDate.getTimeInMillis());
        mDate = options.date != null ? (Calendar) options.date.clone() : Calendar.getInstance();
        for (WheelView wheel : mWheels) {
            wheel.setOnItemSelectedListener(new WheelView.OnItemSelectedListener() {
                @Override
                public void onItemSelected(int index) {
                    fill(value(0), value(1), value(2));
                }
            });
        }
        fill(mDate.get(Calendar.YEAR), mDate.get(Calendar.MONTH) + 1, mDate.get(Calendar.DAY_OF_MONTH));
    }

    /** Fills the wheels for this date, moved into the range, and selects it. */
    private void fill(int year, int month, int day) {
        year = clamp(year, mStart.get(Calendar.YEAR), mEnd.get(Calendar.YEAR));
        boolean firstYear = year == mStart.get(Calendar.YEAR), lastYear = year == mEnd.get(Calendar.YEAR);
        int m0 = firstYear ? mStart.get(Calendar.MONTH) + 1 : 1, m1 = lastYear ? mEnd.get(Calendar.MONTH) + 1 : 12;
        month = clamp(month, m0, m1);
        Calendar c = Calendar.getInstance();
        c.set(year, month - 1, 1);
        int d0 = firstYear && month == m0 ? mStart.get(Calendar.DAY_OF_MONTH) : 1;
        int d1 = lastYear && month == m1 ? mEnd.get(Calendar.DAY_OF_MONTH) : c.getActualMaximum(Calendar.DAY_OF_MONTH);
        day = clamp(day, d0, d1);
        set(0, mStart.get(Calendar.YEAR), mEnd.get(Calendar.YEAR), year);
        set(1, m0, m1, month);
        set(2, d0, d1, day);
    }

    private void set(int wheel, final int first, final int last, int value) {
        // Only the year, month and day labels are read; the hour, minute and second labels from
        // setLabel go unused, as this stub has no time wheels, while the library can show them.
        final String label = mOptions.labels[wheel];
        mFirst[wheel] = first;
        mWheels.get(wheel).setAdapter(new WheelAdapter<String>() {
            @Override
            public int getItemsCount() {
                return last - first + 1;
            }

            @Override
            public String getItem(int index) {
                return (first + index) + label;
            }
        });
        mWheels.get(wheel).setCurrentItem(value - first);
    }

    private int value(int wheel) {
        return mFirst[wheel] + mWheels.get(wheel).getCurrentItem();
    }

    private static int clamp(int value, int min, int max) {
        return Math.max(min, Math.min(max, value));
    }

    @Override
    public void returnData() {
        mDate.set(value(0), value(1) - 1, value(2));
        if (mOptions.timeSelectListener != null) mOptions.timeSelectListener.onTimeSelect(mDate.getTime(), getClickView());
    }
}
