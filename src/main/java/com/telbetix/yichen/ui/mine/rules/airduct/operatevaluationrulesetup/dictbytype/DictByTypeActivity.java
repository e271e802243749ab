/*
 * Shows the values of one dictionary type fetched from the server and returns the tapped one. Both
 * start overloads set "type" and "title". One also passes the current choice as "obj"; the other
 * passes the values other rows already hold as "list". initialize reads these extras, builds the
 * adapter around the current choice and asks the presenter for the values. The reply arrives in
 * getDictByTypeSuccess, which filters out taken values before showing the rows, or in
 * getDictByTypeFailed, which offers a retry.
 */
package com.telbetix.yichen.ui.mine.rules.airduct.operatevaluationrulesetup.dictbytype;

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
import com.telbetix.yichen.ui.mine.rules.airduct.operatevaluationrulesetup.DictAdapter;
import com.telbetix.yichen.widget.LinearItemDecoration;
import com.telbetix.yichen.widget.nulldataview.OnOperateListener;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * Lists the values of one dictionary type and returns the picked value under "obj", its keyId set
 * to the dictionary type (the key the rule is saved under).
 */
public class DictByTypeActivity extends AppBaseActivity<DictByTypePresenter> implements
        DictByTypeContract.Display {
    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;
    @BindView(R.id.tv_title)
    AppCompatTextView mTitleTv;

    private DictAdapter mAdapter;
    /**
     * Current choice from "obj". It is null when launched with the list overload, so there every
     * tap returns a result.
     */
    private DictSerializableBean mSelected;
    /**
     * Values held by other rows, from "list". It is null for the single-choice overload, which
     * skips filtering.
     */
    private ArrayList<DictSerializableBean> mSelectedList;
    private String mDictType;
    private String mTitle;

    /**
     * Single-choice entry. Picking the current selection again returns no result.
     */
    public static void start(Activity context, String title, String dictType, DictSerializableBean selected, int requestCode) {
        Intent intent = new Intent(context, DictByTypeActivity.class);
        intent.putExtra("obj", selected);
        intent.putExtra("type", dictType);
        intent.putExtra("title", title);
        context.startActivityForResult(intent, requestCode);
    }

    /**
     * Entry for one row of a list: the values the rows hold already are left out of the choices.
     */
    public static void start(Activity context, String title, String dictType, ArrayList<DictSerializableBean> list, int requestCode) {
        Intent intent = new Intent(context, DictByTypeActivity.class);
        intent.putExtra("list", list);
        intent.putExtra("type", dictType);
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
        mSelectedList = (ArrayList<DictSerializableBean>) intent.getSerializableExtra("list");
        mSelected = (DictSerializableBean) intent.getSerializableExtra("obj");
        mDictType = intent.getStringExtra("type");
        mTitle = intent.getStringExtra("title");
        mTitleTv.setText(mTitle);
        mRecyclerView.setAdapter(mAdapter = new DictAdapter(mSelected));
        mRecyclerView.addItemDecoration(new LinearItemDecoration(
                getResources().getDimensionPixelSize(R.dimen.divider_line),
                getResources().getColor(R.color.colorDDDDDD),
                2,
                3));
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                DictSerializableBean bean = mAdapter.getItem(position);
                // finish runs either way, so in the cancel case the caller's onActivityResult gets
                // RESULT_CANCELED and keeps its old choice.
                if (mSelected == null || !bean.getDictValue().equals(mSelected.getDictValue())) {
                    // This mutates the adapter's own row object, which is the same bean placed in
                    // the result.
                    bean.setKeyId(mDictType);
                    setResult(RESULT_OK, new Intent().putExtra("obj", bean));
                }
                finish();
            }
        });
        // The request is sent only after the adapter and click listener exist, so the reply always
        // has an adapter to fill.
        getPresenter().getDictByType(mDictType);
    }

    @OnClick(R.id.iv_back)
    public void onBackClick() {
        finish();
    }

    @Override
    public void getDictByTypeSuccess(List<DictSerializableBean> list) {
        // A missing or empty reply shows the no-content message built from the title and leaves
        // the list empty.
        if (list == null || list.size() == 0) {
            showNoContentView(getString(R.string.format_not_content, mTitle));
            return;
        }
        if (mSelectedList != null) {
            // Removal goes through the iterator, because removing inside a for-each loop would
            // throw ConcurrentModificationException. Example: server values A,B,C with B held by
            // another row leave A,C.
            for (Iterator<DictSerializableBean> iterator = list.iterator(); iterator.hasNext(); ) {
                String value = iterator.next().getDictValue();
                for (DictSerializableBean chosen : mSelectedList) {
                    if (value.equals(chosen.getDictValue())) {
                        iterator.remove();
                        // One match is enough to drop the value, so the inner scan stops there.
                        break;
                    }
                }
            }
        }
        // Every value is taken by another row already.
        if (list.size() == 0) {
            showNoContentView(getString(R.string.format_not_select_content, mTitle));
        } else {
            mAdapter.replaceData(list);
            // A retry after a failure also lands here, so this is where the empty-state view is
            // hidden again.
            hideNullDataView();
        }
    }

    @Override
    public void getDictByTypeFailed(String code, String message) {
        // A retry refetches with the same mDictType and runs the whole success path again,
        // filtering included.
        showLoadFailedView(message, new OnOperateListener(getContext()) {
            @Override
            protected void onRefreshOperate() {
                getPresenter().getDictByType(mDictType);
            }
        });
    }
}
