/*
 * Sets out the contract between the no-inquiry details screen and its presenter. Presenter methods
 * start requests for a sheet: the parts check, product deletion, rule and spec changes, stock
 * lookup, quantity change and submission. Display receives each outcome through a paired success
 * and failed callback, and every failed callback carries an errorCode and msg. Display also
 * inherits the shared CommonInquiryDetailsContract callbacks.
 */
package com.telbetix.yichen.ui.inquiry.inquirydetails.noinquiry.noinquiry;

import com.telbetix.yichen.bean.base.ProductPropertyBean;
import com.telbetix.yichen.bean.home.OptionalSpecBean;
import com.telbetix.yichen.bean.home.ProductSpecBean;
import com.telbetix.yichen.bean.inquiry.InquiryFormDetailsBean;
import com.telbetix.yichen.bean.inquiry.InquiryFormDetailsProductBean;
import com.telbetix.yichen.bean.inquiry.InquiryFormDetailsProductMenuBean;
import com.telbetix.yichen.ui.inquiry.inquirydetails.commoninquirydetails.CommonInquiryDetailsContract;
import com.softgarden.baselibrary.base.IBasePresenter;

import java.util.List;

public interface NoInquiryContract {
    interface Display  extends CommonInquiryDetailsContract {
        /*查询是否可获取配件*/
        void hasGetPartsSuccess(Boolean result);
        void hasGetPartsFailed(String errorCode, String msg);

        /*删除提交里面的成功或者失败*/
        void deleteInquiryFormProductsSuccess();
        void deleteInquiryFormProductsFailed(String errorCode, String msg);

        /*修改规则成功*/
        void alterValuationRuleSuccess(boolean isHideProductMenu);

        /*修改选择规格信息成功*/
        void alterInquiryFormProductSuccess();

        /*修改规则失败*/
        void alterValuationRuleFailed(String errorCode, String msg);

        /*修改选择规格信息*/
        void getProductSpecSuccess(List<ProductSpecBean> result, List<OptionalSpecBean> optionalSpecBeanList);
        void getProductSpecFailed(String errorCode, String msg);
        /**
         * result is typed Object, so the display must cast it to whatever the presenter delivers.
         */
        void getStockBySpecificationSuccess(Object result);
        void getStockBySpecificationFailed(String errorCode, String msg);
        /**
         * The only success callback here that hands back an int count.
         */
        void alterProductNumberSuccess(int number);
        void alterProductNumberFailed(String errorCode, String msg);
        void alterInquiryFormProductFailed(String errorCode, String msg);

        /*询价单提交*/
        void submitInquirySuccess();
        void submitInquiryFailed(String errorCode, String msg);
    }

    interface Presenter extends IBasePresenter {
        void hasGetParts(Long id);//查询是否可获取配件

        /**
         * A comma-separated id string, like the one NoInquiryAdapter.getSelectedProductIds
         * returns, fits the ids parameter.
         */
        void deleteInquiryFormProducts(String ids/*选中的商品ids*/, Long id /*询价单id*/);//删除商品

        /**
         * isAlterRule is passed through as a plain flag, and success is reported through
         * alterValuationRuleSuccess with its own boolean.
         */
        void alterValuationRule(Long id, Long productId/*查询单个商品的传递商品id*/, boolean isAlterRule);//修改规则

        void submitInquiry(Long id);//询价单提交

        void getProductSpec(Long inquiryproductId);/*查询所有规格*///修改规格

        void getStockBySpecification(final InquiryFormDetailsBean parentEntity, final InquiryFormDetailsProductMenuBean entity, final InquiryFormDetailsProductBean finalChildBean,
                                     List<ProductPropertyBean> productPropertyBeanList, String productType, final int num);//获得选择属性或者规则时的spu

        /**
         * Unlike the overload above, this one takes no property list or productType, only the
         * three beans and num.
         */
        void getStockBySpecification(final InquiryFormDetailsBean parentEntity, final InquiryFormDetailsProductMenuBean entity, final InquiryFormDetailsProductBean finalChildBean,
                                     final int num);//获得前面没有选择属性,修改数量时的spu

        void alterInquiryFormProduct(InquiryFormDetailsBean parentEntity, final InquiryFormDetailsProductMenuBean entity, final InquiryFormDetailsProductBean finalChildBean, List<ProductPropertyBean> productProperties, String productType, int num);//请求修改规则,特殊

        void alterProductNumber(InquiryFormDetailsBean parentEntity, final InquiryFormDetailsProductMenuBean entity, final InquiryFormDetailsProductBean finalChildBean, final int num);//修改数量
    }
}
