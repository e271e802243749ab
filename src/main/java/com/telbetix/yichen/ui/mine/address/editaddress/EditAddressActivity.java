/*
 * Edits or deletes one saved delivery address by reusing the shared address form from
 * OperateAddressActivity. A caller opens the screen through start, passing an AddressBean under
 * the "obj" extra. initialize fills the form from that bean and shows the delete button. Saving
 * and confirmed deletion both go to EditAddressPresenter with the bean's id. Either success
 * returns RESULT_OK to the caller and closes the screen, while a failure only shows the server
 * message.
 */
package com.telbetix.yichen.ui.mine.address.editaddress;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import butterknife.OnClick;

import com.telbetix.yichen.R;
import com.telbetix.yichen.bean.mine.AddressBean;
import com.telbetix.yichen.ui.common.ConfirmDialog;
import com.telbetix.yichen.ui.mine.address.operateaddress.OperateAddressActivity;
import com.softgarden.baselibrary.utils.ToastUtil;

public class EditAddressActivity extends OperateAddressActivity<EditAddressPresenter> implements EditAddressContract.Display {

    private AddressBean mBean;

    public static void start(Activity activity, AddressBean bean, int requestCode) {
        Intent intent = new Intent(activity, EditAddressActivity.class);
        intent.putExtra("obj", bean);
        activity.startActivityForResult(intent, requestCode);
    }

    @Override
    protected void initialize() {
        super.initialize();
        // The bean is read only after super.initialize has built the picker, and it must have been
        // put under "obj" by start.
        mBean = getIntent().getParcelableExtra("obj");
        mTitleTv.setText(getString(R.string.edit_receiving_address));
        mConsigneeEt.setText(mBean.getConsignee());
        mTelephoneEt.setText(mBean.getPhone());
        mSelectAddressTv.setText(mBean.getAddress());
        mDetailedAddressEt.setText(mBean.getAddressDetail());
        // The default checkbox is ticked only when the flag is exactly "Y", which is also the
        // value save sends back for a ticked box.
        mSetUpDefaultCb.setChecked(mBean.getIsDefault().equals("Y"));
        mDeleteAddressTv.setVisibility(View.VISIBLE);
    }

    @OnClick(R.id.tv_delete_address)
    public void onDeleteAddressClick() {
        // Deletion waits for the user's confirmation, and only the confirm listener reaches the
        // presenter.
        ConfirmDialog.newInstance(getString(R.string.delete_address_hint), R.color.color999999, R.color.colorFD2020).setOnConfirmListener(new ConfirmDialog.OnConfirmListener() {
            @Override
            public void onConfirm() {
                getPresenter().deleteAddress(mBean.getId());
            }
        }).show(getSupportFragmentManager());
    }

    @Override
    public void save(String consignee, String telephone, String address, String detailedAddress, String isDefault) {
        // The base class calls this only after its empty-field checks pass, and the launching
        // bean's id tells the server which address to update.
        getPresenter().editAddress(mBean.getId(), consignee, telephone, address, detailedAddress, isDefault);
    }

    @Override
    public void editAddressSuccess() {
        setResult(RESULT_OK);
        finish();
    }

    @Override
    public void editAddressFailed(String code, String message) {
        ToastUtil.s(message);
    }

    @Override
    public void deleteAddressSuccess() {
        setResult(RESULT_OK);
        finish();
    }

    @Override
    public void deleteAddressFailed(String code, String message) {
        ToastUtil.s(message);
    }

}
