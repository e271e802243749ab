/*
 * The current drill-down level is not stored as a separate value; it is whichever of the four
 * adapters the RecyclerView holds. Bar taps and the previous-step arrow both branch on that
 * adapter to choose the next presenter request. Each success callback passes its level's adapter,
 * rows and chart data to showLevel, which rebuilds the chart and swaps in the adapter, so the
 * adapter changes only when data has arrived. The date range is read from the two time views at
 * every request. The parent ids needed further down are taken from the first row of each loaded
 * level.
 */
package com.telbetix.yichen.ui.mine.myproduct;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.CustomListener;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.TimePickerView;
import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.interfaces.datasets.IBarDataSet;
import com.github.mikephil.charting.listener.OnChartValueSelectedListener;
import com.telbetix.yichen.R;
import com.telbetix.yichen.adapter.BaseViewTypeAdapter;
import com.telbetix.yichen.base.AppBaseActivity;
import com.telbetix.yichen.bean.mine.ChartBean;
import com.telbetix.yichen.bean.mine.ProductOrderBean;
import com.telbetix.yichen.bean.mine.ProductProductBean;
import com.telbetix.yichen.bean.mine.ProductProjectBean;
import com.telbetix.yichen.bean.mine.ProductSortBean;
import com.telbetix.yichen.utils.DateUtil;
import com.telbetix.yichen.utils.DisplayUtil;
import com.telbetix.yichen.widget.LinearItemDecoration;
import com.telbetix.yichen.widget.chart.BarDataValueFormatter;
import com.telbetix.yichen.widget.chart.CustomBarChartRenderer;
import com.telbetix.yichen.widget.chart.CustomXAxisRenderer;
import com.telbetix.yichen.widget.chart.XAxisValueFormatter;
import com.telbetix.yichen.widget.chart.YAxisValueFormatter;
import com.telbetix.yichen.widget.nulldataview.OnOperateListener;
import com.softgarden.baselibrary.utils.ToastUtil;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

/**
 * desc: 我的产品统计. Product types, then a type's projects, a project's orders and an order's
 * products, each level a bar chart and a list for the chosen dates; a bar tap goes one level
 * down, the previous-step arrow one level up.
 */
public class MyProductActivity extends AppBaseActivity<MyProductPresenter> implements OnChartValueSelectedListener, MyProductContract.Display {

    @BindView(R.id.tv_start_time)
    AppCompatTextView mStartTimeTv;
    @BindView(R.id.tv_end_time)
    AppCompatTextView mEndTimeTv;
    @BindView(R.id.iv_previous_step)
    AppCompatImageView mPreviousStepIv;
    @BindView(R.id.fl_chart)
    FrameLayout mChartFl;
    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;

    /**
     * Each picker writes its result into the view passed to show, which is the tapped time view.
     */
    private TimePickerView mStartTimePickerView;
    private TimePickerView mEndTimePickerView;

    /**
     * Each adapter is created once and reused; showLevel compares against these instances by
     * identity, so replacing one would break the level checks.
     */
    private MyProductSortAdapter mSortAdapter = new MyProductSortAdapter(this);
    private MyProductProjectAdapter mProjectAdapter = new MyProductProjectAdapter(this);
    private MyProductOrderAdapter mOrderAdapter = new MyProductOrderAdapter(this);
    private MyProductProductAdapter mProductAdapter = new MyProductProductAdapter(this);

    /**
     * The type and project drilled into, for the levels below them and for stepping back up.
     */
    private Long mProductMenuId;
    private Long mProjectId;

    /**
     * Serves both as the X-axis label size and as the height of one extra label line when the
     * chart grows for long names.
     */
    private int mXAxisTextSize = 12;

