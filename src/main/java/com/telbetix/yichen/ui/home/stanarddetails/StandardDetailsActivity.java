/*
 * Shows one standard product and lets a logged-in user add it to an inquiry form, share it, or
 * contact customer service. initialize reads the product id, the optional preselected properties
 * and the quantity from the Intent, then asks the presenter for details; getStandardDetailsSuccess
 * fills the banner, prices, counts and web content, and keeps the bean for sharing and chat. The
 * join button chains presenter calls: an optional default-form lookup, then spec data, which
 * builds JoinInquiryFormDialog, then a stock check, which either joins or opens
 * SelectInquiryFormActivity, whose result comes back through onActivityResult. Share and customer
 * service both fetch the same share link, and mCurrentOperateType records which one asked.
 */
package com.telbetix.yichen.ui.home.stanarddetails;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Paint;
import android.support.v7.widget.AppCompatImageView;
import android.text.TextPaint;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.hyphenate.chat.ChatClient;
import com.hyphenate.helpdesk.model.VisitorTrack;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;
import com.telbetix.yichen.R;
import com.telbetix.yichen.app.App;
import com.telbetix.yichen.base.AppBaseActivity;
import com.telbetix.yichen.bean.base.ProductPropertyBean;
import com.telbetix.yichen.bean.home.OptionalSpecBean;
import com.telbetix.yichen.bean.home.ProductSpecBean;
import com.telbetix.yichen.bean.home.StandardDetailsBean;
import com.telbetix.yichen.bean.inquiry.SelectInquiryFormBean;
import com.telbetix.yichen.ui.auth.login.LoginActivity;
import com.telbetix.yichen.ui.chat.ChatActivity;
import com.telbetix.yichen.ui.chat.utils.ChatMessageHelper;
import com.telbetix.yichen.ui.common.ShareDialog;
import com.telbetix.yichen.ui.home.InfoDialog;
import com.telbetix.yichen.ui.home.selectinquiryform.SelectInquiryFormActivity;
import com.telbetix.yichen.utils.ImageUtil;
import com.telbetix.yichen.utils.NumberUtil;
import com.telbetix.yichen.utils.PriceUtil;
import com.telbetix.yichen.utils.UserUtil;
import com.telbetix.yichen.widget.MyScrollWebView;
import com.telbetix.yichen.widget.ShadowLayout;
import com.telbetix.yichen.widget.nulldataview.OnOperateListener;
import com.softgarden.baselibrary.utils.ToastUtil;
import com.youth.banner.Banner;
import com.youth.banner.listener.OnBannerListener;
import com.youth.banner.loader.ImageLoader;

import java.util.ArrayList;
import java.util.List;

public class StandardDetailsActivity extends AppBaseActivity<StandardDetailsPresenter> implements StandardDetailsContract.Display {

    /**
     * Opens the page with only a product id; initialize then falls back to quantity 1 and a null
     * property list.
     */
    public static void start(Context context, Long productId) {
        Intent intent = new Intent(context, StandardDetailsActivity.class);
        intent.putExtra("product_id", productId);
        context.startActivity(intent);
    }

    /**
     * Carries preselected properties and a quantity, which later prefill the join dialog. The cast
     * means the caller's list must really be an ArrayList, otherwise a ClassCastException is
     * thrown here.
     */
    public static void start(Context context, Long productId, List<ProductPropertyBean> propertyList, int number) {
        Intent intent = new Intent(context, StandardDetailsActivity.class);
        intent.putExtra("product_id", productId);
        intent.putParcelableArrayListExtra("obj", (ArrayList<ProductPropertyBean>) propertyList);
        intent.putExtra("number", number);
        context.startActivity(intent);
    }

    /**
     * Used both when launching SelectInquiryFormActivity and when matching its result in
     * onActivityResult.
     */
    private final int REQUEST_CODE_SELECT_INQUIRY_FORM = 0x01;

    @BindView(R.id.banner) Banner mBanner;
    @BindView(R.id.tv_name) TextView mNameTv;
    @BindView(R.id.tv_current_price) TextView mCurrentPriceTv;
    @BindView(R.id.tv_original_price) TextView mOriginalPriceTv;
    @BindView(R.id.tv_deal_number) TextView mDealNumberTv;
    @BindView(R.id.tv_stock_number) TextView mStockNumberTv;
    @BindView(R.id.my_web_view) MyScrollWebView mWebView;
    @BindView(R.id.tv_join_inquiry_form) TextView mJoinInquiryFormTv;
    @BindView(R.id.fl_bottom) ShadowLayout mBottomFl;
    @BindView(R.id.iv_share) AppCompatImageView mShareIv;// 分享

