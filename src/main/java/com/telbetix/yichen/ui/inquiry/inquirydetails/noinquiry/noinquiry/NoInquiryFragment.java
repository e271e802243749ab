/*
 * Shows the products of an inquiry form that has not yet been submitted, and lets the user change
 * quantities, specs, remarks and valuation rules, delete products, get parts and submit the form.
 * Item and button clicks either open a dialog or activity, or call NoInquiryPresenter; the
 * presenter answers through the Display callbacks below. The callbacks then redraw single rows or
 * ask the host InquiryDetailsActivity to reload the whole form. Each item click stores its row in
 * mCurrentPosition before starting work, because the later callbacks and activity results read
 * that field to find the row they belong to.
 */
package com.telbetix.yichen.ui.inquiry.inquirydetails.noinquiry.noinquiry;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.AppCompatTextView;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.telbetix.yichen.R;
import com.telbetix.yichen.adapter.expandable.EditExpandableQuickAdapter;
import com.telbetix.yichen.adapter.expandable.SelectExpandableQuickAdapter;
import com.telbetix.yichen.bean.base.ProductPropertyBean;
import com.telbetix.yichen.bean.home.OptionalSpecBean;
import com.telbetix.yichen.bean.home.ProductSpecBean;
import com.telbetix.yichen.bean.inquiry.GetPartsBean;
import com.telbetix.yichen.bean.inquiry.InquiryFormDetailsBean;
import com.telbetix.yichen.bean.inquiry.InquiryFormDetailsProductBean;
import com.telbetix.yichen.bean.inquiry.InquiryFormDetailsProductMenuBean;
import com.telbetix.yichen.bean.mine.ProductValuationRuteBean;
import com.telbetix.yichen.bean.mine.ValuationRulesBean;
import com.telbetix.yichen.event.InquiryFormEvent;
import com.telbetix.yichen.event.JoinInquiryFormEvent;
import com.telbetix.yichen.ui.common.ConfirmDialog;
import com.telbetix.yichen.ui.inquiry.inquirydetails.commoninquirydetails.CommonInquiryDetailsAdapter;
import com.telbetix.yichen.ui.inquiry.inquirydetails.commoninquirydetails.CommonInquiryDetailsFragment;
import com.telbetix.yichen.ui.inquiry.inquirydetails.inquirydetails.InquiryDetailsActivity;
import com.telbetix.yichen.ui.inquiry.inquirydetails.noinquiry.AlterNumberDialog;
import com.telbetix.yichen.ui.inquiry.inquirydetails.noinquiry.SelectStandardSpecDialog;
import com.telbetix.yichen.ui.inquiry.inquirydetails.noinquiry.batchremark.BatchRemarkActivity;
import com.telbetix.yichen.ui.inquiry.inquirydetails.noinquiry.editspec.EditSpecActivity;
import com.telbetix.yichen.ui.inquiry.inquirydetails.noinquiry.getparts.GetPartsActivity;
import com.telbetix.yichen.ui.mine.rules.airduct.valuationrule.ValuationRuleActivity;
import com.telbetix.yichen.utils.SpannableStringUtils;
import com.telbetix.yichen.widget.DrawableTextView;
import com.softgarden.baselibrary.utils.ToastUtil;

import java.util.ArrayList;
import java.util.List;

import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;
import org.simple.eventbus.ThreadMode;

/**
 * Description:未询价
 */
public class NoInquiryFragment extends CommonInquiryDetailsFragment<NoInquiryPresenter> implements NoInquiryContract.Display {

    /**
     * Bottom bar shown while the adapter is in edit mode; mBottomRl is its counterpart, and the
     * OnEditListener in initEventAndData keeps exactly one of the two visible.
     */
    @BindView(R.id.rl_bottom_edit)
    RelativeLayout mBottomEditRl;
    @BindView(R.id.rl_bottom)
    RelativeLayout mBottomRl;
    /**
     * Enabled only when the adapter reports at least one non-standard product; this is checked
     * once, in initEventAndData.
     */
    @BindView(R.id.tv_get_parts)
    AppCompatTextView mGetPartsTv;
    @BindView(R.id.tv_select_all)
    DrawableTextView mSelectAllTv;
    @BindView(R.id.tv_product_number)
    AppCompatTextView mProductNumberTv;

