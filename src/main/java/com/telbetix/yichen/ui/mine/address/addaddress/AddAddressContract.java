/*
 * Extends the shared address-form contract with an add operation and its success and failure
 * callbacks. All five address fields are plain Strings, isDefault included.
 */
package com.telbetix.yichen.ui.mine.address.addaddress;

import com.telbetix.yichen.ui.mine.address.operateaddress.OperateAddressContract;

public interface AddAddressContract {

    interface Presenter extends OperateAddressContract.Presenter{

        void addAddress(String consignee,String phone,String address,String addressDetail,String isDefault);

    }

    interface Display extends OperateAddressContract.Display {

        void addAddressSuccess();

        void addAddressFailed(String errorCode, String message);
    }
}
