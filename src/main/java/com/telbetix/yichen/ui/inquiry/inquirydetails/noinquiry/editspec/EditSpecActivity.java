/*
 * Shows and edits the spec sizes of one inquiry product, with a picture banner and an optional 3D
 * model. initialize reads the ids from the intent and asks the presenter for details.
 * getSpecSizeDetailsSuccess fills the attribute list, banner and remark fields, and starts
 * ModelLoadTask when a 3D file is given. Each edited attribute, whether typed in the list, picked
 * from a dictionary screen or typed over a model label, goes through alterSpecParamsByAttr. The
 * presenter's answer refreshes the adapter and the model labels. Saving sends every spec plus the
 * joined remarks, then returns RESULT_OK to the caller.
 */
package com.telbetix.yichen.ui.inquiry.inquirydetails.noinquiry.editspec;

import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Rect;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.IBinder;
import android.provider.OpenableColumns;
import android.support.constraint.ConstraintLayout;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContentResolverCompat;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.AppCompatEditText;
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
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;
import com.telbetix.yichen.R;
import com.telbetix.yichen.base.AppBaseActivity;
import com.telbetix.yichen.bean.home.AlterNonStandardProductBean;
import com.telbetix.yichen.bean.home.ProductYxAttrBean;
import com.telbetix.yichen.bean.home.SpecSizeByAttrBean;
import com.telbetix.yichen.bean.home.SpecSizeContainerBean;
import com.telbetix.yichen.bean.mine.SpecSizeProductDetailsBean;
import com.telbetix.yichen.ui.common.ConfirmDialog;
import com.telbetix.yichen.ui.home.nonstandarddetails.specsize.SpecInfoDialog;
import com.telbetix.yichen.ui.home.nonstandarddetails.specsize.SpecSizeAdapter;
import com.telbetix.yichen.ui.mine.rules.airduct.operatevaluationrulesetup.dictbylocal.expandable.DictByLocalExpandableActivity;
import com.telbetix.yichen.ui.mine.rules.airduct.operatevaluationrulesetup.dictbylocal.multiple.DictByLocalMultipleActivity;
import com.telbetix.yichen.utils.ImageUtil;
import com.telbetix.yichen.widget.ShadowLayout;
import com.telbetix.yichen.widget.model3d.Line;
import com.telbetix.yichen.widget.model3d.Model;
import com.telbetix.yichen.widget.model3d.ModelDataBean;
import com.telbetix.yichen.widget.model3d.ModelSurfaceView;
import com.telbetix.yichen.widget.model3d.obj.ObjModel;
import com.telbetix.yichen.widget.model3d.ply.PlyModel;
import com.telbetix.yichen.widget.model3d.stl.StlModel;
import com.telbetix.yichen.widget.model3d.texttexture.InputTextPopupWindow;
import com.telbetix.yichen.widget.model3d.texttexture.TextTexTureData;
import com.telbetix.yichen.widget.model3d.texttexture.TextTexture;
import com.telbetix.yichen.widget.model3d.util.Util;
import com.telbetix.yichen.widget.nulldataview.OnOperateListener;
import com.softgarden.baselibrary.utils.ToastUtil;
import com.youth.banner.Banner;
import com.youth.banner.listener.OnBannerListener;
import com.youth.banner.loader.ImageLoader;

import java.io.ByteArrayInputStream;
import java.io.InputStream;
import java.util.List;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * 编辑规格尺寸界面
 */

public class EditSpecActivity extends AppBaseActivity<EditSpecPresenter> implements EditSpecContract.Display {

    /**
     * Scroll container for the page content; views below are bound by ButterKnife from
     * activity_edit_spec.
     */
    @BindView(R.id.nested_scroll_view)
    NestedScrollView mNestedScrollView;
    @BindView(R.id.tv_name)
    TextView mNameTv;
    @BindView(R.id.banner)
    Banner mBanner;
    @BindView(R.id.fl_model)
    FrameLayout mModelFl;
    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;
    @BindView(R.id.tv_save)
    AppCompatTextView mSaveTv;
    /**
     * Bottom bar holding the save button; hidden by the global layout listener while the soft
     * keyboard is judged open, and first shown once details load.
     */
    @BindView(R.id.sl_bottom)
    ShadowLayout mBottomSl;
    @BindView(R.id.cl_container)
    ConstraintLayout mContainerCl;
    @BindView(R.id.ll_content)
    LinearLayout mContentLl;
    /**
     * Region, system and other remark fields; getRemarks joins them into one string and
     * getSpecSizeDetailsSuccess splits the incoming remarks back into them.
     */
    @BindView(R.id.et_region)
    AppCompatEditText mRegionEt;
    @BindView(R.id.et_system)
    AppCompatEditText mSystemEt;
    @BindView(R.id.et_other)
    AppCompatEditText mOtherEt;