    /**
     * Kept so a banner tap can open the full-screen preview at the tapped position over the same
     * list.
     */
    private List<LocalMedia> mBannerList;
    private Long mProductId;
    private int mProductNumber;
    private ArrayList<ProductPropertyBean> mProductPropertyList;
    /**
     * Built once spec data arrives; while it is non-null, later join taps just show it again
     * instead of reloading data.
     */
    private JoinInquiryFormDialog mJoinDialog;
    private SelectInquiryFormBean mSelectedInquiryFormBean;// 已经选择的询价单
    /**
     * Inquiry form count from the spec response; 0, 1 and more than 1 each take a different join
     * path.
     */
    private int mInquiryFormCount;
    private StandardDetailsBean mBean;

    /**
     * Values stored in mCurrentOperateType so getShareLinkSuccess knows which button requested the
     * link; the field starts at 0, which matches neither.
     */
    private final int OPERATE_TYPE_SHARE = 0x01;
    private final int OPERATE_TYPE_SERVICE = 0x02;

    private int mCurrentOperateType;

    @Override
    protected void initialize() {
        Intent intent = getIntent();
        // Becomes -1 when no id was passed.
        mProductId = intent.getLongExtra("product_id", -1);
        // Defaults to 1 and the list below to null when the single-argument start was used.
        mProductNumber = intent.getIntExtra("number", 1);
        mProductPropertyList = intent.getParcelableArrayListExtra("obj");

        // Seeded from the app-wide selection; if null, the first join tap fetches the default form
        // before loading spec data.
        mSelectedInquiryFormBean = App.getSelectInquiryForm();

        mBanner.setBannerStyle(2);
        mBanner.setImageLoader(new ImageLoader() {
            @Override
            public void displayImage(Context context, Object path, ImageView imageView) {
                // The banner is fed LocalMedia items, so each path object is cast back to read its
                // path.
                LocalMedia media = (LocalMedia) path;
                ImageUtil.loadFitCenter(imageView, media.getPath());
            }
        });
        mBanner.setOnBannerListener(new OnBannerListener() {
            @Override
            public void OnBannerClick(int position) {
                PictureSelector.create(StandardDetailsActivity.this)
                        .themeStyle(R.style.style_default_picture)
                        .isChangeStatusBarFontColor(true)
                        .setStatusBarColorPrimaryDark(R.color.colorFFFFFF)
                        .openExternalPreview(position, mBannerList);
            }
        });

        // Requested after the banner's loader and listener are set, so the later update can render
        // straight away.
        getPresenter().getStandardDetails(mProductId);
    }

    @Override
    protected void onDestroy() {
        // Releases the web view and dismisses any open join dialog before super.onDestroy, so the
        // dialog does not outlive the activity.
        mWebView.onDestroy();
        mBanner = null;
        if (mJoinDialog != null) {
            mJoinDialog.dismiss();
            mJoinDialog = null;
        }
        super.onDestroy();
    }

    @Override
    public void onResume() {
        super.onResume();
        mWebView.onResume();
        // Auto-play is started here and stopped in onPause, so the banner only scrolls while the
        // page is in front.
        mBanner.startAutoPlay();
    }

    @Override
    public void onPause() {
        super.onPause();
        mWebView.onPause();
        mBanner.stopAutoPlay();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_standard_details;
    }

