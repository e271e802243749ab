/*
 * Edit screen for a saved air-duct valuation rule, built on the shared rule-setup activity. start
 * passes the rule id. initialize runs the parent setup, shows the share button and requests the
 * rule's details. When the details arrive, checkValuationRulesDetailsSuccess copies the stored
 * choice labels to their text views, fills the range lists and replays the visibility rules tied
 * to those choices. Save builds the rule through the parent and sends it, while share fetches a
 * link and opens the share dialog.
 */
package com.telbetix.yichen.ui.mine.rules.airduct.operatevaluationrulesetup.editvaluationrulesetup;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.AppCompatTextView;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import com.telbetix.yichen.R;
import com.telbetix.yichen.bean.home.DictSerializableBean;
import com.telbetix.yichen.bean.mine.AirDuctValuationRuleBean;
import com.telbetix.yichen.bean.mine.AirDuctValuationRuleDetailsBean;
import com.telbetix.yichen.ui.common.ShareDialog;
import com.telbetix.yichen.ui.mine.rules.airduct.operatevaluationrulesetup.operatevaluationrulesetup.OperateValuationRuleSetUpActivity;
import com.softgarden.baselibrary.utils.ToastUtil;

/**
 * 修改估值规则: the saved setup is loaded into the form (the presenter fills the choice fields),
 * changed and saved again, or shared.
 */
