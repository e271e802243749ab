/*
 * Binds StayReceivingGoodsOrderActivity's select-all text, count text and bottom shadow layout
 * into its fields. It routes clicks on select-all, receive and search through debouncing listeners
 * to onViewClicked1. The parent binding runs first, so the shared views are bound before these.
 * unbind clears these fields and listeners, then lets the parent release its own.
 */
package com.telbetix.yichen.ui.mine.order.orderlist.stayreceivinggoodsorder;

import android.support.v7.widget.AppCompatTextView;
import android.view.View;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telbetix.yichen.R;
import com.telbetix.yichen.ui.mine.order.orderlist.commonorder.CommonOrderActivity_ViewBinding;
import com.telbetix.yichen.widget.DrawableTextView;
import com.telbetix.yichen.widget.ShadowLayout;

public class StayReceivingGoodsOrderActivity_ViewBinding extends CommonOrderActivity_ViewBinding {

    private StayReceivingGoodsOrderActivity target;

    private View tvSelectAllView;
    private View tvReceivingGoodsView;
    private View ivSearchView;


    /**
     * Uses the window's decor view as the root, so the activity's content must already be set.
     */
    public StayReceivingGoodsOrderActivity_ViewBinding(StayReceivingGoodsOrderActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public StayReceivingGoodsOrderActivity_ViewBinding(final StayReceivingGoodsOrderActivity target, View source) {
        super(target, source);

        this.target = target;

        View view;
        // tv_select_all is both the mSelectAllTv field and a click source. castView requires it to
        // be a DrawableTextView.
        view = Utils.findRequiredView(source, R.id.tv_select_all, "field 'mSelectAllTv' and method 'onViewClicked1'");
        target.mSelectAllTv = Utils.castView(view, R.id.tv_select_all, "field 'mSelectAllTv'", DrawableTextView.class);
        tvSelectAllView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked1(p0);
            }
        });

        // These two views are bound as fields only and get no click listener.
        target.mSelectNumberTv = Utils.findRequiredViewAsType(source, R.id.tv_select_number, "field 'mSelectNumberTv'", AppCompatTextView.class);
        target.mBottomSl = Utils.findRequiredViewAsType(source, R.id.sl_bottom, "field 'mBottomSl'", ShadowLayout.class);

        // The receive and search views are kept only so unbind can detach their listeners; no
        // activity field holds them.
        view = Utils.findRequiredView(source, R.id.tv_receiving_goods, "method 'onViewClicked1'");
        tvReceivingGoodsView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked1(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_search, "method 'onViewClicked1'");
        ivSearchView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked1(p0);
            }
        });
    }

    @Override
    public void unbind() {
        StayReceivingGoodsOrderActivity target = this.target;
        // Copying target to a local lets its fields be nulled after this.target is cleared. A
        // second unbind throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mSelectAllTv = null;
        target.mSelectNumberTv = null;
        target.mBottomSl = null;

        this.tvSelectAllView.setOnClickListener(null);
        this.tvSelectAllView = null;

        this.tvReceivingGoodsView.setOnClickListener(null);
        this.tvReceivingGoodsView = null;

        this.ivSearchView.setOnClickListener(null);
        this.ivSearchView = null;

        super.unbind();
    }
}
