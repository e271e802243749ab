// Stand-in for Android-PickerView (not served by any registry): written from this app's callers.
package com.bigkoo.pickerview.builder;

import com.bigkoo.pickerview.configure.PickerOptions;
import com.bigkoo.pickerview.listener.CustomListener;
import com.contrarywind.view.WheelView;

/** The wheel settings both builders share. */
abstract class PickerBuilder<B extends PickerBuilder<B>> {
    final PickerOptions mOptions;

    PickerBuilder(PickerOptions options) {
        mOptions = options;
    }

    @SuppressWarnings("unchecked")
    private B self() {
        return (B) this;
    }

    /** The picker shows this layout; customLayout gets it to wire its buttons. */
    public B setLayoutRes(int res, CustomListener listener) {
        mOptions.layoutRes = res;
        mOptions.customListener = listener;
        return self();
    }

    public B setLineSpacingMultiplier(float multiplier) {
        mOptions.lineSpacingMultiplier = multiplier;
        return self();
    }

    public B setScaleContent(float scale) {
        mOptions.scaleContent = scale;
        return self();
    }

    public B setDividerType(WheelView.DividerType type) {
        return self();
    }

    public B setDividerColor(int color) {
        mOptions.dividerColor = color;
        return self();
    }

    public B setTextColorOut(int color) {
        mOptions.textColorOut = color;
        return self();
    }

    public B setTextColorCenter(int color) {
        mOptions.textColorCenter = color;
        return self();
    }

    public B isAlphaGradient(boolean alphaGradient) {
        mOptions.alphaGradient = alphaGradient;
        return self();
    }

    public B setItemVisibleCount(int count) {
        mOptions.itemsVisibleCount = count;
        return self();
    }

    /** In dp. */
    public B setContentTextSize(int size) {
        mOptions.textSize = size;
        return self();
    }

    /** The picker always shows as a dialog at the bottom of the screen. */
    public B isDialog(boolean dialog) {
        return self();
    }
}