public class EditValuationRuleSetupActivity extends
        OperateValuationRuleSetUpActivity<EditValuationRuleSetupPresenter> implements
        EditValuationRuleSetupContract.Display {

    @BindView(R.id.tv_share)
    AppCompatTextView mShareTv;

    /**
     * The rule id goes in the "id" extra, which the parent reads into mRuleId.
     */
    public static void start(Activity context, Long ruleId) {
        Intent intent = new Intent(context, EditValuationRuleSetupActivity.class);
        intent.putExtra("id", ruleId);
        context.startActivity(intent);
    }

    @Override
    protected void initialize() {
        // super runs first, so mRuleId and the parent's views are ready before the details request
        // and its callback use them.
        super.initialize();
        mShareTv.setVisibility(View.VISIBLE);
        // The form stays unfilled until checkValuationRulesDetailsSuccess runs.
        getPresenter().checkValuationRulesDetails(mRuleId);
    }

    @OnClick({R.id.tv_save, R.id.tv_share})
    public void onEditViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_save:
                // A null rule means a choice is missing; its hint was shown and nothing is sent.
                AirDuctValuationRuleBean ruleBean = createAirDuctValuationRule();
                if (ruleBean != null)
                    getPresenter().editValuationRuleSetup(ruleBean);
                break;
            case R.id.tv_share:
                // Sharing sends only the rule id; the form's current, possibly unsaved, contents
                // are not sent.
                getPresenter().getShareLink(mRuleId);
                break;
            default:
                break;
        }
    }

    /**
     * The choice fields are set by the presenter already; this shows them and the range lists.
     * The lists are filled before the interface radio button is checked, so that checking it
     * reuses the saved process rows and flange frames instead of loading defaults.
     */
    @Override
    public void checkValuationRulesDetailsSuccess(AirDuctValuationRuleDetailsBean bean) {
        // A null bean leaves the form empty but keeps the screen open, unlike the failure path,
        // which closes it.
        if (bean == null) {
            return;
        }
        // show skips null beans, so a field the saved rule lacks keeps the text the layout already
        // had.
        show(mSteelMillValueTv, mSteelMillDictBean);
        show(mMaterialValueTv, mMaterialRequirementBean);
        show(mZincCoatingValueTv, mZincLayerBean);
        show(mZincFlowerValueTv, mZincFlowerBean);
        show(mDeliveryFormValueTv, mDeliveryFormBean);
        show(mPanelValueTv, mPanelRequirementBean);
        show(mPlateWidthValueTv, mPlateWidthBean);
        show(mSprayPaintValueTv, mPaintingRequirementBean);
        show(mPlateThicknessGradeValueTv, mPlateThicknessGradeBean);
        show(mFixedInterfaceValueTv, mInterfaceTypeBean);
        show(mAngleIronMaterialValueTv, mAngleIronMaterical);
        show(mAngleIronGradeValueTv, mAngleIronGrade);
        show(mAngleIronHoleSpacingValueTv, mAngleIronHoleSpacing);
        show(mAngleIronEnlargedSizeValueTv, mAngleIronEnlargedSize);
        show(mAngleIronReducesSizeValueTv, mAngleIronReducesSize);
        show(mAngleIronPaintingValueTv, mAngleIronPainting);
        show(mAngleIronTangentialOrNotValueTv, mAngleIronTangentialOrNot);
        show(mIsItReinforcedValueTv, mIsItReinforced);
        show(mReinforcementTypeValueTv, mReinforcementType);
        show(mReinforcementModelValueTv, mReinforcementModel);
        show(mWeldingFormValueTv, mWeldingForm);
        // The galvanized-only rows follow the material choice as it was saved.
        setGalvanizedMaterialViewVisibility(isSelectGalvanizedMaterial() ? View.VISIBLE : View.GONE);

        mFoundationAdapter.replaceData(bean.getFoundationList());
        // The foundation panel is opened every time, even when its list is empty.
        mFoundationSetupChildCl.setVisibility(View.VISIBLE);
        mGermanyAdapter.replaceData(bean.getGermanyList());
        mAngleIronAdapter.replaceData(bean.getAngleIronList());
        mFinishedProductAdapter.replaceData(bean.getFinishedProductReinforcementList());
        // Only the process list is guarded. Without one, the adapter keeps what it held; the other
        // lists go to replaceData as they come.
        if (bean.getProcessList() != null) {
            mProcessSetUpAdapter.replaceData(bean.getProcessList());
        }
        mInterfaceTypeAdapter.replaceData(bean.getInterfaceTypeList());
        // A saved interface type selects fixed. Otherwise unfixed is checked only if interface
        // rows exist, and with neither, nothing is checked. Example: no type and two rows checks
        // unfixed.
        if (mInterfaceTypeBean != null) {
            mInterfaceSetupRg.check(R.id.rb_fixed_interface);
        } else if (mInterfaceTypeAdapter.getItemCount() != 0) {
            mInterfaceSetupRg.check(R.id.rb_unfixed_interface);
        }
        // The German check is set here from a non-empty list but is never cleared.
        if (mGermanyAdapter.getItemCount() != 0) {
            mGermanCheckTv.setSelected(true);
        }
        // A saved angle-iron material marks the section selected and opens its panel before its
        // dependent views are updated below.
        if (mAngleIronMaterical != null) {
            mAngleIronCheckTv.setSelected(true);
            mAngleIronCheckChildCl.setVisibility(View.VISIBLE);
        }
        // Unlike the reinforcement update, this runs even when no material was saved, so the
        // angle-iron views always follow the loaded state.
        updateViewByAngleIronMaterical();
        if (mIsItReinforced != null) {
            updateViewByIsItReinforced();
        }
        // A saved reinforcement type reveals the model row, and reveals the welding-form row only
        // when isNeedSelectWeldingForm is true.
        if (mReinforcementType != null) {
            setReinforcementModelViewVisibility(View.VISIBLE);
            setWeldingFormViewVisibility(isNeedSelectWeldingForm() ? View.VISIBLE : View.GONE);
            mReinforcementSetUpChildCl.setVisibility(View.VISIBLE);
        }
        // Runs last, so the visibility it sets is the final state for the views it touches.
        updateViewByDeliveryForm();
    }

    /**
     * Shows the label, not the value. A null bean leaves the text view unchanged.
     */
    private void show(AppCompatTextView textView, DictSerializableBean bean) {
        if (bean != null) {
            textView.setText(bean.getDictLabel());
        }
    }

    /**
     * Without the saved setup the form would be saved over it, so the screen closes.
     */
    @Override
    public void checkValuationRulesDetailsFailed(String code, String message) {
        ToastUtil.s(message);
        finish();
    }

    @Override
    public void editValuationRuleSetupSuccess() {
        // A successful save toasts and closes the screen.
        ToastUtil.s(getString(R.string.alter_success));
        finish();
    }

    @Override
    public void editValuationRuleSetupFailed(String code, String message) {
        // A failed save only toasts; the screen and its entries stay so the user can try again.
        ToastUtil.s(message);
    }

    @Override
    public void getShareLinkSuccess(String url) {
        // The dialog gets the link plus a fixed title and description from resources.
        ShareDialog.newInstance(url, getString(R.string.air_duct_valuation_rules), getString(R.string.share_valuation_rules_setup_description)).show(getSupportFragmentManager());
    }

    @Override
    public void getShareLinkFailed(String code, String message) {
        ToastUtil.s(message);
    }
}
