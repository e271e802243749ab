/*
 * Connects ReceivedGoodsOrderDetailsFragment to its inflated layout. After the base binding, it
 * fills the container field and routes taps on iv_more, tv_check_bill_of_parcels and
 * tv_check_quotation to onViewClicked1 through debouncing listeners. Each clickable view is held
 * in a field so that unbind can remove its listener, clear all references and finally call the
 * base unbind.
 */
package com.telbetix.yichen.ui.mine.order.orderdetails.orderdetails.receivedgoodsorderdetails;

import android.support.annotation.UiThread;
import android.support.constraint.ConstraintLayout;
import android.view.View;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telbetix.yichen.R;
import com.telbetix.yichen.ui.mine.order.orderdetails.commonorderdetails.CommonOrderDetailsFragment_ViewBinding;

public class ReceivedGoodsOrderDetailsFragment_ViewBinding extends CommonOrderDetailsFragment_ViewBinding {

    private ReceivedGoodsOrderDetailsFragment target;

    private View ivMoreView;
    private View tvCheckBillOfParcelsView;
    private View tvCheckQuotationView;

    @UiThread
    public ReceivedGoodsOrderDetailsFragment_ViewBinding(final ReceivedGoodsOrderDetailsFragment target,
                                                         View source) {
        // The base binding runs first, so the inherited fields exist before this subclass binds
        // its own.
        super(target, source);

        this.target = target;

        // The required lookup throws with the quoted description if the layout lacks the view,
        // instead of leaving a null field.
        target.mContainerCl = Utils.findRequiredViewAsType(source, R.id.cl_container, "field 'mContainerCl'", ConstraintLayout.class);
        View view;
        view = Utils.findRequiredView(source, R.id.iv_more, "method 'onViewClicked1'");
        ivMoreView = view;
        // DebouncingOnClickListener filters rapid repeat taps before they reach onViewClicked1.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked1(p0);
            }
        });
        // All three clickable views share the one handler, which tells them apart by view id.
        view = Utils.findRequiredView(source, R.id.tv_check_bill_of_parcels, "method 'onViewClicked1'");
        tvCheckBillOfParcelsView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked1(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_check_quotation, "method 'onViewClicked1'");
        tvCheckQuotationView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked1(p0);
            }
        });
    }

    @Override
    public void unbind() {
        ReceivedGoodsOrderDetailsFragment target = this.target;
        // Once target has been cleared, any further unbind throws, so a binding can be released
        // only once.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }

        // target is nulled before the cleanup, so even a partly finished unbind counts as done.
        this.target = null;

        target.mContainerCl = null;

        ivMoreView.setOnClickListener(null);
        ivMoreView = null;
        tvCheckBillOfParcelsView.setOnClickListener(null);
        tvCheckBillOfParcelsView = null;
        tvCheckQuotationView.setOnClickListener(null);
        tvCheckQuotationView = null;

        // The base unbind is called last, after this subclass has detached its listeners.
        super.unbind();
    }
}
