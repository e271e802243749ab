/*
 * Hosts two pages for one template id, a quotation sheet and a product sheet, in a ViewPager kept
 * in step with a two-segment tab bar. The two page fragments are created once in initialize and
 * kept in fields, so the page listener and the click handlers can ask the current one for its data
 * or for the view to render. On each page change the customer-service and share icons are shown or
 * hidden depending on whether that page's fragment has data. Either action first needs storage
 * permission. It then renders the current page's view to a PDF file and either opens a share
 * dialog or starts a chat with the file attached, sending the user to login when the chat client
 * has not logged in before.
 */
package com.telbetix.yichen.ui.common.quotation;

import android.content.Context;
import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.AppCompatImageView;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import com.flyco.tablayout.SegmentTabLayout;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.hyphenate.chat.ChatClient;
import com.telbetix.yichen.R;
import com.telbetix.yichen.base.AppBaseActivity;
import com.telbetix.yichen.ui.auth.login.LoginActivity;
import com.telbetix.yichen.ui.chat.ChatActivity;
import com.telbetix.yichen.ui.common.ShareDialog;
import com.telbetix.yichen.ui.common.quotation.productsheet.ProductSheetFragment;
import com.telbetix.yichen.ui.common.quotation.quotationsheet.QuotationSheetFragment;
import com.telbetix.yichen.utils.PdfUtil;
import com.softgarden.baselibrary.base.FragmentBasePagerAdapter;
import com.softgarden.baselibrary.utils.RxPermissionsUtil;
import com.softgarden.baselibrary.utils.ToastUtil;

import java.io.File;

public class QuotationSheetActivity extends AppBaseActivity {

    @BindView(R.id.iv_customer_service)
    AppCompatImageView mCustomerServiceIv;
    @BindView(R.id.iv_share)
    AppCompatImageView mShareIv;
    @BindView(R.id.tab_layout)
    SegmentTabLayout mTabLayout;
    @BindView(R.id.view_pager)
    ViewPager mViewPager;

    /**
     * Stores the id under the "id" key that initialize reads back with getLongExtra.
     */
    public static void start(Context context, Long id) {
        Intent intent = new Intent(context, QuotationSheetActivity.class);
        intent.putExtra("id", id);
        context.startActivity(intent);
    }

    /**
     * Kept so that later page changes and clicks query the same fragment instances the pager
     * adapter holds.
     */
    private ProductSheetFragment mProductDetailsListFragment;
    private QuotationSheetFragment mQuotationSheetFragment;

    @Override
    protected void initialize() {
        // -1 is the fallback when the extra is absent, and it is passed on to both fragments
        // unchanged.
        Long templetId = getIntent().getLongExtra("id", -1);

        // Tab order must match the fragment order given to the adapter below: index 0 is the
        // quotation sheet and 1 the product sheet, and every position check in this class relies
        // on that.
        mTabLayout.setTabData(new String[]{getString(R.string.quotation_sheet), getString(R.string.product_sheet)});

        // The fragments are assigned to the fields inside the argument list, so the adapter and
        // the fields share the same two instances.
        FragmentBasePagerAdapter adapter = new FragmentBasePagerAdapter(getSupportFragmentManager(),
                mQuotationSheetFragment = QuotationSheetFragment.newInstance(templetId),
                mProductDetailsListFragment = ProductSheetFragment.newInstance(templetId));
        mViewPager.setAdapter(adapter);

        // Tab taps drive the pager, and the page listener below drives the tab back, keeping both
        // in step whichever one the user touches.
        mTabLayout.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                mViewPager.setCurrentItem(position);
            }

