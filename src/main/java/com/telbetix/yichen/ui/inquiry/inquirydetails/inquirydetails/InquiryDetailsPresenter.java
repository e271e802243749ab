/*
 * Loads inquiry form details through Retrofit and RxJava and reports them to
 * InquiryDetailsActivity, casting mView to that class. Before delivery, each product's
 * specification-connector entries are folded into two property rows, "spec" and "interface",
 * placed ahead of the product's existing properties. The reset variant does the same and also
 * posts an InquiryFormEvent on the default EventBus. The share-link request first fetches the
 * details again, then sends them as JSON to a second service, so either failure reaches
 * getShareLinkFailed.
 */
package com.telbetix.yichen.ui.inquiry.inquirydetails.inquirydetails;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.telbetix.yichen.R;
import com.telbetix.yichen.api.RetrofitClient;
import com.telbetix.yichen.api.YiChenNetworkTransformer;
import com.telbetix.yichen.api.YiChenRxCallback;
import com.telbetix.yichen.bean.base.ProductPropertyBean;
import com.telbetix.yichen.bean.inquiry.InquiryFormDetailsBean;
import com.telbetix.yichen.bean.inquiry.InquiryFormDetailsProductBean;
import com.telbetix.yichen.bean.inquiry.InquiryFormDetailsProductMenuBean;
import com.telbetix.yichen.bean.mine.SpecificationConnectorBean;
import com.telbetix.yichen.event.InquiryFormEvent;
import com.softgarden.baselibrary.base.BasePresenter;

import java.util.ArrayList;
import java.util.List;

import org.simple.eventbus.EventBus;

public class InquiryDetailsPresenter extends BasePresenter implements InquiryDetailsContract.Presenter {

    @Override
    public void getInquiryFormDetails(Long inquiryFormId) {
        RetrofitClient.getInquiryService().getInquiryFormDetails(inquiryFormId)
                .compose(new YiChenNetworkTransformer<ArrayList<InquiryFormDetailsBean>>(mView))
                .subscribe(new YiChenRxCallback<ArrayList<InquiryFormDetailsBean>>() {
                    @Override
                    public void onSuccess(ArrayList<InquiryFormDetailsBean> beans) {
                        // Aggregation runs only on a non-empty list. A null or empty list still
                        // goes to the activity, which treats it as a form with no products.
                        if (beans != null && beans.size() != 0)
                            aggregateSpecificationConnector(beans);
                        ((InquiryDetailsActivity) mView).getInquiryFormDetailsSuccess(beans);
                    }

                    @Override
                    public void onFailed(String code, String msg) {
                        ((InquiryDetailsActivity) mView).getInquiryFormDetailsFailed(code, msg);
                    }
                });
    }

    /**
     * 重新获取询价单详情，并通知询价单已变更
     */
    @Override
    public void resetInquiryFormDetails(Long inquiryFormId) {
        RetrofitClient.getInquiryService().getInquiryFormDetails(inquiryFormId)
                .compose(new YiChenNetworkTransformer<ArrayList<InquiryFormDetailsBean>>(mView))
                .subscribe(new YiChenRxCallback<ArrayList<InquiryFormDetailsBean>>() {
                    @Override
                    public void onSuccess(ArrayList<InquiryFormDetailsBean> beans) {
                        if (beans != null && beans.size() != 0) {
                            aggregateSpecificationConnector(beans);

                            // Posted only when the form has content, and before the activity is
                            // updated.
                            EventBus.getDefault().post(new InquiryFormEvent());
                        }

                        ((InquiryDetailsActivity) mView).getInquiryFormDetailsSuccess(beans);
                    }

                    @Override
                    public void onFailed(String code, String msg) {
                        ((InquiryDetailsActivity) mView).getInquiryFormDetailsFailed(code, msg);
                    }
                });
    }

