/*
 * Edits the cached user's profile: portrait, real name, company, job, sex and birth date.
 * initialize fills the fields from SPManager's user and builds the date picker, and onViewClicked
 * opens the choosers or validates and saves. For the portrait, the flow runs
 * AlterPortraitWayDialog, then a permission check, then PictureSelector, then onActivityResult,
 * then the presenter upload, and the upload callback keeps the new URL for saving. The presenter
 * answers through the Display callbacks, and a successful save returns RESULT_OK to the opening
 * fragment.
 */
package com.telbetix.yichen.ui.mine.mymaterial;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v7.widget.AppCompatEditText;
import android.support.v7.widget.AppCompatTextView;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.CustomListener;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.TimePickerView;
import com.contrarywind.view.WheelView;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.tools.PictureFileUtils;
import com.makeramen.roundedimageview.RoundedImageView;
import com.telbetix.yichen.R;
import com.telbetix.yichen.base.AppBaseActivity;
import com.telbetix.yichen.bean.auth.UserBean;
import com.telbetix.yichen.bean.mine.DictParcelableBean;
import com.telbetix.yichen.ui.common.TypeDialog;
import com.telbetix.yichen.utils.DateUtil;
import com.telbetix.yichen.utils.ImageUtil;
import com.telbetix.yichen.utils.SPManager;
import com.telbetix.yichen.widget.DrawableTextView;
import com.softgarden.baselibrary.utils.RxPermissionsUtil;
import com.softgarden.baselibrary.utils.ToastUtil;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class MyMaterialActivity extends AppBaseActivity<MyMaterialPresenter> implements MyMaterialContract.Display {

    @BindView(R.id.iv_portrait)
    RoundedImageView mPortraitIv;
    @BindView(R.id.et_real_name)
    AppCompatEditText mRealNameEt;
    @BindView(R.id.et_company_name)
    AppCompatEditText mCompanyNameEt;
    @BindView(R.id.tv_job)
    AppCompatTextView mJobTv;
    @BindView(R.id.tv_sex)
    DrawableTextView mSexTv;
    @BindView(R.id.tv_date_of_birth)
    DrawableTextView mDateOfBirthTv;

    /**
     * Built once in initialize and reused; the confirm and cancel buttons of its custom layout
     * call back into this field.
     */
    private TimePickerView mTimePickerView;
    /**
     * Set only by uploadHeaderImgSuccess, so it stays null when the portrait was not changed on
     * this screen, and the save then sends null.
     */
    private String mHeaderImgUrl;
    /**
     * Job choices, fetched on the first tap on the job field and then reused; null means not
     * fetched yet or the last fetch came back empty.
     */
    private ArrayList<DictParcelableBean> mJobList;
    /**
     * The job sent on save; it starts as the cached user's job name and id and is replaced by the
     * item confirmed in the job dialog.
     */
    private DictParcelableBean mJobBean;
    /**
     * 0 is shown as male and any other value as female; the sex dialog updates it, and save sends
     * it unchanged.
     */
    private int mSexId;

    /**
     * Opens this screen for a result, so the fragment's onActivityResult gets requestCode back
     * and, after a successful save, RESULT_OK.
     */
    public static void start(Fragment fragment, int requestCode) {
        fragment.startActivityForResult(new Intent(fragment.getContext(), MyMaterialActivity.class), requestCode);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_my_material;
    }

    @Override
    protected void initialize() {
        UserBean userBean = SPManager.getUserBean();
        // Without a cached user every field stays empty, so the save checks stop at the first
        // missing field.
        if (userBean != null) {
            mJobBean = new DictParcelableBean(userBean.getJobName(), userBean.getJob());
            ImageUtil.load(mPortraitIv, userBean.getHeaderImg(), R.drawable.icon_default_user);
            // Null or empty values are replaced by an empty string before they reach the field.
            mRealNameEt.setText(TextUtils.isEmpty(userBean.getRealname()) ? "" : userBean.getRealname());
            mCompanyNameEt.setText(TextUtils.isEmpty(userBean.getBusinessName()) ? "" : userBean.getBusinessName());
            mJobTv.setText(TextUtils.isEmpty(userBean.getJobName()) ? "" : userBean.getJobName());
            mSexId = userBean.getSex();
            mSexTv.setText(getString(mSexId == 0 ? R.string.male : R.string.female));
            // The stored birthday carries a time that is dropped for display, e.g. 1990-05-02
            // 08:30:00 becomes 1990-05-02, the same format the picker writes and the save sends.
            mDateOfBirthTv.setText(TextUtils.isEmpty(userBean.getBirthday()) ? "" : DateUtil.convertDate(userBean.getBirthday(),
                    "yyyy-MM-dd HH:mm:ss", "yyyy-MM-dd"));
        }
        // onTimeSelect receives the view that was passed to show(view), which is the birth-date
        // field, and writes the chosen date into it as yyyy-MM-dd.
        mTimePickerView = new TimePickerBuilder(this, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                ((TextView) v).setText(DateUtil.getDate(date, "yyyy-MM-dd"));
            }
        }).setLayoutRes(R.layout.pickerview_custom_time, new CustomListener() {
            @Override
            public void customLayout(View v) {
                // The custom layout supplies its own confirm and cancel buttons, so their clicks
                // are wired here.
                AppCompatTextView confirmTv = v.findViewById(R.id.tv_ocnfirm);
                AppCompatTextView cancelTv = v.findViewById(R.id.tv_cancel);

                confirmTv.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // returnData hands the current wheel selection to onTimeSelect, and it
                        // runs before dismiss so the field is filled with the picked date.
                        mTimePickerView.returnData();
                        mTimePickerView.dismiss();
                    }
                });
                cancelTv.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Cancel closes without returnData, so the field keeps its previous text.
                        mTimePickerView.dismiss();
                    }
                });
            }
        }).setLineSpacingMultiplier(2.6F).setScaleContent(1.0f).setDividerType(WheelView.DividerType.SOLID)
                .setDividerColor(getResources().getColor(R.color.colorF3F2FC)).setTextColorOut(getResources().getColor(R.color.color333333))
                .isAlphaGradient(true).setItemVisibleCount(5).setTextColorCenter(getResources().getColor(R.color.color3E3A39))
                .setContentTextSize(18).setLabel(getString(R.string.year), getString(R.string.month),
                        getString(R.string.day), "", "", "")
                .isDialog(false).setDate(Calendar.getInstance()).setRangDate(null, Calendar.getInstance()).build();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Album (CHOOSE_REQUEST) and camera (REQUEST_CAMERA) results both land here; cancelled
        // picks and other request codes go straight on to super.
        if (resultCode == Activity.RESULT_OK && data != null && (requestCode == PictureConfig.CHOOSE_REQUEST
                || requestCode == PictureConfig.REQUEST_CAMERA)) {
            List<LocalMedia> resultList = PictureSelector.obtainMultipleResult(data);
            if (resultList.size() == 0) {
                ToastUtil.s(getString(R.string.get_image_fail));
            } else {
                // Only the first item is used, since both selectors are set up for one image; its
                // compressed path is uploaded because both selectors ask for compression.
                getPresenter().uploadHeaderImg(resultList.get(0).getCompressPath());
            }
        }
        // super runs for every result, whether or not it was handled above.
        super.onActivityResult(requestCode, resultCode, data);
    }

    @OnClick({R.id.iv_back, R.id.iv_portrait, R.id.tv_alter_portrait, R.id.tv_job, R.id.tv_sex,
            R.id.tv_date_of_birth, R.id.tv_save})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.iv_portrait:
            case R.id.tv_alter_portrait:
                // A new dialog is built on each tap, and the listener is attached before show
                // because the dialog drops it when its view is destroyed.
                new AlterPortraitWayDialog().setOnSelectWayListener(new AlterPortraitWayDialog.OnSelectWayListener() {
                    @Override
                    public void selectPhotographWay() {
                        // If the permission is already held, the camera opens at once; otherwise
                        // it opens only after the request succeeds, and a refusal shows a toast.
                        if (RxPermissionsUtil.hasPermission(MyMaterialActivity.this, RxPermissionsUtil.CAMERA)) {
                            openCamera();
                        } else {
                            RxPermissionsUtil.check(MyMaterialActivity.this, RxPermissionsUtil.CAMERA, "",
                                    new RxPermissionsUtil.OnPermissionRequestListener() {
                                        @Override
                                        public void onSucceed() {
                                            openCamera();
                                        }

                                        @Override
                                        public void onFailed() {
                                            ToastUtil.s(getString(R.string.get_camera_permission_fail));
                                        }
                                    });
                        }
                    }

                    @Override
                    public void selectAlbumWay() {
                        // Same flow as the camera branch, gated on storage permission instead.
                        if (RxPermissionsUtil.hasPermission(MyMaterialActivity.this, RxPermissionsUtil.STORAGE)) {
                            openImageSelector();
                        } else {
                            RxPermissionsUtil.check(MyMaterialActivity.this, RxPermissionsUtil.STORAGE, "",
                                    new RxPermissionsUtil.OnPermissionRequestListener() {
                                        @Override
                                        public void onSucceed() {
                                            openImageSelector();
                                        }

                                        @Override
                                        public void onFailed() {
                                            ToastUtil.s(getString(R.string.get_strange_permission_fail));
                                        }
                                    });
                        }
                    }
                }).show(getSupportFragmentManager());
                break;
            case R.id.tv_job:
                // The first tap fetches the list, and getJobSuccess opens the dialog when it
                // arrives; later taps open it straight from the cached list.
                if (mJobList == null) {
                    getPresenter().getJob();
                } else {
                    showJobTypeDialog();
                }
                break;
            case R.id.tv_sex:
                // The current label is passed in, and the callback updates both the shown label
                // and the id that save sends.
                SelectSexDialog.newInstance(mSexTv.getText().toString())
                        .setOnSelectListener(new SelectSexDialog.OnSelectListener() {
                            @Override
                            public void select(String sexLabel, int sexId) {
                                mSexId = sexId;
                                mSexTv.setText(sexLabel);
                            }
                        }).show(getSupportFragmentManager());
                break;
            case R.id.tv_date_of_birth:
                // Passing the tapped view makes it the view that onTimeSelect writes into.
                mTimePickerView.show(view);
                break;
            case R.id.tv_save:
                // Fields are checked in order: real name, job, sex, birth date. The first empty
                // one shows its own toast, and nothing is sent.
                if (mRealNameEt.length() == 0) {
                    ToastUtil.s(getString(R.string.input_real_name));
                } else if (mJobTv.length() == 0) {
                    ToastUtil.s(getString(R.string.select_job));
                } else if (mSexTv.length() == 0) {
                    ToastUtil.s(getString(R.string.select_sex));
                } else if (mDateOfBirthTv.length() == 0) {
                    ToastUtil.s(getString(R.string.select_date_of_birth));
                } else {
                    // The birth date is sent as the yyyy-MM-dd text shown in the field.
                    getPresenter().updateAccountInfo(mHeaderImgUrl, mRealNameEt.getText().toString(), mSexId, mJobBean,
                            mDateOfBirthTv.getText().toString());
                }
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mTimePickerView != null) {
            mTimePickerView = null;
        }
        // The compressed-image cache is cleared only when storage permission is held.
        if (RxPermissionsUtil.hasPermission(this, RxPermissionsUtil.STORAGE)) {
            //清除压缩图片缓存
            PictureFileUtils.deleteCacheDirFile(this, PictureMimeType.ofImage());
        }
    }

    /**
     * 打开相机
     */
    private void openCamera() {
        // Takes one photo, offers cropping, then compresses it, and the result returns to
        // onActivityResult under REQUEST_CAMERA.
        PictureSelector.create(this)
                .openCamera(PictureMimeType.ofImage())// 全部.PictureMimeType.ofAll()、图片.ofImage()、视频.ofVideo()、音频.ofAudio()
                .isChangeStatusBarFontColor(true) // 是否开启修改状态栏字体颜色
                .setStatusBarColorPrimaryDark(R.color.colorFFFFFF)
                .setCropStatusBarColorPrimaryDark(R.color.colorFFFFFE)
                .setCropTitleBarBackgroundColor(R.color.colorFFFFFE)
                .setCropTitleColor(R.color.color333333)
                .enableCrop(true)// 是否裁剪
                .compress(true)// 是否压缩
                .hideBottomControls(false)// 是否显示uCrop工具栏
                .forResult(PictureConfig.REQUEST_CAMERA);//结果回调onActivityResult code
    }

    /**
     * 打开相册
     */
    private void openImageSelector() {
        // Single-choice gallery limited to one image, shown three per row and without a camera
        // tile; the pick is cropped and compressed and returns under CHOOSE_REQUEST.
        PictureSelector.create(this)
                .openGallery(PictureMimeType.ofImage())// 全部.PictureMimeType.ofAll()、图片.ofImage()、视频.ofVideo()、音频.ofAudio()
                .isChangeStatusBarFontColor(true) // 是否开启修改状态栏字体颜色
                .setStatusBarColorPrimaryDark(R.color.colorFFFFFF)
                .setCropStatusBarColorPrimaryDark(R.color.colorFFFFFE)
                .setCropTitleBarBackgroundColor(R.color.colorFFFFFE)
                .setCropTitleColor(R.color.color333333)
                .selectionMode(PictureConfig.SINGLE)// 单选 or 多选
                .maxSelectNum(1)// 最大图片选择数量
                .imageSpanCount(3)// 每行显示个数
                .compress(true)// 是否压缩
                .isCamera(false)// 是否显示拍照按钮
                .theme(R.style.style_default_picture)// 主题样式设置
                .enableCrop(true)// 是否裁剪
                .hideBottomControls(false)// 是否显示uCrop工具栏
                .forResult(PictureConfig.CHOOSE_REQUEST);//结果回调onActivityResult code
    }

    @Override
    public void getJobSuccess(ArrayList<DictParcelableBean> list) {
        // A null or empty list shows a toast and leaves mJobList null, so the next tap on the job
        // field fetches again.
        if (list == null || list.size() == 0) {
            ToastUtil.s(getString(R.string.format_not_content, getString(R.string.job)));
        } else {
            mJobList = list;
            showJobTypeDialog();
        }
    }

    public void showJobTypeDialog() {
        // On confirm, the chosen item becomes both the shown job name and the job sent on save.
        DictTypeDialog.newInstance(mJobList, getString(R.string.choose_job))
                .setOnConfirmListener(new TypeDialog.OnConfirmListener<DictParcelableBean>() {
                    @Override
                    public void onConfirm(DictParcelableBean data) {
                        mJobBean = data;
                        mJobTv.setText(data.getDictLabel());
                    }
                }).show(getSupportFragmentManager());
    }

    @Override
    public void getJobFailed(String message) {
        ToastUtil.s(message);
    }

    @Override
    public void uploadHeaderImgSuccess(String headerImgUrl) {
        // Kept for the next save, and the portrait now loads from the uploaded URL instead of the
        // local file.
        mHeaderImgUrl = headerImgUrl;
        ImageUtil.load(mPortraitIv, mHeaderImgUrl, R.drawable.icon_default_user);
    }

    @Override
    public void uploadHeaderImgFailed(String message) {
        ToastUtil.s(message);
    }

    @Override
    public void updateAccountInfoSuccess() {
        // Reports the change to the fragment that opened this screen through start's request code.
        setResult(RESULT_OK);
        finish();
    }

    @Override
    public void updateAccountInfoFailed(String message) {
        ToastUtil.s(message);
    }
}