    public static void start(Context context) {
        Intent intent = new Intent(context, MyProductActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_my_product;
    }

    @Override
    protected void initialize() {
        // The first level shown is the type level, which has nothing above it; showLevel enables
        // the arrow once a lower level appears.
        mPreviousStepIv.setEnabled(false);
        mStartTimePickerView = createTimePickerView(getString(R.string.start_time));
        mEndTimePickerView = createTimePickerView(getString(R.string.end_time));
        mRecyclerView.addItemDecoration(new LinearItemDecoration(getResources()
                .getDimensionPixelSize(R.dimen.divider_line),
                getResources().getColor(R.color.colorE5E5E5), 2, 1));
        // The dates sent are whatever text the two time views hold at this point.
        loadSortList();
    }

    private String startTime() {
        // The range is read fresh at each request, so a newly picked date applies to the next
        // drill-down even if confirm was never tapped.
        return mStartTimeTv.getText().toString();
    }

    private String endTime() {
        return mEndTimeTv.getText().toString();
    }

    private void loadSortList() {
        getPresenter().getProductSortList(startTime(), endTime());
    }

    /**
     * 时间选择器: the chosen date is written into the tapped time view.
     */
    private TimePickerView createTimePickerView(final String title) {
        // A one-element array lets the confirm listener, which is created inside the builder
        // chain, reach the picker that build() returns afterwards; a plain local could not be
        // captured before it is assigned.
        final TimePickerView[] picker = new TimePickerView[1];
        // onTimeSelect gets the view that was passed to show() and writes the date to it as
        // yyyy-MM-dd. The range has no earliest date and ends today, and the initial selection is
        // today.
        picker[0] = new TimePickerBuilder(this, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                ((TextView) v).setText(DateUtil.getDate(date, "yyyy-MM-dd"));
            }
        })
                .setLabel(getString(R.string.year), getString(R.string.month),
                        getString(R.string.day), "", "", "")
                .isDialog(false)
                .setDate(Calendar.getInstance())
                .setRangDate(null, Calendar.getInstance())
                .setLayoutRes(R.layout.pickerview_custom_time, new CustomListener() {
                    @Override
                    public void customLayout(View v) {
                        ((TextView) v.findViewById(R.id.tv_title)).setText(title);
                        v.findViewById(R.id.tv_ocnfirm).setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                // returnData fires onTimeSelect before the dismiss; cancel only
                                // dismisses, so the time view keeps its old text.
                                picker[0].returnData();
                                picker[0].dismiss();
                            }
                        });
                        v.findViewById(R.id.tv_cancel).setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                picker[0].dismiss();
                            }
                        });
                    }
                })
                .build();
        return picker[0];
    }

    /**
     * 设置 BarChart: one bar per item at x = its index, the item's name under it.
     */
    private void setBarChart(ChartBean chartBean) {
        // A new chart is built for every level, and the old one is removed first so the frame
        // holds only one chart.
        mChartFl.removeAllViews();
        BarChart barChart = new BarChart(this);
        barChart.setOnChartValueSelectedListener(this);
        // With highlighting on drag off, only a tap selects a bar, and each selection triggers a
        // drill-down in onValueSelected.
        barChart.setHighlightPerDragEnabled(false);
        // A tap farther than 50 dp from any bar selects nothing.
        barChart.setMaxHighlightDistance(50);
        barChart.getDescription().setEnabled(false);
        // Scaling is off, and at most three bars are visible at once (set below), so longer levels
        // scroll horizontally instead of shrinking.
        barChart.setScaleEnabled(false);
        barChart.setDrawValueAboveBar(true);
        barChart.setXAxisRenderer(new CustomXAxisRenderer(barChart.getViewPortHandler(), barChart.getXAxis(),
                barChart.getTransformer(YAxis.AxisDependency.LEFT)));
        barChart.setRenderer(new CustomBarChartRenderer(barChart, barChart.getAnimator(), barChart.getViewPortHandler()));
        barChart.getLegend().setEnabled(false);
        barChart.getAxisRight().setEnabled(false);

        YAxis axisLeft = barChart.getAxisLeft();
        axisLeft.setValueFormatter(new YAxisValueFormatter());
        axisLeft.setAxisMinimum(0f);
        axisLeft.setDrawAxisLine(false);
        axisLeft.setTextColor(getResources().getColor(R.color.color717171));
        axisLeft.setGridColor(getResources().getColor(R.color.colorE6E6E6));
        axisLeft.setGridLineWidth(0.5f);
        axisLeft.setXOffset(10);

        XAxis xAxis = barChart.getXAxis();
        xAxis.setValueFormatter(new XAxisValueFormatter(chartBean.getxStrs()));
        xAxis.setTextSize(mXAxisTextSize);
        xAxis.setTextColor(getResources().getColor(R.color.color333333));
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        xAxis.setDrawAxisLine(false);
        xAxis.setDrawGridLines(false);
        // Granularity 1 with one label per name places exactly one label under each integer x,
        // which is where each bar sits.
        xAxis.setGranularity(1f);
        xAxis.setLabelCount(chartBean.getxStrs().length);
        xAxis.setYOffset(10);

        BarDataSet barDataSet = new BarDataSet(chartBean.getyVals1(), "");
        barDataSet.setColor(getResources().getColor(R.color.color6B65E2));
        barDataSet.setHighLightAlpha(1);
        List<IBarDataSet> barDataSets = new ArrayList<>();
        barDataSets.add(barDataSet);
        BarData barData = new BarData(barDataSets);
        barData.setValueFormatter(new BarDataValueFormatter(chartBean.getTotals()));
        barData.setValueTextSize(11);
        barData.setValueTextColor(getResources().getColor(R.color.colorFB7E00));
        int size = chartBean.getyVals1().size();
        // Bar width scales with the bar count: 1 bar is 0.24, 2 bars are 0.48, and 3 or more are
        // 0.72.
        barData.setBarWidth(size == 1 ? 0.24f : size == 2 ? 0.48f : 0.72f);
        barChart.setData(barData);
        barChart.setVisibleXRangeMaximum(3);

        // One more label line per 8 characters beyond the first 8, as in the bill chart.
        int number = xAxis.getLongestLabel().length() / 8;
        if (number != 0) {
            number = number - 1;
        }
        // Example: a longest label of 20 characters gives 20/8 = 2, minus 1 is one extra line, so
        // the chart is 270 dp plus 12 dp tall and the bottom offset grows by 12. Any label under
        // 16 characters gives 0 extra lines.
        barChart.setExtraBottomOffset(mXAxisTextSize * number + DisplayUtil.dp2px(1));
        barChart.setLayoutParams(new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                DisplayUtil.dp2px(270) + number * DisplayUtil.dp2px(mXAxisTextSize)));
        mChartFl.addView(barChart);
    }

    /**
     * Shows a level: its chart and list; the previous step exists below the type level.
     */
    private <T> void showLevel(BaseViewTypeAdapter<T> adapter, List<T> list, ChartBean chartBean) {
        // Enabled on every level except types, and disabled again whenever the type level is
        // shown.
        mPreviousStepIv.setEnabled(adapter != mSortAdapter);
        setBarChart(chartBean);
        // Setting the adapter is what marks the new level, which onValueSelected and the
        // previous-step arrow then read.
        mRecyclerView.setAdapter(adapter);
        adapter.replaceData(list);
    }

    @Override
    public void onValueSelected(Entry e, Highlight h) {
        // Bars sit at x = row index, so the tapped bar's x is also the matching row's position in
        // the current adapter.
        int index = (int) e.getX();
        RecyclerView.Adapter adapter = mRecyclerView.getAdapter();
        // A bar tap on the product level matches no branch and does nothing, since that is the
        // bottom level.
        if (adapter == mSortAdapter) {
            // The tapped type's id is sent directly; mProductMenuId is updated only when the
            // project rows come back.
            getPresenter().getProductProjectList(mSortAdapter.getItem(index).getProductMenuId(), startTime(), endTime());
        } else if (adapter == mProjectAdapter) {
            getPresenter().getProductOrderList(mProductMenuId, mProjectAdapter.getItem(index).getProjectId(), startTime(), endTime());
        } else if (adapter == mOrderAdapter) {
            getPresenter().getProductProductList(mProductMenuId, mProjectId, mOrderAdapter.getItem(index).getOrderId(), startTime(), endTime());
        }
    }

    @Override
    public void onNothingSelected() {

    }

    @OnClick({R.id.iv_back, R.id.iv_previous_step, R.id.tv_start_time, R.id.tv_end_time, R.id.tv_confirm})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.iv_previous_step:
                // Goes one level up: product goes to order, order goes to project, and otherwise
                // (project or type) the type level reloads. The arrow is disabled on the type
                // level.
                RecyclerView.Adapter adapter = mRecyclerView.getAdapter();
                if (adapter == mProductAdapter) {
                    // The parent level is fetched again with the current dates, not restored from
                    // the earlier response.
                    getPresenter().getProductOrderList(mProductMenuId, mProjectId, startTime(), endTime());
                } else if (adapter == mOrderAdapter) {
                    getPresenter().getProductProjectList(mProductMenuId, startTime(), endTime());
                } else {
                    loadSortList();
                }
                break;
            case R.id.tv_start_time:
                mStartTimePickerView.show(view);
                break;
            case R.id.tv_end_time:
                mEndTimePickerView.show(view);
                break;
            case R.id.tv_confirm:
                // Confirm always restarts at the type level, dropping any drill-down in progress.
                loadSortList();
                break;
        }
    }

    @Override
    public void getProductSortListSuccess(List<ProductSortBean> list, ChartBean chartBean) {
        if (list == null || list.size() == 0) {
            // Only the type level replaces the page with a no-content view; the lower levels toast
            // and leave the current level on screen.
            showNoContentView(getString(R.string.format_not_content, getString(R.string.product)));
        } else {
            showLevel(mSortAdapter, list, chartBean);
            // Clears any no-content or load-failed view left from an earlier type-level response.
            hideNullDataView();
        }
    }

    @Override
    public void getProductSortListFailed(String errorCode, String errorMessage) {
        showLoadFailedView(errorMessage, new OnOperateListener(getContext()) {
            @Override
            protected void onRefreshOperate() {
                // Retry reloads the type level with whatever dates are current when it is tapped.
                loadSortList();
            }
        });
    }

    @Override
    public void getProductProjectListSuccess(List<ProductProjectBean> list, ChartBean chartBean) {
        if (list == null || list.size() == 0) {
            ToastUtil.s(getString(R.string.format_not_content, getString(R.string.product)));
        } else {
            // Read from the first row, not from the tapped bar, and stored only when rows exist,
            // so an empty response leaves both the id and the shown level unchanged.
            mProductMenuId = list.get(0).getProductMenuId();
            showLevel(mProjectAdapter, list, chartBean);
        }
    }

    @Override
    public void getProductProjectListFailed(String errorCode, String errorMessage) {
        ToastUtil.s(errorMessage);
    }

    @Override
    public void getProductOrderListSuccess(List<ProductOrderBean> list, ChartBean chartBean) {
        if (list == null || list.size() == 0) {
            ToastUtil.s(getString(R.string.format_not_content, getString(R.string.product)));
        } else {
            // Kept only on a non-empty response, like mProductMenuId, so the order and product
            // requests reuse the project that was last shown.
            mProjectId = list.get(0).getProjectId();
            showLevel(mOrderAdapter, list, chartBean);
        }
    }

    @Override
    public void getProductOrderListFailed(String errorCode, String errorMessage) {
        ToastUtil.s(errorMessage);
    }

    @Override
    public void getProductProductListSuccess(List<ProductProductBean> list, ChartBean chartBean) {
        if (list == null || list.size() == 0) {
            ToastUtil.s(getString(R.string.format_not_content, getString(R.string.product)));
        } else {
            // The product level stores no id because nothing below it is requested.
            showLevel(mProductAdapter, list, chartBean);
        }
    }

    @Override
    public void getProductProductListFailed(String errorCode, String errorMessage) {
        ToastUtil.s(errorMessage);
    }
}
