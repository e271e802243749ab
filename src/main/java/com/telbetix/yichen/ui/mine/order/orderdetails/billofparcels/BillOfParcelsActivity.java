/*
 * Lists the bills of parcels for the inquiry id passed in the intent. Tapping a row opens its
 * details, and tapping its info icon shows driver and vehicle info. The presenter answers through
 * the Display methods here. Driver info is fetched on the first tap of the icon and cached on the
 * row, but only when no other driver-info request is in flight. A counter and a single pending row
 * track this.
 */
package com.telbetix.yichen.ui.mine.order.orderdetails.billofparcels;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.telbetix.yichen.R;
import com.telbetix.yichen.base.AppBaseActivity;
import com.telbetix.yichen.bean.mine.BillOfParcelsBean;
import com.telbetix.yichen.bean.mine.DriverAndVehicleInfoBean;
import com.telbetix.yichen.ui.mine.order.orderdetails.billofparcels.billofparcelsdetails.BillOfParcelsDetailsActivity;
import com.telbetix.yichen.widget.LinearItemDecoration;
import com.telbetix.yichen.widget.nulldataview.OnOperateListener;
import com.softgarden.baselibrary.utils.ToastUtil;

import java.util.List;

public class BillOfParcelsActivity extends AppBaseActivity<BillOfParcelsPresenter> implements BillOfParcelsContract.Display {

    /**
     * The id is stored under "inquiry_form_id", which initialize and the retry path read back with
     * getLongExtra, using -1 when it is absent.
     */
    public static void start(Context context, Long inquiryId) {
        Intent intent = new Intent(context, BillOfParcelsActivity.class);
        intent.putExtra("inquiry_form_id", inquiryId);
        context.startActivity(intent);
    }

    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;

    private BillOfParcelsAdapter mAdapter;
    /**
     * The row whose info icon was tapped last.
     */
    private int mCurrentPosition;
    /**
     * The row of the only outstanding driver info request, else null. A successful response is
     * stored on this row.
     */
    private BillOfParcelsBean mPendingRow;
    /**
     * Number of driver-info requests sent whose success or failure callback has not run yet. Both
     * callbacks decrement it.
     */
    private int mPendingCount;


    @Override
    protected int getLayoutId() {
        return R.layout.activity_bill_of_parcels;
    }

    @Override
    protected void initialize() {
        // The adapter is created here, so both click listeners and the success callbacks depend on
        // initialize running first.
        mRecyclerView.setAdapter(mAdapter = new BillOfParcelsAdapter());
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                //提单详情
                BillOfParcelsBean billOfParcelsBean = mAdapter.getItem(position);
                // Opens the details screen with the row's sheet id and sheet takedown order id.
                BillOfParcelsDetailsActivity.start(getContext(), billOfParcelsBean.getSheetId(),billOfParcelsBean.getSheetTakedownOrderId());
            }
        });
        mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                //提单信息
                final int id = view.getId();
                if (id == R.id.iv_info) {
                    mCurrentPosition = position;
                    BillOfParcelsBean billOfParcelsBean = mAdapter.getItem(position);
                    // There are three cases: no shipper sheet id shows a toast, no cached info
                    // starts a request, and cached info opens the dialog without a network call.
                    if (billOfParcelsBean.getShipperInformationSheetId() == null) {
                        ToastUtil.s(getString(R.string.null_delivery_boy));
                    } else if (billOfParcelsBean.getInfoBean() == null) {
                        // The row is kept only when no request was in flight. For example, tapping
                        // A gives count 0→1 and pending A; tapping B before A answers gives count
                        // 1→2 and pending null. Then neither answer is cached, because when the
                        // count reaches 0 the pending row is null.
                        mPendingRow = mPendingCount++ == 0 ? billOfParcelsBean : null;
                        getPresenter().getDriverAndVehicleInfo(billOfParcelsBean.getShipperInformationSheetId());
                    } else {
                        DriverAndVehicleInfoDialog.newInstance(billOfParcelsBean.getInfoBean()).show(getSupportFragmentManager());
                    }
                }
            }
        });
        mRecyclerView.addItemDecoration(new LinearItemDecoration(getResources().getDimensionPixelSize(R.dimen.divider_line),
                getResources().getColor(R.color.colorDDDDDD), 2, LinearLayoutManager.VERTICAL,
                getResources().getDimensionPixelSize(R.dimen.d_13), getResources().getDimensionPixelSize(R.dimen.d_13)));

        // Initial load, using -1 when the intent has no inquiry id.
        getPresenter().getBillOfParcels(getIntent().getLongExtra("inquiry_form_id", -1));
    }

    @Override
    public void getBillOfParcelsSuccess(List<BillOfParcelsBean> data) {
        // addData appends the rows. When the adapter is still empty afterwards, the no-content
        // view is shown; otherwise the null-data view is hidden.
        mAdapter.addData(data);
        if (mAdapter.getItemCount() == 0) {
            showNoContentView(getString(R.string.format_not_content, getString(R.string.bill_of_parcels)));
        } else {
            hideNullDataView();
        }
    }

    @Override
    public void getBillOfParcelsFailed(String code, String msg) {
        // With no rows yet, a failure shows a full-screen error whose refresh repeats the same
        // request; with rows already loaded it only shows a toast.
        if (mAdapter.getItemCount() == 0) {
            showLoadFailedView(msg, new OnOperateListener(getContext()) {
                @Override
                protected void onRefreshOperate() {
                    getPresenter().getBillOfParcels(getIntent().getLongExtra("inquiry_form_id", -1));
                }
            });
        } else {
            ToastUtil.s(msg);
        }
    }

    @Override
    public void getDriverAndVehicleInfoSuccess(DriverAndVehicleInfoBean bean) {
        // The info is cached only when this answer leaves no request in flight and one row was
        // recorded. That case is a single request, so the answer belongs to that row.
        if (--mPendingCount == 0 && mPendingRow != null) {
            mPendingRow.setInfoBean(bean);
        }
        // The dialog opens for every successful answer, cached or not.
        DriverAndVehicleInfoDialog.newInstance(bean).show(getSupportFragmentManager());
    }

    @Override
    public void getDriverAndVehicleInfoFailed(String code, String msg) {
        // Only the counter drops; mPendingRow keeps its value until the next tap, made with no
        // request in flight, overwrites it.
        mPendingCount--;
        ToastUtil.s(msg);
    }

    @OnClick(R.id.iv_back)
    public void onBackClick() {
        finish();
    }
}
