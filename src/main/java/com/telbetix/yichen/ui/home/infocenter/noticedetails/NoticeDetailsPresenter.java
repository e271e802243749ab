/*
 * Requests a notice's details from the home service and hands the bean to the activity. Only after
 * a successful load does it mark that notice as read, by sending status 1. When that update
 * succeeds, it posts an InfoReadEvent(id, 1) on the default EventBus. A failed read-status update
 * is ignored.
 */
package com.telbetix.yichen.ui.home.infocenter.noticedetails;

import com.telbetix.yichen.api.RetrofitClient;
import com.telbetix.yichen.api.YiChenNetworkTransformer;
import com.telbetix.yichen.api.YiChenRxCallback;
import com.telbetix.yichen.bean.home.NoticeDetailsBean;
import com.telbetix.yichen.event.InfoReadEvent;
import com.softgarden.baselibrary.base.BasePresenter;

import org.simple.eventbus.EventBus;

public class NoticeDetailsPresenter extends BasePresenter implements NoticeDetailsContract.Presenter {

    @Override
    public void getNoticeDetails(Long id) {
        // Both requests are composed with YiChenNetworkTransformer built from mView, so they share
        // the transformer's handling for this view.
        RetrofitClient.getHomeService().getNoticeDetails(id)
                .compose(new YiChenNetworkTransformer<>(mView))
                .subscribe(new YiChenRxCallback<NoticeDetailsBean>() {
                    @Override
                    public void onSuccess(NoticeDetailsBean data) {
                        ((NoticeDetailsActivity) mView).getNoticeDetailsSuccess(data);
                        // The read mark is sent after the view has been updated, and only on
                        // success, so a failed load never marks the notice read.
                        setMessageReaded(id);
                    }

                    @Override
                    public void onFailed(String code, String message) {
                        ((NoticeDetailsActivity) mView).getMoticeDetailsFailed(code, message);
                    }
                });
    }

    private void setMessageReaded(Long id) {
        RetrofitClient.getHomeService().updateMessageReadStatus(id, 1)
                .compose(new YiChenNetworkTransformer<>(mView))
                .subscribe(new YiChenRxCallback<Object>() {
                    @Override
                    public void onSuccess(Object data) {
                        // The event carries the same id and status 1 that was sent to the server.
                        EventBus.getDefault().post(new InfoReadEvent(id, 1));
                    }

                    @Override
                    public void onFailed(String code, String message) { }
                });
    }
}
