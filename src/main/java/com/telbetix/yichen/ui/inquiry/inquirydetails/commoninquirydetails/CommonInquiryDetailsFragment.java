/*
 * Abstract fragment that shows an inquiry form's groups, menus and products from a list passed in
 * its arguments under "obj", with a subclass supplying the adapter. Product image taps branch by
 * product type: standard products open their details screen at once, while non-standard ones first
 * store the tapped position and request spec details through the presenter. The presenter later
 * calls back getSpecSizeDetailsSuccess, which reads that stored position to open the non-standard
 * screen. Form picture results open a preview screen.
 */
package com.telbetix.yichen.ui.inquiry.inquirydetails.commoninquirydetails;

import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.luck.picture.lib.entity.LocalMedia;
import com.telbetix.yichen.R;
import com.telbetix.yichen.base.AppBaseLazyFragment;
import com.telbetix.yichen.bean.inquiry.InquiryFormDetailsBean;
import com.telbetix.yichen.bean.inquiry.InquiryFormDetailsProductBean;
import com.telbetix.yichen.bean.inquiry.InquiryFormDetailsProductMenuBean;
import com.telbetix.yichen.bean.mine.ProductValuationRuteBean;
import com.telbetix.yichen.bean.mine.SpecSizeAttrDetailsBean;
import com.telbetix.yichen.bean.mine.ValuationRulesBean;
import com.telbetix.yichen.ui.home.nonstandarddetails.NonStandardDetailsActivity;
import com.telbetix.yichen.ui.home.stanarddetails.StandardDetailsActivity;
import com.telbetix.yichen.ui.webView.PicPreviewActivity;
import com.softgarden.baselibrary.utils.ToastUtil;

import java.util.ArrayList;
import java.util.List;

public abstract class CommonInquiryDetailsFragment<P extends CommonInquiryDetailsPresenter> extends AppBaseLazyFragment<P> implements CommonInquiryDetailsContract.Display, BaseQuickAdapter.OnItemChildClickListener {

    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;

    protected CommonInquiryDetailsAdapter mAdapter;

    protected ArrayList<InquiryFormDetailsBean> mList;
    protected InquiryFormDetailsBean mBean;
    /**
     * Adapter position of the last non-standard image tap, read back when the spec details arrive;
     * a second tap before the reply overwrites it.
     */
    protected int mCurrentPosition;

    @Override
    protected void lazyLoad() {

    }

    @Override
    protected void initEventAndData() {
        // The arguments must hold a non-empty list under "obj": an empty list makes get(0) throw
        // IndexOutOfBoundsException, and missing arguments throw NullPointerException.
        mList = getArguments().getParcelableArrayList("obj");
        mBean = mList.get(0);
        mAdapter = convertAdapter();
        mRecyclerView.setAdapter(mAdapter);
        // Every level starts expanded.
        mAdapter.expandAll();
        mAdapter.setOnItemChildClickListener(this);
    }

    public abstract CommonInquiryDetailsAdapter convertAdapter();

    /**
     * Stores the new list in the arguments, creating the bundle if there is none, then reruns
     * initEventAndData, which builds and sets a brand-new adapter rather than updating the old
     * one.
     */
    public void refreshData(ArrayList<InquiryFormDetailsBean> list) {
        Bundle arguments = getArguments();
        if (arguments == null) {
            Bundle bundle = new Bundle();
            bundle.putParcelableArrayList("obj", list);
            setArguments(bundle);
        } else {
            arguments.putParcelableArrayList("obj", list);
        }
        initEventAndData();
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        switch (view.getId()) {
            case R.id.iv_img:
                // Maps the flat adapter position to the product bean under it.
                InquiryFormDetailsProductBean bean = (InquiryFormDetailsProductBean) mAdapter.getGransondData(position);
                // Only "standard" and "Non-standard" are handled; any other type string makes the
                // tap do nothing.
                switch (bean.getProductType()) {
                    case "standard":
                        StandardDetailsActivity.start(getActivity(), bean.getSheetProductId(), bean.getProductPropertyKeyVOList(), bean.getNum());
                        break;
                    case "Non-standard":
                        mCurrentPosition = position;
                        // The request uses the group's rule id together with the product id and
                        // sheet product id.
                        InquiryFormDetailsBean inquiryFormDetailsBean = mAdapter.getGroupDataInGrandson(position);
                        ((CommonInquiryDetailsPresenter) getPresenter()).getSpecSizeDetails(inquiryFormDetailsBean.getUserDuctRuteId(), bean.getId(), bean.getSheetProductId());
                        break;
                }
                break;
        }
    }

    @Override
    public void getSpecSizeDetailsSuccess(ArrayList<SpecSizeAttrDetailsBean> sheetNonStandardProductVOList) {
        InquiryFormDetailsProductBean productBean = (InquiryFormDetailsProductBean) mAdapter.getGransondData(mCurrentPosition);
        ProductValuationRuteBean sheetDuctRuteVO = ((InquiryFormDetailsProductMenuBean) mAdapter.getChildDataInGrandson(mCurrentPosition)).getSheetDuctRuteVO();
        ValuationRulesBean rulesBean = null;
        // A rule is passed on only when it exists and its delete flag is "0"; otherwise the screen
        // gets null.
        if (sheetDuctRuteVO != null && sheetDuctRuteVO.getUserDuctRuteIsDelete().equals("0")) {
            rulesBean = new ValuationRulesBean(sheetDuctRuteVO.getUserDuctRuteId(), sheetDuctRuteVO.getUserDuctRuteName());
        }
        NonStandardDetailsActivity.start(getActivity(), rulesBean, sheetNonStandardProductVOList, productBean.getSheetProductId(), productBean.getNum());
    }

    @Override
    public void getSpecSizeDetailsFailed(String code, String message) {
        ToastUtil.s(message);
    }

    @Override
    public void getInquiryFormPicSuccess(List<String> picList) {
        // The capacity of 1 is only an initial size; the list grows to hold every URL.
        List<LocalMedia> medias = new ArrayList<>(1);
        for (String url : picList) {
            LocalMedia localMedia = new LocalMedia();
            localMedia.setPath(url);
            medias.add(localMedia);
        }
        // The preview opens at the first picture.
        PicPreviewActivity.start(getActivity(), medias, 0);
        getActivity().overridePendingTransition(R.anim.a5, 0);
    }

    @Override
    public void getInquiryFormPicFailed(String code, String message) {
        ToastUtil.l(message);
    }

}
