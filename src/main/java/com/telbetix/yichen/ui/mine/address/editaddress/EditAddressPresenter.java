/*
 * Sends address updates and deletions through the mine service and reports each result back to the
 * edit screen. Both methods call the same editAddress endpoint: the final argument is an empty
 * string for an update and "1" for a deletion. Responses pass through YiChenNetworkTransformer
 * bound to the current view. The callbacks cast that view to EditAddressActivity, so this
 * presenter must be attached to that activity.
 */
package com.telbetix.yichen.ui.mine.address.editaddress;

import com.telbetix.yichen.api.RetrofitClient;
import com.telbetix.yichen.api.YiChenNetworkTransformer;
import com.telbetix.yichen.api.YiChenRxCallback;
import com.telbetix.yichen.ui.mine.address.operateaddress.OperateAddressPresenter;

public class EditAddressPresenter extends OperateAddressPresenter implements EditAddressContract.Presenter {

    @Override
    public void editAddress(Long id, String consignee, String telephone, String address, String detailedAddress, String isDefault) {
        // The id selects the address, the other fields are sent as typed, and isDefault arrives as
        // "Y" or "N".
        RetrofitClient.getMineService().editAddress(id, consignee, telephone, address, detailedAddress, isDefault, "")
                .compose(new YiChenNetworkTransformer<>(mView)).subscribe(new YiChenRxCallback<Object>() {
            @Override
            public void onFailed(String code, String message) {
                ((EditAddressActivity) mView).editAddressFailed(code, message);
            }

            @Override
            public void onSuccess(Object result) {
                ((EditAddressActivity) mView).editAddressSuccess();
            }
        });
    }

    @Override
    public void deleteAddress(Long id) {
        // Deletion reuses the update endpoint, sending blank fields with "1" as the final
        // argument.
        RetrofitClient.getMineService().editAddress(id, "", "", "", "", "", "1")
                .compose(new YiChenNetworkTransformer<>(mView)).subscribe(new YiChenRxCallback<Object>() {
            @Override
            public void onFailed(String code, String message) {
                ((EditAddressActivity) mView).deleteAddressFailed(code, message);
            }

            @Override
            public void onSuccess(Object result) {
                ((EditAddressActivity) mView).deleteAddressSuccess();
            }
        });
    }

}
