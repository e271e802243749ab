/*
 * Connects DriverAndVehicleInfoDialog to its inflated layout through ButterKnife. The constructor
 * looks up the six text views by id, assigns them to the dialog's fields, and puts a click
 * listener on the close icon that forwards to onViewClicked. unbind reverses all of this and may
 * run only once per instance.
 */
package com.telbetix.yichen.ui.mine.order.orderdetails.billofparcels;

import android.support.v7.widget.AppCompatTextView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telbetix.yichen.R;

public class DriverAndVehicleInfoDialog_ViewBinding implements Unbinder {
    private DriverAndVehicleInfoDialog target;

    private View ivCloseView;

    public DriverAndVehicleInfoDialog_ViewBinding(DriverAndVehicleInfoDialog target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if the id is absent under source or the view is not an
        // AppCompatTextView; the quoted text names the field in that error.
        target.mDriverNameTv = Utils.findRequiredViewAsType(source, R.id.tv_driver_name, "field 'mDriverNameTv'", AppCompatTextView.class);
        target.mDriverContactInfoTv = Utils.findRequiredViewAsType(source, R.id.tv_driver_contact_info, "field 'mDriverContactInfoTv'", AppCompatTextView.class);
        target.mLicensePlateTv = Utils.findRequiredViewAsType(source, R.id.tv_license_plate, "field 'mLicensePlateTv'", AppCompatTextView.class);
        target.mVehicleLengthTv = Utils.findRequiredViewAsType(source, R.id.tv_vehicle_length, "field 'mVehicleLengthTv'", AppCompatTextView.class);
        target.mVehicleHeightTv = Utils.findRequiredViewAsType(source, R.id.tv_vehicle_height, "field 'mVehicleHeightTv'", AppCompatTextView.class);
        target.mVehicleColorTv = Utils.findRequiredViewAsType(source, R.id.tv_vehicle_color, "field 'mVehicleColorTv'", AppCompatTextView.class);
        View view;
        view = Utils.findRequiredView(source, R.id.iv_close, "method 'onViewClicked'");
        // The close icon is kept only so unbind can remove its listener; the dialog has no field
        // for it.
        ivCloseView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        DriverAndVehicleInfoDialog target = this.target;
        // A null target means unbind already ran, so a second call fails at once instead of
        // clearing again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mDriverNameTv = null;
        target.mDriverContactInfoTv = null;
        target.mLicensePlateTv = null;
        target.mVehicleLengthTv = null;
        target.mVehicleHeightTv = null;
        target.mVehicleColorTv = null;

        // Removing the listener drops the reference that the anonymous listener holds from the
        // view back to the dialog.
        ivCloseView.setOnClickListener(null);
        ivCloseView = null;
    }
}
