/*
 * Loads project and order bill lists for a date range and turns each non-empty list into two
 * parallel bar series for a chart. Each result or error is handed to the view, which must be a
 * MyBillActivity because it is cast directly. For each item the chart builder keeps a name label
 * and the total price. When the item's auth id allows showing prices, it also fills two amounts,
 * each tagged with text giving the value and its share of the total; otherwise both bars are zero
 * with empty text.
 */
package com.telbetix.yichen.ui.mine.mybill;

import com.github.mikephil.charting.data.BarEntry;
import com.telbetix.yichen.api.RetrofitClient;
import com.telbetix.yichen.api.YiChenNetworkTransformer;
import com.telbetix.yichen.api.YiChenRxCallback;
import com.telbetix.yichen.bean.mine.BillOrderBean;
import com.telbetix.yichen.bean.mine.BillOrderContainerBean;
import com.telbetix.yichen.bean.mine.BillProjectBean;
import com.telbetix.yichen.bean.mine.BillProjectContainerBean;
import com.telbetix.yichen.bean.mine.ChartBean;
import com.telbetix.yichen.utils.PermissionUtil;
import com.softgarden.baselibrary.base.BasePresenter;

import java.math.BigDecimal;
import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.List;

/**
 * @Description 我的账单P层
 */
public class MyBillPresenter extends BasePresenter implements MyBillContract.Presenter {

    @Override
    public void getBillProjectList(String startTime, String endTime) {
        RetrofitClient.getMineService()
                .getBillProjectList(startTime, endTime)
                .compose(new YiChenNetworkTransformer<BillProjectContainerBean>(mView))
                .subscribe(new YiChenRxCallback<BillProjectContainerBean>() {
                    @Override
                    public void onFailed(String errorcode, String msg) {
                        // Throws ClassCastException if the presenter is attached to any other view
                        // type.
                        MyBillActivity activity = (MyBillActivity) mView;
                        activity.getBillProjectListFailed(errorcode, msg);
                    }

                    @Override
                    public void onSuccess(BillProjectContainerBean resultData) {
                        List<BillProjectBean> list = resultData.getMyBillProjectVOList();
                        ChartBean chartData = null;
                        // Charts are skipped for a null or empty list, so the activity then
                        // receives a null ChartBean with the list.
                        if (list != null && list.size() != 0) {
                            chartData = initProjectChartData1(list);
                        }

                        MyBillActivity activity = (MyBillActivity) mView;
                        activity.getBillProjectListSuccess(list, chartData);
                    }
                });
    }


    @Override
    public void getBillOrderList(Long projectId, String startTime, String endTime) {
        RetrofitClient.getMineService()
                .getBillOrderList(projectId, startTime, endTime)
                .compose(new YiChenNetworkTransformer<BillOrderContainerBean>(mView))
                .subscribe(new YiChenRxCallback<BillOrderContainerBean>() {
                    @Override
                    public void onFailed(String errorcode, String msg) {
                        MyBillActivity activity = (MyBillActivity) mView;
                        activity.getBillOrderListFailed(errorcode, msg);
                    }

                    @Override
                    public void onSuccess(BillOrderContainerBean resultData) {
                        List<BillOrderBean> list = resultData.getMyBillOrderVOList();
                        ChartBean chartData = null;
                        if (list != null && list.size() != 0) {
                            chartData = initOrderChartData1(list);
                        }

                        MyBillActivity activity = (MyBillActivity) mView;
                        activity.getBillOrderListSuccess(list, chartData);
                    }
                });
    }

    private ChartBean initOrderChartData(List<BillOrderBean> list) {
        int count = list.size();
        String[] yVals1 = new String[count];
        float[] xVals1 = new float[count];

        ArrayList<BarEntry> barEntries = new ArrayList<>();

        for (int i = 0; i < count; i++) {
            float y1 = 0f;
            float y2 = 0f;
            BillOrderBean item = list.get(i);
            yVals1[i] = item.getSheetName();
            xVals1[i] = item.getTotalPrice() != null ? item.getTotalPrice().floatValue() : 0f;

            if (!PermissionUtil.isShowPrice(item.getAuthId())) {
                barEntries.add(new BarEntry(i, new float[]{y1, y2}));
            } else {
                y1 = item.getAmountUnpaid() != null ? item.getAmountUnpaid().floatValue() : 0f;
                y2 = item.getAccountPayable() != null ? item.getAccountPayable().floatValue() : 0f;
                barEntries.add(new BarEntry(i, new float[]{y2, y1}));
            }
        }

        return new ChartBean(barEntries, yVals1, xVals1);
    }

