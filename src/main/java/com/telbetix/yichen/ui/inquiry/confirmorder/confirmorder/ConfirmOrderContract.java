/*
 * Declares both sides of the confirm-order screen. The presenter requests a default address, a
 * default bank account, delivery and packaging ways, and order placement, and the display receives
 * each result. Every request has one Success and one Failed callback, and failures carry the
 * server's code and message as strings.
 */
package com.telbetix.yichen.ui.inquiry.confirmorder.confirmorder;

import com.telbetix.yichen.bean.inquiry.ConfirmOrderBean;
import com.telbetix.yichen.bean.mine.AddressBean;
import com.telbetix.yichen.bean.mine.BankAccountBean;
import com.telbetix.yichen.bean.mine.WayBean;
import com.softgarden.baselibrary.base.IBaseDisplay;
import com.softgarden.baselibrary.base.IBasePresenter;

import java.util.ArrayList;
import java.util.List;

public interface ConfirmOrderContract {

    interface Display extends IBaseDisplay {

        void getDefaultAddressSuccess(AddressBean data);

        void getDefaultAddressFailed(String errorCode, String errorMessage);

        void getDefaultBankAccountSuccess(BankAccountBean data);

        void getDefaultBankAccountFailed(String errorCode, String errorMessage);

        /**
         * isOnlyDefault is the value given to getDeliveryWay, handed back so the display can tell
         * which kind of request this list answers.
         */
        void getDeliveryWaySuccess(ArrayList<WayBean> data, boolean isOnlyDefault);

        void getDeliveryWayFailed(String errorCode, String errorMessage);

        void getPackagingWaySuccess(ArrayList<WayBean> data, boolean isOnlyDefault);

        void getPackagingWayFailed(String errorCode, String errorMessage);

        void placeAnOrderSuccess();

        void placeAnOrderFailed(String errorCode, String errorMessage);
    }

    interface Presenter extends IBasePresenter {

        void getDefaultAddress();

        void getDefaultBankAccount();

        void getDeliveryWay(boolean isOnlyDefault);

        void getPackagingWay(boolean isOnlyDefault);

        /**
         * The ids are boxed Longs and are copied unchanged into every order entry, one entry per
         * inquiry form.
         */
        void placeAnOrder(List<ConfirmOrderBean.InquiryFormBean> inquiryFormList, Long deliveryWayId, Long packingWayId, Long addressId, Long bankAccountId, Long invoiceId, String remark);
    }
}