    /**
     * Kept as fields so that getStockBySpecificationSuccess can push a stock figure into whichever
     * dialog is open, the success callbacks can dismiss them, and onDestroyView can close them
     * with the view.
     */
    private SelectStandardSpecDialog mSpecDialog;
    private AlterNumberDialog mAlterNumberDialog;

    /**
     * Request codes that tell onActivityResult which launched screen has returned; they must stay
     * distinct from each other.
     */
    private final int REQUEST_CODE_BATCH_REMARK = 1;
    private final int REQUEST_CODE_EDIT_NON_STANDARD_PRODUCT = 2;
    private final int REQUEST_CODE_GET_PARTS = 3;
    private final int REQUEST_CODE_GET_ALTER_VALUATION_RULE = 4;

    /**
     * The casts of mAdapter to NoInquiryAdapter elsewhere in this class depend on the adapter
     * being of the type returned here.
     */
    @Override
    public CommonInquiryDetailsAdapter convertAdapter() {
        return new NoInquiryAdapter(this, mList);
    }

    /**
     * Puts the form detail list into the arguments under the key "obj" as a parcelable list.
     */
    public static NoInquiryFragment newInstance(ArrayList<InquiryFormDetailsBean> list) {
        Bundle bundle = new Bundle();
        bundle.putParcelableArrayList("obj", list);
        NoInquiryFragment fragment = new NoInquiryFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * mAdapter is used right after the super call, so it must already be set once
     * super.initEventAndData() returns.
     */
    @Override
    protected void initEventAndData() {
        super.initEventAndData();
        mAdapter.setOnEditListener(new EditExpandableQuickAdapter.OnEditListener() {
            @Override
            public void onEdit(boolean editStatus) {
                mBottomRl.setVisibility(editStatus ? View.GONE : View.VISIBLE);
                mBottomEditRl.setVisibility(editStatus ? View.VISIBLE : View.GONE);
            }
        });

        mAdapter.setOnSelectListener(new SelectExpandableQuickAdapter.OnSelectListener() {
            @Override
            public void onSelect(int selectedCount, boolean isSelectAll) {
                mSelectAllTv.setSelected(isSelectAll);
                mSelectAllTv.setText(isSelectAll ? getString(R.string.cancel_selected_all) : getString(R.string.select_all));

                mProductNumberTv.setText(SpannableStringUtils.getBuilder("")
                        .append(getString(R.string.text_select_product_number_1)).setForegroundColor(getResources().getColor(R.color.color333333))
                        .append(String.valueOf(selectedCount)).setForegroundColor(getResources().getColor(R.color.colorF12B2B))
                        .append(getString(R.string.text_select_product_number_2)).setForegroundColor(getResources().getColor(R.color.color333333))
                        .create());
            }
        });

        mGetPartsTv.setEnabled(((NoInquiryAdapter) mAdapter).hasNonStandardProduct());
    }

    /**
     * Any newly loaded list leaves edit mode, so the bottom bars go back to the normal bar through
     * the OnEditListener.
     */
    @Override
    public void refreshData(ArrayList<InquiryFormDetailsBean> newList) {
        super.refreshData(newList);

        mAdapter.setEditStatus(false);
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        super.onItemChildClick(adapter, view, position);
        switch (view.getId()) {
            // The dialog starts from the text currently in the row's EditText and is told whether
            // the product is non-standard. Its listener sends a delta, not the new total: with
            // getNum() 5 and an entered 8, the presenter gets 3. A product type that is neither
            // "standard" nor "Non-standard" matches no case, and nothing is sent.
            case R.id.et_number://手动修改产品数量
                mCurrentPosition = position;
                final InquiryFormDetailsProductBean productBean = mAdapter.getGransondData(mCurrentPosition);
                mAlterNumberDialog = new AlterNumberDialog(mContext, ((EditText) view).getText().toString(), productBean.getProductType().equals("Non-standard"))
                        .setOnAlterNumberListener(new AlterNumberDialog.OnAlterNumberListener() {
                            @Override
                            public void onAlterNumber(int number) {
                                // Standard products go through a stock lookup by specification;
                                // non-standard ones have their quantity changed directly. The
                                // string match is exact and case-sensitive.
                                switch (productBean.getProductType()) {
                                    case "standard"://根据规格获取产品数量
                                        getPresenter().getStockBySpecification(mAdapter.getGroupDataInGrandson(mCurrentPosition), mAdapter.getChildDataInGrandson(mCurrentPosition), productBean, number - productBean.getNum());
                                        break;
                                    case "Non-standard"://直接更改产品数量
                                        getPresenter().alterProductNumber(mAdapter.getGroupDataInGrandson(mCurrentPosition), mAdapter.getChildDataInGrandson(mCurrentPosition), productBean, number - productBean.getNum());
                                        break;
                                }
                            }
                        });
                mAlterNumberDialog.show();
                break;
            // Unlike the other cases, this reads child-level (menu) data at the position. The
            // stored position lets the REQUEST_CODE_GET_ALTER_VALUATION_RULE result find this
            // menu's current rule again.
            case R.id.tv_alter_rules://修改估价规则
                mCurrentPosition = position;
                InquiryFormDetailsProductMenuBean menuBean = mAdapter.getChildData(position);

                ValuationRuleActivity.start(NoInquiryFragment.this, menuBean.getMenuId(), REQUEST_CODE_GET_ALTER_VALUATION_RULE);
                break;
            // For standard products the spec is fetched first, and getProductSpecSuccess opens the
            // spec dialog for the row in mCurrentPosition. Non-standard products open
            // EditSpecActivity, and a RESULT_OK from it reloads the whole form.
            case R.id.tv_edit:
                mCurrentPosition = position;
                InquiryFormDetailsProductBean grandsonData = mAdapter.getGransondData(position);
                switch (grandsonData.getProductType()) {
                    case "standard"://获取产品规格
                        getPresenter().getProductSpec(grandsonData.getSheetProductId());
                        break;
                    case "Non-standard"://跳转编辑非标产品规格
                        EditSpecActivity.start(this, mAdapter.getGroupDataInGrandson(position).getUserDuctRuteId(), grandsonData.getSheetId(), grandsonData.getId(), grandsonData.getSheetProductId(), grandsonData.getProductName(), grandsonData.getProductRemark(), REQUEST_CODE_EDIT_NON_STANDARD_PRODUCT);
                        break;
                }
                break;
            // The plus and reduce buttons use the same two paths as the quantity dialog, with a
            // fixed delta of +1 or -1.
            case R.id.tv_plus:
                mCurrentPosition = position;
                InquiryFormDetailsProductBean product = mAdapter.getGransondData(mCurrentPosition);
                switch (product.getProductType()) {
                    case "standard"://根据规格获取产品数量
                        getPresenter().getStockBySpecification(mAdapter.getGroupDataInGrandson(mCurrentPosition), mAdapter.getChildDataInGrandson(mCurrentPosition), product, (1));
                        break;
                    case "Non-standard"://直接更改产品数量
                        getPresenter().alterProductNumber(mAdapter.getGroupDataInGrandson(mCurrentPosition), mAdapter.getChildDataInGrandson(mCurrentPosition), product, (1));
                        break;
                }
                break;
            case R.id.tv_reduce:
                mCurrentPosition = position;
                InquiryFormDetailsProductBean product1 = mAdapter.getGransondData(mCurrentPosition);
                switch (product1.getProductType()) {
                    case "standard"://根据规格获取产品数量
                        getPresenter().getStockBySpecification(mAdapter.getGroupDataInGrandson(mCurrentPosition), mAdapter.getChildDataInGrandson(mCurrentPosition), product1, (-1));
                        break;
                    case "Non-standard"://直接更改产品数量
                        getPresenter().alterProductNumber(mAdapter.getGroupDataInGrandson(mCurrentPosition), mAdapter.getChildDataInGrandson(mCurrentPosition), product1, (-1));
                        break;
                }
                break;
        }
    }

    /**
     * Returns false after it has only left edit mode, and true when the fragment was not in edit
     * mode.
     */
    public boolean onBackPressed() {
        if (mAdapter.isEditStatus()) {
            mAdapter.setEditStatus(false);
            return false;
        }
        return true;
    }

    /**
     * Delivered on the main thread; the cast requires the fragment to be hosted by
     * InquiryDetailsActivity.
     */
    @Subscriber(mode = ThreadMode.MAIN)
    public void refreshInquiryFormDetails(JoinInquiryFormEvent event) {
        ((InquiryDetailsActivity) getActivity()).refreshInquiryFormDetails();
    }

    /**
     * Only RESULT_OK is handled; any other result code leaves the screen unchanged.
     */
    @Override
    public void onActivityResult(final int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (resultCode) {
            case Activity.RESULT_OK:
                switch (requestCode) {
                    // The "remarks" extra is applied to the selected items in the adapter only,
                    // with no reload from the presenter.
                    case REQUEST_CODE_BATCH_REMARK:
                        ((NoInquiryAdapter) mAdapter).updateSelectedItemRemarks(data.getStringExtra("remarks"));
                        break;
                    case REQUEST_CODE_EDIT_NON_STANDARD_PRODUCT:
                        ((InquiryDetailsActivity) getActivity()).refreshInquiryFormDetails();
                        break;
                    // After getting parts the host activity resets the form details, instead of
                    // refreshing them as the other paths do.
                    case REQUEST_CODE_GET_PARTS:
                        ((InquiryDetailsActivity) getActivity()).resetInquiryFormDetails();
                        break;
                    case REQUEST_CODE_GET_ALTER_VALUATION_RULE:
                        // The chosen rule's id is compared with the rule id currently on the menu
                        // at mCurrentPosition. The same id shows one hint and passes false to
                        // alterValuationRule; a different id shows another hint and passes true.
                        // That flag comes back as refreshAll in alterValuationRuleSuccess and
                        // picks the toast text.
                        final ValuationRulesBean valuationRulesBean = data.getParcelableExtra("obj");
                        final ProductValuationRuteBean productValuationRuteBean = mAdapter.<InquiryFormDetailsProductMenuBean>getChildData(mCurrentPosition).getSheetDuctRuteVO();
                        if (valuationRulesBean.getId().equals(productValuationRuteBean.getUserDuctRuteId())) {//未更改规则
                            ConfirmDialog.newInstance(getString(R.string.alter_product_valuation_rule_hint))
                                    .setOnConfirmListener(new ConfirmDialog.OnConfirmListener() {
                                        @Override
                                        public void onConfirm() {
                                            getPresenter().alterValuationRule(mBean.getSheetId(), valuationRulesBean.getId(), false);
                                        }
                                    })
                                    .show(getChildFragmentManager());
                        } else {//更改规则
                            ConfirmDialog.newInstance(getString(R.string.change_product_valuation_rule_hint))
                                    .setOnConfirmListener(new ConfirmDialog.OnConfirmListener() {
                                        @Override
                                        public void onConfirm() {
                                            getPresenter().alterValuationRule(mBean.getSheetId(), valuationRulesBean.getId(), true);
                                        }
                                    })
                                    .show(getChildFragmentManager());
                        }
                        break;
                }
                break;
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_no_inquiry;
    }

    /**
     * Delete and batch remarks need at least one selected product; with none selected they only
     * show a toast.
     */
    @OnClick({R.id.tv_select_all, R.id.tv_delete, R.id.tv_remarks, R.id.tv_get_parts, R.id.tv_submit_inquiry})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_select_all:
                // The adapter changes the selection itself; the select-all label and count are
                // then updated by the OnSelectListener set in initEventAndData.
                mAdapter.setAllSelectStatus();
                break;
            case R.id.tv_delete:
                if (mAdapter.getSelectedCount() == 0) {
                    ToastUtil.s(getString(R.string.select_product_hint));
                    return;
                }
                ConfirmDialog.newInstance(getString(R.string.delete_product_hint))
                        .setOnConfirmListener(new ConfirmDialog.OnConfirmListener() {
                            @Override
                            public void onConfirm() {
                                getPresenter().deleteInquiryFormProducts(((NoInquiryAdapter) mAdapter).getSelectedProductIds(), mBean.getSheetId());
                            }
                        })
                        .show(getChildFragmentManager());
                break;
            case R.id.tv_remarks:
                if (mAdapter.getSelectedCount() == 0) {
                    ToastUtil.s(getString(R.string.select_product_hint));
                    return;
                }
                BatchRemarkActivity.start(this, ((NoInquiryAdapter) mAdapter).getSelectedIds(), REQUEST_CODE_BATCH_REMARK);

                break;
            case R.id.tv_get_parts:
                // Asks first whether parts were already taken for this sheet; hasGetPartsSuccess
                // then decides whether to confirm before opening GetPartsActivity.
                getPresenter().hasGetParts(mBean.getSheetId());
                break;
            case R.id.tv_submit_inquiry:
                // The confirm dialog is created without text; its two-line hint, with the second
                // line in a different colour, is set after show().
                ConfirmDialog dialog = ConfirmDialog.newInstance()
                        .setOnConfirmListener(new ConfirmDialog.OnConfirmListener() {
                            @Override
                            public void onConfirm() {
                                getPresenter().submitInquiry(mBean.getSheetId());
                            }
                        });
                dialog.show(getChildFragmentManager());
                dialog.setHintText(SpannableStringUtils.getBuilder("")
                        .append(getString(R.string.submit_inquiry_hint) + "\n").setForegroundColor(getResources().getColor(R.color.color333333))
                        .append(getString(R.string.submit_inquiry_hint1)).setForegroundColor(getResources().getColor(R.color.colorF75549))
                        .create());
                break;
        }
    }

