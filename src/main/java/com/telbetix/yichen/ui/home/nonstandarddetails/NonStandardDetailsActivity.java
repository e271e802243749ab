/*
 * Shows one non-standard product: a banner of its images or a switchable 3D model, a spec-size tab
 * and a picture-text tab, a drawer of related products, and buttons to share, chat with service or
 * add the product to an inquiry form. initialize reads the intent, builds both fragments and asks
 * the presenter for details. Each presenter reply arrives as a *Success or *Failed callback that
 * updates the views or starts the next request. Adding to a form is a chain: default form, then
 * usable form count, then the join dialog, then a valuation-rule check, then the join itself. A
 * global layout listener detects the soft keyboard and shifts the content above it.
 */
package com.telbetix.yichen.ui.home.nonstandarddetails;

import android.app.Activity;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Color;
import android.graphics.Rect;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.IBinder;
import android.provider.OpenableColumns;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CoordinatorLayout;
import android.support.v4.content.ContentResolverCompat;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.flyco.tablayout.SegmentTabLayout;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.hyphenate.chat.ChatClient;
import com.hyphenate.helpdesk.model.VisitorTrack;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;
import com.mirkowu.statusbarutil.StatusBarUtil;
import com.telbetix.yichen.R;
import com.telbetix.yichen.app.App;
import com.telbetix.yichen.base.AppBaseActivity;
import com.telbetix.yichen.bean.home.JoinNonStandardProductBean;
import com.telbetix.yichen.bean.home.ProductBean;
import com.telbetix.yichen.bean.home.StandardDetailsBean;
import com.telbetix.yichen.bean.inquiry.SelectInquiryFormBean;
import com.telbetix.yichen.bean.mine.SpecSizeAttrDetailsBean;
import com.telbetix.yichen.bean.mine.ValuationRulesBean;
import com.telbetix.yichen.ui.auth.login.LoginActivity;
import com.telbetix.yichen.ui.chat.ChatActivity;
import com.telbetix.yichen.ui.chat.utils.ChatMessageHelper;
import com.telbetix.yichen.ui.common.ShareDialog;
import com.telbetix.yichen.ui.home.InfoDialog;
import com.telbetix.yichen.ui.home.nonstandarddetails.picturetext.PictureTextFragment;
import com.telbetix.yichen.ui.home.nonstandarddetails.specsize.SpecSizeFragment;
import com.telbetix.yichen.ui.home.selectinquiryform.SelectInquiryFormActivity;
import com.telbetix.yichen.utils.ImageUtil;
import com.telbetix.yichen.utils.NavigationBarUtil;
import com.telbetix.yichen.utils.UserUtil;
import com.telbetix.yichen.widget.LinearItemDecoration;
import com.telbetix.yichen.widget.ShadowLayout;
import com.telbetix.yichen.widget.model3d.Line;
import com.telbetix.yichen.widget.model3d.Model;
import com.telbetix.yichen.widget.model3d.ModelSurfaceView;
import com.telbetix.yichen.widget.model3d.obj.ObjModel;
import com.telbetix.yichen.widget.model3d.ply.PlyModel;
import com.telbetix.yichen.widget.model3d.stl.StlModel;
import com.telbetix.yichen.widget.model3d.texttexture.TextTexTureData;
import com.telbetix.yichen.widget.model3d.texttexture.TextTexture;
import com.telbetix.yichen.widget.model3d.util.Util;
import com.telbetix.yichen.widget.nulldataview.OnOperateListener;
import com.softgarden.baselibrary.base.FragmentBasePagerAdapter;
import com.softgarden.baselibrary.utils.ToastUtil;
import com.youth.banner.Banner;
import com.youth.banner.listener.OnBannerListener;
import com.youth.banner.loader.ImageLoader;

import java.io.ByteArrayInputStream;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

