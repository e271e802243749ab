/*
 * Loads after-sale details for an inquiry form and hands them to the bound
 * AfterSaleDetailsActivity. Before that, it folds each record's specification and connector
 * entries into two leading property rows. It also loads spec-size data for one product, and it
 * builds a share link by fetching the details again, turning them into JSON and posting that JSON
 * to a second endpoint. Every result and error is delivered by casting mView to
 * AfterSaleDetailsActivity, so the presenter only works when attached to that activity.
 */
package com.telbetix.yichen.ui.mine.order.orderlist.aftersale.aftersaledetails;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.telbetix.yichen.R;
import com.telbetix.yichen.api.RetrofitClient;
import com.telbetix.yichen.api.YiChenNetworkTransformer;
import com.telbetix.yichen.api.YiChenRxCallback;
import com.telbetix.yichen.bean.base.ProductPropertyBean;
import com.telbetix.yichen.bean.mine.AfterSaleDetailsBean;
import com.telbetix.yichen.bean.mine.SpecSizeDetailsBean;
import com.telbetix.yichen.bean.mine.SpecificationConnectorBean;
import com.softgarden.baselibrary.base.BasePresenter;

import java.util.ArrayList;
import java.util.List;

public class AfterSaleDetailsPresenter extends BasePresenter implements AfterSaleDetailsContract.Presenter {
    @Override
    public void getAfterSaleDetails(Long inquiryFormId) {
        RetrofitClient.getMineService().getAfterSaleDetails(inquiryFormId)
                .compose(new YiChenNetworkTransformer<List<AfterSaleDetailsBean>>(mView))
                .subscribe(new YiChenRxCallback<List<AfterSaleDetailsBean>>() {
                    @Override
                    public void onSuccess(List<AfterSaleDetailsBean> data) {
                        // Aggregation changes the beans in place before the view sees them; a null
                        // or empty list is passed to the success callback unchanged.
                        if (data != null && data.size() != 0)
                            aggregateSpecificationConnector(data);

                        ((AfterSaleDetailsActivity) mView).getAfterSaleDetailsSuccess(data);
                    }

                    @Override
                    public void onFailed(String code, String message) {
                        ((AfterSaleDetailsActivity) mView).getAfterSaleDetailsFailed(code, message);
                    }
                });
    }

    /**
     * 将规格与连接器汇总为属性项，插入到产品属性列表前面
     */
    private void aggregateSpecificationConnector(List<AfterSaleDetailsBean> afterSaleDetailsBeans) {
        // 遍历每一条售后详情
        for (AfterSaleDetailsBean afterSaleDetailsBean : afterSaleDetailsBeans) {
            // Records without specification entries are left untouched, so their property list
            // keeps only the items the server sent.
            List<SpecificationConnectorBean> specificationConnectorVOList = afterSaleDetailsBean.getSpecificationConnectorVOList();
            if (specificationConnectorVOList != null && specificationConnectorVOList.size() != 0) {
                // Built fresh for each record, this list becomes the record's new property list,
                // with the spec and connector rows first.
                List<ProductPropertyBean> productPropertyBeans = new ArrayList<>();
                StringBuilder spec = new StringBuilder(); // 规格
                StringBuilder inter = new StringBuilder(); // 连接器
                // 遍历每一条产品连接器规格数据
                for (SpecificationConnectorBean specificationConnectorBean : specificationConnectorVOList) {
                    // 如果宽高都非空
                    if (!TextUtils.isEmpty(specificationConnectorBean.getWidth()) && !TextUtils.isEmpty(specificationConnectorBean.getHigh())) {
                        // With both width and height present, they go through the format_star
                        // template and a separator follows. For example, one entry with width and
                        // height plus one with only a width give the formatted pair, a separator,
                        // the lone width and a separator before trimming.
                        spec.append(((AfterSaleDetailsActivity) mView).getString(R.string.format_star, specificationConnectorBean.getWidth(), specificationConnectorBean.getHigh()));
                        spec.append(((AfterSaleDetailsActivity) mView).getString(R.string.small_horizontal_line));
                    }
                    // 如果宽高只有一个非空，直接拼接
                    else if (!TextUtils.isEmpty(specificationConnectorBean.getWidth()) || !TextUtils.isEmpty(specificationConnectorBean.getHigh())) {
                        // Only one of width or height is set, so that value is appended as it
                        // stands; entries with neither add nothing to spec.
                        spec.append(TextUtils.isEmpty(specificationConnectorBean.getWidth()) ? specificationConnectorBean.getHigh() : specificationConnectorBean.getWidth());
                        spec.append(((AfterSaleDetailsActivity) mView).getString(R.string.small_horizontal_line));
                    }
                    // Each connector name is followed by the tag1 string, which separates
                    // connector names.
                    if (!TextUtils.isEmpty(specificationConnectorBean.getConnectorName())) {
                        inter.append(specificationConnectorBean.getConnectorName());
                        inter.append(((AfterSaleDetailsActivity) mView).getString(R.string.tag1));
                    }
                }

                // Drops the final character, trimming the end of the separator left after the last
                // spec entry.
                if (spec.length() != 0)
                    spec.deleteCharAt(spec.length() - 1);
                // Removes exactly the length of one tag1 string from the end, so the connector
                // text ends at the last name.
                if (inter.length() != 0)
                    inter.delete(inter.length() - ((AfterSaleDetailsActivity) mView).getString(R.string.tag1).length(), inter.length());

                // A row is added only when text remains, so a record whose entries carry no sizes
                // or names gets no spec or connector row.
                if (!TextUtils.isEmpty(spec.toString()))
                    productPropertyBeans.add(new ProductPropertyBean(((AfterSaleDetailsActivity) mView).getString(R.string.spec), spec.toString()));
                if (!TextUtils.isEmpty(inter.toString()))
                    productPropertyBeans.add(new ProductPropertyBean(((AfterSaleDetailsActivity) mView).getString(R.string.interface2), inter.toString()));

                // The server's properties are appended after the derived rows, and the combined
                // list then replaces the original.
                productPropertyBeans.addAll(afterSaleDetailsBean.getProductPropertyKeyVOList());
                afterSaleDetailsBean.setProductPropertyKeyVOList(productPropertyBeans);
            }
        }
    }

