/*
 * Fetches a quotation sheet from the mine service and hands it to QuotationSheetFragment. On
 * success the bean first goes through the inherited handleSheetData and then calMaxLineHeight, in
 * that order, and only afterwards is rendered. Failures pass the code and message straight
 * through.
 */
package com.telbetix.yichen.ui.common.quotation.quotationsheet;

import com.telbetix.yichen.api.RetrofitClient;
import com.telbetix.yichen.api.YiChenNetworkTransformer;
import com.telbetix.yichen.api.YiChenRxCallback;
import com.telbetix.yichen.bean.mine.SheetBean;
import com.telbetix.yichen.ui.common.quotation.SheetPresenter;

public class QuotationSheetPresenter extends SheetPresenter implements QuotationSheetContract.Presenter {
    @Override
    public void getSheetList(int templateId, Long id) {
        // Both callbacks cast the view to QuotationSheetFragment, so this presenter must be
        // attached to that fragment.
        RetrofitClient.getMineService().getSheetList(templateId, id, "")
                .compose(new YiChenNetworkTransformer<SheetBean>(mView))
                .subscribe(new YiChenRxCallback<SheetBean>() {

                    @Override
                    public void onSuccess(SheetBean sheetBean) {
                        handleSheetData(sheetBean);
                        calMaxLineHeight(sheetBean);
                        // 给UI层渲染
                        ((QuotationSheetFragment) mView).getSheetListSuccess(sheetBean);
                    }

                    @Override
                    public void onFailed(String code, String error) {
                        ((QuotationSheetFragment) mView).getSheetListFailed(code, error);
                    }
                });
    }
}
