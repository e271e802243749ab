/*
 * Shows a driver's name and phone number and a vehicle's plate, length, height and colour in a
 * dialog pinned to the bottom of the screen. newInstance stores the bean in the fragment arguments
 * under "obj". onCreateView styles the window, and initialize reads the bean back and fills the
 * six text views. Those text views are assigned by the companion binding class, so initialize only
 * works once that binding has run. The close icon dismisses the dialog.
 */
package com.telbetix.yichen.ui.mine.order.orderdetails.billofparcels;

import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.v7.widget.AppCompatTextView;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import butterknife.BindView;
import butterknife.OnClick;

import com.telbetix.yichen.R;
import com.telbetix.yichen.bean.mine.DriverAndVehicleInfoBean;
import com.softgarden.baselibrary.base.BaseDialogFragment;

/**
 * 司机及车辆信息弹出页
 */
public class DriverAndVehicleInfoDialog extends BaseDialogFragment {

    /**
     * 司机姓名
     */
    @BindView(R.id.tv_driver_name)
    AppCompatTextView mDriverNameTv;
    /**
     * 司机联系方式
     */
    @BindView(R.id.tv_driver_contact_info)
    AppCompatTextView mDriverContactInfoTv;
    /**
     * 车牌号
     */
    @BindView(R.id.tv_license_plate)
    AppCompatTextView mLicensePlateTv;
    /**
     * 车辆长
     */
    @BindView(R.id.tv_vehicle_length)
    AppCompatTextView mVehicleLengthTv;
    /**
     * 车辆高
     */
    @BindView(R.id.tv_vehicle_height)
    AppCompatTextView mVehicleHeightTv;
    /**
     * 车辆颜色
     */
    @BindView(R.id.tv_vehicle_color)
    AppCompatTextView mVehicleColorTv;

    /**
     * Read back from the arguments in initialize; nothing else in this class sets it.
     */
    private DriverAndVehicleInfoBean mBean;

    /**
     * The bean travels in the argument Bundle rather than a field, so it is still available when
     * the fragment is recreated from its arguments.
     */
    public static DriverAndVehicleInfoDialog newInstance(DriverAndVehicleInfoBean bean) {
        Bundle bundle = new Bundle();
        DriverAndVehicleInfoDialog fragment = new DriverAndVehicleInfoDialog();
        bundle.putParcelable("obj", bean);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // A window feature must be requested before content is added to the window, which is why
        // this is the first step, ahead of the inflation done by the superclass call.
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        Window window = getDialog().getWindow();

        window.getDecorView().setPadding(0, 0, 0, 0);

        // Full width, height wrapping the content, gravity at the bottom and the bottom-dialog
        // animation style together make the dialog slide up as a bottom sheet.
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        lp.gravity = Gravity.BOTTOM;
        lp.windowAnimations = R.style.style_bottom_dialog_anim;

        window.setAttributes(lp);

        // A ColorDrawable with no colour set is transparent, so it replaces the default dialog
        // background and only the layout's own background shows.
        window.setBackgroundDrawable(new ColorDrawable());
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_driver_and_vehicle_info;
    }

    @Override
    public void initialize() {
        // Each getter result goes straight into setText with no formatting or checks.
        mBean = getArguments().getParcelable("obj");
        mDriverNameTv.setText(mBean.getName());
        mDriverContactInfoTv.setText(mBean.getPhoneNumber());
        mLicensePlateTv.setText(mBean.getCarNumber());
        mVehicleLengthTv.setText(mBean.getCarLenght());
        mVehicleHeightTv.setText(mBean.getCarHeight());
        mVehicleColorTv.setText(mBean.getCarColor());
    }

    @OnClick(R.id.iv_close)
    public void onViewClicked(View view) {
        // The id check limits the handler to the close icon, even though the method accepts any
        // view.
        if (view.getId() == R.id.iv_close) {
            dismiss();
        }
    }
}