public class NonStandardDetailsActivity extends AppBaseActivity<NonStandardDetailsPresenter> implements NonStandardDetailsContract.Display {
    @BindView(R.id.drawer_layout)
    DrawerLayout mDrawerLayout;
    @BindView(R.id.cl_container)
    ConstraintLayout mContainerCl;
    @BindView(R.id.coordinator_layout)
    CoordinatorLayout mCoordinatorLayout;
    @BindView(R.id.app_bar_layout)
    AppBarLayout mAppBarLayout;
    @BindView(R.id.iv_more)
    AppCompatImageView mMoreIv;
    @BindView(R.id.banner)
    Banner mBanner;
    @BindView(R.id.tv_name)
    AppCompatTextView mNameTv;
    @BindView(R.id.tab_layout)
    SegmentTabLayout mTabLayout;
    @BindView(R.id.view_pager)
    ViewPager mViewPager;
    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;
    @BindView(R.id.iv_share)
    AppCompatImageView mShareIv;
    @BindView(R.id.fl_bottom)
    ShadowLayout bottomFl;
    @BindView(R.id.fl_model)
    FrameLayout mModelFl;
    /**
     * Both fragments are created once in initialize and used directly by many callbacks, so those
     * callbacks rely on initialize having run first.
     */
    private SpecSizeFragment mSpecSizeFragment;
    private PictureTextFragment mPictureTextFragment;
    /**
     * Stays null until the first related-product fetch succeeds; the more button uses null to
     * decide between fetching and just opening the drawer.
     */
    private List<ProductBean> mRelateProductList;
    private RelatedProductAdapter mAdapter;
    private final int REQUEST_CODE_SELECT_INQUIRY_FORM = 1;
    private List<LocalMedia> mBannerList;
    /**
     * Read from the "product_id" extra, or -1 when the extra is absent; it is sent with the
     * details, share and inquiry-form requests.
     */
    private Long mProductId;
    /**
     * The quantity the join dialog starts with; it comes from the "number" extra and is 1 when
     * that extra is absent.
     */
    private int mProductNumber;
    /**
     * Created lazily by getInquiryAbleCountSuccess and reused by later clicks, so it keeps the
     * form count it was built with.
     */
    private JoinNonStandardInquiryFormDialog mJoinDialog;
    /**
     * Starts as the selection held by App, may be replaced by the default form from the presenter,
     * and is replaced again when the form picker returns.
     */
    private SelectInquiryFormBean mSelectedInquiryFormBean;
    /**
     * Product details, set only by getNonStandardDetailsSuccess; the more button, sharing and
     * model loading read it afterwards.
     */
    private StandardDetailsBean mBean;
    /**
     * Records which button asked for the share link, because getShareLinkSuccess serves both; a
     * later click overwrites an earlier one before its reply arrives.
     */
    private int mCurrentOperateType;
    private ViewTreeObserver.OnGlobalLayoutListener globalLayoutListener;
    private final int OPERATE_TYPE_SHARE = 1;
    private final int OPERATE_TYPE_SERVICE = 2;
    /**
     * Usable inquiry form count from the presenter; it decides whether joining opens the picker
     * first and whether success shows a dialog or a toast.
     */
    private int mInquiryFormCount;
    /**
     * Null until ModelLoadTask finishes, so every model method below checks it and does nothing
     * before then.
     */
    private ModelSurfaceView modelView;

    /**
     * Opens the screen with only a product id, so the spec fragment gets null for its rule and
     * list arguments.
     */
    public static void start(Context context, Long productId) {
        Intent intent = new Intent(context, NonStandardDetailsActivity.class);
        intent.putExtra("product_id", productId);
        context.startActivity(intent);
    }

