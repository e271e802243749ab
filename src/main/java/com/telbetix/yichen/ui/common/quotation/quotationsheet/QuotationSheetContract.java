/*
 * Declares the two sides of the quotation sheet screen: a presenter that fetches a sheet by type
 * and id, and a display told of success or failure.
 */
package com.telbetix.yichen.ui.common.quotation.quotationsheet;

import com.telbetix.yichen.bean.mine.SheetBean;
import com.softgarden.baselibrary.base.IBaseDisplay;
import com.softgarden.baselibrary.base.IBasePresenter;

public interface QuotationSheetContract {
    interface Display extends IBaseDisplay {
        void getSheetListSuccess(SheetBean sheetBean);
        void getSheetListFailed(String code, String error);
    }

    interface Presenter extends IBasePresenter {
        void getSheetList(int type, Long id);
    }
}