    /**
     * Both dialogs are dismissed and set to null before the view goes. Presenter callbacks that
     * arrive later then fail their null checks and leave the dialogs alone.
     */
    @Override
    public void onDestroyView() {
        if (mSpecDialog != null) {
            mSpecDialog.dismiss();
            mSpecDialog = null;
        }
        if (mAlterNumberDialog != null) {
            mAlterNumberDialog.dismiss();
            mAlterNumberDialog = null;
        }
        super.onDestroyView();
    }

    //---------------------------------------------------------------Display----------------------------------------------------------------------
    @Override
    public void hasGetPartsSuccess(final Boolean hasGetParts) {
        if (hasGetParts) {
            ConfirmDialog.newInstance(getString(R.string.get_parts_hint))
                    .setOnConfirmListener(new ConfirmDialog.OnConfirmListener() {
                        @Override
                        public void onConfirm() {
                            GetPartsActivity.start(NoInquiryFragment.this, new GetPartsBean(mBean.getSheetId(), mBean.getUserDuctRuteId(), hasGetParts, ((NoInquiryAdapter) mAdapter).getGetPartsChildBeanList()), mBean.getSheetProjectId(), REQUEST_CODE_GET_PARTS);
                        }
                    })
                    .show(getFragmentManager());
        } else {
            GetPartsActivity.start(this, new GetPartsBean(mBean.getSheetId(), mBean.getUserDuctRuteId(), hasGetParts, ((NoInquiryAdapter) mAdapter).getGetPartsChildBeanList()), mBean.getSheetProjectId(), REQUEST_CODE_GET_PARTS);
        }
    }