    private Long mProductId;
    private String mProductName;
    private String mRemarks;
    /**
     * Media of the product, fed to the banner and to the full-screen preview opened on a banner
     * tap.
     */
    private List<LocalMedia> mBannerList;
    /**
     * Line and text-label data for the 3D model, kept from the details call; setCurrentModel reads
     * it, so it must be set before ModelLoadTask finishes.
     */
    private ModelDataBean mModelBean;
    /**
     * Stays null until a model file loads, so every use below checks for null first.
     */
    private ModelSurfaceView modelView;
    private SpecSizeAdapter mAdapter;
    /**
     * Attribute position waiting for a dictionary pick: set before a picker screen opens, and read
     * back in onActivityResult to find the bean to update.
     */
    private int mCurrentPosition;

    /**
     * Shared by both dictionary picker screens, so onActivityResult cannot tell which one answered
     * and relies on mCurrentPosition instead.
     */
    private final int REQUEST_CODE_SELECT_DICT = 1;
    private Long mInquiryFormProductId;
    private Long mInquiryFormId;
    private Long mValuationId;

    /**
     * Puts every argument into the intent under the keys that initialize reads back, and starts
     * for a result so the fragment learns when a save went through.
     */
    public static void start(Fragment fragment, Long valuationId, Long inquiryFormId, Long inquiryFormProductId, Long productId, String productName, String remarks, int requestCode) {
        Intent intent = new Intent(fragment.getContext(), EditSpecActivity.class);
        intent.putExtra("valuation_id", valuationId);
        intent.putExtra("inquiry_form_id", inquiryFormId);
        intent.putExtra("inquiry_form_product_id", inquiryFormProductId);
        intent.putExtra("product_id", productId);
        intent.putExtra("product_name", productName);
        intent.putExtra("remarks", remarks);
        fragment.startActivityForResult(intent, requestCode);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Guesses whether the soft keyboard is open after each layout pass and hides the bottom
        // bar while it is, so the bar does not ride up over the keyboard.
        getWindow().getDecorView().getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {

            private int heiDifference;

            @Override
            public void onGlobalLayout() {
                //比较Activity根布局与当前布局的大小
                Rect r = new Rect();
                getWindow().getDecorView().getWindowVisibleDisplayFrame(r);
                // Threshold is two thirds of the root height: with a 1800 px root it is 1200, so a
                // visible frame ending at 1000 counts as keyboard shown, and one ending at 1800 as
                // hidden.
                int heightQuarter = getWindow().getDecorView().getRootView().getHeight() * 2 / 3;
                boolean visible = heightQuarter > r.bottom;
                if (visible) {
                    //键盘显示
                    mBottomSl.setVisibility(View.GONE);
                } else {
                    //键盘隐藏
                    mBottomSl.setVisibility(View.VISIBLE);
                }
            }
        });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_edit_spec;
    }

    @Override
    protected void initialize() {
        Intent intent = getIntent();
        // Absent extras fall back to -1, and these ids go unchanged into the presenter calls and
        // the save request.
        mValuationId = intent.getLongExtra("valuation_id", -1);
        mInquiryFormId = intent.getLongExtra("inquiry_form_id", -1);
        mInquiryFormProductId = intent.getLongExtra("inquiry_form_product_id", -1);
        mProductId = intent.getLongExtra("product_id", -1);
        mProductName = intent.getStringExtra("product_name");
        mRemarks = intent.getStringExtra("remarks");

        mNameTv.setText(mProductName);
        // Banner items are LocalMedia objects, so the loader casts each one and loads its path
        // fit-centered.
        mBanner.setImageLoader(new ImageLoader() {
            @Override
            public void displayImage(Context context, Object path, ImageView imageView) {
                LocalMedia media = (LocalMedia) path;
                ImageUtil.loadFitCenter(imageView, media.getPath());
            }
        });
        mBanner.setOnBannerListener(new OnBannerListener() {
            @Override
            public void OnBannerClick(int position) {
                PictureSelector.create(EditSpecActivity.this)
                        .themeStyle(R.style.style_default_picture)
                        .isChangeStatusBarFontColor(true)
                        .setStatusBarColorPrimaryDark(R.color.colorFFFFFF)
                        .openExternalPreview(position, mBannerList);
            }
        });

        // The adapter gets the product id, and false as its second argument.
        mRecyclerView.setAdapter(mAdapter = new SpecSizeAdapter(mProductId, false));
        mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View childView, int childPosition) {
                switch (childView.getId()) {
                    // Only select-type attributes react to a tap here; the rest are edited in
                    // place and report through the input listener below.
                    case R.id.input_select_view:
                        ProductYxAttrBean bean = (ProductYxAttrBean) mAdapter.getChildData(childPosition);
                        if (mAdapter.isSelectType(bean.getInputType())) {
                            mCurrentPosition = childPosition;
                            // Multistage types open the expandable dictionary screen and others
                            // the multiple-choice one; both get the attribute name, dictionary
                            // data and current value.
                            if (mAdapter.isMultistageSelectType(bean.getInputType())) {
                                DictByLocalExpandableActivity.start(EditSpecActivity.this, bean.getAttrName(), bean.getDictDataList(), bean.getAttrValue()
                                        , REQUEST_CODE_SELECT_DICT);
                            } else {
                                DictByLocalMultipleActivity.start(EditSpecActivity.this, bean.getAttrName(), bean.getDictDataList(), bean.getAttrValue(), bean
                                        .getInputType() == 4, REQUEST_CODE_SELECT_DICT);
                            }
                            // Focus is cleared so a text field left focused does not keep the
                            // keyboard up or fire its own input event while the picker is open.
                            clearCurrentFocus();
                        }
                        break;
                    // The info icon opens a dialog with the attribute's name, explanation and
                    // animation.
                    case R.id.iv_info:
                        ProductYxAttrBean infoBean = (ProductYxAttrBean) mAdapter.getChildData(childPosition);
                        SpecInfoDialog.newInstance(infoBean.getAttrName(), infoBean.getExplain(), infoBean.getGif()).show(getSupportFragmentManager());
                        break;
                }
            }
        });
        // 做输入输出事件回调
        mAdapter.setOnInputListener(new SpecSizeAdapter.OnInputListener() {
            @Override
            public void inputFinish(String input_value, int position) {
                // Empty input is ignored, so clearing a field sends no request and leaves the
                // model label as it was.
                if (!TextUtils.isEmpty(input_value)) {
                    ProductYxAttrBean productYxAttrBean = (ProductYxAttrBean) mAdapter.getChildData(position);
                    // Only attributes the adapter marks as model-altering update a label on the 3D
                    // model, and only once the model has loaded.
                    if (mAdapter.isAlterModel(productYxAttrBean) && null != modelView) {
                        modelView.refreshTextTexture(productYxAttrBean.getId(), productYxAttrBean.getAttrValue());
                    }
                    alterSpecParamsByAttr(productYxAttrBean);
                }
            }
        });
        getPresenter().getSpecSizeDetails(mValuationId, mInquiryFormProductId, mProductId);
    }

    /**
     * Sends one changed attribute to the presenter and disables save until the answer arrives;
     * each success and failure callback below turns save back on. Technology attributes go through
     * getTechnologyByAttr; all others send a params bean built by the adapter.
     */
    private void alterSpecParamsByAttr(ProductYxAttrBean productYxAttrBean) {
        if (null != productYxAttrBean) {
            mSaveTv.setEnabled(false);
            if (mAdapter.isAlterTechnology(productYxAttrBean)) {
                getPresenter().getTechnologyByAttr(mValuationId, productYxAttrBean);
            } else {
                getPresenter().alterSpecSizeParamsByAttr(mAdapter.getAlterSpecSizeParamsBean(mValuationId, productYxAttrBean));
            }
        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Checks only on touch-down, so a drag or lift does not close the keyboard in the middle
        // of a gesture.
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            View v = getCurrentFocus();
            // Hides the keyboard and drops focus when the tap lands outside the focused text
            // field.
            if (isShouldHideKeyboard(v, ev)) {
                hideKeyboard(v.getWindowToken());
                //执行清除焦点
                clearCurrentFocus();
            }
        }
        return super.dispatchTouchEvent(ev);
    }

    /**
     * Returns true only when the focused view is an EditText and the touch is strictly outside its
     * bounds in window coordinates. For a field at left 100, top 400, 300 by 80 px, a touch at
     * (150, 450) gives false and one at (50, 450) gives true; a touch on the exact border also
     * gives true.
     */
    private boolean isShouldHideKeyboard(View v, MotionEvent event) {
        if (null != v && v instanceof EditText) {
            int[] l = {0, 0};
            v.getLocationInWindow(l);
            int left = l[0];
            int top = l[1];
            int bottom = top + v.getHeight();
            int right = left + v.getWidth();
            return !(event.getX() > left && event.getX() < right && event.getY() > top && event.getY() < bottom);
        }
        return false;
    }

    private void hideKeyboard(IBinder token) {
        // Without a window token there is nothing to hide, so a null token is skipped.
        if (null != token) {
            InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(token, InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }

    private void clearCurrentFocus(){
        View focusView = getActivity().getCurrentFocus();
        if (null != focusView) {
            focusView.clearFocus();
        }
    }

    public SpecSizeAdapter getAdapter() {
        return mAdapter;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled pickers, and results without data, leave the attribute unchanged.
        if (resultCode == RESULT_OK && null != data) {
            if (requestCode == REQUEST_CODE_SELECT_DICT) {
                ProductYxAttrBean bean = (ProductYxAttrBean) mAdapter.getChildData(mCurrentPosition);
                // The picker returns its choice in the "value" extra, which becomes the bean's
                // value before the row is redrawn.
                bean.setAttrValue(data.getStringExtra("value"));
                mAdapter.notifyItemChanged(mCurrentPosition);

                if (mAdapter.isAlterModel(bean)) {
                    if (null != modelView) {
                        // The model label text comes from the presenter's getAttrValue, not the
                        // raw value stored on the bean.
                        modelView.refreshTextTexture(bean.getId(), getPresenter().getAttrValue(bean));
                    }
                }
                alterSpecParamsByAttr(bean);
            }
        }
    }

    @Override
    protected void onPause() {
        // The model view and banner autoplay are paused with the activity and resumed in onResume,
        // so neither runs in the background.
        if (modelView != null) {
            modelView.onPause();
        }
        mBanner.stopAutoPlay();
        super.onPause();
    }

    @Override
    protected void onResume() {
        if (modelView != null) {
            modelView.onResume();
        }
        mBanner.startAutoPlay();
        super.onResume();
    }

    @Override
    protected void onDestroy() {
        // Only drops references; the model view stays in mModelFl until the view tree goes away.
        if (modelView != null) {
            modelView = null;
        }
        mBanner = null;
        super.onDestroy();
    }

    @OnClick({R.id.iv_back, R.id.tv_save, R.id.tv_switch})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            // The switch label names the mode a tap will switch to: while it reads plane, a tap
            // hides the model, shows the banner and relabels it 3d, and the other way round.
            case R.id.tv_switch:
                AppCompatTextView textView = (AppCompatTextView) view;
                if (textView.getText().toString().equals(getString(R.string.plane))) {
                    if (null != modelView) {
                        modelView.setVisibility(View.GONE);
                    }
                    mBanner.setVisibility(View.VISIBLE);
                    textView.setText(getString(R.string._3d));
                } else {
                    if (null != modelView) {
                        modelView.setVisibility(View.VISIBLE);
                    }
                    mBanner.setVisibility(View.GONE);
                    textView.setText(getString(R.string.plane));
                }
                break;
            case R.id.tv_save:
                // Save does nothing until the adapter reports that every required input is filled.
                if (!mAdapter.isInputAll()) {
                    return;
                }
                ConfirmDialog.newInstance(getString(R.string.save_spec_hint), R.color.color999999, R.color.colorFD2020)
                        .setOnConfirmListener(new ConfirmDialog.OnConfirmListener() {
                            @Override
                            public void onConfirm() {
                                // After confirming, the joined remarks, the form and product ids
                                // and all spec values go out in one request; alterSpecSizeSuccess
                                // then finishes with RESULT_OK.
                                getPresenter().alterSpecSize(new AlterNonStandardProductBean(getRemarks(), mInquiryFormProductId, mInquiryFormId, mProductId,
                                        mAdapter.getSpecSize()));
                            }
                        }).show(getSupportFragmentManager());
                break;
        }
    }

    /**
     * Joins the three trimmed remark fields with the vertical_line1 separator and cuts the
     * trailing separator. With region "A", an empty system and other "C", the parts become A,
     * empty and C with a separator between each pair, so empty fields keep their slot.
     */
    private String getRemarks() {
        String regionStr = mRegionEt.getText().toString().trim();
        String systemStr = mSystemEt.getText().toString().trim();
        String otherStr = mOtherEt.getText().toString().trim();

        StringBuilder builder = new StringBuilder();
        for (String str : new String[]{regionStr, systemStr, otherStr}) {
            builder.append(str).append(getString(R.string.vertical_line1));
        }
        // The builder holds three separators by now, so the last one is cut off its end.
        if (builder.length() != 0) {
            builder.delete(builder.length() - getString(R.string.vertical_line1).length(), builder.length());
        }
        return builder.toString();
    }

    @Override
    public void getSpecSizeDetailsSuccess(SpecSizeContainerBean specSizeContainer, ModelDataBean modelDataBean, SpecSizeProductDetailsBean specSizeProductDetailsBean) {
        mModelBean = modelDataBean;
        List productYxAttrBeans = specSizeContainer.getGroupProductYxAttrVOList();
        // With no attribute groups, only a no-content view is shown and the banner, model, list
        // and remarks are left unset.
        if (productYxAttrBeans == null || productYxAttrBeans.size() == 0) {
            showNoContentView(getString(R.string.format_not_content, getString(R.string.spec_size)));
            return;
        }
        if (null != specSizeProductDetailsBean) {
            mBannerList = specSizeProductDetailsBean.getMediaList();
            mBanner.update(mBannerList);
            // The 3D file is loaded in the background only when a path is present; without it
            // modelView stays null and the switch only toggles the banner.
            if (!TextUtils.isEmpty(specSizeProductDetailsBean.getFile3D())) {
                new ModelLoadTask().execute(Uri.parse(specSizeProductDetailsBean.getFile3D()));
            }
        }
        mBottomSl.setVisibility(View.VISIBLE);
        mAdapter.replaceData(productYxAttrBeans);
        // Groups are expanded so every attribute row is visible and reachable by flat position.
        mAdapter.expandAll();

        if (!TextUtils.isEmpty(mRemarks)) {
            // The stored remarks are split on vertical_line into up to three parts for region,
            // system and other, in that order. Parts past the third are dropped, and missing ones
            // leave their field empty.
            String[] remarks = mRemarks.split(getString(R.string.vertical_line));
            if (remarks.length >= 1) {
                mRegionEt.setText(remarks[0].trim());
            }
            if (remarks.length >= 2) {
                mSystemEt.setText(remarks[1].trim());
            }
            if (remarks.length >= 3) {
                mOtherEt.setText(remarks[2].trim());
            }
        }
        // The no-data view is hidden only after all content is filled in.
        hideNullDataView();
    }

    @Override
    public void getSpecSizeDetailsFailed(String errcode, String msg) {
        // The failure view's refresh action repeats the same details request with the same ids.
        showLoadFailedView(msg, new OnOperateListener(getContext()) {
            @Override
            protected void onRefreshOperate() {
                getPresenter().getSpecSizeDetails(mValuationId, mInquiryFormProductId, mProductId);
            }
        });
    }

    @Override
    public void alterSpecSizeSuccess() {
        // RESULT_OK tells the starting fragment, through its request code, that the spec sizes
        // changed.
        setResult(RESULT_OK);
        finish();
    }

    @Override
    public void alterSpecSizeFailed(String errcode, String msg) {
        ToastUtil.s(msg);
    }

    /**
     * Loads a model file in the background and attaches it on the main thread; the first Uri
     * passed to execute is the only one read.
     */
    private class ModelLoadTask extends AsyncTask<Uri, Integer, Model> {

        @Override
        protected Model doInBackground(Uri... params) {
            InputStream is = null;
            try {
                Model model = null;
                Uri uri = params[0];
                ContentResolver resolver = getApplicationContext().getContentResolver();
                // The title comes from the content display name or the last path segment; it
                // chooses the parser and, for assets, names the file opened.
                String title = getFileName(resolver, uri);
                // http and https files are downloaded whole with OkHttp into a byte stream; assets
                // are opened by title; other schemes go through the content resolver.
                if ("http".equals(uri.getScheme()) || "https".equals(uri.getScheme())) {
                    Response response = new OkHttpClient().newCall(new Request.Builder().url(uri.toString()).build()).execute();
                    is = new ByteArrayInputStream(response.body().bytes());
                } else if ("assets".equals(uri.getScheme())) {
                    is = getApplicationContext().getAssets().open(title);
                } else {
                    is = resolver.openInputStream(uri);
                }

                if (is != null) {
                    if (!TextUtils.isEmpty(title)) {
                        // The parser is chosen by a case-insensitive file extension: a file named
                        // Part.OBJ gives ObjModel, and .stl or any unknown extension gives
                        // StlModel.
                        if (title.toLowerCase().endsWith(".stl")) {
                            model = new StlModel(is);
                        } else if (title.toLowerCase().endsWith(".obj")) {
                            model = new ObjModel(is);
                        } else if (title.toLowerCase().endsWith(".ply")) {
                            model = new PlyModel(is);
                        } else {
                            model = new StlModel(is);
                        }
                        model.setTitle(title);
                    } else {
                        model = new StlModel(is);
                    }
                    return model;
                }
                return null;
            } catch (Exception e) {
                e.printStackTrace();
                return null;
            } finally {
                // The stream is closed after parsing whatever the outcome, since each model reads
                // all it needs in its constructor.
                Util.closeSilently(is);
            }
        }

        @Override
        protected void onPostExecute(Model model) {
            // The activity may be gone by the time a slow download ends, and attaching a view then
            // would fail.
            if (isDestroyed()) {
                return;
            }
            if (model != null) {
                setCurrentModel(model);
            } else {
                Toast.makeText(getApplicationContext(), R.string.open_model_error, Toast.LENGTH_SHORT).show();
            }
        }

        @Override
        protected void onProgressUpdate(Integer... progress) {
        }

        private String getFileName(ContentResolver resolver, Uri uri) {
            // Only content Uris have a display name to query; when the query gives no row, or for
            // other schemes, the last path segment is used.
            if ("content".equals(uri.getScheme())) {
                Cursor cursor = ContentResolverCompat.query(resolver, uri, new String[]{OpenableColumns.DISPLAY_NAME}, null, null, null, null);
                if (cursor != null) {
                    try {
                        if (cursor.moveToFirst()) {
                            return cursor.getString(0);
                        }
                    } finally {
                        cursor.close();
                    }
                }
            }
            return uri.getLastPathSegment();
        }
    }

    /**
     * Builds the surface view from the loaded model plus the line and text-label data in
     * mModelBean. It is added at index 0 of the frame so it sits beneath the frame's other
     * children.
     */
    private void setCurrentModel(Model model) {
        modelView = new ModelSurfaceView(this, model, new Line(mModelBean.getLines()), new TextTexture(mModelBean.getTextTexTureDatas()));
        // Tapping a text label on the model edits its attribute through alterSpecSizeValue, using
        // the tap coordinates.
        modelView.setOnTextTexTureChangeListener(new ModelSurfaceView.OnTextTexTureClickListener() {
            @Override
            public void onTextTexTureClick(final TextTexTureData textTexTureData, float x, float y) {
                alterSpecSizeValue(textTexTureData,x,y);
            }
        });
        mModelFl.addView(modelView, 0);
    }

    /**
     * Opens a text box at the tap point, preset with the label's text and an input type the
     * adapter maps from the label's type.
     */
    private void showInputTextPopupWindow(final TextTexTureData textTexTureData, float x, float y) {
        final InputTextPopupWindow inputTextPopupWindow = new InputTextPopupWindow(getContext(), textTexTureData.getSubText(), mAdapter.getTextInputType
                (textTexTureData.getInputType()));
        inputTextPopupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                if (null != modelView) {
                    modelView.deselect(textTexTureData);
                }
                String text = inputTextPopupWindow.getInputText();
                if (!TextUtils.isEmpty(text)) {
                    if (null != modelView) {
                        modelView.refreshTextTexture(textTexTureData, text);
                    }
                    ProductYxAttrBean bean = mAdapter.alterSpecSizeValue(textTexTureData);
                    alterSpecParamsByAttr(bean);
                }
            }
        });
        inputTextPopupWindow.showAtLocation(modelView, Gravity.LEFT | Gravity.TOP, (int) x, (int) y);
    }

    @Override
    public void alterSpecSizeParamsByAttrSuccess(List<ProductYxAttrBean> productYxAttrBeans) {
        // An empty or null answer changes nothing but still turns save back on below.
        if (null != productYxAttrBeans && productYxAttrBeans.size() != 0) {
            mAdapter.alterSpecSizeParamsByAttr(productYxAttrBeans);
            // Focus moves back to an input value view after the list changes.
            mAdapter.requestInputValueViewFocus();
            // ids and values run parallel to the returned list; slots of attributes that do not
            // alter the model stay null.
            Long[] ids = new Long[productYxAttrBeans.size()];
            String[] values = new String[productYxAttrBeans.size()];
            for (int i = 0, size = productYxAttrBeans.size(); i < size; i++) {
                ProductYxAttrBean productYxAttrBean = productYxAttrBeans.get(i);
                if (mAdapter.isAlterModel(productYxAttrBean)) {
                    ids[i] = productYxAttrBean.getId();
                    values[i] = getPresenter().getAttrValue(productYxAttrBean);
                }
            }
            if (null != modelView) {
                modelView.refreshTextTexture(ids, values);
            }
        }
        mSaveTv.setEnabled(true);
    }

    @Override
    public void alterSpecSizeParamsByAttrFailed(String errcode, String msg) {
        ToastUtil.s(msg);
        mSaveTv.setEnabled(true);
    }

    @Override
    public void getTechnologyByAttrSuccess(SpecSizeByAttrBean specSizeByAttrBean) {
        // refreshTechnology returns the attribute it updated, or null, in which case only save is
        // turned back on.
        ProductYxAttrBean bean = mAdapter.refreshTechnology(specSizeByAttrBean);
        if (null != bean && mAdapter.isAlterModel(bean)) {
            if (null != modelView) {
                modelView.refreshTextTexture(bean.getId(), getPresenter().getAttrValue(bean));
             }
        }
        mSaveTv.setEnabled(true);
    }

    @Override
    public void getTechnologyByAttrFailed(String errcode, String msg) {
        ToastUtil.s(msg);
        mSaveTv.setEnabled(true);
    }

    /**
     * Both checks run on their own: input-type labels select the label and open the text popup,
     * while select-type labels open a dictionary screen like a tap in the list does.
     */
    public void alterSpecSizeValue(TextTexTureData textTexTureData, float x, float y){
        if (mAdapter.isInputType(textTexTureData.getInputType())) {
            if (null != modelView) { modelView.select(textTexTureData); }
            clearCurrentFocus();
            showInputTextPopupWindow(textTexTureData, x, y);
        }

        if (mAdapter.isSelectType(textTexTureData.getInputType())) {
            ProductYxAttrBean target = mAdapter.getSpecSizeAttrBean(textTexTureData.getId());
            // The position is looked up in the adapter's flat data so onActivityResult writes the
            // picked value into this bean.
            mCurrentPosition = mAdapter.getData().indexOf(target);
            if (mAdapter.isMultistageSelectType(textTexTureData.getInputType())) {
                DictByLocalExpandableActivity.start(EditSpecActivity.this, target.getAttrName(), target.getDictDataList(), target.getAttrValue(), REQUEST_CODE_SELECT_DICT);
            } else {
                DictByLocalMultipleActivity.start(EditSpecActivity.this, target.getAttrName(), target.getDictDataList(), target.getAttrValue(), textTexTureData
                        .getInputType() == 4, REQUEST_CODE_SELECT_DICT);
            }
            clearCurrentFocus();
        }
    }
}
