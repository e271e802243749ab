/*
 * Puts the activity's views, found by id under a root view, into its fields, and sends clicks on
 * four of those views to the activity's onViewClicked. unbind undoes both steps. Each lookup is
 * required, so a view that is missing or of the wrong type makes binding throw instead of leaving
 * a null field. The four clickable views are kept in fields of this object because unbind needs
 * them to remove their listeners. unbind may run only once per binding.
 */
package com.telbetix.yichen.ui.mine.address.operateaddress;

import android.support.v7.widget.AppCompatTextView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telbetix.yichen.R;
import com.telbetix.yichen.widget.DrawableCheckBox;

public class OperateAddressActivity_ViewBinding implements Unbinder {

    private OperateAddressActivity target;

    private View selectAddressView;
    private View backView;
    private View locationView;
    private View saveView;

    public OperateAddressActivity_ViewBinding(OperateAddressActivity target) {
        // Uses the window's decor view as the root, so ids are searched across the whole activity
        // layout; the activity's content must already be set or the lookups fail.
        this(target, target.getWindow().getDecorView());
    }

    public OperateAddressActivity_ViewBinding(OperateAddressActivity target, View source) {
        this.target = target;
        target.mTitleTv = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTitleTv'", AppCompatTextView.class);
        target.mConsigneeEt = Utils.findRequiredViewAsType(source, R.id.et_consignee, "field 'mConsigneeEt'", EditText.class);
        target.mTelephoneEt = Utils.findRequiredViewAsType(source, R.id.et_telephone, "field 'mTelephoneEt'", EditText.class);
        // This view is both a field and a click source, so it is found once as a plain View and
        // then cast, and the same instance serves both purposes.
        View view = Utils.findRequiredView(source, R.id.tv_select_address, "field 'mSelectAddressTv' and method 'onViewClicked'");
        target.mSelectAddressTv = Utils.castView(view, R.id.tv_select_address, "field 'mSelectAddressTv'", TextView.class);
        selectAddressView = view;
        // The debouncing listener filters rapid repeated clicks, so one tap does not run
        // onViewClicked several times.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // All four clickable views call the same onViewClicked, so the activity must tell
                // them apart by the clicked view's id.
                target.onViewClicked(v);
            }
        });
        target.mDetailedAddressEt = Utils.findRequiredViewAsType(source, R.id.et_detailed_address, "field 'mDetailedAddressEt'", EditText.class);
        target.mSetUpDefaultCb = Utils.findRequiredViewAsType(source, R.id.cb_set_up_default, "field 'mSetUpDefaultCb'", DrawableCheckBox.class);
        target.mDeleteAddressTv = Utils.findRequiredViewAsType(source, R.id.tv_delete_address, "field 'mDeleteAddressTv'", AppCompatTextView.class);
        // The back, location and save views only need click handling, so none of them is stored on
        // the activity, only here for unbind.
        view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
        backView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_location, "method 'onViewClicked'");
        locationView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_save, "method 'onViewClicked'");
        saveView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    @Override
    public void unbind() {
        OperateAddressActivity target = this.target;
        // target is read, checked and then nulled, so a second unbind call throws instead of
        // clearing twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTitleTv = null;
        target.mConsigneeEt = null;
        target.mTelephoneEt = null;
        target.mSelectAddressTv = null;
        target.mDetailedAddressEt = null;
        target.mSetUpDefaultCb = null;
        target.mDeleteAddressTv = null;

        // Removing the listeners drops the anonymous classes' reference to the activity, so views
        // that outlive it do not keep it reachable.
        selectAddressView.setOnClickListener(null);
        selectAddressView = null;
        backView.setOnClickListener(null);
        backView = null;
        locationView.setOnClickListener(null);
        locationView = null;
        saveView.setOnClickListener(null);
        saveView = null;
    }
}
