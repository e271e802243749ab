/*
 * Pairs one fetch operation on the presenter with a success and failure callback on the display.
 * The success callback may receive a null or empty list, which the activity shows as no content.
 */
package com.telbetix.yichen.ui.mine.address.address;

import com.telbetix.yichen.bean.mine.AddressBean;
import com.softgarden.baselibrary.base.IBaseDisplay;
import com.softgarden.baselibrary.base.IBasePresenter;

import java.util.List;

public interface AddressContract {

    interface Presenter extends IBasePresenter{

        void getAddressList();
    }

    interface Display extends IBaseDisplay{

        void getAddressListSuccess(List<AddressBean> data);

        void getAddressListFailed(String errorCode, String message);
    }
}
