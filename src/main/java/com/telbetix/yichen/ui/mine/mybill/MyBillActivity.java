/*
 * Shows bills for a date range as a grouped bar chart plus a list, at two levels: projects, then
 * the orders of one tapped project. Two time pickers write yyyy-MM-dd text into the start and end
 * views, and every request reads its dates back from those views. Each presenter success rebuilds
 * the chart from a fresh ChartBean and swaps the RecyclerView adapter. The attached adapter
 * decides whether a bar tap drills down, and the previous-step button is enabled only at order
 * level. The pickers are built in initialize, before either date view can open them.
 */
package com.telbetix.yichen.ui.mine.mybill;

import android.content.Context;
import android.content.Intent;
import android.support.constraint.ConstraintLayout;
import android.support.v4.app.DialogFragment;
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
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.contrarywind.view.WheelView;
import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.interfaces.datasets.IBarDataSet;
import com.github.mikephil.charting.listener.OnChartValueSelectedListener;
import com.telbetix.yichen.R;
import com.telbetix.yichen.base.AppBaseActivity;
import com.telbetix.yichen.bean.mine.BillOrderBean;
import com.telbetix.yichen.bean.mine.BillProjectBean;
import com.telbetix.yichen.bean.mine.ChartBean;
import com.telbetix.yichen.utils.DateUtil;
import com.telbetix.yichen.utils.DisplayUtil;
import com.telbetix.yichen.widget.LinearItemDecoration;
import com.telbetix.yichen.widget.chart.BarDataValueFormatter;
import com.telbetix.yichen.widget.chart.BarDataValueFormatter2;
import com.telbetix.yichen.widget.chart.CustomBarChartRenderer;
import com.telbetix.yichen.widget.chart.CustomXAxisRenderer;
import com.telbetix.yichen.widget.chart.XAxisValueFormatter;
import com.telbetix.yichen.widget.chart.YAxisValueFormatter;
import com.telbetix.yichen.widget.nulldataview.OnOperateListener;
import com.softgarden.baselibrary.base.BaseDialogFragment;
import com.softgarden.baselibrary.utils.ToastUtil;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

/**
 * desc: 我的账单
 */
public class MyBillActivity extends AppBaseActivity<MyBillPresenter> implements OnChartValueSelectedListener, MyBillContract.Display {

    /**
     * Injected by the binding class after the layout is set; the two date views and the
     * previous-step icon also route their taps to onViewClicked.
     */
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
     * Each picker is built once in initialize from its own builder; confirming writes the chosen
     * date into whichever view was passed to show.
     */
    private TimePickerView mStartTimePickerView;
    private TimePickerView mEndTimePickerView;

    /**
     * Replaced by a new instance on every successful load, so its listener, renderers and axes are
     * set again each time in initBarChart.
     */
    private BarChart mBarChart;

    /**
     * Project-level adapter; while it is attached to the RecyclerView, a bar tap fetches that
     * project's orders.
     */
    private MyBillProjectAdapter mMyBillAdapter = new MyBillProjectAdapter(this);
    /**
     * Order-level adapter; its detail button opens a dialog of the order's product lines.
     */
    private MyBillOrderAdapter mMyBillAdapter1 = new MyBillOrderAdapter(this);

    /**
     * Label sizes for the chart axes; the x value also sizes the extra room left for long x labels
     * in the data setters.
     */
    private int mYLeftAxisTextSize = 12;
    private int mXAxisTextSize = 12;