    /**
     * Also passes a valuation rule, a spec-size list and a quantity; initialize hands the rule and
     * list to SpecSizeFragment.newInstance.
     */
    public static void start(Context context, ValuationRulesBean obj, ArrayList<SpecSizeAttrDetailsBean> list, Long productId, int number) {
        Intent intent = new Intent(context, NonStandardDetailsActivity.class);
        intent.putExtra("obj", obj);
        intent.putExtra("list", list);
        intent.putExtra("product_id", productId);
        intent.putExtra("number", number);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //用于判断键盘是否弹出
        globalLayoutListener = new ViewTreeObserver.OnGlobalLayoutListener() {
            private int heiDifference;

            @Override
            public void onGlobalLayout() {
                //获取目前整个布局的大小
                Rect r = new Rect();
                View decorView = getActivity().getWindow().getDecorView();
                decorView.getWindowVisibleDisplayFrame(r);
                int screenHeight = decorView.getRootView().getHeight();
                // The keyboard counts as open when the visible frame ends above two thirds of the
                // root height; for a root of 1920 px, 1920 * 2 / 3 = 1280, so a frame bottom of
                // 1100 means open and 1400 means closed.
                if ((screenHeight * 2 / 3) > r.bottom) { //说明键盘是弹出状态
                    // The height covered below the visible frame; with root 1920 and frame bottom
                    // 1100 this is 820, and with a 126 px navigation bar it drops to 694, because
                    // the bar is not part of the keyboard.
                    heiDifference = screenHeight - r.bottom;
                    if (NavigationBarUtil.isNavigationBarExist(NonStandardDetailsActivity.this)) {
                        heiDifference -= NavigationBarUtil.getNavigationBarHeight(NonStandardDetailsActivity.this);
                    }
                    // Keeps the spec row being edited in view and hides the bottom bar, which
                    // would otherwise sit above the keyboard.
                    mSpecSizeFragment.getRecyclerView().scrollToPosition(mSpecSizeFragment.getAdapter().getEditPosition());
                    bottomFl.setVisibility(View.GONE);
                } else { //说明键盘是隐藏状态
                    heiDifference = 0;
                    bottomFl.setVisibility(View.VISIBLE);
                }
                DrawerLayout.LayoutParams params = (DrawerLayout.LayoutParams) mContainerCl.getLayoutParams();
                // The margin is changed in a posted task rather than inside the layout callback,
                // and only when it differs, because setLayoutParams starts another layout pass
                // that calls this listener again.
                mContainerCl.post(new Runnable() {
                    @Override
                    public void run() {
                        if (params.bottomMargin != heiDifference) {
                            params.bottomMargin = heiDifference;
                            mContainerCl.setLayoutParams(params);
                        }
                    }
                });
            }
        };
        View decorView = getWindow().getDecorView();
        ViewTreeObserver vto = decorView.getViewTreeObserver();
        // Registered on the decor view's observer, and removed from the same observer in
        // onDestroy.
        vto.addOnGlobalLayoutListener(globalLayoutListener);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Checks only on ACTION_DOWN, so a tap outside the focused EditText hides the keyboard
        // once; the event still goes to super, so the tapped view gets it as usual.
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            View v = getCurrentFocus();
            if (isShouldHideKeyboard(v, ev)) {
                hideKeyboard(v.getWindowToken());
                clearCurrentFocus();
            }
        }
        return super.dispatchTouchEvent(ev);
    }

    /**
     * 根据EditText所在坐标和用户点击的坐标相对比，来判断是否隐藏键盘，因为当用户点击EditText时则不能隐藏
     */
    private boolean isShouldHideKeyboard(View v, MotionEvent event) {
        // Only a focused EditText can cause hiding; a null focus or any other focused view returns
        // false.
        if (v instanceof EditText) {
            //获取EditText的当前位置的左、上和右边的坐标
            int[] l = {0, 0};
            v.getLocationInWindow(l);
            int left = l[0];
            int top = l[1];
            int bottom = top + v.getHeight();
            int right = left + v.getWidth();
            //判断当前点击的坐标是否在这个区域中，如果是，则返回false，表示不隐藏
            return !(event.getX() > left && event.getX() < right
                    && event.getY() > top && event.getY() < bottom);
        }
        return false;
    }

    /**
     * 隐藏键盘
     */
    private void hideKeyboard(IBinder token) {
        if (token != null) {
            InputMethodManager im = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
            // HIDE_NOT_ALWAYS leaves a keyboard that was shown with SHOW_FORCED on screen.
            im.hideSoftInputFromWindow(token, InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }

    /**
     * 清除EditText焦点
     */
    private void clearCurrentFocus() {
        // Focus is read again rather than reused from dispatchTouchEvent, and a null focus is
        // ignored.
        View currentFocus = getCurrentFocus();
        if (currentFocus != null) {
            currentFocus.clearFocus();
        }
    }

    @Override
    protected void initialize() {
        StatusBarUtil.setColorNoTranslucentForDrawerLayout(this, mDrawerLayout, Color.WHITE);
        Intent intent = getIntent();
        // Reads the extras written by either start method; missing values give -1 for the product
        // id and 1 for the quantity.
        mProductId = intent.getLongExtra("product_id", -1L);
        mProductNumber = intent.getIntExtra("number", 1);
        // The form chosen earlier in the app becomes the starting selection for the join flow.
        mSelectedInquiryFormBean = App.getSelectInquiryForm();
        mTabLayout.setTabData(new String[]{
                getString(R.string.spec_size),
                getString(R.string.picture_text_details)
        });
        // The page order, spec size first and picture text second, must match the tab titles
        // above, because tabs and pages are matched by position.
        FragmentBasePagerAdapter adapter = new FragmentBasePagerAdapter(getSupportFragmentManager(), mSpecSizeFragment = SpecSizeFragment.newInstance(mProductId,
                (ValuationRulesBean) intent.getParcelableExtra("obj"),
                (ArrayList<SpecSizeAttrDetailsBean>) intent.getSerializableExtra("list"))
                , mPictureTextFragment = PictureTextFragment.newInstance());
        mViewPager.setAdapter(adapter);
        // The tab listener and the page listener each set the other by position, which keeps the
        // tabs and the swiped page in step.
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
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                mTabLayout.setCurrentTab(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
        mBanner.setImageLoader(new ImageLoader() {
            @Override
            public void displayImage(Context context, Object path, ImageView imageView) {
                // The image list given to the banner must hold LocalMedia items, because each item
                // is cast to read its path.
                ImageUtil.loadFitCenter(imageView, ((LocalMedia) path).getPath());
            }
        });
        mBanner.setOnBannerListener(new OnBannerListener() {
            @Override
            public void OnBannerClick(int position) {
                // Opens a full-screen preview of the same media list, starting at the tapped
                // banner position.
                PictureSelector.create(NonStandardDetailsActivity.this).themeStyle(R.style.style_default_picture).isChangeStatusBarFontColor(true).setStatusBarColorPrimaryDark(R.color.colorFFFFFF).openExternalPreview(position, mBannerList);
            }
        });
        mRecyclerView.setAdapter(mAdapter = new RelatedProductAdapter());
        mRecyclerView.addItemDecoration(new LinearItemDecoration(getResources().getDimensionPixelSize(R.dimen.d_20),
                0, 2, 3));
        // The related-products drawer cannot be swiped open until getRelatedProductSuccess unlocks
        // it.
        mDrawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED);
        // The first network request; the rest of the screen is filled in by
        // getNonStandardDetailsSuccess or getNonStandardDetailsFailed.
        getPresenter().getNonStandardDetails(mProductId);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A successful return from the inquiry form picker is handled here. The picker is only
        // launched from the join dialog, so mJoinDialog exists here. Dictionary picks of the spec
        // tab go to its fragment.
        if (resultCode == Activity.RESULT_OK && requestCode == REQUEST_CODE_SELECT_INQUIRY_FORM) {
            if (data != null) {
                mSelectedInquiryFormBean = data.getParcelableExtra("obj");
                mJoinDialog.setInquiryFormName(mSelectedInquiryFormBean.getInquiryForm());
            }
        }
        // Every result, including the form picker's, is also passed to the spec fragment, which
        // handles its own request codes.
        mSpecSizeFragment.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected void onPause() {
        // Pauses the model surface and banner autoplay before super, and onResume resumes them, so
        // neither keeps running while the screen is hidden.
        if (modelView != null) modelView.onPause();
        mBanner.stopAutoPlay();
        super.onPause();
    }

    @Override
    protected void onResume() {
        if (modelView != null) modelView.onResume();
        mBanner.startAutoPlay();
        super.onResume();
    }

    @Override
    protected void onDestroy() {
        if (globalLayoutListener != null) {
            View decorView = getWindow().getDecorView();
            ViewTreeObserver vto = decorView.getViewTreeObserver();
            vto.removeOnGlobalLayoutListener(globalLayoutListener);
        }
        if (modelView != null) {
            modelView = null;
        }
        mBanner = null;
        // The join dialog is dismissed before the activity goes away so its window is not left
        // attached to a destroyed activity.
        if (mJoinDialog != null) {
            mJoinDialog.dismiss();
            mJoinDialog = null;
        }
        super.onDestroy();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_non_standard_details;
    }

    @OnClick({R.id.iv_back, R.id.tv_title, R.id.tv_join_inquiry_form, R.id.iv_share, R.id.tv_customer_service, R.id.iv_more, R.id.tv_switch})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_switch:
                AppCompatTextView tvSwitch = (AppCompatTextView) view;
                // The button shows the view the next tap will switch to: reading "plane" it
                // switches to the banner and then reads "3d", and the other way round.
                if (tvSwitch.getText().toString().equals(getString(R.string.plane))) {
                    mModelFl.setVisibility(View.GONE);
                    mBanner.setVisibility(View.VISIBLE);
                    tvSwitch.setText(getString(R.string._3d));
                } else {
                    mModelFl.setVisibility(View.VISIBLE);
                    mBanner.setVisibility(View.GONE);
                    tvSwitch.setText(getString(R.string.plane));
                }
                break;
            case R.id.tv_title:
                // The title tap collapses the app bar and scrolls the spec list to the top.
                mAppBarLayout.setExpanded(false);
                mSpecSizeFragment.scrollTop();
                break;
            case R.id.tv_join_inquiry_form: {
                // A user who is not logged in goes to login. A logged-in user goes on only if the
                // spec fragment says every spec is filled in. Without a dialog yet, the default
                // form is fetched when none is selected, otherwise the form count is fetched; both
                // paths end in getInquiryAbleCountSuccess, which builds and shows the dialog.
                if (UserUtil.isUserLogin()) {
                    if (mSpecSizeFragment.isSpecInputAll()) {
                        if (mJoinDialog == null) {
                            if (mSelectedInquiryFormBean == null) {
                                getPresenter().getDefaultInquiryForm();
                            } else {
                                getPresenter().getInquiryAbleCount();
                            }
                        } else {
                            mJoinDialog.show();
                        }
                    }
                } else {
                    LoginActivity.start(NonStandardDetailsActivity.this);
                }
                break;
            }
            case R.id.iv_back:
                finish();
                break;
            case R.id.iv_share:
                // Share and customer service make the same link request; the stored type tells
                // getShareLinkSuccess what to do with the link.
                mCurrentOperateType = OPERATE_TYPE_SHARE;
                getPresenter().getShareLink(mProductId, mSpecSizeFragment.getShareData());
                break;
            case R.id.tv_customer_service:
                mCurrentOperateType = OPERATE_TYPE_SERVICE;
                getPresenter().getShareLink(mProductId, mSpecSizeFragment.getShareData());
                break;
            case R.id.iv_more:
                // The first tap fetches related products by the category id in mBean, which
                // getNonStandardDetailsSuccess must have set; later taps reuse the list and only
                // open the drawer.
                if (mRelateProductList == null) {
                    getPresenter().getRelatedProduct(mBean.getCid());
                } else {
                    mDrawerLayout.openDrawer(Gravity.RIGHT);
                }
                break;
        }
    }

    /**
     * Makes the share button and bottom bar visible; it is public so other screen parts can call
     * it.
     */
    public void showShareView() {
        mShareIv.setVisibility(View.VISIBLE);
        bottomFl.setVisibility(View.VISIBLE);
    }

    @Override
    public void getNonStandardDetailsSuccess(StandardDetailsBean bean) {
        // A null bean means there is no product, so the empty view is shown instead of the
        // content.
        if (bean != null) {
            mBean = bean;
            mBannerList = bean.getMediaList();
            mBanner.update(mBannerList);
            // The spec fragment is asked to load its spec sizes only after the details have
            // arrived.
            mSpecSizeFragment.getSpecSize();
            mPictureTextFragment.setPictureText(mBean.getContent());
            mMoreIv.setVisibility(View.VISIBLE);
            mNameTv.setText(bean.getTitle());
            hideNullDataView();
        } else {
            showNoContentView(getString(R.string.format_not_content, getString(R.string.product_details)));
        }
    }

    @Override
    public void getNonStandardDetailsFailed(String code, String message) {
        // The retry action makes the same details request again with the same product id.
        showLoadFailedView(message, new OnOperateListener(this) {
            @Override
            protected void onRefreshOperate() {
                getPresenter().getNonStandardDetails(mProductId);
            }
        });
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(-1, -1);
        // The error view fills the parent but starts below a band of the d_44 dimension plus the
        // status bar height, leaving that band uncovered.
        params.topMargin = getResources().getDimensionPixelSize(R.dimen.d_44) + StatusBarUtil.getStatusBarHeight();
        mNullDataView.setLayoutParams(params);
    }

    @Override
    public void getRelatedProductSuccess(List<ProductBean> list) {
        // Stores the list so later taps skip the request, then unlocks the drawer and opens it on
        // the right.
        mAdapter.replaceData(mRelateProductList = list);
        mDrawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_UNLOCKED);
        mDrawerLayout.openDrawer(Gravity.RIGHT);
    }

    @Override
    public void getRelatedProductFailed(String code, String message) {
        ToastUtil.s(message);
    }

    @Override
    public void getInquiryAbleCountSuccess(Integer count) {
        // The count is stored in a field because the dialog listener and the join callbacks read
        // it after this method returns.
        mInquiryFormCount = count;
        mJoinDialog = new JoinNonStandardInquiryFormDialog(this, mInquiryFormCount).setOnOperateInquiryFormListener(new JoinNonStandardInquiryFormDialog.OnOperateInquiryFormListener() {
            @Override
            public void selectInquiryForm() {
                // Opens the inquiry form picker with the current form id, or null when none is
                // selected; its result comes back through onActivityResult.
                SelectInquiryFormActivity.start(NonStandardDetailsActivity.this, mProductId, "Non-standard", mSelectedInquiryFormBean == null ? null : mSelectedInquiryFormBean.getInquiryFormId(), REQUEST_CODE_SELECT_INQUIRY_FORM);
            }

            @Override
            public void joinInquiryForm(int number) {
                // With no selected form and at least one usable form, the user must pick one
                // first; with a count of 0, the valuation rule is checked with a null form id.
                if (mSelectedInquiryFormBean == null) {
                    if (mInquiryFormCount >= 1) {
                        SelectInquiryFormActivity.start(NonStandardDetailsActivity.this, mProductId, "Non-standard", mSelectedInquiryFormBean == null ? null : mSelectedInquiryFormBean.getInquiryFormId(), REQUEST_CODE_SELECT_INQUIRY_FORM);
                    } else {
                        getPresenter().judgeDuctRute(null, mSpecSizeFragment.getValuationRule().getId(), number);
                    }
                } else {
                    getPresenter().judgeDuctRute(mSelectedInquiryFormBean.getInquiryFormId(), mSpecSizeFragment.getValuationRule().getId(), number);
                }
            }
        });
        // The dialog starts with the quantity passed in the intent, 1 by default, and shows the
        // selected form's name when there is one.
        mJoinDialog.setInitContent(mProductNumber);
        if (mSelectedInquiryFormBean != null) {
            mJoinDialog.setInquiryFormName(mSelectedInquiryFormBean.getInquiryForm());
        }
        mJoinDialog.show();
    }

    @Override
    public void getInquiryAbleCountFailed(String code, String message) {
        ToastUtil.s(message);
    }

    @Override
    public void judgeDuctRuteSuccess(boolean isValide, int pNum) {
        // isValide false means the product's valuation rule does not fit the chosen form, so only
        // a hint is shown and nothing is joined.
        if (isValide) {
            if (mInquiryFormCount == 0) {
                // For counts of 0 and 1 the form id and project id may be null. Otherwise both are
                // read from the selected form. The request also carries the quantity as text, the
                // rule id and the selected spec sizes.
                getPresenter().joinInquiryForm(new JoinNonStandardProductBean(mSelectedInquiryFormBean == null ? null : mSelectedInquiryFormBean.getInquiryFormId(), mSelectedInquiryFormBean == null ? null : mSelectedInquiryFormBean.getProjectId(), "", String.valueOf(pNum), "Non-standard", "", mProductId, mSpecSizeFragment.getValuationRule().getId(), mSpecSizeFragment.getSelectSpecSize()));
            } else if (mInquiryFormCount == 1) {
                getPresenter().joinInquiryForm(new JoinNonStandardProductBean(mSelectedInquiryFormBean == null ? null : mSelectedInquiryFormBean.getInquiryFormId(), mSelectedInquiryFormBean == null ? null : mSelectedInquiryFormBean.getProjectId(), "", String.valueOf(pNum), "Non-standard", "", mProductId, mSpecSizeFragment.getValuationRule().getId(), mSpecSizeFragment.getSelectSpecSize()));
            } else {
                getPresenter().joinInquiryForm(new JoinNonStandardProductBean(mSelectedInquiryFormBean.getInquiryFormId(), mSelectedInquiryFormBean.getProjectId(), "", String.valueOf(pNum), "Non-standard", "", mProductId, mSpecSizeFragment.getValuationRule().getId(), mSpecSizeFragment.getSelectSpecSize()));
            }
        } else {
            ToastUtil.s(getString(R.string.different_valuation_rule_hint));
        }
    }

    @Override
    public void judgeDuctRuteFailed(String code, String message) {
        ToastUtil.s(message);
    }

    @Override
    public void joinInquiryFormSuccess() {
        // With no usable form, success is shown in an info dialog; otherwise a toast is enough.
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
    public void getDefaultInquiryFormSuccess(SelectInquiryFormBean mSelectedInquiryFormBean) {
        // The parameter shadows the field, so "this" is needed to store the default form.
        this.mSelectedInquiryFormBean = mSelectedInquiryFormBean;
        getPresenter().getInquiryAbleCount();
    }

    @Override
    public void getDefaultInquiryFormFailed(String code, String message) {
        // A failed default-form lookup is not shown to the user; the count is still fetched, so
        // the dialog opens with no selected form.
        getPresenter().getInquiryAbleCount();
    }

    @Override
    public void getShareLinkSuccess(String source) {
        // A type of 0, the value before either button was tapped, matches neither case and the
        // link is ignored.
        switch (mCurrentOperateType) {
            case OPERATE_TYPE_SHARE:
                ShareDialog.newInstance(source, mBean.getTitle(), getString(R.string.share_commodity_description)).show(getSupportFragmentManager());
                break;
            case OPERATE_TYPE_SERVICE:
                // Customer service needs a chat login; without one the user goes to login, and a
                // null visitor track stops the chat from opening.
                if (ChatClient.getInstance().isLoggedInBefore()) {
                    VisitorTrack visitorTrack = ChatMessageHelper.createVisitorTrack(this, mBean, source);
                    if (visitorTrack != null) {
                        ChatActivity.startFormProduct(this, "kefuchannelimid_181106", visitorTrack);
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

    public void loadModel(float[] points, TextTexTureData[] textTextureDatas) {
        // Loading starts only when the details name a 3D file; the line and text textures are
        // built here and handed to the task.
        if (!TextUtils.isEmpty(mBean.getFile3D())) {
            new ModelLoadTask(new Line(points), new TextTexture(textTextureDatas)).execute(Uri.parse(mBean.getFile3D()));
        }
    }

    /**
     * These methods pass selection and text updates to the model view and do nothing while the
     * model is still loading.
     */
    public void select(TextTexTureData data) {
        if (modelView != null) modelView.select(data);
    }

    public void refreshModelTextTexture(Long id, String text) {
        if (modelView != null) modelView.refreshTextTexture(id, text);
    }

    public void refreshModelTextTexture(Long[] ids, String[] texts) {
        if (modelView != null) modelView.refreshTextTexture(ids, texts);
    }

    public void refreshModelTextTexture(TextTexTureData data, String selectSpecSize) {
        if (modelView != null) modelView.refreshTextTexture(data, selectSpecSize);
    }

    public void deselect(TextTexTureData data) {
        if (modelView != null) modelView.deselect(data);
    }

    /**
     * Returns null until the model has been added to the screen.
     */
    public ModelSurfaceView getModelSurfaceView() {
        return modelView;
    }

    /**
     * Reads a 3D model file on a worker thread, picks a parser from the file name and, on the main
     * thread, adds a ModelSurfaceView to the model frame.
     */
    private class ModelLoadTask extends AsyncTask<Uri, Integer, Model> {

        private Line line;
        private TextTexture textTexture;

        public ModelLoadTask(Line line, TextTexture textTexture) {
            this.line = line;
            this.textTexture = textTexture;
        }

        /**
         * For content URIs the display name is read from the provider. Any other URI, or a content
         * query that gives no row, falls back to the last path segment. A last segment of
         * "part.OBJ" becomes an ObjModel after lowercasing.
         */
        private String getFileName(ContentResolver contentResolver, Uri uri) {
            if ("content".equals(uri.getScheme())) {
                Cursor cursor = ContentResolverCompat.query(contentResolver, uri, new String[]{OpenableColumns.DISPLAY_NAME}, null, null, null, null);
                try {
                    if (cursor != null) {
                        if (cursor.moveToFirst()) {
                            return cursor.getString(0);
                        }
                    }
                } finally {
                    if (cursor != null) {
                        cursor.close();
                    }
                }
            }
            return uri.getLastPathSegment();
        }

        @Override
        protected Model doInBackground(Uri... params) {
            InputStream inputStream = null;
            Model model;
            try {
                Uri uri = params[0];
                ContentResolver contentResolver = getApplicationContext().getContentResolver();
                String fileName = getFileName(contentResolver, uri);
                // An http or https file is downloaded with OkHttp, whose synchronous call is
                // allowed here on the worker thread, and the whole body is held in memory as a
                // byte stream.
                if ("http".equals(uri.getScheme()) || "https".equals(uri.getScheme())) {
                    OkHttpClient client = new OkHttpClient();
                    Request request = new Request.Builder().url(uri.toString()).build();
                    Response response = client.newCall(request).execute();
                    inputStream = new ByteArrayInputStream(response.body().bytes());
                } else if ("assets".equals(uri.getScheme())) {
                    // An assets URI is opened by the file name worked out above, not by the full
                    // URI.
                    inputStream = getApplicationContext().getAssets().open(fileName);
                } else {
                    inputStream = contentResolver.openInputStream(uri);
                }

                if (inputStream != null) {
                    if (!TextUtils.isEmpty(fileName)) {
                        // Matching ignores case. A name with no known extension, or an empty name,
                        // is parsed as STL, and only a non-empty name is set as the model title.
                        if (fileName.toLowerCase().endsWith(".stl")) {
                            model = new StlModel(inputStream);
                        } else if (fileName.toLowerCase().endsWith(".obj")) {
                            model = new ObjModel(inputStream);
                        } else if (fileName.toLowerCase().endsWith(".ply")) {
                            model = new PlyModel(inputStream);
                        } else {
                            model = new StlModel(inputStream);
                        }
                        model.setTitle(fileName);
                    } else {
                        model = new StlModel(inputStream);
                    }
                    // The parser constructor has already run when this returns, so the finally
                    // block closes the stream only after parsing.
                    return model;
                } else {
                    return null;
                }
            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                Util.closeSilently(inputStream);
            }
            return null;
        }

        @Override
        protected void onProgressUpdate(Integer... values) {
        }

        @Override
        protected void onPostExecute(Model model) {
            // The result is dropped when the activity was destroyed while loading, so no view is
            // added to a dead screen.
            if (isDestroyed()) return;

            if (model != null) {
                setCurrentModel(model);
            } else {
                Toast.makeText(getApplicationContext(), R.string.open_model_error,
                        Toast.LENGTH_SHORT).show();
            }
        }

        private void setCurrentModel(Model model) {
            // The new surface view is both added to the frame and stored in modelView, after which
            // the public model methods stop being no-ops.
            mModelFl.addView(modelView = new ModelSurfaceView(NonStandardDetailsActivity.this, model, line, textTexture));
            modelView.setOnTextTexTureChangeListener(new ModelSurfaceView.OnTextTexTureClickListener() {
                @Override
                public void onTextTexTureClick(TextTexTureData textTexTureData, float xW, float yH) {
                    // A tap on a text texture goes to the spec fragment with the tapped data and
                    // the xW and yH values, so that fragment can change the matching spec value.
                    mSpecSizeFragment.alterSpecSizeValue(textTexTureData, xW, yH);
                }
            });
        }
    }
}
