/*
 * Loads order details for the view, prepares them before display, and builds a share link for
 * customer service. For display, each product's width, height and connector entries are joined
 * into a spec row and an interface row, which are put ahead of its existing properties. Products
 * of orders in status "2" are marked selectable or not by their own status. The share link is made
 * by fetching the details again, serializing the raw list to JSON and posting it, so two requests
 * run in sequence and either failure reaches the same callback. Every callback casts the view to
 * OrderDetailsActivity, so this presenter only works with that activity.
 */
package com.telbetix.yichen.ui.mine.order.orderdetails.orderdetails;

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

public class OrderDetailsPresenter extends BasePresenter implements OrderDetailsContract.Presenter{

    @Override
    public void getOrderDetails(Long id, String orderNumber) {
        RetrofitClient.getMineService()
                .getOrderDetails(id, orderNumber)
                .compose(new YiChenNetworkTransformer<>(mView))
                .subscribe(new YiChenRxCallback<ArrayList<OrderDetailsBean>>() {
                    @Override
                    public void onFailed(String code, String message) {
                        ((OrderDetailsActivity) mView).getOrderDetailsFailed(code, message);
                    }

                    @Override
                    public void onSuccess(ArrayList<OrderDetailsBean> orderDetailsBeans) {
                        // Both passes run only on a non-empty list, and aggregation runs first. An
                        // empty or null list still goes to the view, which shows the not-exist
                        // view.
                        if (orderDetailsBeans != null && orderDetailsBeans.size() != 0) {
                            // 聚合规格连接器
                            aggregateSpecificationConnector(orderDetailsBeans);
                            // 标记可售后产品
                            setProductAfterSaleData(orderDetailsBeans);
                        }

                        ((OrderDetailsActivity) mView).getOrderDetailsSuccess(orderDetailsBeans);
                    }
                });
    }

    /**
     * 品售后
     *
     * @param orderDetailsBeans
     */
    private void setProductAfterSaleData(ArrayList<OrderDetailsBean> orderDetailsBeans) {
        // Only orders whose own status is "2" are touched; products in other orders are left
        // unchanged.
        for (OrderDetailsBean orderDetailsBean : orderDetailsBeans) {
            if (orderDetailsBean.getStatus().equals("2")) {
                List<InquiryFormDetailsProductMenuBean> orderDetailsMenuVOList = orderDetailsBean.getOrderDetailsMenuVOList();

                for (InquiryFormDetailsProductMenuBean inquiryFormDetailsProductMenuBean : orderDetailsMenuVOList) {
                    List<InquiryFormDetailsProductBean> inquirySheetProductVOList = inquiryFormDetailsProductMenuBean.getInquirySheetProductVOList();
                    for (InquiryFormDetailsProductBean inquiryFormDetailsProductBean : inquirySheetProductVOList) {
                        // A product is selectable only when its status is "0"; every other product
                        // status clears the flag.
                        if (inquiryFormDetailsProductBean.getStatus().equals("0")) {
                            inquiryFormDetailsProductBean.setSelectAble(true);
                        } else {
                            inquiryFormDetailsProductBean.setSelectAble(false);
                        }
                    }
                }
            }
        }
    }