    /**
     * Launches the screen with no extras; the date range comes only from the date views.
     */
    public static void start(Context context) {
        Intent intent = new Intent(context, MyBillActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_my_bill;
    }

    @Override
    protected void initialize() {
        // Starts at project level, where there is nothing to step back to.
        mPreviousStepIv.setEnabled(false);

        initStartTimePickerView();
        initEndTimePickerView();

        mRecyclerView.addItemDecoration(new LinearItemDecoration(getResources()
                .getDimensionPixelSize(R.dimen.divider_line),
                getResources().getColor(R.color.colorE5E5E5), 2, 1));
        mMyBillAdapter1.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Only the detail button reacts. The row is marked checked while the dialog is
                // open and unmarked when it is dismissed; an order with no product lines gets a
                // toast instead.
                if (view.getId() == R.id.tv_order_detailed){
                    BillOrderBean item = mMyBillAdapter1.getItem(position);
                    if (item.getProductBillVOs() != null && item.getProductBillVOs().size() != 0){
                        mMyBillAdapter1.check(position);
                        OrderDetailsDialog dialog = OrderDetailsDialog.newInstance(item.getProductBillVOs());
                        dialog.setOnDismissListener(new BaseDialogFragment.OnDismissListener() {
                            @Override
                            public void onDismiss(DialogFragment dialogFragment) {
                                mMyBillAdapter1.resetCheck();
                            }
                        });
                        dialog.show(getSupportFragmentManager());
                    } else {
                        ToastUtil.s(getString(R.string.format_not_content, getString(R.string.order_detailed)));
                    }
                }
            }
        });

        // The first load uses whatever text the two date views hold at this point.
        getPresenter().getBillProjectList(mStartTimeTv.getText().toString(),
                mEndTimeTv.getText().toString());
    }

    /**
     * 创建时间选择器构建器
     * 
     * @return 时间选择器构建器
     */
    private TimePickerBuilder createTimePickerBuilder() {
        // The listener casts the view handed to show(view) to a TextView, so the picked date lands
        // in the tapped date view. setRangDate caps selection at today with no lower bound, and
        // the three empty labels leave the hour, minute and second units blank.
        return new TimePickerBuilder(this, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                TextView timeTv = (TextView) v;
                timeTv.setText(DateUtil.getDate(date, "yyyy-MM-dd"));
            }
        })
                .setLineSpacingMultiplier(2.6f)
                .setScaleContent(1f)
                .setDividerType(WheelView.DividerType.SOLID)
                .setDividerColor(getResources().getColor(R.color.colorF3F2FC))
                .setTextColorOut(getResources().getColor(R.color.color333333))
                .isAlphaGradient(true)
                .setItemVisibleCount(5)
                .setTextColorCenter(getResources().getColor(R.color.color3E3A39))
                .setContentTextSize(18)
                .setLabel(getString(R.string.year), getString(R.string.month),
                        getString(R.string.day), "", "","")
                .isDialog(false)
                .setDate(Calendar.getInstance())
                .setRangDate(null, Calendar.getInstance());
    }

    /**
     * 初始化开始时间时间选择器
     */
    private void initStartTimePickerView() {
        // Confirm calls returnData, which fires onTimeSelect, then dismisses; cancel dismisses
        // without touching the date view. The click handlers read mStartTimePickerView, which is
        // assigned when build returns, before any click can happen.
        mStartTimePickerView = createTimePickerBuilder()
                .setLayoutRes(R.layout.pickerview_custom_time, new CustomListener() {
                    @Override
                    public void customLayout(View v) {
                        AppCompatTextView titleTv = v.findViewById(R.id.tv_title);
                        titleTv.setText(getString(R.string.start_time));
                        AppCompatTextView confirmTv = v.findViewById(R.id.tv_ocnfirm);
                        AppCompatTextView cancelTv = v.findViewById(R.id.tv_cancel);
                        confirmTv.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                mStartTimePickerView.returnData();
                                mStartTimePickerView.dismiss();
                            }
                        });
                        cancelTv.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                mStartTimePickerView.dismiss();
                            }
                        });
                    }
                })
                .build();
    }

    /**
     * 初始化结束时间选择器
     */
    private void initEndTimePickerView() {
        // Built the same way as the start picker, but titled as the end time and shown from the
        // end date view.
        mEndTimePickerView = createTimePickerBuilder()
                .setLayoutRes(R.layout.pickerview_custom_time, new CustomListener() {
                    @Override
                    public void customLayout(View v) {
                        AppCompatTextView titleTv = v.findViewById(R.id.tv_title);
                        titleTv.setText(getString(R.string.end_time));
                        AppCompatTextView confirmTv = v.findViewById(R.id.tv_ocnfirm);
                        AppCompatTextView cancelTv = v.findViewById(R.id.tv_cancel);
                        confirmTv.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                mEndTimePickerView.returnData();
                                mEndTimePickerView.dismiss();
                            }
                        });
                        cancelTv.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                mEndTimePickerView.dismiss();
                            }
                        });
                    }
                })
                .build();
    }

    /**
     * 初始化 BarChart
     */
    private void initBarChart(ChartBean chartBean) {
        // Called from setBarChart on each load with that load's labels, before any data is set.
        mBarChart = new BarChart(this);
        mBarChart.setOnChartValueSelectedListener(this);
        mBarChart.setHighlightPerDragEnabled(false);
        mBarChart.setMaxHighlightDistance(50);
        mBarChart.getDescription().setEnabled(false);
        mBarChart.setScaleEnabled(false);
        mBarChart.setDrawValueAboveBar(true);
        mBarChart.setDrawBorders(false);
        // Both custom renderers are built on this chart's own viewport handler, and the x renderer
        // on its left-axis transformer.
        mBarChart.setXAxisRenderer(new CustomXAxisRenderer(mBarChart.getViewPortHandler(), mBarChart.getXAxis(),
                mBarChart.getTransformer(YAxis.AxisDependency.LEFT)));
        mBarChart.setRenderer(new CustomBarChartRenderer(mBarChart, mBarChart.getAnimator(), mBarChart.getViewPortHandler()));

        YAxis axisLeft = mBarChart.getAxisLeft();
        axisLeft.setValueFormatter(new YAxisValueFormatter());
        // Bars rise from zero; the right axis is switched off below, so only the left one is
        // drawn.
        axisLeft.setAxisMinimum(0f);
        axisLeft.setDrawAxisLine(false);
        axisLeft.setTextColor(getResources().getColor(R.color.color717171));
        axisLeft.setTextSize(mYLeftAxisTextSize);
        axisLeft.setGridColor(getResources().getColor(R.color.colorE6E6E6));
        axisLeft.setGridLineWidth(0.5f);
        axisLeft.setXOffset(10);

        mBarChart.getAxisRight().setEnabled(false);

        XAxis xAxis = mBarChart.getXAxis();
        // One label per x group: granularity 1, label count equal to the number of labels, and
        // centred labels so each sits in the middle of a group laid out by groupBars in
        // setBarChartData2.
        xAxis.setValueFormatter(new XAxisValueFormatter(chartBean.getxStrs()));
        xAxis.setTextSize(mXAxisTextSize);
        xAxis.setTextColor(getResources().getColor(R.color.color333333));
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        xAxis.setDrawAxisLine(false);
        xAxis.setGranularity(1f);
        xAxis.setDrawGridLines(false);
        xAxis.setYOffset(10);
        xAxis.setLabelCount(chartBean.getxStrs().length);
        xAxis.setCenterAxisLabels(true);

        Legend legend = mBarChart.getLegend();
        legend.setEnabled(false);
    }

    @Override
    public void onValueSelected(Entry e, Highlight h) {
        // Drill-down works only at project level; at order level a bar tap does nothing. The index
        // relies on groupBars at a group width of 1.0: group 0's bars sit at x 0.225 and 0.675,
        // and both truncate to item 0. The dates shown go out, as with confirm.
        if (mRecyclerView.getAdapter().equals(mMyBillAdapter)){
            // The tapped project's id goes to the presenter; on success its orders and chart
            // replace the current ones.
            getPresenter().getBillOrderList(mMyBillAdapter.getItem((int) e.getX()).getProjectId(), mStartTimeTv.getText().toString(), mEndTimeTv.getText().toString());
        }
    }

    @Override
    public void onNothingSelected() {

    }

    @OnClick({R.id.iv_back, R.id.iv_previous_step, R.id.tv_start_time, R.id.tv_end_time, R.id.tv_confirm})
    public void onViewClicked(View view) {
        // Previous step and confirm both reload the project level with the dates shown now, so a
        // changed range also applies when stepping back.
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.iv_previous_step:
                getPresenter().getBillProjectList(mStartTimeTv.getText().toString(), mEndTimeTv.getText().toString());
                break;
            case R.id.tv_start_time:
                // Passing the tapped view lets onTimeSelect write the date back into it.
                mStartTimePickerView.show(view);
                break;
            case R.id.tv_end_time:
                mEndTimePickerView.show(view);
                break;
            case R.id.tv_confirm:
                getPresenter().getBillProjectList(mStartTimeTv.getText().toString(), mEndTimeTv.getText().toString());
                break;
        }
    }

    /**
     * 设置 BarChart 数据
     * 
     * @param chartBean chartBean
     */
    private void setBarChartData(ChartBean chartBean) {
        // One data set whose bars alternate between two colours, with value labels built from the
        // totals; bar width follows the bar count.
        BarDataSet barDataSet = new BarDataSet(chartBean.getyVals1(), "");
        int[] colors = new int[2];
        colors[0] = getResources().getColor(R.color.color6B65E2);
        colors[1] = getResources().getColor(R.color.color505563);
        barDataSet.setColors(colors);
        barDataSet.setHighLightAlpha(1);
        List<IBarDataSet> barDataSets = new ArrayList<>();
        barDataSets.add(barDataSet);

        BarData barData = new BarData(barDataSets);
        barData.setValueFormatter(new BarDataValueFormatter(chartBean.getTotals()));
        barData.setValueTextSize(11);
        // Width grows by 0.24 per bar up to three: one bar 0.24, two 0.48, three or more 0.72.
        int size = chartBean.getyVals1().size();
        if (size == 1){
            barData.setBarWidth(0.24f);
        } else if (size == 2){
            barData.setBarWidth(0.48f);
        } else {
            barData.setBarWidth(0.72f);
        }
        barData.setValueTextColor(getResources().getColor(R.color.colorFB7E00));
        mBarChart.setData(barData);

        mBarChart.highlightValues(null);

        // Extra rows for long x labels: longest label length divided by 8, less one when non-zero.
        // A 12-character label gives 1, then 0, so no extra room. A 20-character one gives 2, then
        // 1: bottom offset 12 plus dp2px(1), and height 270dp plus 12dp.
        int number = mBarChart.getXAxis().getLongestLabel().length() / 8;
        if (number != 0){
            number = number - 1;
        }
        int xAxisHeight = mXAxisTextSize * number;
        // At most three x units are visible at once; the rest scroll.
        mBarChart.setVisibleXRangeMaximum(3);
        mBarChart.setExtraBottomOffset(xAxisHeight + DisplayUtil.dp2px(1));

        // 设置 BarChart 的高度和顶部距离
        ConstraintLayout.LayoutParams params = new ConstraintLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                DisplayUtil.dp2px(270) + number * DisplayUtil.dp2px(mXAxisTextSize));
        // The chart gets a fixed height from the label sizing above and sits 20dp below the
        // payable-amount view.
        params.topMargin = DisplayUtil.dp2px(20);
        params.topToBottom = R.id.tv_amount_payable;
        mBarChart.setLayoutParams(params);
    }

    /**
     * 设置两个 BarSet
     * 
     * @param chartBean chartBean
     */
    private void setBarChartData2(ChartBean chartBean) {
        // Two data sets, one colour each, drawn side by side for every x label.
        BarDataSet barDataSet = new BarDataSet(chartBean.getyVals1(), "");
        BarDataSet barDataSet2 = new BarDataSet(chartBean.getyVals2(), "");
        barDataSet.setColor(getResources().getColor(R.color.color6B65E2));
        barDataSet.setHighLightAlpha(1);
        barDataSet2.setColor(getResources().getColor(R.color.color505563));
        barDataSet2.setHighLightAlpha(1);

        List<IBarDataSet> barDataSets = new ArrayList<>();
        barDataSets.add(barDataSet);
        barDataSets.add(barDataSet2);

        BarData barData = new BarData(barDataSets);
        barData.setValueFormatter(new BarDataValueFormatter2());
        barData.setValueTextColor(getResources().getColor(R.color.colorFB7E00));
        barData.setValueTextSize(11);
        mBarChart.setData(barData);

        // The width must be set before getGroupWidth and groupBars below, since both depend on it.
        mBarChart.getBarData().setBarWidth(0.45f);

        mBarChart.getXAxis().setAxisMinimum(0);
        // Group width is 2 sets × (0.45 bar + 0 bar space) + 0.1 group space = 1.0, so the axis
        // spans one unit per label; four labels give 0 to 4.
        mBarChart.getXAxis().setAxisMaximum(0 + mBarChart.getBarData().getGroupWidth(0.1f, 0) * chartBean.getxStrs().length);
        // Lays the groups out from x 0, so group i covers i to i+1, the span that onValueSelected
        // truncates back to a list index.
        mBarChart.groupBars(0, 0.10f, 0f);
        // Clears any highlight left over from the previous data.
        mBarChart.highlightValues(null);

        // Same label-length sizing as in setBarChartData.
        int number = mBarChart.getXAxis().getLongestLabel().length() / 8;
        if (number != 0){
            number = number - 1;
        }
        int xAxisHeight = mXAxisTextSize * number;
        mBarChart.setVisibleXRangeMaximum(3);
        mBarChart.setExtraBottomOffset(xAxisHeight + DisplayUtil.dp2px(1));

        // 设置 BarChart 的高度和顶部距离
        ConstraintLayout.LayoutParams params = new ConstraintLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                DisplayUtil.dp2px(270) + number * DisplayUtil.dp2px(mXAxisTextSize));
        params.topMargin = DisplayUtil.dp2px(20);
        params.topToBottom = R.id.tv_amount_payable;
        mBarChart.setLayoutParams(params);
    }

    /**
     * 设置 BarChart
     * 
     * @param chartBean chartBean
     */
    private void setBarChart(ChartBean chartBean) {
        // The old chart is removed and a new one built. initBarChart must run first because
        // setBarChartData2 reads mBarChart and its x axis.
        mChartFl.removeAllViews();
        initBarChart(chartBean);
        setBarChartData2(chartBean);
        mChartFl.addView(mBarChart);
    }

    @Override
    public void getBillProjectListSuccess(List<BillProjectBean> billProjectBeans, ChartBean chartBean) {
        // An empty or null project list shows the no-content view and leaves the chart, adapter
        // and previous-step state unchanged.
        if (billProjectBeans == null || billProjectBeans.size() == 0) {
            showNoContentView(getString(R.string.format_not_content, getString(R.string.bill)));
        } else {
            mPreviousStepIv.setEnabled(false);
            // Rebuilds the chart, then attaches the project adapter, which turns bar drill-down
            // back on.
            setBarChart(chartBean);
            mRecyclerView.setAdapter(mMyBillAdapter);
            mMyBillAdapter.replaceData(billProjectBeans);
            hideNullDataView();
        }
    }

    @Override
    public void getBillProjectListFailed(String errorCode, String errorMessage) {
        // Retry reads the date views again when it runs, so a range changed in the meantime is
        // used.
        showLoadFailedView(errorMessage, new OnOperateListener(getContext()) {
            @Override
            protected void onRefreshOperate() {
                getPresenter().getBillProjectList(mStartTimeTv.getText().toString(),
                        mEndTimeTv.getText().toString());
            }
        });
    }

    @Override
    public void getBillOrderListSuccess(List<BillOrderBean> billOrderBeans, ChartBean chartBean) {
        // No orders: only a toast, and the screen stays at project level.
        if (billOrderBeans == null || billOrderBeans.size() == 0){
            ToastUtil.s(getString(R.string.format_not_exist, getString(R.string.order_in_project)));
        } else {
            // Enabling previous step and attaching the order adapter mark the order level, where
            // bar taps do nothing.
            mPreviousStepIv.setEnabled(true);
            setBarChart(chartBean);
            mRecyclerView.setAdapter(mMyBillAdapter1);
            mMyBillAdapter1.replaceData(billOrderBeans);
        }
    }

    @Override
    public void getBillOrderListFailed(String errorCode, String errorMessage) {
        // Failure only shows the message; the project-level view stays as it was.
        ToastUtil.s(errorMessage);
    }
}
