/*
 * Text view whose compound drawables can be replaced one side at a time. Each setter resolves a
 * resource or takes a drawable, sizes it to its intrinsic bounds, and rewrites all four sides with
 * the others unchanged. setSelected compares the old and new state around the parent's call, so
 * the listener hears only real changes.
 */
package com.telbetix.yichen.widget;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.AppCompatTextView;
import android.util.AttributeSet;
import android.view.View;

/**
 * Text view whose compound drawables can be swapped one side at a time, keeping the others. A
 * change of the selected state is reported to the OnSelectListener.
 */
public class DrawableTextView extends AppCompatTextView {

    public interface OnSelectListener {
        void onSelect(View v, boolean isSelected);
    }

    /**
     * Holds at most one listener. A later setOnSelectListener replaces it, and null turns the
     * reports off.
     */
    private OnSelectListener mSelectListener;

    public DrawableTextView(Context context) {
        super(context);
    }

    public DrawableTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public DrawableTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setOnSelectListener(OnSelectListener listener) {
        mSelectListener = listener;
    }

    @Override
    public void setSelected(boolean selected) {
        // This is read before super.setSelected, because afterwards isSelected already returns the
        // new value. Selecting an already selected view therefore reports nothing.
        boolean changed = selected != isSelected();
        super.setSelected(selected);
        if (changed && mSelectListener != null) {
            mSelectListener.onSelect(this, selected);
        }
    }

    /**
     * index: 0 left, 1 top, 2 right, 3 bottom. The new drawable gets its intrinsic size.
     */
    private void setDrawable(int index, Drawable drawable) {
        if (drawable != null) {
            // setCompoundDrawables draws with the drawable's current bounds, so without this line
            // the drawable would have no size. A null drawable simply clears that side.
            drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
        }
        // getCompoundDrawables returns the sides in the order left, top, right, bottom, matching
        // the index. So only the one slot changes before all four are set again.
        Drawable[] drawables = getCompoundDrawables();
        drawables[index] = drawable;
        setCompoundDrawables(drawables[0], drawables[1], drawables[2], drawables[3]);
    }

    public void setDrawableLeft(int resId) {
        setDrawable(0, ContextCompat.getDrawable(getContext(), resId));
    }

    public void setDrawableTop(int resId) {
        setDrawable(1, ContextCompat.getDrawable(getContext(), resId));
    }

    public void setDrawableRight(Drawable drawable) {
        setDrawable(2, drawable);
    }

    public void setDrawableRight(int resId) {
        setDrawable(2, ContextCompat.getDrawable(getContext(), resId));
    }
}
