/*
 * Edits the sizing attributes of a non-standard product and keeps the 3D model's labels in step
 * with them. The activity calls getSpecSize() after initEventAndData() has read the arguments and
 * built the adapter; the presenter answers through getSpecSizeSuccess, which fills the list and
 * loads the model. There are three ways to edit: typing in a row, the picker result in
 * onActivityResult, and the popup over a model label. All three end in alterSpecParamsByAttr,
 * which asks for either dependent technology or dependent sizes. The two success callbacks write
 * the reply into the adapter and push any label values to the activity. mSelectingBean carries the
 * edited attribute from selectDict to onActivityResult.
 */
package com.telbetix.yichen.ui.home.nonstandarddetails.specsize;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.softgarden.baselibrary.utils.ToastUtil;
import com.telbetix.yichen.R;
import com.telbetix.yichen.base.AppBaseLazyFragment;
import com.telbetix.yichen.bean.home.ProductYxAttrBean;
import com.telbetix.yichen.bean.home.SpecSizeAttrBean;
import com.telbetix.yichen.bean.home.SpecSizeBean;
import com.telbetix.yichen.bean.home.SpecSizeByAttrBean;
import com.telbetix.yichen.bean.home.SpecSizeContainerBean;
import com.telbetix.yichen.bean.mine.SpecSizeAttrDetailsBean;
import com.telbetix.yichen.bean.mine.ValuationRulesBean;
import com.telbetix.yichen.ui.home.nonstandarddetails.NonStandardDetailsActivity;
import com.telbetix.yichen.ui.mine.rules.airduct.operatevaluationrulesetup.dictbylocal.expandable.DictByLocalExpandableActivity;
import com.telbetix.yichen.ui.mine.rules.airduct.operatevaluationrulesetup.dictbylocal.multiple.DictByLocalMultipleActivity;
import com.telbetix.yichen.widget.model3d.ModelDataBean;
import com.telbetix.yichen.widget.model3d.texttexture.InputTextPopupWindow;
import com.telbetix.yichen.widget.model3d.texttexture.TextTexTureData;
import com.telbetix.yichen.widget.nulldataview.OnOperateListener;

import java.util.ArrayList;
import java.util.List;

/**
 * 规格尺寸: the non-standard product's attribute groups (SpecSizeAdapter), edited in the list or
 * through the labels of the 3D model that NonStandardDetailsActivity shows. Each change asks the
 * server for the attributes that depend on it. Select types are chosen in the dictionary pickers
 * (DictByLocal*Activity), whose result the activity hands to onActivityResult.
 */
public class SpecSizeFragment extends AppBaseLazyFragment<SpecSizePresenter> implements SpecSizeContract.Display {

    private RecyclerView mRecyclerView;
    private SpecSizeAdapter mAdapter;
    /**
     * Comes from the arguments. It is passed to the adapter and, with the optional list, to the
     * presenter's load.
     */
    private Long mProductId;
    /**
     * Comes from the arguments or, when that is null, from the rule the server names in
     * getSpecSizeSuccess. Its id goes with every dependent request.
     */
    private ValuationRulesBean mValuationRule;
    /**
     * The activity forwards its result for this code to onActivityResult, which ignores every
     * other code.
     */
    public static final int REQUEST_CODE_SELECT_DICT = 2;
    /**
     * The attribute whose picker is open. It stays set after the result is applied, so the next
     * result with this code writes to the last attribute picked.
     */
    private ProductYxAttrBean mSelectingBean;

    /**
     * The list may be null. getSpecSize() then loads without caller values.
     */
    public static SpecSizeFragment newInstance(Long productId, ValuationRulesBean rule, ArrayList<SpecSizeAttrDetailsBean> list) {
        Bundle args = new Bundle();
        args.putSerializable("product_id", productId);
        args.putParcelable("obj", rule);
        args.putSerializable("list", list);
        SpecSizeFragment fragment = new SpecSizeFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_spec_size;
    }