    /**
     * Builds two series with one entry per order at x equal to its index. The first series comes
     * from accountPayable and the second from amountUnpaid, with null amounts counted as 0. The
     * name and total arrays stay aligned with the entries by index.
     */
    private ChartBean initOrderChartData1(List<BillOrderBean> list) {
        int count = list.size();
        String[] yVals1 = new String[count];
        float[] xVals1 = new float[count];

        ArrayList<BarEntry> barEntries1 = new ArrayList<>();
        ArrayList<BarEntry> barEntries2 = new ArrayList<>();

        for (int i = 0; i < count; i++) {
            float y1 = 0f;
            float y2 = 0f;
            BillOrderBean item = list.get(i);
            yVals1[i] = item.getSheetName();
            // The total is recorded even without price permission, but it only feeds the
            // percentage text, which is empty in that case.
            xVals1[i] = item.getTotalPrice() != null ? item.getTotalPrice().floatValue() : 0f;

            if (PermissionUtil.isShowPrice(item.getAuthId())) {
                y1 = item.getAccountPayable() != null ? item.getAccountPayable().floatValue() : 0f;
                y2 = item.getAmountUnpaid() != null ? item.getAmountUnpaid().floatValue() : 0f;
            }
            // The third BarEntry argument is the entry's data object, here the text from
            // getXValue; payable 300 of a total of 1200 gives "300.0\n(25%)".
            barEntries1.add(new BarEntry(i, y1, getXValue(PermissionUtil.isShowPrice(item.getAuthId()), y1, xVals1[i])));
            barEntries2.add(new BarEntry(i, y2, getXValue(PermissionUtil.isShowPrice(item.getAuthId()), y2, xVals1[i])));
        }

        return new ChartBean(barEntries1, barEntries2, yVals1, xVals1);
    }

    private ChartBean initProjectChartData(List<BillProjectBean> list) {
        int count = list.size();
        String[] yVals1 = new String[count];
        float[] xVals1 = new float[count];

        ArrayList<BarEntry> barEntries = new ArrayList<>();

        for (int i = 0; i < count; i++) {
            float y1 = 0f;
            float y2 = 0f;
            BillProjectBean item = list.get(i);
            yVals1[i] = item.getProjectName();
            xVals1[i] = item.getTotalPrice() != null ? item.getTotalPrice().floatValue() : 0f;

            if (!PermissionUtil.isShowPrice(item.getAuthId())) {
                barEntries.add(new BarEntry(i, new float[]{y1, y2}));
            } else {
                y1 = item.getAmountUnpaid() != null ? item.getAmountUnpaid().floatValue() : 0f;
                y2 = item.getAmountPaid() != null ? item.getAmountPaid().floatValue() : 0f;
                barEntries.add(new BarEntry(i, new float[]{y1, y2}));
            }
        }

        return new ChartBean(barEntries, yVals1, xVals1);
    }

    /**
     * Works like initOrderChartData1, but for projects: the first series is amountUnpaid and the
     * second is amountPaid.
     */
    private ChartBean initProjectChartData1(List<BillProjectBean> list) {
        int count = list.size();
        String[] yVals1 = new String[count];
        float[] xVals1 = new float[count];

        ArrayList<BarEntry> barEntries1 = new ArrayList<>();
        ArrayList<BarEntry> barEntries2 = new ArrayList<>();

        for (int i = 0; i < count; i++) {
            float y1 = 0f;
            float y2 = 0f;
            BillProjectBean item = list.get(i);
            yVals1[i] = item.getProjectName();
            xVals1[i] = item.getTotalPrice() != null ? item.getTotalPrice().floatValue() : 0f;

            if (PermissionUtil.isShowPrice(item.getAuthId())) {
                y1 = item.getAmountUnpaid() != null ? item.getAmountUnpaid().floatValue() : 0f;
                y2 = item.getAmountPaid() != null ? item.getAmountPaid().floatValue() : 0f;
            }
            barEntries1.add(new BarEntry(i, y1, getXValue(PermissionUtil.isShowPrice(item.getAuthId()), y1, xVals1[i])));
            barEntries2.add(new BarEntry(i, y2, getXValue(PermissionUtil.isShowPrice(item.getAuthId()), y2, xVals1[i])));
        }

        return new ChartBean(barEntries1, barEntries2, yVals1, xVals1);
    }


    /**
     * Returns the amount and its share of totalPrice on two lines, or an empty string when prices
     * must be hidden. The amount uses float string form, so 300 prints as 300.0.
     */
    private String getXValue(boolean isShowPrice, float value, float totalPrice) {
        if (!isShowPrice) {
            return "";
        }
        return value + "\n" + getPercent(value, totalPrice);
    }

    /**
     * A zero value returns (0%) at once without dividing. Otherwise the share is formatted with
     * the default locale's NumberFormat to at most two decimals, so 1 of 3 gives 33.333… and
     * prints (33.33%).
     */
    private String getPercent(float value, float totalPrice) {
        if (value == 0) {
            return "(0%)";

        }
        NumberFormat nt = NumberFormat.getInstance();
        nt.setMaximumFractionDigits(2);
        return "(" + nt.format(value / totalPrice * 100f) + "%)";
    }
}
