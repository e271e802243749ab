// Stand-in for Android-PickerView (not served by any registry): written from this app's callers.
package com.bigkoo.pickerview.listener;

import android.view.View;

/** Handed the picker's custom layout (from setLayoutRes) once it is inflated. */
public interface CustomListener {
    void customLayout(View v);
}
