/*
 * Implements the contract's one request: it calls the inquiry service with the three ids, runs the
 * result through YiChenNetworkTransformer bound to the current view, and forwards the outcome to
 * the fragment.
 */
package com.telbetix.yichen.ui.mine.order.orderdetails.commonorderdetails;

import com.telbetix.yichen.api.RetrofitClient;
import com.telbetix.yichen.api.YiChenNetworkTransformer;
import com.telbetix.yichen.api.YiChenRxCallback;
import com.telbetix.yichen.bean.mine.SpecSizeDetailsBean;
import com.softgarden.baselibrary.base.BasePresenter;

import java.util.ArrayList;

/**
 * 通用订单详情 Presenter
 */

public class CommonOrderDetailsPresenter extends BasePresenter implements CommonOrderDetailsContract.Presenter {
    @Override
    public void getSpecSizeDetails(Long userDuctRuteId, Long productId, Long sheetProductId) {
        // mView is cast to CommonOrderDetailsFragment in both callbacks, so this presenter works
        // only when attached to that fragment type; on success only the response's non-standard
        // product list is passed on.
        RetrofitClient.getInquiryService()
                .getSpecSizeDetails(userDuctRuteId, productId, sheetProductId)
                .compose(new YiChenNetworkTransformer<>(mView))
                .subscribe(new YiChenRxCallback<SpecSizeDetailsBean>() {
                    @Override
                    public void onFailed(String code, String msg) {
                        ((CommonOrderDetailsFragment) mView).getSpecSizeDetailsFailed(code, msg);
                    }

                    @Override
                    public void onSuccess(SpecSizeDetailsBean data) {
                        ((CommonOrderDetailsFragment) mView).getSpecSizeDetailsSuccess((ArrayList) data.getSheetNonStandardProductVOList());

                    }
                });
    }
}
