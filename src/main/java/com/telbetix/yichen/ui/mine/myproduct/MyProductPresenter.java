/*
 * Loads product statistics for a date range at four levels: product menu, project, sheet and
 * single product. Each deeper request also takes the ids chosen at the levels above it. Each of
 * the four requests goes through the mine service and the shared network transformer bound to the
 * view, and its callback casts mView to MyProductActivity. On success, a non-empty list is turned
 * into bar chart data, and the list and the chart are handed to the activity together. The four
 * chart builders share one shape: bar i carries the name of item i as its label and the item's
 * price, or 0 when the price may not be shown.
 */
package com.telbetix.yichen.ui.mine.myproduct;

import com.github.mikephil.charting.data.BarEntry;
import com.telbetix.yichen.api.RetrofitClient;
import com.telbetix.yichen.api.YiChenNetworkTransformer;
import com.telbetix.yichen.api.YiChenRxCallback;
import com.telbetix.yichen.bean.mine.ChartBean;
import com.telbetix.yichen.bean.mine.ProductOrderBean;
import com.telbetix.yichen.bean.mine.ProductProductBean;
import com.telbetix.yichen.bean.mine.ProductProjectBean;
import com.telbetix.yichen.bean.mine.ProductSortBean;
import com.telbetix.yichen.utils.PermissionUtil;
import com.softgarden.baselibrary.base.BasePresenter;

import java.util.ArrayList;
import java.util.List;

/**
 * mView has to be a MyProductActivity, because every success and failure callback casts it to that
 * class, and any other view fails with a ClassCastException when the response arrives.
 */
public class MyProductPresenter extends BasePresenter implements MyProductContract.Presenter {

    @Override
    public void getProductSortList(String startDate, String endDate) {

        RetrofitClient.getMineService()
                .getProductSortList(startDate, endDate)
                .compose(new YiChenNetworkTransformer<>(mView))
                .subscribe(new YiChenRxCallback<List<ProductSortBean>>() {
                    @Override
                    public void onFailed(String code, String msg) {
                        ((MyProductActivity) mView).getProductSortListFailed(code, msg);
                    }

                    @Override
                    public void onSuccess(List<ProductSortBean> bean) {
                        // A null or empty list gives a null chart, so the chart builder never runs
                        // on an empty list; the list itself still goes to the activity unchanged.
                        final ChartBean data = bean != null && bean.size() != 0 ? initSortChartData(bean) : null;
                        ((MyProductActivity) mView).getProductSortListSuccess(bean, data);
                    }
                });
    }

    @Override
    public void getProductProjectList(Long productMenuId, String startDate, String endDate) {

        RetrofitClient.getMineService()
                .getProductProjectList(productMenuId, startDate, endDate)
                .compose(new YiChenNetworkTransformer<>(mView))
                .subscribe(new YiChenRxCallback<List<ProductProjectBean>>() {
                    @Override
                    public void onFailed(String code, String msg) {
                        ((MyProductActivity) mView).getProductProjectListFailed(code, msg);
                    }

                    @Override
                    public void onSuccess(List<ProductProjectBean> bean) {
                        final ChartBean data = bean != null && bean.size() != 0 ? initProjectChartData(bean) : null;
                        ((MyProductActivity) mView).getProductProjectListSuccess(bean, data);
                    }
                });
    }

    /**
     * Builds one bar per project, using the project name as the label. For example, two projects
     * with total prices 120.5 and null, where both may be shown, give the entries (0, [120.5]) and
     * (1, [0]) and the labels [name0, name1].
     */
    private ChartBean initProjectChartData(List<ProductProjectBean> bean) {
        final int size = bean.size();
        String[] xAxisValue = new String[size];
        ArrayList<BarEntry> entries = new ArrayList<>();
        for (int i = 0; i < size; i++) {
            final ProductProjectBean productProjectBean = bean.get(i);
            xAxisValue[i] = productProjectBean.getProjectName();
            // The price stays 0 when isShowPrice rejects the authId, so a hidden price still gets
            // a bar of zero height. This keeps bar i lined up with label i instead of dropping the
            // item.
            float price = 0;
            if (PermissionUtil.isShowPrice(productProjectBean.getAuthId())) {
                price = productProjectBean.getTotalPrice() != null ? productProjectBean.getTotalPrice().floatValue() : 0;
            }
            // The x value is the list index, which is the same index used for xAxisValue, so the
            // axis labels pair with the bars by position. The value is a one-element stack.
            entries.add(new BarEntry(i, new float[]{price}));
        }
        return new ChartBean(entries, xAxisValue);
    }