    @OnClick({R.id.iv_back, R.id.iv_customer_service, R.id.iv_share, R.id.tv_join_inquiry_form})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.iv_customer_service:
                // Both buttons request the same link; the type saved first is read back when the
                // link arrives.
                mCurrentOperateType = OPERATE_TYPE_SERVICE;
                getPresenter().getShareLink(mProductId);
                break;
            case R.id.iv_share:
                mCurrentOperateType = OPERATE_TYPE_SHARE;
                getPresenter().getShareLink(mProductId);
                break;
            case R.id.tv_join_inquiry_form:
                // Logged-out users go to login. On the first tap the default form is fetched only
                // when none is selected, then spec data; later taps reuse the built dialog.
                if (UserUtil.isUserLogin()) {
                    if (mJoinDialog == null) {
                        if (mSelectedInquiryFormBean == null) {
                            getPresenter().getDefaultInquiryForm();
                        } else {
                            getPresenter().getProductSpecData(mProductId);
                        }
                    } else {
                        mJoinDialog.show();
                    }
                } else {
                    LoginActivity.start(StandardDetailsActivity.this);
                }
                break;
        }
    }

    @Override
    public void getStandardDetailsSuccess(StandardDetailsBean bean) {
        // A null bean shows the empty view; the bottom bar and share icon are made visible only in
        // the branch below.
        if (bean == null) {
            showNoContentView(getString(R.string.format_not_content, getString(R.string.product_details)));
        } else {
            mBean = bean;
            mBannerList = bean.getMediaList();
            mBanner.update(mBannerList);
            mNameTv.setText(bean.getTitle());
            // Both prices go through PriceUtil with the product's show-price flag and the
            // waiting-for-quotation text as the alternative.
            mCurrentPriceTv.setText(PriceUtil.convertFormatByIsShow1(bean.getGfPrice(), bean.getIsShowPrice(), getString(R.string.waiting_for_quotation)));
            mOriginalPriceTv.setText(PriceUtil.convertFormatByIsShow(bean.getOriginalPrice(), bean.getIsShowPrice(), getString(R.string.waiting_for_quotation)));
            TextPaint paint = mOriginalPriceTv.getPaint();
            paint.setFlags(Paint.STRIKE_THRU_TEXT_FLAG);//中间画一条线
            // Each count is turned into a string, formatted by NumberUtil, placed into the format
            // string, and the unit is appended after it.
            mDealNumberTv.setText(getString(R.string.format_deal_number, NumberUtil.convertFormat(String.valueOf(bean.getRecordNum()))) + bean.getUnit());
            mStockNumberTv.setText(getString(R.string.format_stock_number, NumberUtil.convertFormat(String.valueOf(bean.getStock()))) + bean.getUnit());
            // The content field is loaded as a URL, not as inline HTML.
            mWebView.loadUrl(bean.getContent());
            mBottomFl.setVisibility(View.VISIBLE);
            mShareIv.setVisibility(View.VISIBLE);
            hideNullDataView();
        }
    }

    @Override
    public void getStandardDetailsFailed(String code, String message) {
        // The retry action repeats the same details request for the same product id.
        showLoadFailedView(message, new OnOperateListener(this) {
            @Override
            protected void onRefreshOperate() {
                getPresenter().getStandardDetails(mProductId);
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only OK results are handled, so a cancelled selection keeps the previous form; a
        // returned form replaces the current one and its name is pushed into the dialog.
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case REQUEST_CODE_SELECT_INQUIRY_FORM:
                    if (data != null) {
                        mSelectedInquiryFormBean = data.getParcelableExtra("obj");
                        mJoinDialog.setInquiryFormName(mSelectedInquiryFormBean.getInquiryForm());
                    }
                    break;
            }
        }
    }

    @Override
    public void getProductSpecDataSuccess(List<ProductSpecBean> mSpecServeList, List<OptionalSpecBean> mSpecImageList, int inquiryFormCount) {
        // With no specs only a toast is shown and no dialog is built, so the next tap asks for
        // spec data again.
        if (mSpecServeList == null || mSpecServeList.size() == 0) {
            ToastUtil.s(getString(R.string.format_not_content, getString(R.string.product_spec)));
        } else {
            mInquiryFormCount = inquiryFormCount;
            mJoinDialog = new JoinInquiryFormDialog(StandardDetailsActivity.this, mSpecServeList, mSpecImageList, mInquiryFormCount)
                    .setOnOperateInquiryFormListener(new JoinInquiryFormDialog.OnOperateInquiryFormListener() {
                        @Override
                        public void selectInquiryForm() {
                            // Passes the current form id, or null, so the selection screen knows
                            // what is already chosen.
                            SelectInquiryFormActivity.start(StandardDetailsActivity.this, mProductId, "standard", mSelectedInquiryFormBean == null ? null : mSelectedInquiryFormBean.getInquiryFormId(), REQUEST_CODE_SELECT_INQUIRY_FORM);
                        }

                        @Override
                        public void joinInquiryForm(String specification, int number) {
                            // When at least one form exists, a selected form is needed first,
                            // otherwise the selection screen opens; with zero forms the stock is
                            // checked directly.
                            if (mInquiryFormCount >= 1) {
                                if (mSelectedInquiryFormBean == null) {
                                    SelectInquiryFormActivity.start(StandardDetailsActivity.this, mProductId, "standard", mSelectedInquiryFormBean == null ? null : mSelectedInquiryFormBean.getInquiryFormId(), REQUEST_CODE_SELECT_INQUIRY_FORM);
                                } else {
                                    getPresenter().getStockBySpecification(mProductId, specification, number);
                                }
                            } else {
                                getPresenter().getStockBySpecification(mProductId, specification, number);
                            }
                        }
                    });
            // Prefills the dialog with the properties and quantity passed in through the Intent.
            mJoinDialog.setInitContent(mProductPropertyList, mProductNumber);
            if (mSelectedInquiryFormBean != null) {
                mJoinDialog.setInquiryFormName(mSelectedInquiryFormBean.getInquiryForm());
            }
            mJoinDialog.show();
        }
    }

    @Override
    public void getProductSpecDataFailed(String code, String message) {
        ToastUtil.s(message);
    }

    @Override
    public void getStockBySpecificationSuccess(Object result, String specification, Integer count) {
        // The result type carries the outcome. true means go ahead and join. A Double is the
        // available stock. Anything else (false too) is ignored.
        if (Boolean.TRUE.equals(result)) {
            // 加入询价单
            if (mInquiryFormCount == 0) {
                // With zero or one form the join goes ahead, sending null form and project ids
                // when nothing is selected.
                getPresenter().joinInquiryForm(mSelectedInquiryFormBean == null ? null : mSelectedInquiryFormBean.getInquiryFormId(), mSelectedInquiryFormBean == null ? null : mSelectedInquiryFormBean.getProjectId(), mProductId, specification, count);
            } else if (mInquiryFormCount == 1) {
                getPresenter().joinInquiryForm(mSelectedInquiryFormBean == null ? null : mSelectedInquiryFormBean.getInquiryFormId(), mSelectedInquiryFormBean == null ? null : mSelectedInquiryFormBean.getProjectId(), mProductId, specification, count);
            } else {
                // With more than one form and no selection, the user must pick one before joining.
                if (mSelectedInquiryFormBean == null) {
                    SelectInquiryFormActivity.start(StandardDetailsActivity.this, mProductId, "standard", mSelectedInquiryFormBean == null ? null : mSelectedInquiryFormBean.getInquiryFormId(), REQUEST_CODE_SELECT_INQUIRY_FORM);
                } else {
                    getPresenter().joinInquiryForm(mSelectedInquiryFormBean.getInquiryFormId(), mSelectedInquiryFormBean.getProjectId(), mProductId, specification, count);
                }
            }
        } else if (result instanceof Double) {
            // The stock is truncated by intValue, for example 12.7 becomes 12, then set as the
            // dialog quantity and shown in a toast.
            Double currentStock = (Double) result;
            mJoinDialog.setProductNumber(currentStock.intValue());
            ToastUtil.s(getString(R.string.stock_hint, currentStock.intValue()));
        }
    }

    @Override
    public void getStockBySpecificationFailed(String code, String message) {
        ToastUtil.s(message);
    }

    @Override
    public void joinInquiryFormSuccess() {
        // A count of zero gets an info dialog; any other count gets only a toast.
        if (mInquiryFormCount == 0) {
            InfoDialog.newInstance(getString(R.string.join_the_inquiry_form_success1), getString(R.string.join_the_inquiry_form_success)).show(getSupportFragmentManager());
        } else {
            ToastUtil.s(getString(R.string.join_the_inquiry_form_success1));
        }
    }

    @Override
    public void joinInquiryFormFailed(String code, String message) {
        ToastUtil.s(message);
    }

    @Override
    public void getDefaultInquiryFormSuccess(SelectInquiryFormBean selectInquiryFormBean) {
        // The default form, which may be null, becomes the selection, and spec loading continues.
        mSelectedInquiryFormBean = selectInquiryFormBean;
        getPresenter().getProductSpecData(mProductId);
    }

    @Override
    public void getDefaultInquiryFormFailed(String code, String message) {
        // A failed lookup still loads spec data, leaving the selection null.
        getPresenter().getProductSpecData(mProductId);
    }

    @Override
    public void getShareLinkSuccess(String shareLink) {
        switch (mCurrentOperateType) {
            case OPERATE_TYPE_SHARE:
                ShareDialog.newInstance(shareLink, mBean.getTitle(), getString(R.string.share_commodity_description)).show(getSupportFragmentManager());
                break;
            case OPERATE_TYPE_SERVICE:
                // Chat opens only when the chat client reports an earlier login; if no visitor
                // track can be built, nothing happens.
                if (ChatClient.getInstance().isLoggedInBefore()) {
                    VisitorTrack visitorTrack = ChatMessageHelper.createVisitorTrack(StandardDetailsActivity.this, mBean, shareLink);
                    if (visitorTrack != null) {
                        ChatActivity.startFormProduct(StandardDetailsActivity.this, "kefuchannelimid_181106", visitorTrack);
                    }
                } else {
                    LoginActivity.start(getActivity());
                }
                break;
        }
    }

    @Override
    public void getShareLinkFailed(String code, String message) {
        ToastUtil.s(message);
    }
}
