/*
 * Defines the two sides of the specification and size screen. The presenter makes three requests:
 * loading the groups for a template, changing one attribute's dependent values, and fetching
 * technology data for an attribute. The display gets one success and one failure callback for each
 * request, and every failure carries a code and a message.
 */
package com.telbetix.yichen.ui.home.nonstandarddetails.specsize;

import com.telbetix.yichen.bean.home.AlterSpecSizeParamsBean;
import com.telbetix.yichen.bean.home.ProductYxAttrBean;
import com.telbetix.yichen.bean.home.SpecSizeBean;
import com.telbetix.yichen.bean.home.SpecSizeByAttrBean;
import com.telbetix.yichen.bean.home.SpecSizeContainerBean;
import com.telbetix.yichen.bean.mine.SpecSizeAttrDetailsBean;
import com.telbetix.yichen.widget.model3d.ModelDataBean;
import com.softgarden.baselibrary.base.IBaseDisplay;
import com.softgarden.baselibrary.base.IBasePresenter;

import java.util.List;

public interface SpecSizeContract {
    interface Presenter extends IBasePresenter {
        void getSpecSize(Long templateId, List<SpecSizeAttrDetailsBean> list);
        void alterSpecSizeParamsByAttr(AlterSpecSizeParamsBean alterSpecSizeParamsBean);
        void getTechnologyByAttr(Long productId, ProductYxAttrBean attrBean);
    }

    interface Display extends IBaseDisplay {
        void getSpecSizeSuccess(SpecSizeContainerBean bean, ModelDataBean modelDataBean, List<SpecSizeBean> list);
        void getSpecSizeFailed(String code, String msg);
        void alterSpecSizeParamsByAttrSuccess(List<ProductYxAttrBean> list);
        void alterSpecSizeParamsByAttrFailed(String code, String msg);
        void getTechnologyByAttrSuccess(SpecSizeByAttrBean data);
        void getTechnologyByAttrFailed(String code, String msg);
    }
}
