/*
 * Loads one bill by id through the home service and hands the result to the activity. After a
 * successful load it marks the same message as read on the server. Once that call succeeds, it
 * posts an InfoReadEvent so the message list can update. If the read-status call fails, nothing
 * happens.
 */
package com.telbetix.yichen.ui.home.infocenter.billdetails;

import com.telbetix.yichen.api.RetrofitClient;
import com.telbetix.yichen.api.YiChenNetworkTransformer;
import com.telbetix.yichen.api.YiChenRxCallback;
import com.telbetix.yichen.bean.home.BillDetailsBean;
import com.telbetix.yichen.event.InfoReadEvent;
import com.softgarden.baselibrary.base.BasePresenter;

import org.simple.eventbus.EventBus;

public class BillDetailsPresenter extends BasePresenter implements BillDetailsContract.Presenter {

    @Override
    public void getBillDetails(Long id) {
        // The transformer takes the view, and both callbacks cast mView to BillDetailsActivity, so
        // this presenter works only when attached to that activity.
        RetrofitClient.getHomeService().getBillDetails(id)
                .compose(new YiChenNetworkTransformer<>(mView))
                .subscribe(new YiChenRxCallback<BillDetailsBean>() {
                    @Override
                    public void onSuccess(BillDetailsBean result) {
                        ((BillDetailsActivity) mView).getBillDetailsSuccess(result);
                        // Runs after the view is filled, so a read mark is sent only for bills
                        // that loaded.
                        setMessageReaded(id);
                    }

                    @Override
                    public void onFailed(String errorCode, String message) {
                        ((BillDetailsActivity) mView).getBillDetailsFailed(errorCode,message);
                    }
                });
    }

    private void setMessageReaded(Long id) {
        // 1 is sent as the new read status. InfoCenterActivity also sets messageStatus to 1 when
        // it receives the matching event.
        RetrofitClient.getHomeService().updateMessageReadStatus(id, 1)
                .compose(new YiChenNetworkTransformer<>(mView))
                .subscribe(new YiChenRxCallback<Object>() {
                    @Override
                    public void onSuccess(Object result) {
                        // Type 0 makes the list match the row by id instead of refreshing the chat
                        // row.
                        EventBus.getDefault().post(new InfoReadEvent(id, 0));
                    }

                    @Override
                    public void onFailed(String errorCode, String message) {

                    }
                });
    }
}
