/*
 * Loads settlement order details over the network and hands them to the activity. Before that,
 * each product's specification and connector entries are folded into its property list, so the
 * fragments can show them as ordinary properties. Requesting a share link is a chain of two calls:
 * the order details are fetched again, serialized to JSON with Gson, and sent with the inquiry
 * form id to get a link. Each callback casts mView to SettlementOrderDetailsActivity, so the
 * presenter works only when attached to that activity. The same cast supplies the string resources
 * used while aggregating.
 */
package com.telbetix.yichen.ui.mine.order.orderdetails.orderdetails.settlementorderdetails;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.telbetix.yichen.R;
import com.telbetix.yichen.api.RetrofitClient;
import com.telbetix.yichen.api.YiChenNetworkTransformer;
import com.telbetix.yichen.api.YiChenRxCallback;
import com.telbetix.yichen.bean.base.ProductPropertyBean;
import com.telbetix.yichen.bean.inquiry.InquiryFormDetailsProductBean;
import com.telbetix.yichen.bean.inquiry.InquiryFormDetailsProductMenuBean;
import com.telbetix.yichen.bean.mine.OrderDetailsBean;
import com.telbetix.yichen.bean.mine.SpecificationConnectorBean;
import com.softgarden.baselibrary.base.BasePresenter;

import java.util.ArrayList;
import java.util.List;

public class SettlementOrderDetailsPresenter extends BasePresenter implements SettlementOrderDetailsContract.Presenter {

    @Override
    public void getOrderDetails(Long inquiryFromId, String orderNumber) {
        RetrofitClient.getMineService()
                .getOrderDetails(inquiryFromId, orderNumber)
                .compose(new YiChenNetworkTransformer<>(mView))
                .subscribe(new YiChenRxCallback<ArrayList<OrderDetailsBean>>() {
                    @Override
                    public void onSuccess(ArrayList<OrderDetailsBean> data) {
                        // Aggregation is skipped for null or empty data, but the activity is still
                        // called and shows the not-exist view.
                        if (data != null && data.size() != 0) {
                            aggregateSpecificationConnector(data);
                        }
                        ((SettlementOrderDetailsActivity) mView).getOrderDetailsSuccess(data);
                    }

                    @Override
                    public void onFailed(String code, String message) {
                        ((SettlementOrderDetailsActivity) mView).getOrderDetailsFailed(code, message);
                    }
                });
    }

    /**
     * Works in place: for every product that has specification connectors, up to two summary
     * properties are put ahead of the product's existing properties.
     */
    private void aggregateSpecificationConnector(ArrayList<OrderDetailsBean> data) {
        for (OrderDetailsBean bean : data) {
            List<InquiryFormDetailsProductMenuBean> orderDetailsMenuVOList = bean.getOrderDetailsMenuVOList();
            for (InquiryFormDetailsProductMenuBean menuBean : orderDetailsMenuVOList) {
                for (InquiryFormDetailsProductBean productBean : menuBean.getInquirySheetProductVOList()) {
                    List<SpecificationConnectorBean> specificationConnectorVOList = productBean.getSpecificationConnectorVOList();
                    // Products without connector entries keep their property list untouched.
                    if (specificationConnectorVOList == null || specificationConnectorVOList.size() == 0) {
                        continue;
                    }
                    List<ProductPropertyBean> specificationConnectors = new ArrayList<>();
                    StringBuilder specification = new StringBuilder();
                    StringBuilder connector = new StringBuilder();
                    for (SpecificationConnectorBean connectorBean : specificationConnectorVOList) {
                        // When both sizes are present they are formatted together through
                        // format_star; when only one is present it is used alone; when neither is
                        // present the entry adds nothing. Each added piece is followed by the
                        // small_horizontal_line separator.
                        if (!TextUtils.isEmpty(connectorBean.getWidth()) && !TextUtils.isEmpty(connectorBean.getHigh())) {
                            specification.append(((SettlementOrderDetailsActivity) mView).getString(R.string.format_star, connectorBean.getWidth(), connectorBean.getHigh()));
                            specification.append(((SettlementOrderDetailsActivity) mView).getString(R.string.small_horizontal_line));
                        } else if (!TextUtils.isEmpty(connectorBean.getWidth()) || !TextUtils.isEmpty(connectorBean.getHigh())) {
                            specification.append(TextUtils.isEmpty(connectorBean.getWidth()) ? connectorBean.getHigh() : connectorBean.getWidth());
                            specification.append(((SettlementOrderDetailsActivity) mView).getString(R.string.small_horizontal_line));
                        }
                        if (!TextUtils.isEmpty(connectorBean.getConnectorName())) {
                            connector.append(connectorBean.getConnectorName());
                            connector.append(((SettlementOrderDetailsActivity) mView).getString(R.string.tag1));
                        }
                    }
                    // Worked example: three entries, the first with width and height, the second
                    // with only a height and the third with neither, give two pieces, each
                    // followed by the separator; one trailing character is then removed here.
                    if (specification.length() != 0) {
                        specification.deleteCharAt(specification.length() - 1);
                    }
                    if (connector.length() != 0) {
                        // Connector names are joined the same way with tag1, and the full length
                        // of tag1 is cut from the end, so names A and B become A, tag1, B.
                        connector.delete(connector.length() - ((SettlementOrderDetailsActivity) mView).getString(R.string.tag1).length(), connector.length());
                    }
                    // A property is added only for a non-empty string, so the specification
                    // property comes first when present, followed by the connector property.
                    if (!TextUtils.isEmpty(specification.toString())) {
                        specificationConnectors.add(new ProductPropertyBean(((SettlementOrderDetailsActivity) mView).getString(R.string.spec), specification.toString()));
                    }
                    if (!TextUtils.isEmpty(connector.toString())) {
                        specificationConnectors.add(new ProductPropertyBean(((SettlementOrderDetailsActivity) mView).getString(R.string.interface2), connector.toString()));
                    }
                    // The product's original properties follow the new ones.
                    specificationConnectors.addAll(productBean.getProductPropertyKeyVOList());
                    productBean.setProductPropertyKeyVOList(specificationConnectors);
                }
            }
        }
    }

    /**
     * The first request repeats getOrderDetails, but its result is serialized as received, without
     * aggregation.
     */
    @Override
    public void getShareLink(Long inquiryFromId, String orderNumber) {
        RetrofitClient.getMineService()
                .getOrderDetails(inquiryFromId, orderNumber)
                .compose(new YiChenNetworkTransformer<>(mView))
                .subscribe(new YiChenRxCallback<ArrayList<OrderDetailsBean>>() {
                    @Override
                    public void onSuccess(ArrayList<OrderDetailsBean> data) {
                        // This request passes false to the transformer as a second argument, which
                        // the first request does not. A failure in either request reaches
                        // getShareLinkFailed with that request's code and message.
                        RetrofitClient.getMineService()
                                .getShareLink("4", inquiryFromId, new Gson().toJson(data))
                                .compose(new YiChenNetworkTransformer<>(mView, false))
                                .subscribe(new YiChenRxCallback<String>() {
                                    @Override
                                    public void onSuccess(String data) {
                                        ((SettlementOrderDetailsActivity) mView).getShareLinkSuccess(data);
                                    }

                                    @Override
                                    public void onFailed(String code, String message) {
                                        ((SettlementOrderDetailsActivity) mView).getShareLinkFailed(code, message);
                                    }
                                });
                    }

                    @Override
                    public void onFailed(String code, String message) {
                        ((SettlementOrderDetailsActivity) mView).getShareLinkFailed(code, message);
                    }
                });
    }
}
