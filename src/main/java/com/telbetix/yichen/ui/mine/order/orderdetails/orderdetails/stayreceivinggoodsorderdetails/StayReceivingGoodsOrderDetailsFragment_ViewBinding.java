/*
 * Binds the fragment's layout views to its fields and sends clicks on six views to onViewClicked1,
 * the one handler that switches on the view id. The click listeners are DebouncingOnClickListener
 * instances, which drop a tap that arrives right after another. The constructor runs the base
 * binding first and then looks up each required view, throwing if one is missing or has the wrong
 * type. unbind undoes this by clearing the fields and listeners before the base unbind, and it can
 * succeed only once.
 */
package com.telbetix.yichen.ui.mine.order.orderdetails.orderdetails.stayreceivinggoodsorderdetails;

import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.AppCompatTextView;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telbetix.yichen.R;
import com.telbetix.yichen.ui.mine.order.orderdetails.commonorderdetails.CommonOrderDetailsFragment_ViewBinding;

public class StayReceivingGoodsOrderDetailsFragment_ViewBinding extends CommonOrderDetailsFragment_ViewBinding {
    /**
     * Held so that unbind can clear the fragment's fields; setting it to null marks the binding as
     * cleared.
     */
    private StayReceivingGoodsOrderDetailsFragment target;

    /**
     * These references exist only so unbind can remove the listeners; four of these views have no
     * field on the fragment and are reachable only through them.
     */
    private View checkQuotationView;
    private View selectAllView;
    private View applyAfterSaleView;
    private View moreView;
    private View checkBillOfParcelsView;
    private View confirmReceivingGoodsView;

    public StayReceivingGoodsOrderDetailsFragment_ViewBinding(final StayReceivingGoodsOrderDetailsFragment target, View source) {
        super(target, source);

        this.target = target;

        target.mContainerCl = Utils.findRequiredViewAsType(source, R.id.cl_container, "field 'mContainerCl'", ConstraintLayout.class);
        // The description string names the field and the method, and it appears in the exception
        // message if the view is missing or cannot be cast.
        View checkQuotationTv = Utils.findRequiredView(source, R.id.tv_check_quotation, "field 'mCheckQuotationTv' and method 'onViewClicked1'");
        target.mCheckQuotationTv = Utils.castView(checkQuotationTv, R.id.tv_check_quotation, "field 'mCheckQuotationTv'", AppCompatTextView.class);
        this.checkQuotationView = checkQuotationTv;
        checkQuotationTv.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked1(v);
            }
        });
        target.mBottomEditRl = Utils.findRequiredViewAsType(source, R.id.rl_bottom_edit, "field 'mBottomEditRl'", RelativeLayout.class);
        target.mBottomCl = Utils.findRequiredViewAsType(source, R.id.rl_bottom, "field 'mBottomCl'", ConstraintLayout.class);
        View selectAllTv = Utils.findRequiredView(source, R.id.tv_select_all, "field 'mSelectAllTv' and method 'onViewClicked1'");
        target.mSelectAllTv = Utils.castView(selectAllTv, R.id.tv_select_all, "field 'mSelectAllTv'", AppCompatTextView.class);
        this.selectAllView = selectAllTv;
        selectAllTv.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked1(v);
            }
        });
        target.mProductNumberTv = Utils.findRequiredViewAsType(source, R.id.tv_product_number, "field 'mProductNumberTv'", AppCompatTextView.class);
        this.applyAfterSaleView = Utils.findRequiredView(source, R.id.tv_apply_after_sale, "method 'onViewClicked1'");
        applyAfterSaleView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked1(v);
            }
        });
        this.moreView = Utils.findRequiredView(source, R.id.iv_more, "method 'onViewClicked1'");
        moreView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked1(v);
            }
        });
        this.checkBillOfParcelsView = Utils.findRequiredView(source, R.id.tv_check_bill_of_parcels, "method 'onViewClicked1'");
        checkBillOfParcelsView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked1(v);
            }
        });
        this.confirmReceivingGoodsView = Utils.findRequiredView(source, R.id.tv_confirm_receiving_goods, "method 'onViewClicked1'");
        confirmReceivingGoodsView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked1(v);
            }
        });
    }

    @Override
    public void unbind() {
        final StayReceivingGoodsOrderDetailsFragment target = this.target;
        // A second unbind throws IllegalStateException, because the first one already set target
        // to null.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        // The view fields are set to null so the fragment keeps no references to views after its
        // view is gone.
        target.mContainerCl = null;
        target.mCheckQuotationTv = null;
        target.mBottomEditRl = null;
        target.mBottomCl = null;
        target.mSelectAllTv = null;
        target.mProductNumberTv = null;

        // Each listener is removed before its reference is dropped, so the view no longer holds a
        // listener that calls back into the fragment.
        this.checkQuotationView.setOnClickListener(null);
        this.checkQuotationView = null;
        this.selectAllView.setOnClickListener(null);
        this.selectAllView = null;
        this.applyAfterSaleView.setOnClickListener(null);
        this.applyAfterSaleView = null;
        this.moreView.setOnClickListener(null);
        this.moreView = null;
        this.checkBillOfParcelsView.setOnClickListener(null);
        this.checkBillOfParcelsView = null;
        this.confirmReceivingGoodsView.setOnClickListener(null);
        this.confirmReceivingGoodsView = null;

        // The base unbind runs last, after this class's own bindings are cleared, the reverse of
        // the constructor, which binds the base first.
        super.unbind();
    }
}
