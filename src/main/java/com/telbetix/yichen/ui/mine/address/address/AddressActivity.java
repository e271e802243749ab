/*
 * Lists the user's receiving addresses and, when started with select set, lets the user pick one
 * and return it. initialize builds the adapter with the select flag and the preselected id, wires
 * the edit and pick listeners, then loads the list through the presenter. The presenter's callback
 * either fills the adapter or shows an empty or failed placeholder. Returning with RESULT_OK from
 * the add or edit screen reloads the list.
 */
package com.telbetix.yichen.ui.mine.address.address;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Parcelable;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.telbetix.yichen.R;
import com.telbetix.yichen.base.AppBaseActivity;
import com.telbetix.yichen.bean.mine.AddressBean;
import com.telbetix.yichen.ui.mine.address.addaddress.AddAddressActivity;
import com.telbetix.yichen.ui.mine.address.editaddress.EditAddressActivity;
import com.telbetix.yichen.widget.nulldataview.OnOperateListener;

import java.util.List;

public class AddressActivity extends AppBaseActivity<AddressPresenter> implements AddressContract.Display {

    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;

    private AddressAdapter mAdapter;

    /**
     * These two codes tell the add and edit screens' results apart, though both lead to the same
     * reload.
     */
    private final int REQUEST_CODE_ADD = 0x01;
    private final int REQUEST_CODE_EDIT = 0x02;

    /**
     * Starts with no extras, so select is false and the id falls back to -1: no check marks are
     * shown and tapping a row does nothing.
     */
    public static void start(Context context){
        Intent intent=new Intent(context,AddressActivity.class);
        context.startActivity(intent);
    }

    /**
     * The picked address comes back to the caller as a Parcelable under the key "obj".
     */
    public static void start(Activity activity, int requestCode, Long id, boolean select) {
        Intent intent = new Intent(activity, AddressActivity.class);
        intent.putExtra("select", select);
        intent.putExtra("id", id);
        activity.startActivityForResult(intent, requestCode);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_address;
    }

    @Override
    protected void initialize() {
        Intent intent = getIntent();
        boolean select = intent.getBooleanExtra("select", false);
        // The adapter compares each row's id with this value (-1 when absent) to decide which
        // check mark is selected.
        mRecyclerView.setAdapter(mAdapter = new AddressAdapter(select, intent.getLongExtra("id", -1)));

        // The adapter registers only tv_edit_address for child clicks, so this listener fires for
        // the edit link alone.
        mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    case R.id.tv_edit_address:
                        EditAddressActivity.start(AddressActivity.this, mAdapter.getItem(position), REQUEST_CODE_EDIT);
                        break;
                }
            }
        });

        // The row click listener is set only in select mode, so in plain browsing a row tap does
        // nothing apart from the edit link.
        if (select)
            mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    Intent data = new Intent();
                    // The cast to Parcelable needs AddressBean to implement Parcelable, or it
                    // throws ClassCastException at tap time.
                    data.putExtra("obj", (Parcelable) mAdapter.getItem(position));
                    setResult(RESULT_OK, data);
                    finish();
                }
            });

        getPresenter().getAddressList();
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled add or edit leaves the list as it was; only RESULT_OK on request code 0x01
        // or 0x02 triggers a new fetch.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case REQUEST_CODE_ADD:
                case REQUEST_CODE_EDIT:
                    getPresenter().getAddressList();
                    break;
            }
        }
    }

    @OnClick({R.id.iv_back, R.id.tv_add_address})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_add_address:
                AddAddressActivity.start(this, REQUEST_CODE_ADD);
                break;
        }
    }

    @Override
    public void getAddressListSuccess(List<AddressBean> data) {
        // A null or empty list shows the "no content" placeholder and leaves the adapter's current
        // rows untouched.
        if(data == null || data.size() == 0) showNoContentView(getString(R.string.format_not_content, getString(R.string.receiving_address)));
        else {
            mAdapter.replaceData(data);
            hideNullDataView();
        }
    }

    @Override
    public void getAddressListFailed(String errorCode, String message) {
        // The placeholder's retry action calls getAddressList again, which goes back through this
        // same pair of callbacks.
        showLoadFailedView(message, new OnOperateListener(getContext()) {
            @Override
            protected void onRefreshOperate() {
                getPresenter().getAddressList();
            }
        });
    }
}
