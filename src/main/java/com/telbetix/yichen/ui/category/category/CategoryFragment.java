/*
 * Shows a two-pane category browser, with a list of parent categories beside a grid of the chosen
 * parent's children, plus a search entry and a QR scanner in the top bar. On lazy load it asks
 * CategoryPresenter for the tree, and the presenter answers through getCategorySuccess or
 * getCategoryFailed. Success fills the parent list and seeds the grid with the first parent's
 * children. Tapping a parent replaces the grid, and tapping a child opens ProductListActivity with
 * that child's menu id. Scanned content is first tried as spec JSON, and otherwise opens in a web
 * view as a link or as plain text.
 */
package com.telbetix.yichen.ui.category.category;

import android.graphics.Color;
import android.os.Build;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.OnClick;

import cn.bertsir.zbar.Qr.ScanResult;
import cn.bertsir.zbar.QrConfig;
import cn.bertsir.zbar.QrManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.mirkowu.statusbarutil.StatusBarUtil;
import com.telbetix.yichen.R;
import com.telbetix.yichen.base.AppBaseLazyFragment;
import com.telbetix.yichen.bean.category.CategoryBean;
import com.telbetix.yichen.bean.category.ChildCategoryBean;
import com.telbetix.yichen.bean.home.ScanSpecBean;
import com.telbetix.yichen.ui.category.productlist.ProductListActivity;
import com.telbetix.yichen.ui.category.searchproduct.SearchProductActivity;
import com.telbetix.yichen.ui.common.specexplain.SpecExpalinActivity;
import com.telbetix.yichen.ui.webView.WebViewActivity;
import com.telbetix.yichen.widget.nulldataview.OnOperateListener;
import com.softgarden.baselibrary.utils.NetworkUtil;
import com.softgarden.baselibrary.widget.ColorDividerDecoration;
import com.softgarden.baselibrary.widget.GridDivider;

import java.util.List;

public class CategoryFragment extends AppBaseLazyFragment<CategoryPresenter> implements CategoryContract.Display {

    @BindView(R.id.ll_top)
    LinearLayout mTopLl;
    @BindView(R.id.rv_category)
    RecyclerView mCategoryRv;
    @BindView(R.id.rv_child_category)
    RecyclerView mChildCategoryRv;

    /**
     * Both adapters are created in initEventAndData; the click listeners and the success callback
     * read them from these fields.
     */
    private CategoryAdapter mCategoryAdapter;
    private CategoryChildAdapter mChildCategoryAdapter;

    public static CategoryFragment newInstance() {
        return new CategoryFragment();
    }

    @Override
    protected void initEventAndData() {
        // From KitKat on, the top bar's top padding grows by the status bar height, so its content
        // is pushed below the status bar area.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            mTopLl.setPadding(mTopLl.getPaddingLeft(), mTopLl.getPaddingTop() + StatusBarUtil.getStatusBarHeight(), mTopLl.getPaddingRight(), mTopLl.getPaddingBottom());
        }

        mCategoryRv.setAdapter(mCategoryAdapter = new CategoryAdapter());
        mCategoryRv.addItemDecoration(new ColorDividerDecoration(Color.TRANSPARENT, getResources().getDimensionPixelSize(R.dimen.d_13)));
        // Tapping a parent replaces the whole grid with that parent's child list; the grid is
        // never appended to here.
        mCategoryAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {

            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                mChildCategoryAdapter.replaceData(mCategoryAdapter.getData().get(position).getChildMenuList());
            }
        });

        mChildCategoryRv.setAdapter(mChildCategoryAdapter = new CategoryChildAdapter());
        mChildCategoryRv.addItemDecoration(new GridDivider(3, getResources().getDimensionPixelSize(R.dimen.d_13), true));
        mChildCategoryAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Opens the product list for the tapped child's menu id, which ProductListActivity
                // reads back as its long "id" extra.
                ProductListActivity.start(mContext, mChildCategoryAdapter.getItem(position).getMenuId());
            }
        });
    }

    @Override
    protected void lazyLoad() {
        getPresenter().getCategory();
    }

    @OnClick({R.id.tv_search, R.id.iv_scan})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_search:
                SearchProductActivity.start(mContext);
                break;
            case R.id.iv_scan:
                // Configures the scanner to recognise only inside the framing box, with a white
                // frame and line, an empty transparent title bar, and a 5 * 1000 = 5000 ms wait
                // between repeated scans.
                QrConfig config = new QrConfig.Builder()
                        .setShowDes(false)
                        .setNeedCrop(false)//解码区域不截取
                        .setIsOnlyCenter(true)//只识别框内区域
                        .setTitleText("")//设置Toolbar标题
                        .setCornerColor(Color.WHITE)//设置扫描框颜色
                        .setLineColor(Color.WHITE)//设置扫描线颜色
                        .setTitleBackgroudColor(Color.TRANSPARENT)
                        .setLineSpeed(3000)//设置扫描线速度
                        .setFingerZoom(true)//手指缩放
                        .setDoubleEngine(true)//双引擎识别
                        .setLooperWaitTime(5 * 1000)//连扫间隔时间(ms)
                        .create();

                QrManager.getInstance().init(config).startScan(getActivity(), new QrManager.OnScanResultCallback() {
                    @Override
                    public void onScanSuccess(ScanResult result) {
                        // Content is parsed as a ScanSpecBean and sent to the spec explanation
                        // screen. Any exception lands in the web view branches below, such as a
                        // Gson syntax error or the null pointer from calling getContent on a null
                        // result.
                        try {
                            ScanSpecBean relustBean = new Gson().fromJson(result.getContent(), ScanSpecBean.class);
                            SpecExpalinActivity.start(getActivity(), relustBean);
                        } catch (Exception e) {
                            e.printStackTrace();
                            // A null result opens an empty content page. A string that NetworkUtil
                            // accepts as a link is loaded as a URL. Anything else, such as a
                            // scanned plain sentence, is shown as text.
                            if (result == null) {
                                WebViewActivity.startContent(getActivity(), "", "");
                            } else if (NetworkUtil.isLink(result.getContent())) {
                                WebViewActivity.startUrl(getActivity(), "", result.getContent());
                            } else {
                                WebViewActivity.startContent(getActivity(), "", result.getContent());
                            }
                        }
                    }
                });
                break;
        }
    }

    @Override
    public void getCategorySuccess(List<CategoryBean> categoryBeanList) {
        // A null or empty list shows the no-content view, with the category label formatted into
        // the message, and the panes are left as they are.
        if (categoryBeanList == null || categoryBeanList.size() == 0) {
            showNoContentView(getString(R.string.format_not_content, getString(R.string.category)));
        } else {
            // addData appends to whatever the adapters already hold. The grid starts with the
            // first parent's children, and index 0 exists because the empty case was handled
            // above.
            mCategoryAdapter.addData(categoryBeanList);
            mChildCategoryAdapter.addData(categoryBeanList.get(0).getChildMenuList());

            // The two lists become visible only once data has arrived, and then the null-data
            // overlay is hidden.
            mCategoryRv.setVisibility(View.VISIBLE);
            mChildCategoryRv.setVisibility(View.VISIBLE);

            hideNullDataView();
        }
    }

    @Override
    public void getCategoryFailed(String message, String toastMessage) {
        // The presenter passes the error code first and the message second, so the text shown here
        // is the server message; the retry action calls getCategory again.
        showLoadFailedView(toastMessage, new OnOperateListener(getContext()) {
            @Override
            protected void onRefreshOperate() {
                getPresenter().getCategory();
            }
        });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_category;
    }
}
