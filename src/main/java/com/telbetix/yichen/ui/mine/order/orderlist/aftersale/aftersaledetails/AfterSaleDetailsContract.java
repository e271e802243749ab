package com.telbetix.yichen.ui.mine.order.orderlist.aftersale.aftersaledetails;

import com.telbetix.yichen.bean.mine.AfterSaleDetailsBean;
import com.telbetix.yichen.bean.mine.SpecSizeAttrDetailsBean;
import com.softgarden.baselibrary.base.IBaseDisplay;
import com.softgarden.baselibrary.base.IBasePresenter;

import java.util.ArrayList;
import java.util.List;

/**
 * Every request on Presenter has a matching Success and Failed callback on Display.
 */
public interface AfterSaleDetailsContract {

    /**
     * getSpecSizeDetails is called only for "Non-standard" items, with the item's rule id, inquiry
     * product id and product id.
     */
    interface Presenter extends IBasePresenter {

        /***
         * 获取售后详情
         *
         * @param inquiryFormId 询价单编号
         */
        void getAfterSaleDetails(Long inquiryFormId);

        /***
         * 获取非标的规格和尺寸
         *
         * @param userDuctRuteId  Non-standard(非标)时需要用该参数（valuationRulesId）
         * @param sheetProductIds 询单产品id
         * @param productId       产品id
         */
        void getSpecSizeDetails(Long userDuctRuteId, Long sheetProductIds, Long productId);

        /***
         * 获取商品分享链接
         *
         * @param inquiryFormId 询价单编号
         */
        void getShareLink(Long inquiryFormId);
    }


    /**
     * AfterSaleDetailsActivity implements this. Spec data from getSpecSizeDetailsSuccess is passed
     * unchanged to NonStandardDetailsActivity. Failure messages are shown as given.
     */
    interface Display extends IBaseDisplay {

        /***
         * 获取售后详情成功
         *
         * @param data
         */
        void getAfterSaleDetailsSuccess(List<AfterSaleDetailsBean> data);

        /***
         * 获取售后详情失败
         *
         * @param code
         * @param message
         */
        void getAfterSaleDetailsFailed(String code, String message);

        /***
         * 获取非标的规格和尺寸成功
         *
         * @param data
         */
        void getSpecSizeDetailsSuccess(ArrayList<SpecSizeAttrDetailsBean> data);

        /***
         * 获取非标的规格和尺寸失败
         *
         * @param code
         * @param message
         */
        void getSpecSizeDetailsFailed(String code, String message);

        /***
         * 成功获取商品分享链接
         *
         * @param shareLink
         */
        void getShareLinkSuccess(String shareLink);

        /***
         * 获取商品分享链接失败
         *
         * @param code
         * @param message
         */
        void getShareLinkFailed(String code, String message);
    }
}
