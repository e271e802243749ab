/*
 * Shows one after-sale application page for each item passed in, lets the user move between the
 * pages, and submits all of them in one request. initialize builds an ApplyAfterSaleFragment for
 * every AfterSaleBean from the intent and puts them in a ViewPager. onViewClicked gathers each
 * fragment's data and hands a single ApplyAfterSaleBean to the presenter. The presenter then calls
 * back applyAfterSaleSuccess or applyAfterSaleFailed. mList and mFragmentList are filled once in
 * initialize and read again on submit and on success.
 */
package com.telbetix.yichen.ui.mine.order.orderlist.aftersale.applyaftersalecontainer;

import android.content.Context;
import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.AppCompatTextView;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.tools.PictureFileUtils;
import com.telbetix.yichen.R;
import com.telbetix.yichen.base.AppBaseActivity;
import com.telbetix.yichen.bean.mine.AfterSaleBean;
import com.telbetix.yichen.bean.mine.ApplyAfterSaleBean;
import com.telbetix.yichen.event.OrderEvent;
import com.telbetix.yichen.ui.chat.ChatActivity;
import com.telbetix.yichen.ui.mine.order.orderlist.aftersale.aftersaledetails.AfterSaleDetailsActivity;
import com.telbetix.yichen.ui.mine.order.orderlist.aftersale.applyaftersale.ApplyAfterSaleFragment;
import com.telbetix.yichen.widget.DrawableTextView;
import com.telbetix.yichen.widget.ShadowLayout;
import com.softgarden.baselibrary.base.BaseFragment;
import com.softgarden.baselibrary.base.FragmentBasePagerAdapter;
import com.softgarden.baselibrary.utils.RxPermissionsUtil;
import com.softgarden.baselibrary.utils.ToastUtil;

import java.util.ArrayList;
import java.util.List;

import org.simple.eventbus.EventBus;

public class ApplyAfterSaleActivity extends AppBaseActivity<ApplyAfterSalePresenter> implements ApplyAfterSaleContract.Display {

    @BindView(R.id.view_pager)
    ViewPager mViewPager;
    @BindView(R.id.tv_previous_product)
    DrawableTextView mPreviousProductTv;
    @BindView(R.id.tv_last_product)
    DrawableTextView mLastProductTv;
    @BindView(R.id.sl_bottom)
    ShadowLayout mBottomSl;
    @BindView(R.id.tv_submit)
    AppCompatTextView mSubmitTv;
    @BindView(R.id.tv_submit1)
    AppCompatTextView mSubmitTv1;

    /**
     * One fragment per item, in the same order as mList; submit walks this list in that order.
     */
    private List<BaseFragment> mFragmentList;

    /**
     * @param list 申请售后的商品列表
     */
    public static void start(Context context, ArrayList<AfterSaleBean> list) {
        Intent intent = new Intent(context, ApplyAfterSaleActivity.class);
        intent.putParcelableArrayListExtra("obj", list);
        context.startActivity(intent);
    }


    @Override
    protected int getLayoutId() {
        return R.layout.activity_apply_after_sale;
    }

    /**
     * Items read from the intent; after a successful submit only the first item's inquiryFormId is
     * used.
     */
    private ArrayList<AfterSaleBean> mList;

    @Override
    protected void initialize() {

        mList = getIntent().getParcelableArrayListExtra("obj");
        mFragmentList = new ArrayList<>();

        // Fragment order follows list order, so page index i shows item i.
        for (AfterSaleBean afterSaleBean : mList) {
            mFragmentList.add(ApplyAfterSaleFragment.newInstance(afterSaleBean));
        }
        FragmentBasePagerAdapter adapter = new FragmentBasePagerAdapter(getSupportFragmentManager(), mFragmentList);
        mViewPager.setAdapter(adapter);
        // With a single item there is nothing to page through, so the bottom bar with the previous
        // and next buttons is hidden and the standalone tv_submit button shows instead.
        if (adapter.getCount()==1){
            mBottomSl.setVisibility(View.GONE);
            mSubmitTv.setVisibility(View.VISIBLE);
        }else {
            mBottomSl.setVisibility(View.VISIBLE);
            mSubmitTv.setVisibility(View.GONE);
            // A limit equal to the page count keeps every fragment alive, so each one still holds
            // its input when submit reads them all.
            mViewPager.setOffscreenPageLimit(adapter.getCount());
            mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                @Override
                public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

                }

                @Override
                public void onPageSelected(int position) {

                    // Example with three pages: at position 0 previous is hidden and next is
                    // shown; at 1 both arrows show; at 2 next is hidden and tv_submit1 appears. In
                    // the multi-page case, submit is therefore shown only on the last page.
                    mPreviousProductTv.setVisibility(position == 0 ? View.GONE : View.VISIBLE);
                    mLastProductTv.setVisibility(position == adapter.getCount() - 1 ? View.GONE : View.VISIBLE);
                    mSubmitTv1.setVisibility(position == adapter.getCount() - 1 ? View.VISIBLE : View.GONE);
                }

                @Override
                public void onPageScrollStateChanged(int state) {

                }
            });
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // 清理缓存包括裁剪和压缩后的图片，需要存储权限
        if (RxPermissionsUtil.hasPermission(ApplyAfterSaleActivity.this,RxPermissionsUtil.STORAGE))
            PictureFileUtils.deleteCacheDirFile(ApplyAfterSaleActivity.this, PictureMimeType.ofImage());
    }

    @OnClick({R.id.iv_back, R.id.tv_previous_product, R.id.tv_last_product,R.id.iv_customer_service,R.id.tv_submit,R.id.tv_submit1})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_customer_service:
                ChatActivity.startFormNormal(ApplyAfterSaleActivity.this,"kefuchannelimid_181106");
                break;
            case R.id.iv_back:
                ApplyAfterSaleActivity.this.finish();
                break;
            case R.id.tv_previous_product:
                // Moves one page back or forward; onPageSelected then updates the arrows and the
                // submit button for the new position.
                mViewPager.setCurrentItem(mViewPager.getCurrentItem() - 1);
                break;
            case R.id.tv_last_product:
                mViewPager.setCurrentItem(mViewPager.getCurrentItem() + 1);
                break;
            case R.id.tv_submit:
            case R.id.tv_submit1:
                // Both submit buttons build the same request. A null from any fragment returns at
                // once with nothing sent and no message here, so a partial list is never
                // submitted.
                List<ApplyAfterSaleBean.AfterSaleDtoListBean> list = new ArrayList<>();
                for (BaseFragment fragment : mFragmentList) {
                    ApplyAfterSaleBean.AfterSaleDtoListBean afterSaleData = ((ApplyAfterSaleFragment) fragment).getApplyAfterSaleData();
                    if(afterSaleData==null)
                        return;
                    else
                        list.add(afterSaleData);
                }
                getPresenter().applyAfterSale(new ApplyAfterSaleBean(list));
                break;
        }
    }

    @Override
    public void applyAfterSaleSuccess() {
        ToastUtil.s(getString(R.string.submit_success1));

        // Posts OrderEvent on the default EventBus for any subscribers, then closes this screen
        // and opens the details for the first item's inquiryFormId. finish only schedules the
        // close, so this activity can still start the next one.
        EventBus.getDefault().post(new OrderEvent());
        this.finish();
        AfterSaleDetailsActivity.start(this,mList.get(0).inquiryFormId);
    }

    @Override
    public void applyAfterSaleFailed(String code,String msg) {
        // The presenter has already replaced an empty msg with a default text, so it is shown as
        // is.
        ToastUtil.s(msg);
    }
}