    @Override
    public void hasGetPartsFailed(String code, String error) {
        ToastUtil.s(error);
    }

    @Override
    public void submitInquirySuccess() {
        ToastUtil.s(getString(R.string.submit_success));
        ((InquiryDetailsActivity) getActivity()).refreshInquiryFormDetails();
        EventBus.getDefault().post(new InquiryFormEvent());
    }

    @Override
    public void submitInquiryFailed(String code, String error) {
        ToastUtil.s(error);
    }

    @Override
    public void deleteInquiryFormProductsSuccess() {
        ((InquiryDetailsActivity) getActivity()).refreshInquiryFormDetails();
        EventBus.getDefault().post(new InquiryFormEvent());
    }

    @Override
    public void deleteInquiryFormProductsFailed(String code, String error) {
        ToastUtil.s(error);
    }

    /**
     * Only a Double result is handled, and any other type is ignored. The value is cut to an int,
     * e.g. 12.0 becomes 12, then written into whichever dialog is showing and shown in a toast.
     */
    @Override
    public void getStockBySpecificationSuccess(Object gransonInventory) {
        if (gransonInventory instanceof Double) {
            if (mAlterNumberDialog != null && mAlterNumberDialog.isShowing())
                mAlterNumberDialog.setProductNumber(((Double) gransonInventory).intValue());
            if (mSpecDialog != null && mSpecDialog.isShowing())
                mSpecDialog.setProductNumber(((Double) gransonInventory).intValue());
            ToastUtil.s(getString(R.string.stock_hint, ((Double) gransonInventory).intValue()));
        }
    }

