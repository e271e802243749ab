/*
 * Fetches the address list from the mine service and hands either the list or the error code and
 * message to AddressActivity. Each call starts a new request with nothing cached, so a reload
 * after add, edit or retry fetches the list again.
 */
package com.telbetix.yichen.ui.mine.address.address;

import com.telbetix.yichen.api.RetrofitClient;
import com.telbetix.yichen.api.YiChenNetworkTransformer;
import com.telbetix.yichen.api.YiChenRxCallback;
import com.telbetix.yichen.bean.mine.AddressBean;
import com.softgarden.baselibrary.base.BasePresenter;

import java.util.List;

public class AddressPresenter extends BasePresenter implements AddressContract.Presenter {

    @Override
    public void getAddressList() {
        RetrofitClient.getMineService()
                .getAddress()
                .compose(new YiChenNetworkTransformer<List<AddressBean>>(mView))
                .subscribe(new YiChenRxCallback<List<AddressBean>>() {
                    // mView must be an AddressActivity, or the casts in both branches throw
                    // ClassCastException.
                    @Override
                    public void onSuccess(List<AddressBean> data) {
                        ((AddressActivity) mView).getAddressListSuccess(data);
                    }

                    @Override
                    public void onFailed(String errorCode, String errorMsg) {
                        ((AddressActivity) mView).getAddressListFailed(errorCode, errorMsg);
                    }
                });
    }
}
