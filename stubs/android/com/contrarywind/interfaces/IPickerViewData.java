// Stand-in for Android-PickerView's WheelView (not served by any registry): written from this app's callers.
package com.contrarywind.interfaces;

/** An item that names its own wheel text; other items show toString(). */
public interface IPickerViewData {
    String getPickerViewText();
}