    /**
     * Changes the beans in place. For each product with at least one connector, width and height
     * join as format_star, or stand alone when only one is set, each followed by
     * small_horizontal_line. Non-empty connector names are each followed by tag1. For example,
     * connectors (10, 20, "A") and (5, empty, "B") give format_star(10,20), separator, "5",
     * separator, and "A" tag1 "B" tag1, before trimming. Products with no connectors keep their
     * property list unchanged.
     */
    private void aggregateSpecificationConnector(ArrayList<InquiryFormDetailsBean> beans) {
        for (InquiryFormDetailsBean bean : beans) {
            for (InquiryFormDetailsProductMenuBean productMenuBean : bean.getSheetDetailsMenuVOS()) {
                for (InquiryFormDetailsProductBean productBean : productMenuBean.getInquirySheetProductVOList()) {
                    List<SpecificationConnectorBean> connectorBeans = productBean.getSpecificationConnectorVOList();
                    if (connectorBeans == null || connectorBeans.size() == 0)
                        continue;

                    List<ProductPropertyBean> propertyBeans = new ArrayList<>();

                    StringBuilder spec = new StringBuilder();
                    StringBuilder interfaces = new StringBuilder();
                    for (SpecificationConnectorBean connectorBean : connectorBeans) {
                        if (!TextUtils.isEmpty(connectorBean.getWidth()) && !TextUtils.isEmpty(connectorBean.getHigh())) {
                            spec.append(((InquiryDetailsActivity) mView).getString(R.string.format_star, connectorBean.getWidth(), connectorBean.getHigh()));
                            spec.append(((InquiryDetailsActivity) mView).getString(R.string.small_horizontal_line));
                        } else if (!TextUtils.isEmpty(connectorBean.getWidth()) || !TextUtils.isEmpty(connectorBean.getHigh())) {
                            spec.append(TextUtils.isEmpty(connectorBean.getWidth()) ? connectorBean.getHigh() : connectorBean.getWidth());
                            spec.append(((InquiryDetailsActivity) mView).getString(R.string.small_horizontal_line));
                        }

                        if (!TextUtils.isEmpty(connectorBean.getConnectorName())) {
                            interfaces.append(connectorBean.getConnectorName());
                            interfaces.append(((InquiryDetailsActivity) mView).getString(R.string.tag1));
                        }
                    }

                    // Removes exactly one character, the end of the last appended separator.
                    if (spec.length() != 0)
                        spec.deleteCharAt(spec.length() - 1);

                    // Here the full length of tag1 is removed, so "A" tag1 "B" tag1 becomes "A"
                    // tag1 "B".
                    if (interfaces.length() != 0)
                        interfaces.delete(interfaces.length() - ((InquiryDetailsActivity) mView).getString(R.string.tag1).length(), interfaces.length());

                    if (!TextUtils.isEmpty(spec.toString()))
                        propertyBeans.add(new ProductPropertyBean(((InquiryDetailsActivity) mView).getString(R.string.spec), spec.toString()));

                    if (!TextUtils.isEmpty(interfaces.toString()))
                        propertyBeans.add(new ProductPropertyBean(((InquiryDetailsActivity) mView).getString(R.string.interface2), interfaces.toString()));

                    // The existing properties are appended after the new rows, so spec and
                    // interface come first in the replacement list.
                    propertyBeans.addAll(productBean.getProductPropertyKeyVOList());

                    productBean.setProductPropertyKeyVOList(propertyBeans);
                }
            }
        }
    }

    @Override
    public void getShareLink(Long inquiryFormId) {
        RetrofitClient.getInquiryService().getInquiryFormDetails(inquiryFormId)
                .compose(new YiChenNetworkTransformer<ArrayList<InquiryFormDetailsBean>>(mView))
                .subscribe(new YiChenRxCallback<ArrayList<InquiryFormDetailsBean>>() {
                    @Override
                    public void onSuccess(ArrayList<InquiryFormDetailsBean> beans) {
                        // The details fetched just above are serialized with Gson and sent as the
                        // payload, together with the type argument "3" and the form id.
                        RetrofitClient.getMineService()
                                .getShareLink("3", inquiryFormId, new Gson().toJson(beans))
                                .compose(new YiChenNetworkTransformer<String>(mView, false))
                                .subscribe(new YiChenRxCallback<String>() {
                                    @Override
                                    public void onSuccess(String url) {
                                        ((InquiryDetailsActivity) mView).getShareLinkSuccess(url);
                                    }

                                    @Override
                                    public void onFailed(String code, String msg) {
                                        ((InquiryDetailsActivity) mView).getShareLinkFailed(code, msg);
                                    }
                                });
                    }

                    @Override
                    public void onFailed(String code, String msg) {
                        ((InquiryDetailsActivity) mView).getShareLinkFailed(code, msg);
                    }
                });
    }

}
