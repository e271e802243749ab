/*
 * Paged list of transaction messages, notices and chat messages. loadData asks the presenter for
 * page mPage. getInfoSuccess shows an empty view on an empty first page and otherwise passes rows
 * to setLoadMore; getInfoFailed shows a retry view only when nothing is listed yet. Tapping a row
 * opens the bill or notice details by message id, or the chat screen, or login when chat was never
 * logged in. InfoReadEvent posts, such as the one sent after a bill loads, update the matching
 * row's read dot.
 */
package com.telbetix.yichen.ui.home.infocenter.infocenter;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.hyphenate.chat.ChatClient;
import com.mirkowu.basetoolbar.BaseToolbar;
import com.telbetix.yichen.R;
import com.telbetix.yichen.base.AppBaseRefreshActivity;
import com.telbetix.yichen.bean.home.InfoBean;
import com.telbetix.yichen.event.InfoReadEvent;
import com.telbetix.yichen.ui.auth.login.LoginActivity;
import com.telbetix.yichen.ui.chat.ChatActivity;
import com.telbetix.yichen.ui.home.infocenter.billdetails.BillDetailsActivity;
import com.telbetix.yichen.ui.home.infocenter.noticedetails.NoticeDetailsActivity;
import com.telbetix.yichen.widget.nulldataview.OnOperateListener;
import com.softgarden.baselibrary.utils.ToastUtil;

import java.util.ArrayList;
import java.util.List;

import org.simple.eventbus.Subscriber;
import org.simple.eventbus.ThreadMode;

public class InfoCenterActivity extends AppBaseRefreshActivity<InfoCenterPresenter> implements InfoCenterContract.Display {

    public static void start(Context context) {
        Intent intent = new Intent(context, InfoCenterActivity.class);
        context.startActivity(intent);
    }

    private InfoAdapter mAdapter;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_info_center;
    }

    @Override
    protected BaseToolbar.Builder setToolbar(BaseToolbar.Builder builder) {
        return null;
    }

    @Override
    protected void initialize() {
        initRecyclerView();
        initRefreshLayout();

        // The adapter is created here, after the recycler and refresh layout are set up. It is
        // kept in mAdapter for the click handler, the event handler and the load callbacks.
        mRecyclerView.setAdapter(mAdapter = new InfoAdapter());

        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The row's type picks the target screen; any other type does nothing.
                switch (mAdapter.getItem(position).getMesType()) {
                    case 0://交易消息
                        BillDetailsActivity.start(InfoCenterActivity.this, mAdapter.getItem(position).getMesId());
                        break;
                    case 1://系统公告
                        NoticeDetailsActivity.start(InfoCenterActivity.this, mAdapter.getItem(position).getMesId());
                        break;
                    case 2://客服消息
                        if (ChatClient.getInstance().isLoggedInBefore()) {
                            // Chat rows pass the customer service id rather than a message id.
                            ChatActivity.startFormNormal(getActivity(), mAdapter.getItem(position).getCustomerServiceId());
                        } else {
                            LoginActivity.start(getActivity());
                        }

                        break;
                }
            }
        });
    }

    @Override
    public void loadData() {
        // mPage and PAGE_COUNT come from the refresh base class; the presenter adds chat rows only
        // when the page is 1.
        getPresenter().getInfo(mPage, PAGE_COUNT);
    }

    /**
     * Delivered on the main thread, because it changes adapter rows.
     */
    @Subscriber(mode = ThreadMode.MAIN)
    public void refreshInfoReadStatus(InfoReadEvent event) {
        List<InfoBean.RowsBean> list = mAdapter.getData();
        int size = list.size();
        for (int i = 0; i < size; i++) {
            InfoBean.RowsBean bean = list.get(i);

            // An event of type 2 refreshes the first chat row so its dot reads the unread count
            // again; the loop then stops without checking ids.
            if (bean.getMesType() == event.type && event.type == 2) {
                mAdapter.notifyItemChanged(i);
                break;
            }

            // Other events mark as read the first row whose mesId equals the event id, and null
            // ids on either side never match. Example: an event with id 42 sets messageStatus to 1
            // on the row with mesId 42 and redraws only that row.
            if (bean.getMesId() != null && event.id != null && bean.getMesId().equals(event.id)) {
                bean.setMessageStatus(1);
                mAdapter.notifyItemChanged(i);
                break;
            }
        }
    }

    @OnClick(R.id.iv_back)
    public void onBackClick(View view) {
        finish();
    }

    @Override
    public void getInfoSuccess(InfoBean result) {
        // A null result counts as an empty page. For a non-null result the presenter has already
        // replaced null rows with an empty list.
        List<InfoBean.RowsBean> list = result == null ? new ArrayList<InfoBean.RowsBean>() : result.getRows();
        // An empty page after the first goes to setLoadMore rather than the empty view, so rows
        // already listed stay visible.
        if (list.size() == 0 && isFristPage()) {
            showNoContentView(getString(R.string.format_not_content, getString(R.string.info)));
        } else {
            setLoadMore(mAdapter, list);
            hideNullDataView();
        }
    }

    @Override
    public void getInfoFailed(String errorCode, String message) {
        // When rows are already shown, a failure only shows a toast and the list stays. The retry
        // view's action runs autoRefresh.
        if (mAdapter.getItemCount() == 0) {
            showLoadFailedView(message, new OnOperateListener(getContext()) {
                @Override
                protected void onRefreshOperate() {
                    autoRefresh();
                }
            });
        } else {
            ToastUtil.s(message);
        }
    }
}
