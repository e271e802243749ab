/*
 * Runs an address entry form that subclasses complete by implementing save. The form has
 * consignee, phone, a province/city/area picker, a detailed address, a default checkbox and a
 * locate button. The three-wheel picker is built once in initialize, and the presenter loads its
 * lists on demand: the first region tap loads all three, and turning the first or second wheel
 * reloads the levels below it. The accepted wheel positions are kept in mOptions1 to mOptions3.
 * Locating checks permission, picks a provider and reverse-geocodes the fix into the region and
 * detail fields.
 */
package com.telbetix.yichen.ui.mine.address.operateaddress;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.location.Address;
import android.location.Criteria;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.support.v7.widget.AppCompatTextView;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.CustomListener;
import com.bigkoo.pickerview.listener.OnOptionsSelectChangeListener;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.contrarywind.view.WheelView;
import com.telbetix.yichen.R;
import com.telbetix.yichen.base.AppBaseActivity;
import com.telbetix.yichen.bean.mine.ProvinceCityAreaBean;
import com.telbetix.yichen.widget.DrawableCheckBox;
import com.softgarden.baselibrary.utils.NetworkUtil;
import com.softgarden.baselibrary.utils.RxPermissionsUtil;
import com.softgarden.baselibrary.utils.ToastUtil;

import java.io.IOException;
import java.util.List;
import java.util.Locale;

public abstract class OperateAddressActivity<P extends OperateAddressPresenter> extends AppBaseActivity<P> implements OperateAddressContract.Display {

    @BindView(R.id.tv_title)
    protected AppCompatTextView mTitleTv;
    @BindView(R.id.et_consignee)
    protected EditText mConsigneeEt;
    @BindView(R.id.et_telephone)
    protected EditText mTelephoneEt;
    @BindView(R.id.tv_select_address)
    protected TextView mSelectAddressTv;
    @BindView(R.id.et_detailed_address)
    protected EditText mDetailedAddressEt;
    @BindView(R.id.cb_set_up_default)
    protected DrawableCheckBox mSetUpDefaultCb;
    @BindView(R.id.tv_delete_address)
    protected AppCompatTextView mDeleteAddressTv;

    /**
     * Built in initialize and released in onDestroy. The presenter callbacks below drive it by
     * replacing its lists and setting its wheel positions.
     */
    private OptionsPickerView<ProvinceCityAreaBean> mOptionsPickerView;

    /**
     * One list per wheel. mCityList and mAreaList are replaced whenever a higher wheel changes, so
     * a wheel position always indexes the list that is currently shown.
     */
    private List<ProvinceCityAreaBean> mProvinceList, mCityList, mAreaList;

    /**
     * Wheel positions last applied after a successful city or area load. The change listener
     * compares new positions with these to choose which level to reload, and failed loads move the
     * wheels back to them.
     */
    private int mOptions1 = 0, mOptions2 = 0, mOptions3 = 0;

