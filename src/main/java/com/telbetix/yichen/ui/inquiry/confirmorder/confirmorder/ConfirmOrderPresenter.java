/*
 * Loads what the confirm-order screen needs from the mine service and submits the order. Each
 * request passes through YiChenNetworkTransformer with the current view and reports to a
 * YiChenRxCallback. That callback casts mView to ConfirmOrderActivity and calls the matching
 * display method, so the presenter must be attached to that activity. Address and bank-account
 * lists are reduced to a single choice before they reach the view, while delivery and packaging
 * ways pass through whole. On success, placing an order broadcasts an InquiryFormEvent.
 */
package com.telbetix.yichen.ui.inquiry.confirmorder.confirmorder;

import com.google.gson.Gson;
import com.telbetix.yichen.api.RetrofitClient;
import com.telbetix.yichen.api.YiChenNetworkTransformer;
import com.telbetix.yichen.api.YiChenRxCallback;
import com.telbetix.yichen.bean.inquiry.ConfirmOrderBean;
import com.telbetix.yichen.bean.inquiry.ConfirmOrderSubmitBean;
import com.telbetix.yichen.bean.mine.AddressBean;
import com.telbetix.yichen.bean.mine.BankAccountBean;
import com.telbetix.yichen.bean.mine.WayBean;
import com.telbetix.yichen.event.InquiryFormEvent;
import com.softgarden.baselibrary.base.BasePresenter;

import java.util.ArrayList;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.simple.eventbus.EventBus;

public class ConfirmOrderPresenter extends BasePresenter implements ConfirmOrderContract.Presenter {

    @Override
    public void getDefaultAddress() {
        // Fetches all saved addresses and lets getDefaultAddress(List) pick one, so the view gets
        // a single address or null.
        RetrofitClient.getMineService()
                .getAddress()
                .compose(new YiChenNetworkTransformer<List<AddressBean>>(mView))
                .subscribe(new YiChenRxCallback<List<AddressBean>>() {
                    @Override
                    public void onSuccess(List<AddressBean> data) {
                        ((ConfirmOrderActivity) mView).getDefaultAddressSuccess(getDefaultAddress(data));
                    }

                    @Override
                    public void onFailed(String errorCode, String errorMessage) {
                        ((ConfirmOrderActivity) mView).getDefaultAddressFailed(errorCode, errorMessage);
                    }
                });
    }

    /**
     * Returns the first address whose flag equals "Y", else the first entry. For [A: N, B: Y, C:
     * Y] it returns B, and for [A: N, B: N] it returns A.
     */
    private AddressBean getDefaultAddress(List<AddressBean> data) {
        // A null or empty list yields null, which reaches the view as a success with no address.
        if (data == null || data.size() == 0) return null;
        for (AddressBean address : data) {
            if (address.getIsDefault().equals("Y")) return address;
        }
        return data.get(0);
    }

    @Override
    public void getDefaultBankAccount() {
        // Same flow as the address request, except the account list is reduced by
        // getDefaultBankAccount(List).
        RetrofitClient.getMineService()
                .getBankAccount()
                .compose(new YiChenNetworkTransformer<List<BankAccountBean>>(mView))
                .subscribe(new YiChenRxCallback<List<BankAccountBean>>() {
                    @Override
                    public void onSuccess(List<BankAccountBean> data) {
                        ((ConfirmOrderActivity) mView).getDefaultBankAccountSuccess(getDefaultBankAccount(data));
                    }

                    @Override
                    public void onFailed(String errorCode, String errorMessage) {
                        ((ConfirmOrderActivity) mView).getDefaultBankAccountFailed(errorCode, errorMessage);
                    }
                });
    }

    /**
     * Returns the first account in server order, or null for an empty list; no default flag is
     * checked.
     */
    private BankAccountBean getDefaultBankAccount(List<BankAccountBean> data) {
        if (data.size() == 0) return null;
        return data.get(0);
    }

    @Override
    public void getDeliveryWay(boolean isOnlyDefault) {
        // The whole list goes to the view, and the captured isOnlyDefault is echoed back
        // unchanged.
        RetrofitClient.getMineService()
                .getDeliveryWay()
                .compose(new YiChenNetworkTransformer<ArrayList<WayBean>>(mView))
                .subscribe(new YiChenRxCallback<ArrayList<WayBean>>() {
                    @Override
                    public void onSuccess(ArrayList<WayBean> data) {
                        ((ConfirmOrderActivity) mView).getDeliveryWaySuccess(data, isOnlyDefault);
                    }

                    @Override
                    public void onFailed(String errorCode, String errorMessage) {
                        ((ConfirmOrderActivity) mView).getDeliveryWayFailed(errorCode, errorMessage);
                    }
                });
    }

    @Override
    public void getPackagingWay(boolean isOnlyDefault) {
        // Mirrors getDeliveryWay against the packaging-way endpoint.
        RetrofitClient.getMineService()
                .getPackagingWay()
                .compose(new YiChenNetworkTransformer<ArrayList<WayBean>>(mView))
                .subscribe(new YiChenRxCallback<ArrayList<WayBean>>() {
                    @Override
                    public void onSuccess(ArrayList<WayBean> data) {
                        ((ConfirmOrderActivity) mView).getPackagingWaySuccess(data, isOnlyDefault);
                    }

                    @Override
                    public void onFailed(String errorCode, String errorMessage) {
                        ((ConfirmOrderActivity) mView).getPackagingWayFailed(errorCode, errorMessage);
                    }
                });
    }

    @Override
    public void placeAnOrder(List<ConfirmOrderBean.InquiryFormBean> inquiryFormList, Long deliveryWayId, Long packingWayId, Long addressId, Long bankAccountId, Long invoiceId, String remark) {
       // Builds one entry per inquiry form, each with that form's own form and project ids plus
       // the shared address, account, way and invoice ids. Two forms give two entries that differ
       // only in those first two ids.
       List<ConfirmOrderSubmitBean.OrderDtoListBean> orderDtoList = new ArrayList<>();
        for (ConfirmOrderBean.InquiryFormBean inquiryForm : inquiryFormList)
            orderDtoList.add(new ConfirmOrderSubmitBean.OrderDtoListBean(inquiryForm.getInquiryFormId(), inquiryForm.getProjectId(), addressId, bankAccountId, deliveryWayId, packingWayId, invoiceId));

        // The remark is stored once at the top level beside the entry list, and Gson turns the
        // bean into a UTF-8 JSON body.
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), new Gson().toJson(new ConfirmOrderSubmitBean(remark, orderDtoList)));
        RetrofitClient.getMineService()
                .placeAnOrder(requestBody)
                .compose(new YiChenNetworkTransformer<>(mView))
                .subscribe(new YiChenRxCallback<Object>() {
                    @Override
                    public void onSuccess(Object data) {
                        // Posted on the default bus before the view's success callback runs.
                        EventBus.getDefault().post(new InquiryFormEvent());
                        ((ConfirmOrderActivity) mView).placeAnOrderSuccess();
                    }

                    @Override
                    public void onFailed(String errorCode, String errorMessage) {
                        ((ConfirmOrderActivity) mView).placeAnOrderFailed(errorCode, errorMessage);
                    }
                });
    }
}
