// Stand-in for zhy FlowLayout (not served by any registry): written from this app's callers.
package com.zhy.view.flowlayout;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Checkable;
import android.widget.FrameLayout;

import java.util.HashSet;
import java.util.Set;

/**
 * A FlowLayout of the adapter's tags; tapping a tag selects or unselects it (state_checked). The
 * selection limit comes from an app attribute "max_select" when the app declares one: -1 (default)
 * no limit, 0 no selection, 1 single choice.
 */
public class TagFlowLayout extends FlowLayout {
    /**
     * Selected positions live only in this set, so they are lost when the view is recreated. The
     * library's TagFlowLayout instead saves and restores them with the view's instance state.
     */
    private final Set<Integer> mSelected = new HashSet<>();
    private TagAdapter mAdapter;
    private int mMaxSelect = -1;

    public TagFlowLayout(Context context) {
        this(context, null);
    }

    public TagFlowLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The library declares max_select itself and always reads it. This stub reads it only when
        // the app's own package defines an attr with that name; otherwise the limit stays at -1,
        // meaning no limit.
        int attr = getResources().getIdentifier("max_select", "attr", context.getPackageName());
        if (attrs != null && attr != 0) {
            TypedArray a = context.obtainStyledAttributes(attrs, new int[]{attr});
            mMaxSelect = a.getInt(0, -1);
            a.recycle();
        }
    }

    public void setAdapter(TagAdapter adapter) {
        mAdapter = adapter;
        adapter.mLayout = this;
        fill();
    }

    public Set<Integer> getSelectedList() {
        return new HashSet<>(mSelected);
    }

    @SuppressWarnings("unchecked")
    void fill() {
        removeAllViews();
        mSelected.clear();
        for (int i = 0; i < mAdapter.getCount(); i++) {
            final int position = i;
            final TagView tag = new TagView(getContext());
            View view = mAdapter.getView(this, i, mAdapter.getItem(i));
            view.setDuplicateParentStateEnabled(true);
            tag.setLayoutParams(view.getLayoutParams() != null ? generateLayoutParams(view.getLayoutParams())
                    : generateDefaultLayoutParams());
            tag.addView(view, new FrameLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
            addView(tag);
            if (mAdapter.mPreChecked.contains(i)) check(position, tag, true);
            tag.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (tag.isChecked()) {
                        check(position, tag, false);
                    } else if (mMaxSelect == 1 && mSelected.size() == 1) {
                        int old = mSelected.iterator().next();
                        check(old, (TagView) getChildAt(old), false);
                        check(position, tag, true);
                    } else if (mMaxSelect < 0 || mSelected.size() < mMaxSelect) {
                        check(position, tag, true);
                    }
                }
            });
        }
    }

    private void check(int position, TagView tag, boolean checked) {
        tag.setChecked(checked);
        View view = tag.getChildAt(0);
        if (checked) {
            mSelected.add(position);
            mAdapter.onSelected(position, view);
        } else {
            mSelected.remove(position);
            mAdapter.unSelected(position, view);
        }
    }

    /** Holds one tag and gives it the checked state. */
    private static class TagView extends FrameLayout implements Checkable {
        private static final int[] CHECKED = {android.R.attr.state_checked};
        private boolean mChecked;

        TagView(Context context) {
            super(context);
        }

        @Override
        protected int[] onCreateDrawableState(int extraSpace) {
            int[] state = super.onCreateDrawableState(extraSpace + 1);
            return mChecked ? mergeDrawableStates(state, CHECKED) : state;
        }

        @Override
        public void setChecked(boolean checked) {
            mChecked = checked;
            refreshDrawableState();
        }

        @Override
        public boolean isChecked() {
            return mChecked;
        }

        @Override
        public void toggle() {
            setChecked(!mChecked);
        }
    }
}