    @Override
    protected void initialize() {
        mOptionsPickerView = new OptionsPickerBuilder(OperateAddressActivity.this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                // 返回的分别是三个级别的选中位置
                String tx = mProvinceList.get(options1).getName()
                        + mCityList.get(options2).getName()
                        + mAreaList.get(options3).getName();
                // The three names are joined with no separator, so province "A", city "B" and area
                // "C" show as "ABC". save later sends this text as the address.
                mSelectAddressTv.setText(tx);
            }
        }).setOptionsSelectChangeListener(new OnOptionsSelectChangeListener() {
            @Override
            public void onOptionsSelectChanged(int options1, int options2, int options3) {
                // A new province position reloads cities and areas for that province. A new city
                // position under the same province reloads only areas. A change in the area wheel
                // alone sends no request. The positions are passed along so the success callback
                // can apply them. For example, moving from (0,0,0) to (2,0,0) calls getCity with
                // the id of province 2.
                if (mOptions1 == options1) {
                    if (mOptions2 != options2) {
                        getPresenter().getArea(mCityList.get(options2).getId(), options1, options2, options3);
                    }
                } else {
                    getPresenter().getCity(mProvinceList.get(options1).getId(), options1, options2, options3);
                }
            }
        }).setLayoutRes(R.layout.pickerview_custom_address, new CustomListener() {
            @Override
            public void customLayout(View v) {
                final AppCompatTextView tvConfirm = v.findViewById(R.id.tv_ocnfirm);
                final AppCompatTextView tvCancel = v.findViewById(R.id.tv_close);
                tvConfirm.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // returnData hands the current wheel positions to the select listener,
                        // which writes the joined region text. Cancel only dismisses, so the
                        // region text stays unchanged.
                        mOptionsPickerView.returnData();
                        mOptionsPickerView.dismiss();
                    }
                });
                tvCancel.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        mOptionsPickerView.dismiss();
                    }
                });
            }
        }).setLineSpacingMultiplier(2.6f)
                .setScaleContent(1f)
                .setDividerType(WheelView.DividerType.SOLID)
                .setDividerColor(getResources().getColor(R.color.colorF3F2FC))
                .setTextColorOut(getResources().getColor(R.color.color333333))
                .isAlphaGradient(true)
                .setItemVisibleCount(5)
                .setTextColorCenter(getResources().getColor(R.color.color3E3A39))
                .setContentTextSize(18)
                .isDialog(false)
                .build();
    }

    /**
     * Created on the first locate tap and reused, so onDestroy can unregister the same instance
     * from the LocationManager.
     */
    private LocListener locListener = null;

    private void requestLatitudeAndLongtitude(LocationListener listener) {
        try {
            // The progress dialog is hidden in the finally block, so every return path, including
            // the early ones, clears it.
            showProgressDialog();
            LocationManager lm = (LocationManager) getApplicationContext().getSystemService(
                    Context.LOCATION_SERVICE);// 获取LocationManager
            // 通过设置Criteria对象以获取最符合创建条件的Provider
            Criteria criteria = new Criteria();
            criteria.setAccuracy(Criteria.ACCURACY_FINE);// 高精度
            criteria.setPowerRequirement(Criteria.POWER_LOW);// 低功耗
            criteria.setAltitudeRequired(false);// 禁止海拔要求
            criteria.setSpeedRequired(false);// 禁止速度要求
            criteria.setCostAllowed(false);// 禁止允许付费

            // Passing true limits the choice to enabled providers. If no provider is returned, the
            // first enabled provider of any kind is used instead.
            String bestProvider = lm.getBestProvider(criteria, true);// 获取最合适的Provider
            if (bestProvider == null) {
                List<String> providers = lm.getProviders(true);
                if (providers != null && providers.size() > 0) {
                    bestProvider = providers.get(0);
                }
            }
            // With no enabled provider at all, locating stops with a failure toast.
            if (TextUtils.isEmpty(bestProvider)) {
                ToastUtil.s(getString(R.string.location_fail));
                return;
            }
            // 检查"定位权限"
            if (ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED
                    && ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
                // 申请"定位权限"
                applyLocatePermission();
                // After permission is granted, applyLocatePermission calls this method again from
                // the start.
                return;
            }

            // A cached fix goes straight to the listener, so there is no wait for a new update.
            Location sbLocation = lm.getLastKnownLocation(bestProvider);// 获取最近一次的位置
            if (sbLocation != null) {
                listener.onLocationChanged(sbLocation);
            } else {
                // Without a cached fix, updates are registered with a minimum interval of 60 * 60
                // * 1000 = 3,600,000 ms (one hour) and a minimum distance of 1000 metres, so the
                // listener runs on the provider's next fix. onDestroy removes this registration.
                if (ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED
                        || ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
                    // 没有最近的位置时，注册位置更新
                    lm.requestLocationUpdates(bestProvider, 60 * 60 * 1000, 1000,
                            listener);
                } else {
                    applyLocatePermission();
                }
            }
        } catch (Exception ex) {
            // Any exception here is only logged, and the user sees no toast from this path.
            ex.printStackTrace();
        } finally {
            hideProgressDialog();
        }
    }

    /**
     * Turns a cached fix or a live update into form text. Its other LocationListener callbacks do
     * nothing.
     */
    private class LocListener implements LocationListener {

        @Override
        public void onLocationChanged(Location location) {
            Address addr = getLocationAddress(location);
            if (addr == null) {
                ToastUtil.s(getString(R.string.location_fail));
                return;
            } else {
                // The region text joins admin area, sub-admin area and locality, with null parts
                // dropped, so it can be filled even when some parts are missing.
                mSelectAddressTv.setText(emptyIfNull(addr.getAdminArea()) + emptyIfNull(addr.getSubAdminArea())
                        + emptyIfNull(addr.getLocality()));
            }
            String addressArea = addr.getFeatureName();
            // When the feature name starts with the locality, that prefix is cut off so the detail
            // does not repeat it. For example, locality "X" and feature name "XY" leave "Y".
            if (addressArea != null && addr.getLocality() != null && addressArea.startsWith(addr.getLocality())) {
                addressArea = addressArea.substring(addr.getLocality().length(), addressArea.length());
            }
            // A null feature name sets no text, which clears the detail field.
            mDetailedAddressEt.setText(addressArea);
        }

        @Override
        public void onProviderDisabled(String provider) {
        }

        @Override
        public void onProviderEnabled(String provider) {
        }

        @Override
        public void onStatusChanged(String arg0, int arg1, Bundle arg2) {
        }

    }

    private Address getLocationAddress(Location loc) {
        // Locale.CHINESE sets the language of the returned address names.
        Geocoder gcd = new Geocoder(getBaseContext(), Locale.CHINESE);

        Address address = null;
        try {
            // The lookup asks for at most one result. A null or empty list leaves address null,
            // which the listener reports as a location failure.
            List<Address> results = gcd.getFromLocation(loc.getLatitude(), loc.getLongitude(), 1);
            if (results != null && !results.isEmpty()) {
                address = results.get(0);
            }
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            // The dialog is also hidden here because this can run from a later location update,
            // after requestLatitudeAndLongtitude's own finally has already run.
            hideProgressDialog();
        }
        return address;
    }

    private static String emptyIfNull(String s) {
        return s == null ? "" : s;
    }


    /**
     * 申请"定位权限"
     */
    private void applyLocatePermission() {
        // On grant, the whole lookup restarts with the shared listener. On denial, only a toast is
        // shown.
        RxPermissionsUtil.check(this, RxPermissionsUtil.LOCATION1, "", new RxPermissionsUtil.OnPermissionRequestListener() {
            @Override
            public void onSucceed() {
                requestLatitudeAndLongtitude(locListener);
            }

            @Override
            public void onFailed() {
                ToastUtil.s(getString(R.string.get_location_permission_fail));
            }
        });
    }

    @OnClick({R.id.iv_back,
            R.id.tv_location,
            R.id.tv_save,
            R.id.tv_select_address})
    protected void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_location:
                // Locating does not start without a network connection, and the no-network dialog
                // is shown instead.
                if (!NetworkUtil.isConnected(this)) {
                    NetworkUtil.showNoNetWorkDialog(this);
                    return;
                }
                if (locListener == null) {
                    locListener = new LocListener();
                }
                // With permission already held, the lookup runs at once. Otherwise the lookup runs
                // from the permission grant callback.
                if (RxPermissionsUtil.hasPermission(this, RxPermissionsUtil.LOCATION1)) {
                    requestLatitudeAndLongtitude(locListener);
                } else {
                    applyLocatePermission();
                }
                break;
            case R.id.tv_save:
                // The checks run in form order and stop at the first empty field, so one tap shows
                // at most one toast. Only zero length fails, so text made of spaces passes.
                if (mConsigneeEt.length() == 0) {
                    ToastUtil.s(getString(R.string.input_consignee));
                    return;
                }
                if (mTelephoneEt.length() == 0) {
                    ToastUtil.s(getString(R.string.input_telephone));
                    return;
                }
                if (mSelectAddressTv.length() == 0) {
                    ToastUtil.s(getString(R.string.please_select_province_city_area));
                    return;
                }
                if (mDetailedAddressEt.length() == 0) {
                    ToastUtil.s(getString(R.string.input_detailed_address));
                    return;
                }
                // The text values are passed as typed, and the checkbox becomes "Y" or "N" for the
                // subclass.
                save(mConsigneeEt.getText().toString(), mTelephoneEt.getText().toString(),
                        mSelectAddressTv.getText().toString(),
                        mDetailedAddressEt.getText().toString(), mSetUpDefaultCb.isChecked() ? "Y" : "N");
                break;
            case R.id.tv_select_address:
                // Until all three lists have loaded, a tap requests provinces, and
                // getProvinceSuccess then opens the picker. After that, the cached lists are shown
                // at once.
                if (null == mProvinceList || null == mCityList || null == mAreaList) {
                    getPresenter().getProvince();
                } else {
                    mOptionsPickerView.show();
                }
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Removing the update registration stops fixes from reaching the listener, which refers to
        // this activity, after it is destroyed.
        if (locListener != null) {
            LocationManager lm = (LocationManager) getApplicationContext().getSystemService(
                    Context.LOCATION_SERVICE);
            lm.removeUpdates(locListener);
        }
        if (mOptionsPickerView != null) {
            // A showing picker is dismissed before the reference is dropped.
            if (mOptionsPickerView.isShowing()) {
                mOptionsPickerView.dismiss();
            }
            mOptionsPickerView = null;
        }
    }

    @Override
    public void getProvinceSuccess(List<ProvinceCityAreaBean> provinceList, List<ProvinceCityAreaBean> cityList, List<ProvinceCityAreaBean> areaList) {
        final OptionsPickerView<ProvinceCityAreaBean> pickerView = mOptionsPickerView;
        mProvinceList = provinceList;
        mCityList = cityList;
        mAreaList = areaList;
        // All three lists are installed as independent wheels and the picker opens. mOptions1 to
        // mOptions3 keep their current values.
        pickerView.setNPicker(mProvinceList, mCityList, mAreaList);
        pickerView.show();
    }

    @Override
    public void getProvinceFailed(String code, String message) {
        ToastUtil.s(message);
    }

    @Override
    public void getCitySuccess(List<ProvinceCityAreaBean> cityList, List<ProvinceCityAreaBean> areaList, int options1, int options2, int options3) {
        final OptionsPickerView<ProvinceCityAreaBean> pickerView = mOptionsPickerView;
        // The assignments inside the arguments update the cached lists and the accepted positions
        // in the same call, so both stay in step with the wheels.
        pickerView.setNPicker(mProvinceList, mCityList = cityList, mAreaList = areaList);
        pickerView.setSelectOptions(mOptions1 = options1, mOptions2 = options2, mOptions3 = options3);
    }

    @Override
    public void getCityFailed(String code, String message) {
        ToastUtil.s(message);
        // The wheels go back to the last accepted positions, which still match the unchanged
        // cached lists.
        mOptionsPickerView.setSelectOptions(mOptions1, mOptions2, mOptions3);
    }

    @Override
    public void getAreaSuccess(List<ProvinceCityAreaBean> areaList, int options1, int options2, int options3) {
        final OptionsPickerView<ProvinceCityAreaBean> pickerView = mOptionsPickerView;
        pickerView.setNPicker(mProvinceList, mCityList, mAreaList = areaList);
        pickerView.setSelectOptions(mOptions1 = options1, mOptions2 = options2, mOptions3 = options3);
    }

    @Override
    public void getAreaFailed(String code, String message) {
        ToastUtil.s(message);
        // As with a failed city load, the wheels return to the positions that match the lists
        // still shown.
        mOptionsPickerView.setSelectOptions(mOptions1, mOptions2, mOptions3);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_operate_address;
    }

    /**
     * onViewClicked calls this only after all four text fields are non-empty. isDefault is always
     * "Y" or "N".
     */
    public abstract void save(String consignee, String telephone, String address, String detailedAddress, String isDefault);
}