    /**
     * 聚合产品规格与连接器
     *
     * @param orderDetailsBeans
     */
    private void aggregateSpecificationConnector(ArrayList<OrderDetailsBean> orderDetailsBeans) {
        for (OrderDetailsBean orderDetailsBean : orderDetailsBeans) {
            List<InquiryFormDetailsProductMenuBean> orderDetailsMenuVOList = orderDetailsBean.getOrderDetailsMenuVOList();

            for (InquiryFormDetailsProductMenuBean inquiryFormDetailsProductMenuBean : orderDetailsMenuVOList) {
                List<InquiryFormDetailsProductBean> inquirySheetProductVOList = inquiryFormDetailsProductMenuBean.getInquirySheetProductVOList();
                for (InquiryFormDetailsProductBean inquiryFormDetailsProductBean : inquirySheetProductVOList) {
                    List<SpecificationConnectorBean> specificationConnectorVOList = inquiryFormDetailsProductBean.getSpecificationConnectorVOList();
                    // Products with no connector entries keep their property list unchanged.
                    if (specificationConnectorVOList != null && specificationConnectorVOList.size() != 0) {
                        ArrayList<ProductPropertyBean> aggregationProductPropertyKeyList = new ArrayList<>();
                        StringBuilder specs = new StringBuilder();
                        StringBuilder connectors = new StringBuilder();

                        // Example: entries (width 10, high 20, connector A) and (width empty, high
                        // 30, no connector) make specs the format_star text for 10 and 20, a
                        // separator, 30 and a separator, and make connectors A followed by tag1.
                        // An entry with neither width nor high adds nothing to specs.
                        for (SpecificationConnectorBean bean : specificationConnectorVOList) {
                            if (!TextUtils.isEmpty(bean.getWidth()) && !TextUtils.isEmpty(bean.getHigh())) {
                                specs.append(((OrderDetailsActivity) mView).getString(R.string.format_star, bean.getWidth(), bean.getHigh()));
                                specs.append(((OrderDetailsActivity) mView).getString(R.string.small_horizontal_line));
                            } else if (!TextUtils.isEmpty(bean.getWidth()) || !TextUtils.isEmpty(bean.getHigh())) {
                                specs.append(TextUtils.isEmpty(bean.getWidth()) ? bean.getHigh() : bean.getWidth());
                                specs.append(((OrderDetailsActivity) mView).getString(R.string.small_horizontal_line));
                            }
                            if (!TextUtils.isEmpty(bean.getConnectorName())) {
                                connectors.append(bean.getConnectorName());
                                connectors.append(((OrderDetailsActivity) mView).getString(R.string.tag1));
                            }
                        }

                        // Removes one trailing character from specs and the full length of tag1
                        // from connectors, which leaves just A for connectors in the example.
                        if (specs.length() != 0) specs.deleteCharAt(specs.length() - 1);
                        if (connectors.length() != 0)
                            connectors.delete(connectors.length() - ((OrderDetailsActivity) mView).getString(R.string.tag1).length(), connectors.length());

                        // A row is added only when its text is non-empty, so the result holds
                        // zero, one or two new rows, with the spec row first.
                        if (!TextUtils.isEmpty(specs.toString())) {
                            aggregationProductPropertyKeyList.add(new ProductPropertyBean(((OrderDetailsActivity) mView).getString(R.string.spec), specs.toString()));
                        }
                        if (!TextUtils.isEmpty(connectors.toString())) {
                            aggregationProductPropertyKeyList.add(new ProductPropertyBean(((OrderDetailsActivity) mView).getString(R.string.interface2), connectors.toString()));
                        }

                        // Existing properties follow the new rows, and the merged list replaces
                        // the product's own list.
                        aggregationProductPropertyKeyList.addAll(inquiryFormDetailsProductBean.getProductPropertyKeyVOList());
                        inquiryFormDetailsProductBean.setProductPropertyKeyVOList(aggregationProductPropertyKeyList);
                    }
                }
            }
        }

    }

    @Override
    public void getShareLink(Long id, String orderNumber) {
        // The details are fetched again rather than taken from the view, and here they are neither
        // aggregated nor marked before being sent.
        RetrofitClient.getMineService()
                .getOrderDetails(id, orderNumber)
                .compose(new YiChenNetworkTransformer<>(mView))
                .subscribe(new YiChenRxCallback<ArrayList<OrderDetailsBean>>() {
                    @Override
                    public void onFailed(String code, String message) {
                        ((OrderDetailsActivity) mView).getShareLinkFailed(code, message);
                    }

                    @Override
                    public void onSuccess(ArrayList<OrderDetailsBean> orderDetailsBeans) {
                        RetrofitClient.getMineService()
                                .getShareLink("4", id, new Gson().toJson(orderDetailsBeans))
                                .compose(new YiChenNetworkTransformer<>(mView, false))
                                .subscribe(new YiChenRxCallback<String>() {
                                    @Override
                                    public void onFailed(String code, String message) {
                                        ((OrderDetailsActivity) mView).getShareLinkFailed(code, message);
                                    }

                                    @Override
                                    public void onSuccess(String url) {
                                        ((OrderDetailsActivity) mView).getShareLinkSuccess(url);
                                    }
                                });
                    }
                });
    }

}
