/*
 * Lets the user pick one dictionary entry from a list fetched with a JSON request string given by
 * the caller. initialize reads the extras, sets up the adapter with the current choice, and asks
 * the presenter to load. On success, entries whose value is already in the caller's list are
 * dropped, and the rest are shown or an empty message appears. Tapping an entry returns it as
 * "obj", carrying the response's key id, unless it matches the current choice. Entries exist only
 * after a successful load, so mKey is set before any tap.
 */
package com.telbetix.yichen.ui.mine.rules.airduct.operatevaluationrulesetup.dictbykey;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.telbetix.yichen.R;
import com.telbetix.yichen.base.AppBaseActivity;
import com.telbetix.yichen.bean.home.DictSerializableBean;
import com.telbetix.yichen.bean.mine.DictAndKeyBean;
import com.telbetix.yichen.ui.mine.rules.airduct.operatevaluationrulesetup.DictAdapter;
import com.telbetix.yichen.widget.LinearItemDecoration;
import com.telbetix.yichen.widget.nulldataview.OnOperateListener;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * Dict data
 */
public class DictByJsonActivity extends AppBaseActivity<DictByJsonPresenter> implements
        DictByJsonContract.Display {
    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;
    @BindView(R.id.tv_title)
    AppCompatTextView mTitleTv;

    private DictAdapter mAdapter;
    /**
     * The current choice from the "obj" extra; a tap on an entry with the same dict value returns
     * no result.
     */
    private DictSerializableBean mSelected;
    /**
     * Values already chosen elsewhere, from the "list" extra; matching entries are removed from
     * the loaded list.
     */
    private ArrayList<DictSerializableBean> mSelectedList;
    /**
     * Sent unchanged as the request body, and sent again when the user retries after a failure.
     */
    private String mJson;
    private String mTitle;
    /**
     * Key id from the last successful response, written onto the chosen entry before it is
     * returned.
     */
    private String mKey;

    /**
     * This overload sets only "obj", so mSelectedList stays null and no entries are filtered out.
     */
    public static void start(Activity context, String json, String title, DictSerializableBean selected, int requestCode) {
        Intent intent = new Intent(context, DictByJsonActivity.class);
        intent.putExtra("obj", selected);
        intent.putExtra("json", json);
        intent.putExtra("title", title);
        context.startActivityForResult(intent, requestCode);
    }

    /**
     * This overload sets only "list", so mSelected is null and any tap returns a result.
     */
    public static void start(Activity context, String json, String title, ArrayList<DictSerializableBean> list, int requestCode) {
        Intent intent = new Intent(context, DictByJsonActivity.class);
        intent.putExtra("list", list);
        intent.putExtra("json", json);
        intent.putExtra("title", title);
        context.startActivityForResult(intent, requestCode);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_check;
    }

    @Override
    protected void initialize() {
        Intent intent = getIntent();
        // The cast is unchecked; whichever overload opened the screen leaves one of these two
        // extras null.
        mSelectedList = (ArrayList<DictSerializableBean>) intent.getSerializableExtra("list");
        mSelected = (DictSerializableBean) intent.getSerializableExtra("obj");
        mJson = intent.getStringExtra("json");
        mTitle = intent.getStringExtra("title");
        mTitleTv.setText(mTitle);
        // The adapter receives the current choice when it is created, before any data is loaded.
        mRecyclerView.setAdapter(mAdapter = new DictAdapter(mSelected));
        mRecyclerView.addItemDecoration(new LinearItemDecoration(
                getResources().getDimensionPixelSize(R.dimen.divider_line),
                getResources().getColor(R.color.colorDDDDDD),
                2,
                3));
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view,
                                    int position) {
                // 选择的内容和之前的一样就不返回结果
                if (mSelected == null || !mAdapter.getItem(position).getDictValue()
                        .equals(mSelected.getDictValue())) {
                    // The response's key id goes back with the entry, so the caller gets the key
                    // as well as the value.
                    mAdapter.getItem(position).setKeyId(mKey);
                    Intent intent = new Intent();
                    // The cast selects the Serializable overload of putExtra.
                    intent.putExtra("obj", (Serializable) mAdapter.getItem(position));
                    setResult(RESULT_OK, intent);
                }
                // The screen finishes in both cases; when the choice is unchanged no result is
                // set, so the caller receives RESULT_CANCELED.
                finish();
            }
        });
        // The load starts only after the adapter and click listener are in place, so the response
        // always finds them ready.
        getPresenter().getDictByKey(mJson);
    }

    @OnClick(R.id.iv_back)
    public void onBackClick() {
        finish();
    }

    @Override
    public void getDictByKeySuccess(DictAndKeyBean dictAndKeyBean) {
        // A null response, a null list or an empty list all end in the grey not-content message
        // that uses the title.
        if (dictAndKeyBean != null && dictAndKeyBean.getDictDataVOList() != null &&
                dictAndKeyBean.getDictDataVOList().size() != 0) {
            // Set only on this branch; if the entries are never shown, mKey is never needed.
            mKey = dictAndKeyBean.getKeyId();
            List<DictSerializableBean> list =
                    dictAndKeyBean.getDictDataVOList();
            // For each already-chosen bean, the first entry with an equal dict value is removed.
            // For example, loaded values A, B, C with B already chosen leave A, C. This changes
            // the response's own list.
            if(mSelectedList != null) {
                for(DictSerializableBean bean1 : mSelectedList) {
                    for(DictSerializableBean bean2 : list) {
                        if(bean1.getDictValue().equals(bean2.getDictValue())) {
                            list.remove(bean2);
                            // The break is needed because removing from a list during its for-each
                            // loop would make the next iteration throw
                            // ConcurrentModificationException.
                            break;
                        }
                    }
                }
            }
            // Every entry was already chosen, so the red not-select-content message with the title
            // is shown instead of an empty list.
            if(list.size() == 0)
                showNoContentView(getString(R.string.format_not_select_content, mTitle),
                        getResources().getColor(R.color.colorFF4343));
            else {
                // addData appends to the adapter; it runs only on success, and retries happen only
                // after a failure, so entries are not duplicated.
                mAdapter.addData(list);
                hideNullDataView();
            }
        }
        else
            showNoContentView(getString(R.string.format_not_content, mTitle),
                    getResources().getColor(R.color.color999999));
    }

    @Override
    public void getDictByKeyFailed(String code, String message) {
        // The failure view shows the server message with a refresh action that sends the same
        // mJson again.
        showLoadFailedView(message,
                getResources().getColor(R.color.color999999),
                new OnOperateListener(getContext()) {
                    @Override
                    protected void onRefreshOperate() {
                        getPresenter().getDictByKey(mJson);
                    }
                });
    }
}