    @Override
    public void getProductOrderList(Long productMenuId, Long projectId, String startDate, String endDate) {

        RetrofitClient.getMineService()
                .getProductOrderList(productMenuId, projectId, startDate, endDate)
                .compose(new YiChenNetworkTransformer<List<ProductOrderBean>>(mView))
                .subscribe(new YiChenRxCallback<List<ProductOrderBean>>() {
                    @Override
                    public void onFailed(String code, String msg) {
                        ((MyProductActivity) mView).getProductOrderListFailed(code, msg);
                    }

                    @Override
                    public void onSuccess(List<ProductOrderBean> bean) {
                        // A null or empty order list skips the chart builder and passes a null
                        // chart.
                        final ChartBean data = bean != null && bean.size() != 0 ? initOrderChartData(bean) : null;
                        ((MyProductActivity) mView).getProductOrderListSuccess(bean, data);
                    }
                });
    }

    /**
     * Same scheme as the project chart, but each bar is labelled with the sheet name of the order
     * item.
     */
    private ChartBean initOrderChartData(List<ProductOrderBean> bean) {
        final int size = bean.size();
        String[] xAxisValue = new String[size];
        ArrayList<BarEntry> entries = new ArrayList<>();
        for (int i = 0; i < size; i++) {
            final ProductOrderBean productProjectBean = bean.get(i);
            xAxisValue[i] = productProjectBean.getSheetName();
            float price = 0;
            if (PermissionUtil.isShowPrice(productProjectBean.getAuthId())) {
                price = productProjectBean.getTotalPrice() != null ? productProjectBean.getTotalPrice().floatValue() : 0;
            }
            entries.add(new BarEntry(i, new float[]{price}));
        }
        return new ChartBean(entries, xAxisValue);
    }

    @Override
    public void getProductProductList(Long productMenuId, Long projectId, Long sheetId, String startDate, String endDate) {

        RetrofitClient.getMineService()
                .getProductProductList(productMenuId, projectId, sheetId, startDate, endDate)
                .compose(new YiChenNetworkTransformer<List<ProductProductBean>>(mView))
                .subscribe(new YiChenRxCallback<List<ProductProductBean>>() {
                    @Override
                    public void onFailed(String code, String msg) {
                        ((MyProductActivity) mView).getProductProductListFailed(code, msg);
                    }

                    @Override
                    public void onSuccess(List<ProductProductBean> bean) {
                        // A null or empty product list skips the chart builder and passes a null
                        // chart.
                        final ChartBean data = bean != null && bean.size() != 0 ? initProductChartData(bean) : null;
                        ((MyProductActivity) mView).getProductProductListSuccess(bean, data);
                    }
                });
    }

    /**
     * Unlike the other three builders, this one plots getProductPrice rather than a total price,
     * still 0 when the price is hidden or null.
     */
    private ChartBean initProductChartData(List<ProductProductBean> bean) {
        final int size = bean.size();
        String[] xAxisValue = new String[size];
        ArrayList<BarEntry> entries = new ArrayList<>();
        for (int i = 0; i < size; i++) {
            final ProductProductBean productProjectBean = bean.get(i);
            xAxisValue[i] = productProjectBean.getProductName();
            float price = 0;
            if (PermissionUtil.isShowPrice(productProjectBean.getAuthId())) {
                price = productProjectBean.getProductPrice() != null ? productProjectBean.getProductPrice().floatValue() : 0;
            }
            entries.add(new BarEntry(i, new float[]{price}));
        }
        return new ChartBean(entries, xAxisValue);
    }

    /**
     * Top-level chart: each bar is labelled with the product menu name and plots that menu's total
     * price, or 0 when it is hidden or null.
     */
    private ChartBean initSortChartData(List<ProductSortBean> bean) {
        final int size = bean.size();
        String[] xAxisValue = new String[size];
        ArrayList<BarEntry> entries = new ArrayList<>();
        for (int i = 0; i < size; i++) {
            final ProductSortBean productSortBean = bean.get(i);
            xAxisValue[i] = productSortBean.getProductMenuName();
            float price = 0;
            if (PermissionUtil.isShowPrice(productSortBean.getAuthId())) {
                price = productSortBean.getTotalPrice() != null ? productSortBean.getTotalPrice().floatValue() : 0;
            }
            entries.add(new BarEntry(i, new float[]{price}));
        }
        return new ChartBean(entries, xAxisValue);
    }
}