            @Override
            public void onTabReselect(int position) {

            }
        });
        mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                mTabLayout.setCurrentTab(position);
                // For example, swiping to page 1 while the product sheet has no data yet hides
                // both icons, since there is nothing to render or send.
                if (position == 0) {
                    mCustomerServiceIv.setVisibility(mQuotationSheetFragment.getData() != null ? View.VISIBLE : View.GONE);
                    mShareIv.setVisibility(mQuotationSheetFragment.getData() != null ? View.VISIBLE : View.GONE);
                } else {
                    mCustomerServiceIv.setVisibility(mProductDetailsListFragment.getData() != null ? View.VISIBLE : View.GONE);
                    mShareIv.setVisibility(mProductDetailsListFragment.getData() != null ? View.VISIBLE : View.GONE);
                }
            }

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    /**
     * Shows both icons unconditionally; unlike onPageSelected, it checks neither the current page
     * nor whether that page holds data.
     */
    public void setViewVisibility() {
        mCustomerServiceIv.setVisibility(View.VISIBLE);
        mShareIv.setVisibility(View.VISIBLE);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_quotation_sheet;
    }

    /**
     * The back, customer-service and share icons all arrive here and are told apart by view id.
     */
    @OnClick({R.id.iv_back, R.id.iv_customer_service, R.id.iv_share})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.iv_customer_service:
                // Both actions write a PDF file, so storage permission is checked first. When it
                // is already granted the action runs at once; otherwise it runs only from
                // onSucceed, and a refusal just shows a toast.
                if (RxPermissionsUtil.hasPermission(this, RxPermissionsUtil.STORAGE)) {
                    customerService();
                } else {
                    RxPermissionsUtil.check(this, RxPermissionsUtil.STORAGE, getString(R.string.apply_strange_permission), new RxPermissionsUtil.OnPermissionRequestListener() {
                        @Override
                        public void onSucceed() {
                            customerService();
                        }

                        @Override
                        public void onFailed() {
                            ToastUtil.s(getString(R.string.get_strange_permission_fail));
                        }
                    });
                }
                break;
            case R.id.iv_share:
                if (RxPermissionsUtil.hasPermission(this, RxPermissionsUtil.STORAGE)) {
                    sharePdfFile();
                } else {
                    RxPermissionsUtil.check(this, RxPermissionsUtil.STORAGE, getString(R.string.apply_strange_permission), new RxPermissionsUtil.OnPermissionRequestListener() {
                        @Override
                        public void onSucceed() {
                            sharePdfFile();
                        }

                        @Override
                        public void onFailed() {
                            ToastUtil.s(getString(R.string.get_strange_permission_fail));
                        }
                    });
                }
                break;
        }
    }

    /**
     * Renders the current tab's view at its present on-screen width and height, so the view must
     * already be laid out. A null file from PdfUtil is treated as failure and only a toast is
     * shown.
     */
    private void sharePdfFile() {
        if (mTabLayout.getCurrentTab() == 0) {
            View view = mQuotationSheetFragment.getConvertPdfView();
            File file = PdfUtil.convert(view, view.getWidth(), view.getHeight(), getString(R.string.quotation_sheet));
            if (file == null) {
                ToastUtil.s(getString(R.string.create_pdf_fail));
            } else {
                ShareDialog.newInstance(file, getString(R.string.share_quotation_sheet_description)).show(getSupportFragmentManager());
            }
        } else {
            View view = mProductDetailsListFragment.getConvertPdfView();
            File file = PdfUtil.convert(view, view.getWidth(), view.getHeight(), getString(R.string.product_sheet));
            if (file == null) {
                ToastUtil.s(getString(R.string.create_pdf_fail));
            } else {
                ShareDialog.newInstance(file, getString(R.string.share_product_sheet_description)).show(getSupportFragmentManager());
            }
        }
    }

    /**
     * 客服
     */
    private void customerService() {
        // A chat client that has not logged in before sends the user to the login screen without
        // building any PDF. Otherwise the current page is rendered exactly as in sharePdfFile, and
        // the file is handed to the chat screen.
        if (ChatClient.getInstance().isLoggedInBefore()) {
            if (mTabLayout.getCurrentTab() == 0) {
                View view = mQuotationSheetFragment.getConvertPdfView();
                File file = PdfUtil.convert(view, view.getWidth(), view.getHeight(), getString(R.string.quotation_sheet));
                if (file == null) {
                    ToastUtil.s(getString(R.string.create_pdf_fail));
                } else {
                    ChatActivity.startFormFile(this, file, "kefuchannelimid_181106");
                }
            } else {
                View view = mProductDetailsListFragment.getConvertPdfView();
                File file = PdfUtil.convert(view, view.getWidth(), view.getHeight(), getString(R.string.product_sheet));
                if (file == null) {
                    ToastUtil.s(getString(R.string.create_pdf_fail));
                } else {
                    ChatActivity.startFormFile(this, file, "kefuchannelimid_181106");
                }
            }
        } else {
            LoginActivity.start(getActivity());
        }
    }

}