    @Override
    public void getStockBySpecificationFailed(String code, String error) {
        ToastUtil.s(error);
    }


    @Override
    public void getProductSpecSuccess(final List<ProductSpecBean> productSpecBeanList, List<OptionalSpecBean> productOptionalSpecVOList) {
        if (productSpecBeanList == null || productSpecBeanList.size() == 0) {
            ToastUtil.s(getString(R.string.format_not_content, getString(R.string.product_spec)));
        } else {
            final InquiryFormDetailsProductBean productBean = mAdapter.getGransondData(mCurrentPosition);
            mSpecDialog = new SelectStandardSpecDialog(getContext(), productSpecBeanList, productOptionalSpecVOList)
                    .setOnAlterStandardSpectListener(new SelectStandardSpecDialog.OnAlterStandardSpectListener() {
                        @Override
                        public void onAlterStandardSpec(List<ProductPropertyBean> productPropertyBeans, String remarks, int number) {
                            getPresenter().getStockBySpecification(mAdapter.getGroupDataInGrandson(mCurrentPosition), mAdapter.getChildDataInGrandson(mCurrentPosition), productBean, productPropertyBeans, remarks, number);
                        }
                    });
            mSpecDialog.setInitContent(productBean.getProductPropertyKeyVOList(), productBean.getNum());
            mSpecDialog.show();
        }
    }

