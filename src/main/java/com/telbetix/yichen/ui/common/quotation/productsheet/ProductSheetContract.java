/*
 * Pairs the product sheet's view callbacks, which receive either the loaded sheet or a failure
 * code and message, with the presenter call that loads a sheet by type and id.
 */
package com.telbetix.yichen.ui.common.quotation.productsheet;

import com.telbetix.yichen.bean.mine.SheetBean;
import com.softgarden.baselibrary.base.IBaseDisplay;
import com.softgarden.baselibrary.base.IBasePresenter;

/**
 * Describe: 产品报价单 MVP
 */

public class ProductSheetContract {

    interface Display extends IBaseDisplay {

        void getSheetListSuccess(SheetBean sheetBean);

        void getSheetListFailed(String code, String message);
    }

    interface Presenter extends IBasePresenter {

        void getSheetList(int type, Long id);
    }
}
