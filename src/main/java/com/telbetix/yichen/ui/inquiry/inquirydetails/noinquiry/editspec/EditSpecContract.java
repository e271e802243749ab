/*
 * Pairs a display interface and a presenter interface for editing a nonstandard product's spec
 * sizes. Each presenter request is answered on the display by one success or one failure callback,
 * and every failure passes the server's error code and message.
 */
package com.telbetix.yichen.ui.inquiry.inquirydetails.noinquiry.editspec;

import com.telbetix.yichen.bean.home.AlterNonStandardProductBean;
import com.telbetix.yichen.bean.home.AlterSpecSizeParamsBean;
import com.telbetix.yichen.bean.home.ProductYxAttrBean;
import com.telbetix.yichen.bean.home.SpecSizeByAttrBean;
import com.telbetix.yichen.bean.home.SpecSizeContainerBean;
import com.telbetix.yichen.bean.mine.SpecSizeProductDetailsBean;
import com.telbetix.yichen.widget.model3d.ModelDataBean;
import com.softgarden.baselibrary.base.IBaseDisplay;
import com.softgarden.baselibrary.base.IBasePresenter;

import java.util.List;

public interface EditSpecContract {

    interface Display extends IBaseDisplay {
        /**
         * When the second details request fails, the presenter still calls this with an empty
         * ModelDataBean and a null productBean.
         */
        void getSpecSizeDetailsSuccess(SpecSizeContainerBean sizeBean, ModelDataBean lineBean,SpecSizeProductDetailsBean productBean);

        void getSpecSizeDetailsFailed(String errorCode, String errorMessage);

        //修改
        void alterSpecSizeSuccess();

        void alterSpecSizeFailed(String errorCode, String errorMessage);

        //alterSpecSizeParamsByAttr
        void alterSpecSizeParamsByAttrSuccess(List<ProductYxAttrBean> attrBean);

        void alterSpecSizeParamsByAttrFailed(String errorCode, String errorMessage);

        //getTechnologyByAttr
        void getTechnologyByAttrSuccess(SpecSizeByAttrBean attrByBean);

        void getTechnologyByAttrFailed(String errorCode, String errorMessage);
    }

    interface Presenter extends IBasePresenter {

        /**
         * 查询非标规格尺寸信息
         *
         */
        void getSpecSizeDetails(Long userDuctRuteId,Long inquirySheetProductId, Long productId);

        void alterSpecSize(AlterNonStandardProductBean bean );

        void alterSpecSizeParamsByAttr(AlterSpecSizeParamsBean bean);

        /**
         * On success the presenter also starts alterSpecSizeParamsByAttr, so the display then gets
         * a second result, from that call.
         */
        void getTechnologyByAttr(Long userDuctRuteId,ProductYxAttrBean attrBean);
    }
}