    @Override
    public void getProductSpecFailed(String code, String error) {
        ToastUtil.s(error);
    }


    /**
     * Both the parent row and the product's own row are redrawn. The quantity dialog is closed
     * only here, so after a failure it stays open with only a toast.
     */
    @Override
    public void alterProductNumberSuccess(int productNumber) {
        mAdapter.notifyItemChanged(mAdapter.getParentPositionInAll(mCurrentPosition));
        mAdapter.notifyItemChanged(mCurrentPosition);

        if (mAlterNumberDialog != null && mAlterNumberDialog.isShowing()) {
            mAlterNumberDialog.dismiss();
        }
    }

    @Override
    public void alterProductNumberFailed(String code, String error) {
        ToastUtil.s(error);
    }

    /**
     * Same redraw as for a quantity change. The spec dialog is closed only on success, so the user
     * can retry after a failure.
     */
    @Override
    public void alterInquiryFormProductSuccess() {
        mAdapter.notifyItemChanged(mAdapter.getParentPositionInAll(mCurrentPosition));
        mAdapter.notifyItemChanged(mCurrentPosition);

        if (mSpecDialog != null && mSpecDialog.isShowing()) {
            mSpecDialog.dismiss();
        }
    }

    @Override
    public void alterInquiryFormProductFailed(String code, String error) {
        ToastUtil.s(error);
    }

    /**
     * The whole form is reloaded in both cases; refreshAll only picks the toast text, telling
     * whether the parameters of all products or only the matching ones were changed.
     */
    @Override
    public void alterValuationRuleSuccess(boolean refreshAll) {
        ((InquiryDetailsActivity) getActivity()).refreshInquiryFormDetails();
        ToastUtil.s(getString(refreshAll ? R.string.alter_product_params_success : R.string.alter_corresponding_product_params_success));
    }

    @Override
    public void alterValuationRuleFailed(String code, String error) {
        ToastUtil.s(error);
    }
}
