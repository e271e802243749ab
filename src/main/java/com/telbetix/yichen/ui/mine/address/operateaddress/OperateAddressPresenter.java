/*
 * Loads region lists for the address picker through chained network calls and reports the results
 * to the attached activity. getProvince fetches provinces, then the cities of the first province,
 * then the areas of the first city, and delivers all three lists together. getCity fetches a
 * province's cities, then the areas of one city. getArea makes a single request. Any network
 * failure or empty list at any stage goes to the failure callback of the operation that started
 * it. mView is cast to OperateAddressActivity everywhere, so this presenter works only while that
 * activity is the attached view.
 */
package com.telbetix.yichen.ui.mine.address.operateaddress;

import com.telbetix.yichen.R;
import com.telbetix.yichen.api.RetrofitClient;
import com.telbetix.yichen.api.YiChenNetworkTransformer;
import com.telbetix.yichen.api.YiChenRxCallback;
import com.telbetix.yichen.bean.mine.ProvinceCityAreaBean;
import com.softgarden.baselibrary.base.BasePresenter;

import java.util.List;

public class OperateAddressPresenter extends BasePresenter implements OperateAddressContract.Presenter {

    @Override
    public void getProvince() {
        // The three requests run one after another, each started from the previous onSuccess, so
        // the display sees nothing until all three arrive.
        RetrofitClient.getMineService()
                .getProvince(1)
                .compose(new YiChenNetworkTransformer<>(mView))
                .subscribe(new YiChenRxCallback<List<ProvinceCityAreaBean>>() {
                    // A failure in the first stage is reported as the code and message from the
                    // network layer.
                    @Override
                    public void onFailed(String code, String message) {
                        ((OperateAddressActivity) mView).getProvinceFailed(code, message);
                    }

                    @Override
                    public void onSuccess(final List<ProvinceCityAreaBean> provinceList) {
                        // A null or empty list counts as a failure with code "-1" and a message
                        // made from format_not_content and the province label; the return also
                        // keeps get(0) off an empty list.
                        if (provinceList == null || provinceList.size() == 0) {
                            ((OperateAddressActivity) mView).getProvinceFailed("-1", ((OperateAddressActivity) mView).getString(R.string.format_not_content, ((OperateAddressActivity) mView).getString(R.string.province)));
                            return;
                        }
                        // getCityArea takes a parent id and returns its children, so here it
                        // returns the first province's cities and further down the first city's
                        // areas.
                        RetrofitClient.getMineService()
                                .getCityArea(provinceList.get(0).getId())
                                .compose(new YiChenNetworkTransformer<>(mView))
                                .subscribe(new YiChenRxCallback<List<ProvinceCityAreaBean>>() {
                                    // Failures in later stages also go to getProvinceFailed, so
                                    // the display can tell the stages apart only by the message.
                                    @Override
                                    public void onFailed(String code, String message) {
                                        ((OperateAddressActivity) mView).getProvinceFailed(code, message);
                                    }

                                    @Override
                                    public void onSuccess(final List<ProvinceCityAreaBean> cityList) {
                                        if (cityList == null || cityList.size() == 0) {
                                            ((OperateAddressActivity) mView).getProvinceFailed("-1", ((OperateAddressActivity) mView).getString(R.string.format_not_content, ((OperateAddressActivity) mView).getString(R.string.city)));
                                            return;
                                        }
                                        RetrofitClient.getMineService()
                                                .getCityArea(cityList.get(0).getId())
                                                .compose(new YiChenNetworkTransformer<>(mView))
                                                .subscribe(new YiChenRxCallback<List<ProvinceCityAreaBean>>() {
                                                    @Override
                                                    public void onFailed(String code, String message) {
                                                        ((OperateAddressActivity) mView).getProvinceFailed(code, message);
                                                    }

                                                    @Override
                                                    public void onSuccess(List<ProvinceCityAreaBean> areaList) {
                                                        // Only when all three lists are non-empty does
                                                        // getProvinceSuccess run, with provinceList and
                                                        // cityList taken from the enclosing callbacks.
                                                        if (areaList == null || areaList.size() == 0) {
                                                            ((OperateAddressActivity) mView).getProvinceFailed("-1", ((OperateAddressActivity) mView).getString(R.string.format_not_content, ((OperateAddressActivity) mView).getString(R.string.area)));
                                                            return;
                                                        }
                                                        ((OperateAddressActivity) mView).getProvinceSuccess(provinceList, cityList, areaList);
                                                    }
                                                });
                                    }
                                });
                    }
                });
    }

