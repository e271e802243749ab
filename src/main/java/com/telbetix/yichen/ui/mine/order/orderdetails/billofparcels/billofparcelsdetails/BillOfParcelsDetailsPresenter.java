/*
 * Fetches the sheet for two ids and passes it to the view. The network call is wrapped by
 * YiChenNetworkTransformer bound to mView. The callback sends errors to
 * getBillOfParcelsDetailsFailed and results to getBillOfParcelsDetailsSuccess.
 */
package com.telbetix.yichen.ui.mine.order.orderdetails.billofparcels.billofparcelsdetails;

import com.telbetix.yichen.api.RetrofitClient;
import com.telbetix.yichen.api.YiChenNetworkTransformer;
import com.telbetix.yichen.api.YiChenRxCallback;
import com.telbetix.yichen.bean.mine.SheetBean;
import com.telbetix.yichen.ui.common.quotation.SheetPresenter;

/**
 * 装货清单详情页
 */
public class BillOfParcelsDetailsPresenter extends SheetPresenter implements BillOfParcelsDetailsContract.Presenter {

    @Override
    public void getBillOfParcelsDetails(Long inquiryFormId, Long inquiryFormTakeDownOrderId) {
        // The first id is passed as a Long, while the second is converted to text with
        // String.valueOf.
        RetrofitClient.getMineService().getSheetList(2, inquiryFormId, String.valueOf(inquiryFormTakeDownOrderId))
                .compose(new YiChenNetworkTransformer<SheetBean>(mView))
                .subscribe(new YiChenRxCallback<SheetBean>() {
                    @Override
                    public void onFailed(String errorCode, String errorMessage) {
                        ((BillOfParcelsDetailsActivity) mView).getBillOfParcelsDetailsFailed(errorCode, errorMessage);
                    }

                    @Override
                    public void onSuccess(SheetBean bean) {
                        // handleSheetData and calMaxLineHeight, inherited from SheetPresenter, run
                        // on the bean before the view receives it, so their changes are in place
                        // when the adapter gets the rows. Both callbacks cast mView to
                        // BillOfParcelsDetailsActivity, so this presenter must be attached to that
                        // activity.
                        handleSheetData(bean);
                        calMaxLineHeight(bean);
                        ((BillOfParcelsDetailsActivity) mView).getBillOfParcelsDetailsSuccess(bean);
                    }
                });
    }
}
