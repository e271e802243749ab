/*
 * Sends a new address to the mine service and reports the result to AddAddressActivity, using
 * OperateAddressPresenter as its base. The response body is ignored; success and failure only call
 * the matching Display callback.
 */
package com.telbetix.yichen.ui.mine.address.addaddress;

import com.telbetix.yichen.api.RetrofitClient;
import com.telbetix.yichen.api.YiChenNetworkTransformer;
import com.telbetix.yichen.api.YiChenRxCallback;
import com.telbetix.yichen.ui.mine.address.operateaddress.OperateAddressPresenter;

public class AddAddressPresenter extends OperateAddressPresenter implements AddAddressContract.Presenter {


    @Override
    public void addAddress(String consignee, String phone, String address, String addressDetail,String isDefault) {
        // All five arguments are Strings, so their order must match the service method's
        // parameters; a swap would still compile.
        RetrofitClient
                .getMineService()
                .addAddress(consignee, phone, address, addressDetail,isDefault)
                .compose(new YiChenNetworkTransformer<Object>(mView))
                .subscribe(new YiChenRxCallback<Object>() {
                    // mView must be an AddAddressActivity, or this cast throws ClassCastException.
                    @Override
                    public void onSuccess(Object data) {
                        ((AddAddressActivity) mView).addAddressSuccess();
                    }

                    @Override
                    public void onFailed(String errorCode, String message) {
                        ((AddAddressActivity) mView).addAddressFailed(errorCode, message);
                    }
                });
    }

}
