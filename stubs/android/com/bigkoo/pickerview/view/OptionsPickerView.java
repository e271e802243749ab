// Stand-in for Android-PickerView (not served by any registry): written from this app's callers.
package com.bigkoo.pickerview.view;

import com.bigkoo.pickerview.adapter.ArrayWheelAdapter;
import com.bigkoo.pickerview.configure.PickerOptions;
import com.contrarywind.view.WheelView;

import java.util.List;

/** Up to three independent option wheels; a wheel with a null list is hidden. */
public class OptionsPickerView<T> extends BasePickerView {
    private final int[] mSelected = new int[3];

    public OptionsPickerView(PickerOptions options) {
        super(options, 3);
        for (WheelView wheel : mWheels) {
            wheel.setOnItemSelectedListener(new WheelView.OnItemSelectedListener() {
                @Override
                public void onItemSelected(int index) {
                    if (mOptions.optionsSelectChangeListener != null) {
                        mOptions.optionsSelectChangeListener.onOptionsSelectChanged(item(0), item(1), item(2));
                    }
                }
            });
        }
    }

    /** Shows these lists, each on its own wheel, keeping the selected positions where they fit. */
    public void setNPicker(List<T> options1, List<T> options2, List<T> options3) {
        List<?>[] lists = {options1, options2, options3};
        for (int i = 0; i < 3; i++) {
            WheelView wheel = mWheels.get(i);
            wheel.setVisibility(lists[i] == null ? android.view.View.GONE : android.view.View.VISIBLE);
            wheel.setAdapter(new ArrayWheelAdapter<>(lists[i]));
            wheel.setCurrentItem(mSelected[i]);
        }
    }

    public void setSelectOptions(int option1, int option2, int option3) {
        int[] options = {option1, option2, option3};
        for (int i = 0; i < 3; i++) {
            mSelected[i] = options[i];
            mWheels.get(i).setCurrentItem(options[i]);
        }
    }

    private int item(int wheel) {
        return mWheels.get(wheel).getCurrentItem();
    }

    @Override
    public void returnData() {
        if (mOptions.optionsSelectListener != null) {
            mOptions.optionsSelectListener.onOptionsSelect(item(0), item(1), item(2), getClickView());
        }
    }
}
