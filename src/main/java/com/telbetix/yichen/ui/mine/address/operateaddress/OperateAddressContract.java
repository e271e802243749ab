/*
 * Sets the contract between the address edit screen's presenter and its display for a three-level
 * province, city and area picker. The display asks the presenter for lists, and each request ends
 * in exactly one success or failure callback on the display. The three int indices passed into
 * getCity and getArea come back in the matching success callback, so the display can set the
 * picker's selection.
 */
package com.telbetix.yichen.ui.mine.address.operateaddress;

import com.telbetix.yichen.bean.mine.ProvinceCityAreaBean;
import com.softgarden.baselibrary.base.IBaseDisplay;
import com.softgarden.baselibrary.base.IBasePresenter;

import java.util.List;

public interface OperateAddressContract {

    /**
     * getCity and getArea take the parent region's id, plus the picker indices that are returned
     * on success.
     */
    interface Presenter extends IBasePresenter {
        //获取省列表
        void getProvince();

        //获取市列表
        void getCity(Long id, int options1, int options2, int options3);

        //获取区列表
        void getArea(Long id, int options1, int options2, int options3);
    }

    /**
     * Every failure callback receives a code and a message, and the presenter uses code "-1" when
     * a list comes back empty.
     */
    interface Display extends IBaseDisplay {
        //获取省列表成功
        void getProvinceSuccess(List<ProvinceCityAreaBean> list, List<ProvinceCityAreaBean> cityList, List<ProvinceCityAreaBean> areaList);

        //获取省列表失败
        void getProvinceFailed(String code, String message);

        //获取市列表成功
        void getCitySuccess(List<ProvinceCityAreaBean> cityList, List<ProvinceCityAreaBean> areaList, int options1, int options2, int options3);

        //获取市列表失败
        void getCityFailed(String code, String message);

        //获取区列表成功
        void getAreaSuccess(List<ProvinceCityAreaBean> list, int options1, int options2, int options3);

        //获取区列表失败
        void getAreaFailed(String code, String message);
    }
}
