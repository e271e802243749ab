/*
 * Loads a product quotation sheet and passes it to the fragment. On success the bean is first
 * reshaped by handleSheetData and then measured by calMaxLineHeight, in that order so the heights
 * cover the appended image column and summary section, before getSheetListSuccess receives it.
 * Failures pass their code and message straight through. mView is cast to ProductSheetFragment, so
 * this presenter works only when attached to that view.
 */
package com.telbetix.yichen.ui.common.quotation.productsheet;

import com.telbetix.yichen.api.RetrofitClient;
import com.telbetix.yichen.api.YiChenNetworkTransformer;
import com.telbetix.yichen.api.YiChenRxCallback;
import com.telbetix.yichen.bean.mine.SheetBean;
import com.telbetix.yichen.ui.common.quotation.SheetPresenter;

/**
 * Describe: 产品报价单 Presenter
 */

public class ProductSheetPresenter extends SheetPresenter implements ProductSheetContract.Presenter {

    @Override
    public void getSheetList(int multi, Long id) {
        // The third request argument is an empty string here, and the network transformer is given
        // mView.
        RetrofitClient.getMineService()
                .getSheetList(multi, id, "")
                .compose(new YiChenNetworkTransformer<SheetBean>(mView))
                .subscribe(new YiChenRxCallback<SheetBean>() {
                    @Override
                    public void onSuccess(SheetBean bean) {
                        handleSheetData(bean);
                        calMaxLineHeight(bean);
                        ((ProductSheetFragment) mView).getSheetListSuccess(bean);
                    }

                    @Override
                    public void onFailed(String code, String msg) {
                        ((ProductSheetFragment) mView).getSheetListFailed(code, msg);
                    }
                });
    }
}