    @Override
    protected void initEventAndData() {
        // The arguments must come from newInstance, or these casts and lookups find nothing.
        mProductId = (Long) getArguments().getSerializable("product_id");
        mValuationRule = getArguments().getParcelable("obj");
        // getView() must already exist, so this runs after the fragment's view is created.
        mRecyclerView = getView().findViewById(R.id.recycler_view);
        mRecyclerView.setAdapter(mAdapter = new SpecSizeAdapter(mProductId, true));
        mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // The tapped position is resolved to the attribute row through the adapter's child
                // lookup.
                ProductYxAttrBean bean = mAdapter.getChildData(position);
                if (view.getId() == R.id.iv_info) {
                    SpecInfoDialog.newInstance(bean.getAttrName(), bean.getExplain(), bean.getGif()).show(getChildFragmentManager());
                } else if (view.getId() == R.id.input_select_view) {
                    selectDict(bean);
                }
            }
        });
        mAdapter.setOnInputListener(new SpecSizeAdapter.OnInputListener() {
            @Override
            public void inputFinish(String value, int position) {
                ProductYxAttrBean bean = mAdapter.getChildData(position);
                // Only attributes that drive a model label refresh its texture, using the raw
                // typed value. Every attribute is still sent for its dependent values.
                if (mAdapter.isAlterModel(bean)) {
                    getDetailsActivity().refreshModelTextTexture(bean.getId(), bean.getAttrValue());
                }
                alterSpecParamsByAttr(bean);
            }
        });
    }

    /**
     * Loading does not start here. It waits for the activity to call getSpecSize() once the
     * product details are in.
     */
    @Override
    protected void lazyLoad() {
    }

    /**
     * Called by the activity once the product details are in. A list from the caller (an inquiry
     * form's values) replaces the server's values; without one the cached basic values are used.
     */
    @SuppressWarnings("unchecked")
    public void getSpecSize() {
        // The unchecked cast holds because newInstance stores an ArrayList under "list". A null
        // list reaches the presenter unchanged.
        getPresenter().getSpecSize(mProductId, (ArrayList<SpecSizeAttrDetailsBean>) getArguments().getSerializable("list"));
    }

    /**
     * Opens the picker of a select type: one value (type 3), several (type 4), or one or none (type 5).
     */
    private void selectDict(ProductYxAttrBean bean) {
        // A null bean, for example from a model label id with no matching row, and any non-select
        // type leave the screen as it is.
        if (bean == null || !mAdapter.isSelectType(bean.getInputType())) {
            return;
        }
        mSelectingBean = bean;
        // Multistage types open the expandable picker. The others open the flat picker, in
        // multi-select mode only for type 4; for example, type 3 passes false.
        if (mAdapter.isMultistageSelectType(bean.getInputType())) {
            DictByLocalExpandableActivity.start(getActivity(), bean.getAttrName(), bean.getDictDataList(), bean.getAttrValue(), REQUEST_CODE_SELECT_DICT);
        } else {
            DictByLocalMultipleActivity.start(getActivity(), bean.getAttrName(), bean.getDictDataList(), bean.getAttrValue(), bean.getInputType() == 4, REQUEST_CODE_SELECT_DICT);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled picker, a missing intent, or a result for another code changes nothing.
        if (requestCode == REQUEST_CODE_SELECT_DICT && resultCode == Activity.RESULT_OK && data != null && mSelectingBean != null) {
            mSelectingBean.setAttrValue(data.getStringExtra("value"));
            // Only the edited row is redrawn, found by its index in the adapter's data.
            mAdapter.notifyItemChanged(mAdapter.getData().indexOf(mSelectingBean));
            if (mAdapter.isAlterModel(mSelectingBean)) {
                // The label gets the value as the presenter formats it, not the raw extra string.
                getDetailsActivity().refreshModelTextTexture(mSelectingBean.getId(), getPresenter().getAttrValue(mSelectingBean));
            }
            alterSpecParamsByAttr(mSelectingBean);
        }
    }

    private NonStandardDetailsActivity getDetailsActivity() {
        // The cast assumes the fragment is hosted by NonStandardDetailsActivity. Every model call
        // goes through it.
        return (NonStandardDetailsActivity) getActivity();
    }

    private void alterSpecParamsByAttr(ProductYxAttrBean bean) {
        if (bean == null) {
            return;
        }
        // Technology attributes ask for the technology and are answered in
        // getTechnologyByAttrSuccess. All others send the adapter's request bean and are answered
        // in alterSpecSizeParamsByAttrSuccess.
        if (mAdapter.isAlterTechnology(bean)) {
            getPresenter().getTechnologyByAttr(mValuationRule.getId(), bean);
        } else {
            getPresenter().alterSpecSizeParamsByAttr(mAdapter.getAlterSpecSizeParamsBean(mValuationRule.getId(), bean));
        }
    }

    public RecyclerView getRecyclerView() {
        return mRecyclerView;
    }

    public SpecSizeAdapter getAdapter() {
        return mAdapter;
    }

    public void scrollTop() {
        mRecyclerView.scrollToPosition(0);
    }

    public boolean isSpecInputAll() {
        return mAdapter.isInputAll();
    }

    /**
     * Serializes the adapter's share data with Gson to a JSON string.
     */
    public String getShareData() {
        return new Gson().toJson(mAdapter.getShareData());
    }

    public ValuationRulesBean getValuationRule() {
        return mValuationRule;
    }

    public List<SpecSizeAttrBean> getSelectSpecSize() {
        return mAdapter.getSpecSize();
    }

    /**
     * A tap on a label of the 3D model: an input value is typed in a popup at the tap, a select
     * value is picked from its dictionary.
     */
    public void alterSpecSizeValue(final TextTexTureData data, float x, float y) {
        // Labels of non-input types are matched to their row by id and go through the same picker
        // flow as a list tap.
        if (!mAdapter.isInputType(data.getInputType())) {
            selectDict(mAdapter.getSpecSizeAttrBean(data.getId()));
            return;
        }
        // The label is highlighted while the popup is open and released in the dismiss listener.
        getDetailsActivity().select(data);
        final InputTextPopupWindow popup = new InputTextPopupWindow(getContext(), data.getSubText(), mAdapter.getTextInputType(data.getInputType()));
        popup.setOnDismissListener(() -> {
            getDetailsActivity().deselect(data);
            String text = popup.getInputText();
            // Dismissing with empty text leaves the label and the row unchanged and sends no
            // request.
            if (!TextUtils.isEmpty(text)) {
                getDetailsActivity().refreshModelTextTexture(data, text);
                // The adapter stores the edited label value and returns the attribute it changed,
                // which then drives the dependent request.
                alterSpecParamsByAttr(mAdapter.alterSpecSizeValue(data));
            }
        });
        // The popup is placed at the tap, measured from the top-left of the model's surface view.
        popup.showAtLocation(getDetailsActivity().getModelSurfaceView(), Gravity.LEFT | Gravity.TOP, (int) x, (int) y);
    }

    @Override
    public void getSpecSizeSuccess(SpecSizeContainerBean bean, ModelDataBean modelDataBean, List<SpecSizeBean> list) {
        // With no attribute groups, the no-content view is shown and the adapter, model and share
        // view are left untouched.
        if (bean.getGroupProductYxAttrVOList() == null || bean.getGroupProductYxAttrVOList().isEmpty()) {
            showNoContentView(getString(R.string.format_not_content, getString(R.string.spec_size)));
            return;
        }
        if (mValuationRule == null) {
            mValuationRule = new ValuationRulesBean(bean.getUserDuctRuteId(), bean.getUserDuctRuteName());
        }
        // All groups are expanded so that every attribute row is visible at once.
        mAdapter.replaceData(bean.getGroupProductYxAttrVOList());
        mAdapter.expandAll();
        getDetailsActivity().loadModel(modelDataBean.getLines(), modelDataBean.getTextTexTureDatas());
        // Sizes restored over the server's values (list: from the cache or the form) are priced as a typed change is.
        ProductYxAttrBean first = getPresenter().getBasicGroupFristAttr(bean.getGroupProductYxAttrVOList());
        // Compares the first attribute of the basic group in the loaded data with the first in the
        // list passed to the view callback. For example, "500" loaded against "400" sends one
        // dependent-size request for that attribute.
        if (first != null && !TextUtils.equals(first.getAttrValue(), getPresenter().getBasicGroupFristAttr(new ArrayList<>(list)).getAttrValue())) {
            getPresenter().alterSpecSizeParamsByAttr(getPresenter().getAlterSpecSizeParamsBean(bean.getGroupProductYxAttrVOList(), mValuationRule.getId(), first));
        }
        // The share view is shown and the null-data view hidden only after a successful load.
        getDetailsActivity().showShareView();
        hideNullDataView();
    }

    @Override
    public void getSpecSizeFailed(String code, String msg) {
        // Retry repeats the whole load with the same arguments.
        showLoadFailedView(msg, new OnOperateListener(getContext()) {
            @Override
            protected void onRefreshOperate() {
                getSpecSize();
            }
        });
    }

    @Override
    public void alterSpecSizeParamsByAttrSuccess(List<ProductYxAttrBean> list) {
        // A null or empty reply is ignored, so the rows keep their values.
        if (list == null || list.isEmpty()) {
            return;
        }
        // The new values are applied first and input focus is restored before the model labels are
        // updated.
        mAdapter.alterSpecSizeParamsByAttr(list);
        mAdapter.requestInputValueViewFocus();
        // The two arrays run parallel to the reply. Entries for attributes that drive no label
        // stay null; for example, three attributes with only the middle one on the model give
        // {null, id, null}.
        Long[] ids = new Long[list.size()];
        String[] values = new String[list.size()];
        for (int i = 0; i < list.size(); i++) {
            if (mAdapter.isAlterModel(list.get(i))) {
                ids[i] = list.get(i).getId();
                values[i] = getPresenter().getAttrValue(list.get(i));
            }
        }
        getDetailsActivity().refreshModelTextTexture(ids, values);
    }

    @Override
    public void alterSpecSizeParamsByAttrFailed(String code, String msg) {
        ToastUtil.s(msg);
    }

    @Override
    public void getTechnologyByAttrSuccess(SpecSizeByAttrBean data) {
        // The adapter returns the attribute it refreshed, or null when none matched. The model is
        // updated only for a match that drives a label.
        ProductYxAttrBean bean = mAdapter.refreshTechnology(data);
        if (bean != null && mAdapter.isAlterModel(bean)) {
            getDetailsActivity().refreshModelTextTexture(bean.getId(), getPresenter().getAttrValue(bean));
        }
    }

    @Override
    public void getTechnologyByAttrFailed(String code, String msg) {
        ToastUtil.s(msg);
    }
}
