/*
 * Binds the edit-spec screen's views into fields of an EditSpecActivity and sends clicks on the
 * save button, back icon and switch text to the activity's single onViewClicked handler. The
 * constructor looks up each view by id under a root view, with a description string that names the
 * field or method for the failure message. It keeps the three clickable views itself so that
 * unbind can detach their listeners. unbind nulls the activity's view fields and drops the
 * listeners; calling it a second time throws IllegalStateException.
 */
package com.telbetix.yichen.ui.inquiry.inquirydetails.noinquiry.editspec;

import android.support.constraint.ConstraintLayout;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.AppCompatEditText;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telbetix.yichen.R;
import com.telbetix.yichen.widget.ShadowLayout;
import com.youth.banner.Banner;

public class EditSpecActivity_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind; the null check there is what rejects a second unbind.
     */
    private EditSpecActivity target;

    /**
     * Kept here only so unbind can clear their click listeners; the back and switch views have no
     * matching field on the activity.
     */
    private View mSaveTvView;
    private View mIvBackView;
    private View mTvSwitchView;

    public EditSpecActivity_ViewBinding(EditSpecActivity target) {
        // Searches from the window's decor view, so the activity's content view must already be
        // set before this constructor runs.
        this(target, target.getWindow().getDecorView());
    }

    public EditSpecActivity_ViewBinding(final EditSpecActivity target, View source) {
        this.target = target;

        target.mNestedScrollView = Utils.findRequiredViewAsType(source, R.id.nested_scroll_view, "field 'mNestedScrollView'", NestedScrollView.class);
        target.mContainerCl = Utils.findRequiredViewAsType(source, R.id.cl_container, "field 'mContainerCl'", ConstraintLayout.class);
        target.mContentLl = Utils.findRequiredViewAsType(source, R.id.ll_content, "field 'mContentLl'", LinearLayout.class);
        target.mModelFl = Utils.findRequiredViewAsType(source, R.id.fl_model, "field 'mModelFl'", FrameLayout.class);
        target.mNameTv = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'mNameTv'", TextView.class);
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
        target.mRegionEt = Utils.findRequiredViewAsType(source, R.id.et_region, "field 'mRegionEt'", AppCompatEditText.class);
        target.mSystemEt = Utils.findRequiredViewAsType(source, R.id.et_system, "field 'mSystemEt'", AppCompatEditText.class);
        target.mOtherEt = Utils.findRequiredViewAsType(source, R.id.et_other, "field 'mOtherEt'", AppCompatEditText.class);

        target.mBottomSl = Utils.findRequiredViewAsType(source, R.id.sl_bottom, "field 'mBottomSl'", ShadowLayout.class);

        // The save view is both a field and a click source, so it is found once as a plain View,
        // cast for the field, and then given a listener.
        View view = Utils.findRequiredView(source, R.id.tv_save, "field 'mSaveTv' and method 'onViewClicked'");
        target.mSaveTv = Utils.castView(view, R.id.tv_save, "field 'mSaveTv'", AppCompatTextView.class);
        mSaveTvView = view;
        // The debouncing listener filters rapid repeat clicks before calling the activity's shared
        // handler, which tells the three views apart by the View it receives.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });

        target.mBanner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'mBanner'", Banner.class);

        // Only a listener is attached here, so the description names just the method.
        View view1 = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
        mIvBackView = view1;
        view1.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });

        View view2 = Utils.findRequiredView(source, R.id.tv_switch, "method 'onViewClicked'");
        mTvSwitchView = view2;
        view2.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        EditSpecActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // The target is cleared before the fields, so any later unbind fails at the check above.
        this.target = null;
        target.mNestedScrollView = null;
        target.mContainerCl = null;
        target.mContentLl = null;
        target.mModelFl = null;
        target.mNameTv = null;
        target.mRecyclerView = null;
        target.mRegionEt = null;
        target.mSystemEt = null;
        target.mOtherEt = null;
        target.mBottomSl = null;
        target.mSaveTv = null;
        target.mBanner = null;

        // Each listener is removed because it holds the activity; otherwise the views would keep
        // it reachable after unbind.
        mSaveTvView.setOnClickListener(null);
        mSaveTvView = null;
        mIvBackView.setOnClickListener(null);
        mIvBackView = null;
        mTvSwitchView.setOnClickListener(null);
        mTvSwitchView = null;
    }
}
