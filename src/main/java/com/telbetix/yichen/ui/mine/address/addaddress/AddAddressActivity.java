/*
 * Creates a new receiving address by reusing the OperateAddressActivity form. initialize runs the
 * parent's setup, then retitles the screen and hides the delete action. save forwards the form
 * fields to the presenter, and a successful add returns RESULT_OK with no data and closes.
 */
package com.telbetix.yichen.ui.mine.address.addaddress;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.telbetix.yichen.R;
import com.telbetix.yichen.ui.mine.address.operateaddress.OperateAddressActivity;
import com.softgarden.baselibrary.utils.ToastUtil;

public class AddAddressActivity extends OperateAddressActivity<AddAddressPresenter> implements AddAddressContract.Display {


    public static void start(Activity activity, int requestCode){
        Intent intent=new Intent(activity,AddAddressActivity.class);
        activity.startActivityForResult(intent,requestCode);
    }

    @Override
    protected void initialize() {
        // The parent's setup runs first, so the title and delete visibility set below are applied
        // after it.
        super.initialize();
        mTitleTv.setText(getString(R.string.add_receiving_address));
        mDeleteAddressTv.setVisibility(View.GONE);
    }

    @Override
    public void save(String consignee, String phone, String address, String addressDetail,String isDefault) {
        getPresenter().addAddress(consignee, phone, address, addressDetail,isDefault);
    }

    @Override
    public void addAddressSuccess() {
        // No data is returned; AddressActivity only checks RESULT_OK and then reloads its list.
        setResult(RESULT_OK);
        finish();
    }

    @Override
    public void addAddressFailed(String errorCode, String message) {
        ToastUtil.s(message);
    }
}