    @Override
    public void getSpecSizeDetails(Long formId, Long productId, Long supplierId) {
        // On success, the non-standard product list is passed on as a raw ArrayList; on failure,
        // the code and message are forwarded unchanged.
        RetrofitClient.getInquiryService().getSpecSizeDetails(formId, productId, supplierId)
                .compose(new YiChenNetworkTransformer<SpecSizeDetailsBean>(mView))
                .subscribe(new YiChenRxCallback<SpecSizeDetailsBean>() {
                    @Override
                    public void onSuccess(SpecSizeDetailsBean data) {
                        ((AfterSaleDetailsActivity) mView).getSpecSizeDetailsSuccess((ArrayList) data.getSheetNonStandardProductVOList());
                    }

                    @Override
                    public void onFailed(String code, String message) {
                        ((AfterSaleDetailsActivity) mView).getSpecSizeDetailsFailed(code, message);
                    }
                });
    }

    @Override
    public void getShareLink(final Long inquriyFormId) {
        // The share link needs the current details, so they are fetched again rather than reused
        // from an earlier load.
        RetrofitClient.getMineService().getAfterSaleDetails(inquriyFormId)
                .compose(new YiChenNetworkTransformer<List<AfterSaleDetailsBean>>(mView))
                .subscribe(new YiChenRxCallback<List<AfterSaleDetailsBean>>() {
                    @Override
                    public void onSuccess(List<AfterSaleDetailsBean> data) {
                        // The raw response is serialized without the spec and connector rows,
                        // because aggregateSpecificationConnector is not called on this path.
                        String jsonString = new Gson().toJson(data);
                        // This request is chained inside the first success callback, so it starts
                        // only after the details arrive; a failure at either stage reaches
                        // getShareLinkFailed.
                        RetrofitClient.getMineService().getShareLink("4",inquriyFormId,jsonString)
                                .compose(new YiChenNetworkTransformer<String>(mView,false))
                                .subscribe(new YiChenRxCallback<String>() {
                                    @Override
                                    public void onSuccess(String data) {
                                        ((AfterSaleDetailsActivity) mView).getShareLinkSuccess(data);
                                    }

                                    @Override
                                    public void onFailed(String code, String message) {
                                        ((AfterSaleDetailsActivity) mView).getShareLinkFailed(code, message);
                                    }
                                });
                    }

                    @Override
                    public void onFailed(String code, String message) {
                        ((AfterSaleDetailsActivity) mView).getShareLinkFailed(code, message);
                    }
                });
    }
}