    @Override
    public void getCity(Long id, final int options1, final int options2, final int options3) {
        // id is the selected province; this fetches its cities, then the areas of the city chosen
        // by options2.
        RetrofitClient.getMineService()
                .getCityArea(id)
                .compose(new YiChenNetworkTransformer<>(mView))
                .subscribe(new YiChenRxCallback<List<ProvinceCityAreaBean>>() {
                    // Failures in both stages go to getCityFailed.
                    @Override
                    public void onFailed(String code, String message) {
                        ((OperateAddressActivity) mView).getCityFailed(code, message);
                    }

                    @Override
                    public void onSuccess(final List<ProvinceCityAreaBean> cityList) {
                        // The empty check returns before any index into cityList is used.
                        if (cityList == null || cityList.size() == 0) {
                            ((OperateAddressActivity) mView).getCityFailed("-1", ((OperateAddressActivity) mView).getString(R.string.format_not_content, ((OperateAddressActivity) mView).getString(R.string.city)));
                            return;
                        }
                        // 市的下标不超过新市列表的最后一项
                        final int temporaryOptions2 = options2 > cityList.size() - 1 ? cityList.size() - 1 : options2;
                        // The areas fetched belong to the city at the clamped index, e.g. options2
                        // = 5 with 3 new cities gives temporaryOptions2 = 2, while options2 = 1
                        // stays 1.
                        RetrofitClient.getMineService()
                                .getCityArea(cityList.get(temporaryOptions2).getId())
                                .compose(new YiChenNetworkTransformer<>(mView))
                                .subscribe(new YiChenRxCallback<List<ProvinceCityAreaBean>>() {
                                    @Override
                                    public void onFailed(String code, String message) {
                                        ((OperateAddressActivity) mView).getCityFailed(code, message);
                                    }

                                    @Override
                                    public void onSuccess(List<ProvinceCityAreaBean> areaList) {
                                        // On success the clamped city index is returned in place
                                        // of options2, while options1 and options3 pass through
                                        // unchanged.
                                        if (areaList == null || areaList.size() == 0) {
                                            ((OperateAddressActivity) mView).getCityFailed("-1", ((OperateAddressActivity) mView).getString(R.string.format_not_content, ((OperateAddressActivity) mView).getString(R.string.area)));
                                            return;
                                        }
                                        ((OperateAddressActivity) mView).getCitySuccess(cityList, areaList, options1, temporaryOptions2, options3);
                                    }
                                });
                    }
                });
    }

    @Override
    public void getArea(Long id, final int options1, final int options2, final int options3) {
        // id is the selected city; one request fetches its areas, and all three indices are
        // returned as given.
        RetrofitClient.getMineService()
                .getCityArea(id)
                .compose(new YiChenNetworkTransformer<>(mView))
                .subscribe(new YiChenRxCallback<List<ProvinceCityAreaBean>>() {
                    @Override
                    public void onFailed(String code, String message) {
                        ((OperateAddressActivity) mView).getAreaFailed(code, message);
                    }

                    @Override
                    public void onSuccess(List<ProvinceCityAreaBean> areaList) {
                        // An empty or null area list is reported through getAreaFailed with code
                        // "-1" and the area label in the message.
                        if (areaList == null || areaList.size() == 0) {
                            ((OperateAddressActivity) mView).getAreaFailed("-1", ((OperateAddressActivity) mView).getString(R.string.format_not_content, ((OperateAddressActivity) mView).getString(R.string.area)));
                            return;
                        }
                        ((OperateAddressActivity) mView).getAreaSuccess(areaList, options1, options2, options3);
                    }
                });
    }
}
