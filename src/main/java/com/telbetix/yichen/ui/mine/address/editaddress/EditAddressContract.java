/*
 * Declares the edit screen's view and presenter interfaces, adding update and delete requests and
 * their success and failure callbacks to the shared address form contract.
 */
package com.telbetix.yichen.ui.mine.address.editaddress;

import com.telbetix.yichen.ui.mine.address.operateaddress.OperateAddressContract;

public interface EditAddressContract {

    interface Display extends OperateAddressContract.Display {

        void editAddressSuccess();

        void editAddressFailed(String code, String message);

        void deleteAddressSuccess();

        void deleteAddressFailed(String code, String message);

    }

    interface Presenter extends OperateAddressContract.Presenter {

        void editAddress(Long id, String consignee, String telephone, String address, String detailedAddress, String isDefault);

        void deleteAddress(Long id);

    }
}
