/*
 * Builds an air-duct valuation rule from a long form of dictionary choices. Each choice opens
 * DictByTypeActivity or DictByJsonActivity, and the result comes back through onActivityResult,
 * keyed by request code. The result is stored either in a DictSerializableBean field or in a row
 * of one of six list adapters. Storing it then re-evaluates which dependent sections are shown.
 * The fixed/unfixed interface radio group decides which flange-frame sections exist. Default rows
 * are requested from the presenter and filled in by the Display success or failure callbacks.
 * createAirDuctValuationRule checks every required choice in a fixed order and returns null at the
 * first gap; otherwise it flattens the state into AirDuctRuteBean entries.
 */
package com.telbetix.yichen.ui.mine.rules.airduct.operatevaluationrulesetup.operatevaluationrulesetup;

import android.content.Intent;
import android.support.constraint.ConstraintLayout;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.RadioGroup;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.telbetix.yichen.R;
import com.telbetix.yichen.base.AppBaseActivity;
import com.telbetix.yichen.bean.home.DictSerializableBean;
import com.telbetix.yichen.bean.mine.AirDuctRuteBean;
import com.telbetix.yichen.bean.mine.AirDuctValuationRuleBean;
import com.telbetix.yichen.bean.mine.GetAngleIronWeightBean;
import com.telbetix.yichen.bean.mine.GetGermanThicknessBean;
import com.telbetix.yichen.bean.mine.GetRestBean;
import com.telbetix.yichen.bean.mine.GetSheetThicknessBean;
import com.telbetix.yichen.bean.mine.KeyAndRangeMarkBean;
import com.telbetix.yichen.bean.mine.RangeBean1;
import com.telbetix.yichen.bean.mine.RangeBean2;
import com.telbetix.yichen.bean.mine.RangeBean3;
import com.telbetix.yichen.bean.mine.RangeBean4;
import com.telbetix.yichen.ui.mine.rules.airduct.operatevaluationrulesetup.AngleIronFlangeFrameAdapter;
import com.telbetix.yichen.ui.mine.rules.airduct.operatevaluationrulesetup.FinishedProductAdapter;
import com.telbetix.yichen.ui.mine.rules.airduct.operatevaluationrulesetup.FoundationSetUpAdapter;
import com.telbetix.yichen.ui.mine.rules.airduct.operatevaluationrulesetup.GermanyFlangeFrameAdapter;
import com.telbetix.yichen.ui.mine.rules.airduct.operatevaluationrulesetup.InterfaceTypeAdapter;
import com.telbetix.yichen.ui.mine.rules.airduct.operatevaluationrulesetup.ProcessSetUpAdapter;
import com.telbetix.yichen.ui.mine.rules.airduct.operatevaluationrulesetup.dictbykey.DictByJsonActivity;
import com.telbetix.yichen.ui.mine.rules.airduct.operatevaluationrulesetup.dictbytype.DictByTypeActivity;
import com.telbetix.yichen.utils.UserUtil;
import com.telbetix.yichen.widget.DrawableRadioButton;
import com.telbetix.yichen.widget.DrawableTextView;
import com.telbetix.yichen.widget.LinearItemDecoration;
import com.softgarden.baselibrary.utils.ToastUtil;
import com.softgarden.baselibrary.widget.ColorDividerDecoration;
import com.softgarden.baselibrary.widget.SwipeItemLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * Serves as the presenter's Display, as the listener of the interface radio group, and as the
 * select listener of every collapsible DrawableTextView header registered in initialize.
 */
public class OperateValuationRuleSetUpActivity<P extends OperateValuationRuleSetUpPresenter> extends AppBaseActivity<P> implements OperateValuationRuleSetUpContract.Display, RadioGroup.OnCheckedChangeListener, DrawableTextView.OnSelectListener {
    /**
     * Bound by ButterKnife against the layout from getLayoutId. scrollTop moves this view back to
     * its start when the title is tapped.
     */
    @BindView(R.id.nested_scroll_view)
    NestedScrollView mNestedScrollView;
    /**
     * The value text views below only echo the chosen bean's label. The bean fields further down
     * hold the actual choice.
     */
    @BindView(R.id.tv_steel_mill_value)
    protected AppCompatTextView mSteelMillValueTv;
    @BindView(R.id.tv_zinc_coating)
    protected AppCompatTextView mZincCoatingTv;
    @BindView(R.id.tv_zinc_coating_value)
    protected AppCompatTextView mZincCoatingValueTv;
    @BindView(R.id.tv_zinc_flower)
    protected AppCompatTextView mZincFlowerTv;
    @BindView(R.id.tv_zinc_flower_value)
    protected AppCompatTextView mZincFlowerValueTv;
    @BindView(R.id.tv_delivery_form_value)
    protected AppCompatTextView mDeliveryFormValueTv;
    /**
     * The spray-paint label and value are shown or hidden together by setSprayPaintViewVisibility,
     * following isNeedSelectPaintingRequirement.
     */
    @BindView(R.id.tv_spray_paint)
    protected DrawableTextView mSprayPaintTv;
    @BindView(R.id.tv_spray_paint_value)
    protected AppCompatTextView mSprayPaintValueTv;
    @BindView(R.id.tv_foundation_setup)
    protected DrawableTextView mFoundationSetupTv;
    @BindView(R.id.tv_panel_value)
    protected AppCompatTextView mPanelValueTv;
    @BindView(R.id.tv_material_value)
    protected AppCompatTextView mMaterialValueTv;
    @BindView(R.id.tv_plate_width_value)
    protected AppCompatTextView mPlateWidthValueTv;
    /**
     * Body of the foundation section, shown or hidden in onSelect according to the header's
     * selection.
     */
    @BindView(R.id.cl_foundation_setup)
    protected ConstraintLayout mFoundationSetupCl;
    @BindView(R.id.rv_foundation_setup)
    protected RecyclerView mFoundationSetupRv;
    /**
     * Made visible only from getFoundationSetupSuccess or getFoundationSetupFailed, so the
     * foundation rows appear once a default-setup answer has been handled.
     */
    @BindView(R.id.cl_foundation_setup_child)
    protected ConstraintLayout mFoundationSetupChildCl;
    @BindView(R.id.tv_plate_thickness_grade_value)
    protected AppCompatTextView mPlateThicknessGradeValueTv;
    @BindView(R.id.tv_interface_setup)
    DrawableTextView mInterfaceSetupTv;
    /**
     * Body of the interface section. It holds the radio group, the fixed value and the unfixed row
     * list.
     */
    @BindView(R.id.cl_interface_setup)
    ConstraintLayout mInterfaceSetupCl;
    @BindView(R.id.rg_interface_setup)
    protected RadioGroup mInterfaceSetupRg;
    @BindView(R.id.rb_fixed_interface)
    protected DrawableRadioButton mFixedInterfaceRb;
    @BindView(R.id.tv_fixed_interface_value)
    protected AppCompatTextView mFixedInterfaceValueTv;
    /**
     * One row per unfixed interface type. Each row's type is picked with
     * REQUEST_CODE_SELECT_UNFIXED_INTERFACE_TYPE at the row index kept in mCurrentPosition.
     */
    @BindView(R.id.rv_interface_setup)
    protected RecyclerView mInterfaceSetupRv;
    @BindView(R.id.rb_unfixed_interface)
    protected DrawableRadioButton mUnfixedInterfaceRb;
    /**
     * Visible while unfixed interfaces are being edited. updateViewByFixedInterfaceType hides it
     * and updateViewByUnFixedInterfaceType shows it.
     */
    @BindView(R.id.cl_unfixed_interface)
    protected ConstraintLayout mUnfixedInterfaceCl;
    @BindView(R.id.tv_process_setup)
    protected DrawableTextView mProcessSetUpTv;
    /**
     * The process list mirrors the chosen interface types. Each row carries a parent interface
     * type and the processing technology picked for it.
     */
    @BindView(R.id.rv_process_setup)
    protected RecyclerView mProcessSetUpRv;
    @BindView(R.id.tv_german_check)
    protected DrawableTextView mGermanCheckTv;
    /**
     * German flange body. onSelect shows it directly only when the German adapter already has
     * rows; otherwise it waits for the German default-setup callbacks.
     */
    @BindView(R.id.cl_german_check)
    protected ConstraintLayout mGermanCheckCl;
    @BindView(R.id.tv_add_german_setup)
    AppCompatTextView mAddGermanSetupTv;
    @BindView(R.id.rv_german_setup)
    protected RecyclerView mGermanSetupRv;
    @BindView(R.id.tv_angle_iron_check)
    protected DrawableTextView mAngleIronCheckTv;
    @BindView(R.id.tv_add_angle_iron_setup)
    AppCompatTextView mAddAngleIronSetupTv;
    @BindView(R.id.rv_angle_iron_setup)
    protected RecyclerView mAngleIronSetupRv;
    /**
     * Made visible from the angle-iron default-setup callbacks, whether they succeed or fail.
     */
    @BindView(R.id.cl_angle_iron_check_child)
    protected ConstraintLayout mAngleIronCheckChildCl;
    @BindView(R.id.tv_angle_iron_material_value)
    protected AppCompatTextView mAngleIronMaterialValueTv;
    @BindView(R.id.tv_angle_iron_grade_value)
    protected AppCompatTextView mAngleIronGradeValueTv;
    @BindView(R.id.tv_angle_iron_hole_spacing_value)
    protected AppCompatTextView mAngleIronHoleSpacingValueTv;
    @BindView(R.id.tv_angle_iron_enlarged_size_value)
    protected AppCompatTextView mAngleIronEnlargedSizeValueTv;
    @BindView(R.id.tv_angle_iron_reduces_size_value)
    protected AppCompatTextView mAngleIronReducesSizeValueTv;
    @BindView(R.id.tv_angle_iron_painting)
    protected AppCompatTextView mAngleIronPaintingTv;
    @BindView(R.id.tv_angle_iron_painting_value)
    protected AppCompatTextView mAngleIronPaintingValueTv;
    @BindView(R.id.tv_angle_iron_tangential_or_not_value)
    protected AppCompatTextView mAngleIronTangentialOrNotValueTv;
    @BindView(R.id.cl_angle_iron_check)
    protected ConstraintLayout mAngleIronCheckCl;
    /**
     * Flange-frame body. setFlangeFrameSetUpViewVisibility hides it together with its header and
     * mViewLine4 when no German or angle-iron interface type is present.
     */
    @BindView(R.id.cl_flange_frame_setup)
    protected ConstraintLayout mFlangeFrameSetUpCl;
    @BindView(R.id.tv_flange_frame_setup)
    protected DrawableTextView mFlangeFrameSetUpTv;
    @BindView(R.id.tv_is_it_reinforced_value)
    protected AppCompatTextView mIsItReinforcedValueTv;
    @BindView(R.id.tv_reinforcement_model_value)
    protected AppCompatTextView mReinforcementModelValueTv;
    @BindView(R.id.tv_reinforcement_type_value)
    protected AppCompatTextView mReinforcementTypeValueTv;
    /**
     * Shown by the finished-product default-setup callbacks. mReinforcementSetUpCl is the outer
     * container, toggled by updateViewByIsItReinforced.
     */
    @BindView(R.id.cl_reinforcement_setup_child)
    protected ConstraintLayout mReinforcementSetUpChildCl;
    @BindView(R.id.cl_reinforcement_setup)
    protected ConstraintLayout mReinforcementSetUpCl;
    @BindView(R.id.cl_finished_product_setup)
    protected ConstraintLayout mfinishedProductSetUpCl;
    @BindView(R.id.tv_finished_product_setup)
    protected DrawableTextView mfinishedProductSetUpTv;
    @BindView(R.id.tv_welding_form_value)
    protected AppCompatTextView mWeldingFormValueTv;
    @BindView(R.id.tv_reinforcement_model)
    protected AppCompatTextView mReinforcementModelTv;
    @BindView(R.id.tv_welding_form)
    protected AppCompatTextView mWeldingFormTv;
    @BindView(R.id.rv_finished_product_setup)
    protected RecyclerView mFinishedProductSetupRv;
    @BindView(R.id.view_line3)
    View mViewLine3;
    @BindView(R.id.view_line4)
    View mViewLine4;


    /**
     * Each request code tells onActivityResult which picker a result belongs to. The values are
     * only compared, so each one must stay distinct from every other constant here.
     */
    private final int REQUEST_CODE_SELECT_STEEL_MILL = 1;
    private final int REQUEST_CODE_SELECT_ZINC_LAYER_REQUIREMENT = 2;
    private final int REQUEST_CODE_SELECT_ZINC_FLOWER_REQUIREMENT = 3;
    private final int REQUEST_CODE_SELECT_DELIVERY_FORM = 4;
    private final int REQUEST_CODE_SELECT_PANEL_REQUIREMENT = 5;
    private final int REQUEST_CODE_SELECT_MATERIAL_REQUIREMENT = 6;
    private final int REQUEST_CODE_SELECT_PLATE_WIDTH = 7;
    private final int REQUEST_CODE_SELECT_PAINTING_REQUIREMENT = 8;
    private final int REQUEST_CODE_SELECT_PLATE_THICKNESS_GRADE = 9;
    /**
     * Sheet thickness, unfixed interface type, interface technology, German model and thickness,
     * angle-iron model and weight, and reinforced number are row-level codes. Their results go
     * into the row at mCurrentPosition of the matching adapter.
     */
    private final int REQUEST_CODE_SELECT_SHEET_THICKNESS = 16;
    private final int REQUEST_CODE_SELECT_FIXED_INTERFACE_TYPE = 17;
    private final int REQUEST_CODE_SELECT_UNFIXED_INTERFACE_TYPE = 18;
    private final int REQUEST_CODE_SELECT_INTERFACE_TECHNOLOGY = 19;
    private final int REQUEST_CODE_SELECT_GERMANY_MODEL = 20;
    private final int REQUEST_CODE_SELECT_GERMANY_THICKNESS = 21;
    private final int REQUEST_CODE_SELECT_ANGLE_IRON_MODEL = 22;
    private final int REQUEST_CODE_SELECT_ANGLE_IRON_WEIGHT = 23;
    private final int REQUEST_CODE_SELECT_ANGLE_IRON_MATERIAL = 24;
    private final int REQUEST_CODE_SELECT_ANGLE_IRON_GRADE = 25;
    private final int REQUEST_CODE_SELECT_ANGLE_IRON_HOLE_SPACING = 32;
    private final int REQUEST_CODE_SELECT_ANGLE_IRON_ENLARGED_SIZE = 33;
    private final int REQUEST_CODE_SELECT_ANGLE_IRON_REDUCES_SIZE = 34;
    private final int REQUEST_CODE_SELECT_ANGLE_IRON_PAINTING = 35;
    private final int REQUEST_CODE_SELECT_ANGLE_IRON_TANGENTIAL_OR_NOT = 36;
    private final int REQUEST_CODE_SELECT_IS_IT_REINFORCED = 37;
    private final int REQUEST_CODE_SELECT_REINFORCEMENT_TYPE = 38;
    private final int REQUEST_CODE_SELECT_REINFORCEMENT_MODEL = 39;
    private final int REQUEST_CODE_SELECT_WELDING_FORM = 40;
    private final int REQUEST_CODE_SELECT_REINFORCED_NUMBER = 41;

    /**
     * Read from the "id" intent extra with a default of -1. It is sent as a string in the payload,
     * so a missing extra becomes "-1".
     */
    protected Long mRuleId;
    /**
     * A null bean means the choice has not been made yet. The validation chain tests these for
     * null, and the is... predicates compare their dict values.
     */
    public DictSerializableBean mSteelMillDictBean = null;
    public DictSerializableBean mZincLayerBean = null;
    public DictSerializableBean mZincFlowerBean = null;
    public DictSerializableBean mDeliveryFormBean = null;
    public DictSerializableBean mPanelRequirementBean = null;
    public DictSerializableBean mMaterialRequirementBean = null;
    public DictSerializableBean mPlateWidthBean = null;
    public DictSerializableBean mPaintingRequirementBean = null;
    public DictSerializableBean mPlateThicknessGradeBean = null;
    /**
     * Used only for a fixed interface. updateViewByFixedInterfaceType treats value "2" as the
     * angle-iron type and "3" as the German type.
     */
    public DictSerializableBean mInterfaceTypeBean = null;
    /**
     * Value "1" makes the angle-iron painting choice visible and required, through
     * isSelectBlackAngleIronMaterial.
     */
    public DictSerializableBean mAngleIronMaterical = null;
    public DictSerializableBean mAngleIronGrade = null;
    public DictSerializableBean mAngleIronHoleSpacing = null;
    public DictSerializableBean mAngleIronEnlargedSize = null;
    public DictSerializableBean mAngleIronReducesSize = null;
    public DictSerializableBean mAngleIronPainting = null;
    public DictSerializableBean mAngleIronTangentialOrNot = null;
    /**
     * Value "0" makes type, model, welding form and finished-product rows required, through
     * isReinforcement.
     */
    public DictSerializableBean mIsItReinforced = null;
    public DictSerializableBean mReinforcementType = null;
    public DictSerializableBean mReinforcementModel = null;
    public DictSerializableBean mWeldingForm = null;

    /**
     * Each adapter backs one RecyclerView. All are created in initialize, so any method that
     * touches them needs initialize to have run first.
     */
    protected FoundationSetUpAdapter mFoundationAdapter;
    protected InterfaceTypeAdapter mInterfaceTypeAdapter;
    protected ProcessSetUpAdapter mProcessSetUpAdapter;
    protected GermanyFlangeFrameAdapter mGermanyAdapter;
    protected AngleIronFlangeFrameAdapter mAngleIronAdapter;
    protected FinishedProductAdapter mFinishedProductAdapter;

    /**
     * Row index of the most recent row-level picker launch, shared by every list. Only one picker
     * is open at a time, and onActivityResult writes the returned bean into that index of the
     * adapter named by the request code.
     */
    private int mCurrentPosition = 0;


    /**
     * Shows or hides the body belonging to whichever registered header changed selection. The
     * German branch loads defaults lazily instead of toggling the body directly.
     */
    @Override
    public void onSelect(View v, boolean isSelected) {
        switch (v.getId()) {
            case R.id.tv_foundation_setup:
                mFoundationSetupCl.setVisibility(isSelected ? View.VISIBLE : View.GONE);
                break;
            case R.id.tv_interface_setup:
                mInterfaceSetupCl.setVisibility(isSelected ? View.VISIBLE : View.GONE);
                break;
            case R.id.tv_process_setup:
                mProcessSetUpRv.setVisibility(isSelected ? View.VISIBLE : View.GONE);
                break;
            case R.id.tv_flange_frame_setup:
                mFlangeFrameSetUpCl.setVisibility(isSelected ? View.VISIBLE : View.GONE);
                break;
            case R.id.tv_german_check:
                // With no German rows yet, it asks the presenter for the "germany" defaults once
                // and leaves the body hidden until the German callbacks make it visible. After
                // that, reselecting only shows the existing rows, so user edits are not refetched
                // over.
                if (isSelected) {
                    if (mGermanyAdapter.getItemCount() == 0) {
                        getPresenter().getValuationRuleSetUp("germany", "0");
                    } else {
                        mGermanCheckCl.setVisibility(View.VISIBLE);
                    }
                } else {
                    mGermanCheckCl.setVisibility(View.GONE);
                }
                break;
            case R.id.tv_angle_iron_check:
                mAngleIronCheckCl.setVisibility(isSelected ? View.VISIBLE : View.GONE);
                break;
            case R.id.tv_finished_product_setup:
                mfinishedProductSetUpCl.setVisibility(isSelected ? View.VISIBLE : View.GONE);
                break;
            default:
                break;
        }
    }


    /**
     * Also invoked with checkedId -1 when clearCheck runs, which falls into the default branch.
     * Code elsewhere relies on clearCheck followed by check to force this method to run even for
     * the already-checked button.
     */
    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        switch (checkedId) {
            case R.id.rb_fixed_interface:
                updateViewByFixedInterfaceType();
                break;
            case R.id.rb_unfixed_interface:
                // The first switch to unfixed fetches "duct_unfixed_interface_type" defaults. The
                // interface callbacks then call updateViewByUnFixedInterfaceType. Later switches
                // reuse the rows already in the adapter.
                if (mInterfaceTypeAdapter.getItemCount() == 0) {
                    getPresenter().getValuationRuleSetUp("duct_unfixed_interface_type", "0");
                } else {
                    updateViewByUnFixedInterfaceType();
                }
                break;
            default:
                break;
        }
    }

    /**
     * Called right after a row picker is launched, so that no view inside the lists keeps focus
     * while the picker screen is in front.
     */
    private void clearCurrentFocus() {
        View currentFocus = getCurrentFocus();
        if (currentFocus != null) {
            currentFocus.clearFocus();
        }
    }

    /**
     * Flings with zero velocity and then scrolls smoothly to the top. It is triggered by tapping
     * the title.
     */
    public void scrollTop() {
        mNestedScrollView.fling(0);
        mNestedScrollView.smoothScrollTo(0, 0);
    }


    /**
     * Registers this activity on every collapsible header and on the radio group, then wires each
     * list with its adapter, divider, child-click routing and swipe handling. Every row click
     * records the row in mCurrentPosition before it opens a picker.
     */
    @Override
    protected void initialize() {
        // The "l" suffix makes the default a long literal, matching getLongExtra.
        mRuleId = getIntent().getLongExtra("id", -1l);

        mFoundationSetupTv.setOnSelectListener(this);
        mInterfaceSetupTv.setOnSelectListener(this);
        mInterfaceSetupRg.setOnCheckedChangeListener(this);
        mProcessSetUpTv.setOnSelectListener(this);
        mFlangeFrameSetUpTv.setOnSelectListener(this);
        mGermanCheckTv.setOnSelectListener(this);
        mAngleIronCheckTv.setOnSelectListener(this);
        mfinishedProductSetUpTv.setOnSelectListener(this);


        // The assignment inside setAdapter keeps the field and the adapter attached to the view as
        // the same instance.
        mFoundationSetupRv.setAdapter(mFoundationAdapter = new FoundationSetUpAdapter());
        mFoundationSetupRv.addItemDecoration(new ColorDividerDecoration(0, getResources().getDimensionPixelSize(R.dimen.d_13)));
        mFoundationAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    case R.id.tv_thickness:
                        // Thickness options depend on the chosen material.
                        // mMaterialRequirementBean is dereferenced here, so a material must
                        // already have been picked before a thickness row is tapped.
                        mCurrentPosition = position;

                        // The query is Gson JSON of a GetSheetThicknessBean holding the
                        // "duct_require_texture" key and the material value. The title is
                        // formatted with the material label, and the adapter's current selections
                        // are passed to the picker.
                        DictByJsonActivity.start(OperateValuationRuleSetUpActivity.this, new Gson().toJson(new GetSheetThicknessBean(new KeyAndRangeMarkBean("duct_require_texture", mMaterialRequirementBean.getDictValue()))), getString(R.string.format_plate_thickness, mMaterialRequirementBean.getDictLabel()),
                                mFoundationAdapter.getSelectedDictList(), REQUEST_CODE_SELECT_SHEET_THICKNESS);
                        clearCurrentFocus();
                        break;
                    default:
                        break;
                }
            }
        });
        // Lets rows be swiped open. The delete handling for the interface list below reacts to a
        // child with id tv_delete.
        mFoundationSetupRv.addOnItemTouchListener(new SwipeItemLayout.OnSwipeItemTouchListener(this));


        mInterfaceSetupRv.setAdapter(mInterfaceTypeAdapter = new InterfaceTypeAdapter());
        mInterfaceSetupRv.addItemDecoration(new ColorDividerDecoration(0, getResources().getDimensionPixelSize(R.dimen.d_16)));
        mInterfaceTypeAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    case R.id.tv_thickness:
                        mCurrentPosition = position;
                        // The chosen type comes back as
                        // REQUEST_CODE_SELECT_UNFIXED_INTERFACE_TYPE. That result also appends the
                        // type to the process list and re-checks the unfixed button.
                        DictByTypeActivity.start(OperateValuationRuleSetUpActivity.this, getString(R.string.interface_type), "duct_interface_type", mInterfaceTypeAdapter.getSelectedDictList(), REQUEST_CODE_SELECT_UNFIXED_INTERFACE_TYPE);
                        clearCurrentFocus();
                        break;
                    // Clearing and re-checking the unfixed button makes onCheckedChanged run
                    // again. It then rebuilds the process list and the flange sections from the
                    // adapter's current rows.
                    case R.id.tv_delete:
                        mInterfaceSetupRg.clearCheck();
                        mInterfaceSetupRg.check(R.id.rb_unfixed_interface);
                        clearCurrentFocus();
                        break;
                    default:
                        break;
                }
            }
        });
        mInterfaceSetupRv.addOnItemTouchListener(new SwipeItemLayout.OnSwipeItemTouchListener(this));

        mProcessSetUpRv.setAdapter(mProcessSetUpAdapter = new ProcessSetUpAdapter());
        // Process rows are separated by a line of divider_line thickness in colour CCCCCC, inset
        // by d_13.
        mProcessSetUpRv.addItemDecoration(new LinearItemDecoration(getResources().getDimensionPixelSize(R.dimen.divider_line),
                getResources().getColor(R.color.colorCCCCCC), 2, 1,
                getResources().getDimensionPixelSize(R.dimen.d_13)));
        mProcessSetUpAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The technology options depend on the row's parent interface type. The parent's
                // dict value goes into the JSON query, and its label goes into the picker title.
                mCurrentPosition = position;
                RangeBean1 rangeBean1 = mProcessSetUpAdapter.getItem(position);
                // The row's current technology (rangeBean1.type) is passed so that the picker can
                // show it as preselected.
                DictByJsonActivity.start(OperateValuationRuleSetUpActivity.this, new Gson().toJson(new GetRestBean(new KeyAndRangeMarkBean("duct_interface_type", rangeBean1.parent.getDictValue()))), getString(R.string.format_interface_processing_technology, rangeBean1.parent.getDictLabel()),
                        rangeBean1.type, REQUEST_CODE_SELECT_INTERFACE_TECHNOLOGY);
            }
        });

        mGermanSetupRv.setAdapter(mGermanyAdapter = new GermanyFlangeFrameAdapter());
        mGermanSetupRv.addItemDecoration(new ColorDividerDecoration(0, getResources().getDimensionPixelSize(R.dimen.d_13)));
        mGermanyAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    case R.id.tv_model:
                        mCurrentPosition = position;
                        DictByTypeActivity.start(OperateValuationRuleSetUpActivity.this, getString(R.string.german_flange_frame_model_of_air_duct), "duct_german_flange_model", mGermanyAdapter.getSelectedDictList(), REQUEST_CODE_SELECT_GERMANY_MODEL);
                        clearCurrentFocus();
                        break;
                    case R.id.tv_thickness:
                        mCurrentPosition = position;
                        // Weight options are keyed by the German model. A row with an empty model
                        // label gets a toast and the model picker instead. Because
                        // mCurrentPosition is kept, the chosen model lands in the same row.
                        if (TextUtils.isEmpty(mGermanyAdapter.getItem(position).type1.getDictLabel())) {
                            ToastUtil.s(getString(R.string.select_german_flange_frame_model_of_air_duct));
                            DictByTypeActivity.start(OperateValuationRuleSetUpActivity.this, getString(R.string.german_flange_frame_model_of_air_duct), "duct_german_flange_model", mGermanyAdapter.getSelectedDictList(), REQUEST_CODE_SELECT_GERMANY_MODEL);
                        } else {
                            mCurrentPosition = position;
                            // The JSON query carries "duct_german_flange_model" with this row's
                            // model value. The row's current thickness (type2) is passed as the
                            // preselection.
                            DictByJsonActivity.start(OperateValuationRuleSetUpActivity.this, new Gson().toJson(new GetGermanThicknessBean(new KeyAndRangeMarkBean("duct_german_flange_model", mGermanyAdapter.getItem(position).type1.getDictValue()))), getString(R.string.german_flange_frame_weight_of_air_duct),
                                    mGermanyAdapter.getItem(position).type2, REQUEST_CODE_SELECT_GERMANY_THICKNESS);
                        }
                        clearCurrentFocus();
                        break;
                    default:
                        break;
                }
            }
        });
        mGermanSetupRv.addOnItemTouchListener(new SwipeItemLayout.OnSwipeItemTouchListener(this));

        mAngleIronSetupRv.setAdapter(mAngleIronAdapter = new AngleIronFlangeFrameAdapter());
        mAngleIronSetupRv.addItemDecoration(new ColorDividerDecoration(0, getResources().getDimensionPixelSize(R.dimen.d_13)));
        mAngleIronAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    case R.id.tv_model:
                        mCurrentPosition = position;
                        DictByTypeActivity.start(OperateValuationRuleSetUpActivity.this, getString(R.string.air_duct_angle_iron_flange_frame_model), "duct_angle_flange_type", mAngleIronAdapter.getSelectedDictList(), REQUEST_CODE_SELECT_ANGLE_IRON_MODEL);
                        clearCurrentFocus();
                        break;
                    // Angle-iron weight needs three inputs: material, grade and the row's model.
                    // Checks run in that order, and the first missing one opens its own picker
                    // with a toast. Only when all three are set does the weight picker open.
                    case R.id.tv_weight:
                        mCurrentPosition = position;
                        if (mAngleIronMaterical == null) {
                            ToastUtil.s(getString(R.string.select_material_requirements_of_angle_iron_flange));
                            // mAngleIronMaterical is null on this branch, so the material picker
                            // opens with no preselection. Its result also triggers the angle-iron
                            // defaults request when a grade already exists.
                            DictByTypeActivity.start(OperateValuationRuleSetUpActivity.this, getString(R.string.material_requirements_of_angle_iron_flange), "duct_angle_flange_texture", mAngleIronMaterical, REQUEST_CODE_SELECT_ANGLE_IRON_MATERIAL);
                        } else if (mAngleIronGrade == null) {
                            ToastUtil.s(getString(R.string.select_grade_of_angle_iron_flange));
                            DictByTypeActivity.start(OperateValuationRuleSetUpActivity.this, getString(R.string.grade_of_angle_iron_flange), "duct_angle_flange_weight", mAngleIronGrade, REQUEST_CODE_SELECT_ANGLE_IRON_GRADE);
                        } else if (TextUtils.isEmpty(mAngleIronAdapter.getItem(position).type1.getDictLabel())) {
                            ToastUtil.s(getString(R.string.select_air_duct_angle_iron_flange_frame_model));
                            DictByTypeActivity.start(OperateValuationRuleSetUpActivity.this, getString(R.string.air_duct_angle_iron_flange_frame_model), "duct_angle_flange_type", mAngleIronAdapter.getSelectedDictList(), REQUEST_CODE_SELECT_ANGLE_IRON_MODEL);
                        } else {
                            mCurrentPosition = position;
                            // Builds a three-key JSON query from the material value, the grade
                            // value and this row's model value. The row's current weight (type2)
                            // is passed as the preselection.
                            DictByJsonActivity.start(OperateValuationRuleSetUpActivity.this, new Gson().toJson(new GetAngleIronWeightBean(new KeyAndRangeMarkBean("duct_angle_flange_texture", mAngleIronMaterical.getDictValue()), new KeyAndRangeMarkBean("duct_angle_flange_weight", mAngleIronGrade.getDictValue()), new KeyAndRangeMarkBean("duct_angle_flange_type", mAngleIronAdapter.getItem(position).type1.getDictValue()))), getString(R.string.air_duct_angle_iron_flange_frame_weight),
                                    mAngleIronAdapter.getItem(position).type2, REQUEST_CODE_SELECT_ANGLE_IRON_WEIGHT);
                        }
                        clearCurrentFocus();
                        break;
                    default:
                        break;
                }
            }
        });
        mAngleIronSetupRv.addOnItemTouchListener(new SwipeItemLayout.OnSwipeItemTouchListener(this));

        mFinishedProductSetupRv.setAdapter(mFinishedProductAdapter = new FinishedProductAdapter());
        mFinishedProductAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    case R.id.tv_number:
                        //mReinforcementType: 加强筋类型 对应 duct_finished_reinforce_type :
                        //加强筋数量 反显加强筋每一项 加劲数字典： duct_finished_reinforce_type_reinforce_num
                        mCurrentPosition = position;
                        // Quantity options are keyed by the chosen reinforcement type, so
                        // mReinforcementType must already be set when a finished-product row's
                        // number is tapped.
                        DictByJsonActivity.start(OperateValuationRuleSetUpActivity.this, new Gson().toJson(new GetRestBean(new KeyAndRangeMarkBean("duct_finished_reinforce_type_reinforce_num", mReinforcementType.getDictValue()))), getString(R.string.format_reinforcement_quantity, mReinforcementType.getDictLabel()),
                                mFinishedProductAdapter.getSelectedDictList(), REQUEST_CODE_SELECT_REINFORCED_NUMBER);
                        clearCurrentFocus();
                        break;
                    default:
                        break;
                }
            }
        });
        // The divider is added after the click listener here; the other lists add it before. The
        // order of these calls does not change behaviour.
        mFinishedProductSetupRv.addItemDecoration(new ColorDividerDecoration(0, getResources().getDimensionPixelSize(R.dimen.d_16)));
        mFinishedProductSetupRv.addOnItemTouchListener(new SwipeItemLayout.OnSwipeItemTouchListener(this));
    }

    /**
     * The back arrow closes the screen; tapping the title scrolls the form back to the top.
     */
    @OnClick({R.id.iv_back, R.id.tv_title})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_title:
                scrollTop();
                break;
            default:
                break;
        }
    }

    /**
     * True only when a delivery form with value "1" is chosen. The same value gates painting, the
     * finished-product section and forced flange selection, and it blocks manual toggling of the
     * flange checks.
     */
    public boolean isReinforcementSetUp() {
        if (mDeliveryFormBean == null) {
            return false;
        }
        return mDeliveryFormBean.getDictValue().equals("1");
    }

    /**
     * Reinforcement details are required only for value "0". A null choice counts as not
     * reinforced.
     */
    private boolean isReinforcement() {
        if (mIsItReinforced == null) {
            return false;
        }
        return mIsItReinforced.getDictValue().equals("0");
    }

    /**
     * Material value "0" makes zinc coating and zinc flower visible, required and part of the
     * payload.
     */
    public boolean isSelectGalvanizedMaterial() {
        if (mMaterialRequirementBean == null) {
            return false;
        }
        return mMaterialRequirementBean.getDictValue().equals("0");
    }

    /**
     * Material value "1" makes angle-iron painting visible, required and part of the payload.
     */
    public boolean isSelectBlackAngleIronMaterial() {
        if (mAngleIronMaterical == null) {
            return false;
        }
        return mAngleIronMaterical.getDictValue().equals("1");
    }

    /**
     * 是否需要选择喷涂要求
     */
    public boolean isNeedSelectPaintingRequirement() {
        // Requires both beans. Example: delivery "1" with material "1" gives true. Delivery "1"
        // with material "2" gives false, so painting is hidden, not checked and not sent.
        return mDeliveryFormBean != null && mMaterialRequirementBean != null
                && mDeliveryFormBean.getDictValue().equals("1")
                &&
                (mMaterialRequirementBean.getDictValue().equals("0") || mMaterialRequirementBean.getDictValue().equals("1"));
    }

    /**
     * Returns null after showing a toast for the first missing choice. Otherwise it returns a bean
     * holding the rule id, the user id and an ordered list of entries. Each check that
     * dereferences a bean comes after the check proving that bean non-null, so the assembly branch
     * can read every field it needs.
     */
    protected AirDuctValuationRuleBean createAirDuctValuationRule() {
        // The order of checks is the order in which the user is told about gaps, so reordering
        // changes which toast appears first. The branches that test only an adapter's isInputAll
        // show no toast in this method and simply end with null.
        if (mSteelMillDictBean == null) {
            ToastUtil.s(getString(R.string.select_hint, getString(R.string.steel_mill)));
        } else if (mMaterialRequirementBean == null) {
            ToastUtil.s(getString(R.string.select_hint, getString(R.string.material_requirements)));
        } else if (isSelectGalvanizedMaterial() && mZincLayerBean == null) {
            ToastUtil.s(getString(R.string.select_hint, getString(R.string.zinc_coating_requirements)));
        } else if (isSelectGalvanizedMaterial() && mZincFlowerBean == null) {
            ToastUtil.s(getString(R.string.select_hint, getString(R.string.zinc_flower_requirement)));
        } else if (mDeliveryFormBean == null) {
            ToastUtil.s(getString(R.string.select_hint, getString(R.string.delivery_form)));
        } else if (mPanelRequirementBean == null) {
            ToastUtil.s(getString(R.string.select_hint, getString(R.string.panel_requirement)));
        } else if (mPlateWidthBean == null) {
            ToastUtil.s(getString(R.string.select_hint, getString(R.string.plate_width)));
        } else if (isNeedSelectPaintingRequirement() && mPaintingRequirementBean == null) {
            ToastUtil.s(getString(R.string.select_hint, getString(R.string.air_duct_spray_paint_requirements)));
        } else if (mPlateThicknessGradeBean == null) {
            ToastUtil.s(getString(R.string.select_hint, getString(R.string.plate_thickness_grade)));
        } else if (!mFoundationAdapter.isInputAll()) {
            //校验默认设置
        } else if (mFixedInterfaceRb.isChecked() && mInterfaceTypeBean == null) {
            // A fixed interface needs its single type. The unfixed case instead relies on the
            // interface adapter's isInputAll.
            ToastUtil.s(getString(R.string.select_hint, getString(R.string.interface_type)));
        } else if (mUnfixedInterfaceRb.isChecked() && !mInterfaceTypeAdapter.isInputAll()) {
            //校验默认设置
        } else if (mProcessSetUpAdapter.getItemCount() != 0 && !mProcessSetUpAdapter.isSelectAll()) {
            // Only checked when process rows exist. The toast names the parent interface type of
            // the first row still without a technology.
            ToastUtil.s(getString(R.string.select_hint, getString(R.string.format_interface_processing_technology, mProcessSetUpAdapter.getCurrentUnSelected().parent.getDictLabel())));
        } else if (hasGermanyInterfaceType() && mGermanCheckTv.isSelected() && !mGermanyAdapter.isInputAll()) {
            //校验默认设置
        } else if (mAngleIronCheckTv.isSelected() && mAngleIronMaterical == null && hasAngleIronInterfaceType()) {
            // All angle-iron checks apply only when the angle-iron header is selected and an
            // angle-iron interface type is present. Setting up an unrelated interface type never
            // demands these fields.
            ToastUtil.s(getString(R.string.select_hint, getString(R.string.material_requirements_of_angle_iron_flange)));
        } else if (mAngleIronCheckTv.isSelected() && mAngleIronGrade == null && hasAngleIronInterfaceType()) {
            ToastUtil.s(getString(R.string.select_hint, getString(R.string.grade_of_angle_iron_flange)));
        } else if (hasAngleIronInterfaceType() && mAngleIronCheckTv.isSelected() && !mAngleIronAdapter.isInputAll()) {
            //校验默认设置
        } else if (mAngleIronCheckTv.isSelected() && mAngleIronHoleSpacing == null && hasAngleIronInterfaceType()) {
            ToastUtil.s(getString(R.string.select_hint, getString(R.string.hole_spacing_of_angle_iron_flange_frame)));
        } else if (mAngleIronCheckTv.isSelected() && mAngleIronEnlargedSize == null && hasAngleIronInterfaceType()) {
            ToastUtil.s(getString(R.string.select_hint, getString(R.string.external_corner_iron_frame_enlarged_size)));
        } else if (mAngleIronCheckTv.isSelected() && mAngleIronReducesSize == null && hasAngleIronInterfaceType()) {
            ToastUtil.s(getString(R.string.select_hint, getString(R.string.inner_corner_iron_frame_reduces_size)));
        } else if (mAngleIronCheckTv.isSelected() && isSelectBlackAngleIronMaterial() && mAngleIronPainting == null && hasAngleIronInterfaceType()) {
            // Painting is demanded only for material value "1", matching the condition that shows
            // the painting row.
            ToastUtil.s(getString(R.string.select_hint, getString(R.string.requirements_for_angle_frame_painting)));
        } else if (mAngleIronCheckTv.isSelected() && mAngleIronTangentialOrNot == null && hasAngleIronInterfaceType()) {
            ToastUtil.s(getString(R.string.select_hint, getString(R.string.whether_the_angle_iron_frame_is_tangential_or_not)));
        } else if (isReinforcementSetUp() && mIsItReinforced == null) {
            // Reinforcement is asked about only for delivery form "1". Type, model and welding
            // form are then required only when the answer has value "0".
            ToastUtil.s(getString(R.string.select_hint, getString(R.string.is_it_reinforced)));
        } else if (isReinforcementSetUp() && isReinforcement() && mReinforcementType == null) {
            ToastUtil.s(getString(R.string.select_hint, getString(R.string.reinforcement_type)));
        } else if (isReinforcementSetUp() && isReinforcement() && mReinforcementModel == null) {
            ToastUtil.s(getString(R.string.select_hint, getString(R.string.reinforcement_model)));
        } else if (isReinforcementSetUp() && isReinforcement() && isNeedSelectWeldingForm() && mWeldingForm == null) {
            // This check is reached only after the type check above has passed, so
            // isNeedSelectWeldingForm never sees a null type here.
            ToastUtil.s(getString(R.string.select_hint, getString(R.string.welding_form)));
        } else if (isReinforcementSetUp() && isReinforcement() && !mFinishedProductAdapter.isInputAll()) {
            //校验默认设置
        } else {
            // Entries are added in a fixed order. For example, material "0" with delivery "1"
            // yields steel mill, material, zinc layer, zinc flower, delivery form, panel, plate
            // width and painting, then the thickness grade and the later sections.
            List<AirDuctRuteBean> airDuctRuteBeanList = new ArrayList<>();
            // 钢厂
            airDuctRuteBeanList.add(new AirDuctRuteBean(mSteelMillDictBean.getKeyId(), mSteelMillDictBean.getDictValue()));
            // 材质要求
            airDuctRuteBeanList.add(new AirDuctRuteBean(mMaterialRequirementBean.getKeyId(), mMaterialRequirementBean.getDictValue()));
            // These optional entries use the same predicates as the validation, so each one added
            // was proven non-null above.
            if (isSelectGalvanizedMaterial()) {
                // 镀锌层要求
                airDuctRuteBeanList.add(new AirDuctRuteBean(mZincLayerBean.getKeyId(), mZincLayerBean.getDictValue()));
                // 锌花要求
                airDuctRuteBeanList.add(new AirDuctRuteBean(mZincFlowerBean.getKeyId(), mZincFlowerBean.getDictValue()));
            }
            //交货形式
            airDuctRuteBeanList.add(new AirDuctRuteBean(mDeliveryFormBean.getKeyId(), mDeliveryFormBean.getDictValue()));
            //面板要求
            airDuctRuteBeanList.add(new AirDuctRuteBean(mPanelRequirementBean.getKeyId(), mPanelRequirementBean.getDictValue()));
            //宽板要求
            airDuctRuteBeanList.add(new AirDuctRuteBean(mPlateWidthBean.getKeyId(), mPlateWidthBean.getDictValue()));
            if (isNeedSelectPaintingRequirement()) {
                // 喷涂要求
                airDuctRuteBeanList.add(new AirDuctRuteBean(mPaintingRequirementBean.getKeyId(), mPaintingRequirementBean.getDictValue()));
            }
            // The thickness grade entry also carries the foundation rows as its thickness list,
            // instead of sending them as separate entries.
            AirDuctRuteBean plateThickness = new AirDuctRuteBean(mPlateThicknessGradeBean.getKeyId(), mPlateThicknessGradeBean.getDictValue());
            plateThickness.setThicknessList(mFoundationAdapter.getAirDuctRuteList());
            //板厚等级
            airDuctRuteBeanList.add(plateThickness);
            // The fixed interface is wrapped in a one-element interface list, so both interface
            // modes produce the same shape: an entry whose only content is an interface list.
            if (mFixedInterfaceRb.isChecked()) {
                //固定接口类型
                AirDuctRuteBean bean = new AirDuctRuteBean(mInterfaceTypeBean.getKeyId(), mInterfaceTypeBean.getDictValue());
                // Takes process row 0, which updateViewByFixedInterfaceType filled from the single
                // fixed type. That row's technology is attached as ductInterfaceTechnology.
                RangeBean1 rangeBean1 = mProcessSetUpAdapter.getItem(0);
                bean.setDuctInterfaceTechnology(new AirDuctRuteBean(rangeBean1.type.getKeyId(), rangeBean1.type.getDictValue()));
                List<AirDuctRuteBean> ductInterfaceTypeList = new ArrayList<>();
                ductInterfaceTypeList.add(bean);

                AirDuctRuteBean interfaceTypeBean = new AirDuctRuteBean();
                interfaceTypeBean.setInterfaceList(ductInterfaceTypeList);
                airDuctRuteBeanList.add(interfaceTypeBean);
            } else if (mUnfixedInterfaceRb.isChecked()) {
                //非固定接口类型
                AirDuctRuteBean interfaceTypeBean = new AirDuctRuteBean();
                // For unfixed interfaces, the adapter builds the list from its rows together with
                // the process rows, which hold each type's technology.
                interfaceTypeBean.setInterfaceList(mInterfaceTypeAdapter.getAirDuctRuteList(mProcessSetUpAdapter.getData()));
                airDuctRuteBeanList.add(interfaceTypeBean);
            }
            // When a German type is present, either the German rows are sent or, if the section is
            // deselected, an explicit "duct_germany_flange_frame_yes_no" entry with value "0" is
            // sent.
            if (hasGermanyInterfaceType()) {
                if (mGermanCheckTv.isSelected()) {
                    AirDuctRuteBean germanyFlangeFrame = new AirDuctRuteBean();
                    germanyFlangeFrame.setGermanyFlangeTypeList(mGermanyAdapter.getAirDuctGermanyRuteList());
                    airDuctRuteBeanList.add(germanyFlangeFrame);
                } else {
                    airDuctRuteBeanList.add(new AirDuctRuteBean("duct_germany_flange_frame_yes_no", "0"));
                }
            }
            // The angle-iron section mirrors the German handling. Scalar choices and the row list
            // are added in a fixed order, and a deselected section sends
            // "duct_angle_flange_frame_yes_no" with "0".
            if (hasAngleIronInterfaceType()) {
                if (mAngleIronCheckTv.isSelected()) {
                    //角铁材质
                    airDuctRuteBeanList.add(new AirDuctRuteBean(mAngleIronMaterical.getKeyId(), mAngleIronMaterical.getDictValue()));
                    //角铁法兰等级
                    airDuctRuteBeanList.add(new AirDuctRuteBean(mAngleIronGrade.getKeyId(), mAngleIronGrade.getDictValue()));
                    AirDuctRuteBean angleIronFlangeFrame = new AirDuctRuteBean();
                    angleIronFlangeFrame.setAngleIronFlangeTypeList(mAngleIronAdapter.getAirDuctAngleIronRuteList());
                    airDuctRuteBeanList.add(angleIronFlangeFrame);
                    //角铁冲孔间距
                    airDuctRuteBeanList.add(new AirDuctRuteBean(mAngleIronHoleSpacing.getKeyId(), mAngleIronHoleSpacing.getDictValue()));
                    //角铁外角铁架放大尺寸
                    airDuctRuteBeanList.add(new AirDuctRuteBean(mAngleIronEnlargedSize.getKeyId(), mAngleIronEnlargedSize.getDictValue()));
                    //角铁内角铁架缩小尺寸
                    airDuctRuteBeanList.add(new AirDuctRuteBean(mAngleIronReducesSize.getKeyId(), mAngleIronReducesSize.getDictValue()));
                    //角铁材质为“黑角铁”时，才需此项
                    if (isSelectBlackAngleIronMaterial()) {
                        airDuctRuteBeanList.add(new AirDuctRuteBean(mAngleIronPainting.getKeyId(), mAngleIronPainting.getDictValue()));
                    }
                    //角铁角铁架是否切角
                    airDuctRuteBeanList.add(new AirDuctRuteBean(mAngleIronTangentialOrNot.getKeyId(), mAngleIronTangentialOrNot.getDictValue()));
                } else {
                    airDuctRuteBeanList.add(new AirDuctRuteBean("duct_angle_flange_frame_yes_no", "0"));
                }
            }
            //是否加强
            if (isReinforcementSetUp()) {
                // The reinforced answer is sent whenever delivery is "1". The type, model,
                // optional welding form and finished-product rows follow only when that answer is
                // "0".
                airDuctRuteBeanList.add(new AirDuctRuteBean(mIsItReinforced.getKeyId(), mIsItReinforced.getDictValue()));
                if (isReinforcement()) {
                    airDuctRuteBeanList.add(new AirDuctRuteBean(mReinforcementType.getKeyId(), mReinforcementType.getDictValue()));
                    airDuctRuteBeanList.add(new AirDuctRuteBean(mReinforcementModel.getKeyId(), mReinforcementModel.getDictValue()));
                    if (isNeedSelectWeldingForm()) {
                        airDuctRuteBeanList.add(new AirDuctRuteBean(mWeldingForm.getKeyId(), mWeldingForm.getDictValue()));
                    }
                    AirDuctRuteBean finishedArticleNumber = new AirDuctRuteBean();
                    finishedArticleNumber.setReinforceTheArticleNumber(mFinishedProductAdapter.getAirDuctRuteList());
                    airDuctRuteBeanList.add(finishedArticleNumber);
                }

            }

            // Both ids are converted with String.valueOf, so the payload carries them as text.
            AirDuctValuationRuleBean bean = new AirDuctValuationRuleBean(String.valueOf(mRuleId), String.valueOf(UserUtil.getUserId()), airDuctRuteBeanList);
            return bean;
        }
        // Reached after any failed check, including the adapter checks that show no toast here.
        return null;
    }


    /**
     * Each picker is titled with the clicked label's text, keyed by the dictionary type shown, and
     * preselects the current bean, which may be null. The cast assumes every listed id is an
     * AppCompatTextView.
     */
    @OnClick({R.id.tv_steel_mill, R.id.tv_zinc_coating, R.id.tv_zinc_flower,
            R.id.tv_delivery_form, R.id.tv_panel, R.id.tv_material, R.id.tv_plate_width, R.id.tv_spray_paint})
    public void onRequirementsViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_steel_mill:
                DictByTypeActivity.start(this, ((AppCompatTextView) view).getText().toString(), "duct_require_mill", mSteelMillDictBean, REQUEST_CODE_SELECT_STEEL_MILL);
                break;
            case R.id.tv_zinc_coating:
                DictByTypeActivity.start(this, ((AppCompatTextView) view).getText().toString(), "duct_require_zinc", mZincLayerBean, REQUEST_CODE_SELECT_ZINC_LAYER_REQUIREMENT);
                break;
            case R.id.tv_zinc_flower:
                DictByTypeActivity.start(this, ((AppCompatTextView) view).getText().toString(), "duct_require_spangles", mZincFlowerBean, REQUEST_CODE_SELECT_ZINC_FLOWER_REQUIREMENT);
                break;
            case R.id.tv_delivery_form:
                DictByTypeActivity.start(this, ((AppCompatTextView) view).getText().toString(), "duct_require_delivery", mDeliveryFormBean, REQUEST_CODE_SELECT_DELIVERY_FORM);
                break;
            case R.id.tv_panel:
                DictByTypeActivity.start(this, ((AppCompatTextView) view).getText().toString(), "duct_require_panel", mPanelRequirementBean, REQUEST_CODE_SELECT_PANEL_REQUIREMENT);
                break;
            case R.id.tv_material:
                DictByTypeActivity.start(this, ((AppCompatTextView) view).getText().toString(), "duct_require_texture", mMaterialRequirementBean, REQUEST_CODE_SELECT_MATERIAL_REQUIREMENT);
                break;
            case R.id.tv_plate_width:
                DictByTypeActivity.start(this, ((AppCompatTextView) view).getText().toString(), "duct_require_width_panel", mPlateWidthBean, REQUEST_CODE_SELECT_PLATE_WIDTH);
                break;
            case R.id.tv_spray_paint:
                DictByTypeActivity.start(this, ((AppCompatTextView) view).getText().toString(), "duct_require_spray_lacquer", mPaintingRequirementBean, REQUEST_CODE_SELECT_PAINTING_REQUIREMENT);
                break;
            default:
                break;
        }
    }

    /**
     * A cancelled picker or missing data leaves all state unchanged. Every branch reads the chosen
     * bean from the "obj" extra.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK && data != null) {

            switch (requestCode) {
                case REQUEST_CODE_SELECT_STEEL_MILL: {
                    DictSerializableBean bean = (DictSerializableBean) data.getSerializableExtra("obj");
                    mSteelMillDictBean = bean;
                    mSteelMillValueTv.setText(bean.getDictLabel());
                    break;
                }
                case REQUEST_CODE_SELECT_ZINC_LAYER_REQUIREMENT: {
                    DictSerializableBean bean = (DictSerializableBean) data.getSerializableExtra("obj");
                    mZincLayerBean = bean;
                    mZincCoatingValueTv.setText(bean.getDictLabel());
                    break;
                }
                case REQUEST_CODE_SELECT_ZINC_FLOWER_REQUIREMENT: {
                    DictSerializableBean bean = (DictSerializableBean) data.getSerializableExtra("obj");
                    mZincFlowerBean = bean;
                    mZincFlowerValueTv.setText(bean.getDictLabel());
                    break;
                }
                case REQUEST_CODE_SELECT_DELIVERY_FORM: {
                    DictSerializableBean bean = (DictSerializableBean) data.getSerializableExtra("obj");
                    mDeliveryFormBean = bean;
                    mDeliveryFormValueTv.setText(bean.getDictLabel());
                    // The delivery form affects painting, the finished-product section and forced
                    // flange selection, so those views are re-evaluated right after it is stored.
                    updateViewByDeliveryForm();
                    break;
                }
                case REQUEST_CODE_SELECT_PANEL_REQUIREMENT: {
                    DictSerializableBean bean = (DictSerializableBean) data.getSerializableExtra("obj");
                    mPanelRequirementBean = bean;
                    mPanelValueTv.setText(bean.getDictLabel());
                    break;
                }
                case REQUEST_CODE_SELECT_MATERIAL_REQUIREMENT: {
                    DictSerializableBean bean = (DictSerializableBean) data.getSerializableExtra("obj");
                    mMaterialRequirementBean = bean;
                    mMaterialValueTv.setText(bean.getDictLabel());
                    // The view update runs before the request so that zinc and painting rows
                    // reflect the new material at once. The presenter is then asked about
                    // "duct_require_texture" for this material's value.
                    updateViewByMaterialRequirement();
                    getPresenter().getValuationRuleSetUp("duct_require_texture", mMaterialRequirementBean.getDictValue());
                    break;
                }
                case REQUEST_CODE_SELECT_PLATE_WIDTH: {
                    DictSerializableBean bean = (DictSerializableBean) data.getSerializableExtra("obj");
                    mPlateWidthBean = bean;
                    mPlateWidthValueTv.setText(bean.getDictLabel());
                    break;
                }
                case REQUEST_CODE_SELECT_PAINTING_REQUIREMENT: {
                    DictSerializableBean bean = (DictSerializableBean) data.getSerializableExtra("obj");
                    mPaintingRequirementBean = bean;
                    mSprayPaintValueTv.setText(bean.getDictLabel());
                    break;
                }
                case REQUEST_CODE_SELECT_PLATE_THICKNESS_GRADE: {
                    DictSerializableBean bean = (DictSerializableBean) data.getSerializableExtra("obj");
                    mPlateThicknessGradeBean = bean;
                    mPlateThicknessGradeValueTv.setText(bean.getDictLabel());
                    break;
                }
                case REQUEST_CODE_SELECT_SHEET_THICKNESS: {
                    // Writes the thickness into the row recorded when the picker opened, then
                    // refreshes only that row.
                    mFoundationAdapter.getItem(mCurrentPosition).type = (DictSerializableBean) data.getSerializableExtra("obj");
                    mFoundationAdapter.notifyItemChanged(mCurrentPosition);
                    break;
                }
                case REQUEST_CODE_SELECT_FIXED_INTERFACE_TYPE: {
                    DictSerializableBean bean = (DictSerializableBean) data.getSerializableExtra("obj");
                    mInterfaceTypeBean = bean;
                    mFixedInterfaceValueTv.setText(bean.getDictLabel());
                    // clearCheck followed by check forces onCheckedChanged even if fixed was
                    // already checked. This re-runs updateViewByFixedInterfaceType with the new
                    // type.
                    mInterfaceSetupRg.clearCheck();
                    mInterfaceSetupRg.check(R.id.rb_fixed_interface);
                    break;
                }
                case REQUEST_CODE_SELECT_UNFIXED_INTERFACE_TYPE: {
                    // Stores the type in its row and appends it to the process list. Re-checking
                    // unfixed then runs updateViewByUnFixedInterfaceType, which replaces the
                    // process list from the interface rows and recomputes the flange sections.
                    mInterfaceTypeAdapter.getItem(mCurrentPosition).type = (DictSerializableBean) data.getSerializableExtra("obj");
                    mInterfaceTypeAdapter.notifyItemChanged(mCurrentPosition);
                    mProcessSetUpAdapter.addData(mInterfaceTypeAdapter.getItem(mCurrentPosition).type);

                    mInterfaceSetupRg.clearCheck();
                    mInterfaceSetupRg.check(R.id.rb_unfixed_interface);
                    break;
                }
                case REQUEST_CODE_SELECT_INTERFACE_TECHNOLOGY:
                    // The process adapter stores the returned technology in the row at
                    // mCurrentPosition.
                    mProcessSetUpAdapter.refreshData(mCurrentPosition, (DictSerializableBean) data.getSerializableExtra("obj"));
                    break;
                case REQUEST_CODE_SELECT_GERMANY_MODEL: {
                    mGermanyAdapter.getItem(mCurrentPosition).type1 = (DictSerializableBean) data.getSerializableExtra("obj");
                    mGermanyAdapter.notifyItemChanged(mCurrentPosition);
                    break;
                }
                case REQUEST_CODE_SELECT_GERMANY_THICKNESS: {
                    mGermanyAdapter.getItem(mCurrentPosition).type2 = (DictSerializableBean) data.getSerializableExtra("obj");
                    mGermanyAdapter.notifyItemChanged(mCurrentPosition);
                    break;
                }
                case REQUEST_CODE_SELECT_ANGLE_IRON_MODEL: {
                    mAngleIronAdapter.getItem(mCurrentPosition).type1 = (DictSerializableBean) data.getSerializableExtra("obj");
                    mAngleIronAdapter.notifyItemChanged(mCurrentPosition);
                    break;
                }
                case REQUEST_CODE_SELECT_ANGLE_IRON_WEIGHT: {
                    mAngleIronAdapter.getItem(mCurrentPosition).type2 = (DictSerializableBean) data.getSerializableExtra("obj");
                    mAngleIronAdapter.notifyItemChanged(mCurrentPosition);
                    break;
                }
                case REQUEST_CODE_SELECT_ANGLE_IRON_MATERIAL: {
                    mAngleIronMaterical = (DictSerializableBean) data.getSerializableExtra("obj");
                    mAngleIronMaterialValueTv.setText(mAngleIronMaterical.getDictLabel());
                    // Painting visibility follows the new material. Angle-iron defaults are
                    // requested only once a grade also exists, keyed by the material value.
                    updateViewByAngleIronMaterical();
                    if (mAngleIronGrade != null) {
                        getPresenter().getValuationRuleSetUp("angle_iron", mAngleIronMaterical.getDictValue());
                    }
                    break;
                }
                case REQUEST_CODE_SELECT_ANGLE_IRON_GRADE: {
                    mAngleIronGrade = (DictSerializableBean) data.getSerializableExtra("obj");
                    mAngleIronGradeValueTv.setText(mAngleIronGrade.getDictLabel());
                    // Mirror of the material branch: whichever of material and grade is chosen
                    // second triggers the "angle_iron" request, always keyed by the material
                    // value.
                    if (mAngleIronMaterical != null) {
                        getPresenter().getValuationRuleSetUp("angle_iron", mAngleIronMaterical.getDictValue());
                    }
                    break;
                }
                case REQUEST_CODE_SELECT_ANGLE_IRON_HOLE_SPACING: {
                    mAngleIronHoleSpacing = (DictSerializableBean) data.getSerializableExtra("obj");
                    mAngleIronHoleSpacingValueTv.setText(mAngleIronHoleSpacing.getDictLabel());
                    break;
                }
                case REQUEST_CODE_SELECT_ANGLE_IRON_ENLARGED_SIZE: {
                    mAngleIronEnlargedSize = (DictSerializableBean) data.getSerializableExtra("obj");
                    mAngleIronEnlargedSizeValueTv.setText(mAngleIronEnlargedSize.getDictLabel());
                    break;
                }
                case REQUEST_CODE_SELECT_ANGLE_IRON_REDUCES_SIZE: {
                    mAngleIronReducesSize = (DictSerializableBean) data.getSerializableExtra("obj");
                    mAngleIronReducesSizeValueTv.setText(mAngleIronReducesSize.getDictLabel());
                    break;
                }
                case REQUEST_CODE_SELECT_ANGLE_IRON_PAINTING: {
                    mAngleIronPainting = (DictSerializableBean) data.getSerializableExtra("obj");
                    mAngleIronPaintingValueTv.setText(mAngleIronPainting.getDictLabel());
                    break;
                }
                case REQUEST_CODE_SELECT_ANGLE_IRON_TANGENTIAL_OR_NOT: {
                    mAngleIronTangentialOrNot = (DictSerializableBean) data.getSerializableExtra("obj");
                    mAngleIronTangentialOrNotValueTv.setText(mAngleIronTangentialOrNot.getDictLabel());
                    break;
                }
                case REQUEST_CODE_SELECT_IS_IT_REINFORCED: {
                    mIsItReinforced = (DictSerializableBean) data.getSerializableExtra("obj");
                    mIsItReinforcedValueTv.setText(mIsItReinforced.getDictLabel());
                    // Shows or hides the reinforcement details container according to the new
                    // answer.
                    updateViewByIsItReinforced();
                    break;
                }
                case REQUEST_CODE_SELECT_REINFORCEMENT_TYPE: {
                    mReinforcementType = (DictSerializableBean) data.getSerializableExtra("obj");
                    mReinforcementTypeValueTv.setText(mReinforcementType.getDictLabel());
                    // Changing the type clears any chosen model, because model options are keyed
                    // by type. It then requests "duct_finished_reinforce_type" setup for the new
                    // type's value.
                    updateViewByReinforcementType();
                    getPresenter().getValuationRuleSetUp("duct_finished_reinforce_type", mReinforcementType.getDictValue());
                    break;
                }
                case REQUEST_CODE_SELECT_REINFORCEMENT_MODEL: {
                    mReinforcementModel = (DictSerializableBean) data.getSerializableExtra("obj");
                    mReinforcementModelValueTv.setText(mReinforcementModel.getDictLabel());
                    break;
                }
                case REQUEST_CODE_SELECT_WELDING_FORM: {
                    mWeldingForm = (DictSerializableBean) data.getSerializableExtra("obj");
                    mWeldingFormValueTv.setText(mWeldingForm.getDictLabel());
                    break;
                }
                case REQUEST_CODE_SELECT_REINFORCED_NUMBER: {
                    // Stores the reinforcement quantity in the finished-product row that was
                    // tapped, then redraws that row.
                    mFinishedProductAdapter.getItem(mCurrentPosition).type = (DictSerializableBean) data.getSerializableExtra("obj");
                    mFinishedProductAdapter.notifyItemChanged(mCurrentPosition);
                    break;
                }
                default:
                    break;
            }
        }
    }

    /**
     * Dereferences mReinforcementType without a null test, so callers must invoke it only after a
     * type is chosen. Value "1" makes welding form required.
     */
    public boolean isNeedSelectWeldingForm() {
        return mReinforcementType.getDictValue().equals("1");
    }

    /**
     * Always shows the model row, clears the old model, and shows the welding form only for type
     * "1".
     */
    public void updateViewByReinforcementType() {
        setReinforcementModelViewVisibility(View.VISIBLE);
        resetReinforcementModelValue();

        if (isNeedSelectWeldingForm()) {
            setWeldingFormViewVisibility(View.VISIBLE);
        } else {
            setWeldingFormViewVisibility(View.GONE);
        }
    }

    /**
     * Value "0" shows the reinforcement container and "1" hides it. Any other value leaves its
     * visibility as it was.
     */
    public void updateViewByIsItReinforced() {
        switch (mIsItReinforced.getDictValue()) {
            case "0":
                //需要
                mReinforcementSetUpCl.setVisibility(View.VISIBLE);
                break;
            case "1":
                //不需要
                mReinforcementSetUpCl.setVisibility(View.GONE);
                break;
            default:
                break;
        }
    }

    /**
     * Rebuilds the process list from the interface rows and hides the process section when there
     * are none. It then shows flange sections for whichever of angle-iron and German types the
     * rows contain.
     */
    public void updateViewByUnFixedInterfaceType() {
        mUnfixedInterfaceCl.setVisibility(View.VISIBLE);
        mProcessSetUpAdapter.replace(mInterfaceTypeAdapter.getData());
        setProcessViewVisibility(mProcessSetUpAdapter.getItemCount() == 0 ? View.GONE : View.VISIBLE);
        if (mInterfaceTypeAdapter.getItemCount() == 0) {
            setGermanAngleIronFlangeView(false, false);
        } else {
            setGermanAngleIronFlangeView(mInterfaceTypeAdapter.hasAngleIronFlangeInterfaceType(),
                    mInterfaceTypeAdapter.hasGermanFlangeInterfaceType());
        }
    }

    public void setFlangeFrameSetUpViewVisibility(int visibility) {
        mFlangeFrameSetUpTv.setVisibility(visibility);
        mFlangeFrameSetUpCl.setVisibility(visibility);

        mViewLine4.setVisibility(visibility);
    }

    public void setWeldingFormViewVisibility(int visibility) {
        mWeldingFormTv.setVisibility(visibility);
        mWeldingFormValueTv.setVisibility(visibility);
    }

    /**
     * Note the argument order: angle iron first, German second. A present type may auto-select its
     * check when isMust... says so, but never deselects it. A missing type hides and deselects its
     * check, so validation and the payload skip that section.
     */
    private void setGermanAngleIronFlangeView(boolean hasAngleIron, boolean hasGerman) {
        if (!hasAngleIron && !hasGerman) {
            setFlangeFrameSetUpViewVisibility(View.GONE);
        } else {
            setFlangeFrameSetUpViewVisibility(View.VISIBLE);
            if (hasGerman) {
                mGermanCheckTv.setVisibility(View.VISIBLE);
                if (!mGermanCheckTv.isSelected()) {
                    if (isMustSelectGermanFlangeFrame()) {
                        mGermanCheckTv.setSelected(true);
                    }
                }
            } else {
                mGermanCheckTv.setVisibility(View.GONE);
                mGermanCheckTv.setSelected(false);
            }
            if (hasAngleIron) {
                mAngleIronCheckTv.setVisibility(View.VISIBLE);
                if (!mAngleIronCheckTv.isSelected()) {
                    if (isMustSelectAngleIronFlangeFrame()) {
                        mAngleIronCheckTv.setSelected(true);
                    }
                }
            } else {
                mAngleIronCheckTv.setVisibility(View.GONE);
                mAngleIronCheckTv.setSelected(false);
            }
        }
    }

    public void setProcessViewVisibility(int visibility) {
        mProcessSetUpTv.setVisibility(visibility);

        if (visibility == View.VISIBLE) {
            mProcessSetUpRv.setVisibility(mProcessSetUpTv.isSelected() ? View.VISIBLE : View.GONE);
        } else {
            mProcessSetUpRv.setVisibility(View.GONE);
        }
        mViewLine3.setVisibility(visibility);
    }

    /**
     * A fixed interface hides the unfixed rows. Without a type, the process and flange sections
     * are hidden; with one, the process list is replaced by that single type.
     */
    public void updateViewByFixedInterfaceType() {
        mUnfixedInterfaceCl.setVisibility(View.GONE);
        if (mInterfaceTypeBean == null) {
            setProcessViewVisibility(View.GONE);
            setGermanAngleIronFlangeView(false, false);
        } else {
            setProcessViewVisibility(View.VISIBLE);
            mProcessSetUpAdapter.replace(mInterfaceTypeBean);
            // Fixed value "2" counts as angle iron and "3" as German. hasAngleIronInterfaceType
            // and hasGermanyInterfaceType use the same values.
            setGermanAngleIronFlangeView(
                    mInterfaceTypeBean.getDictValue().equals("2"),
                    mInterfaceTypeBean.getDictValue().equals("3"));
        }
    }

    /**
     * Reads the radio group directly. With neither button checked it returns false, and a fixed
     * type other than "3" also gives false.
     */
    public boolean hasGermanyInterfaceType() {
        if (mFixedInterfaceRb.isChecked()) {
            if (mInterfaceTypeBean == null) {
                return false;
            }
            switch (mInterfaceTypeBean.getDictValue()) {
                case "3":
                    return true;
                default:
                    break;
            }
        } else if (mUnfixedInterfaceRb.isChecked()) {
            return mInterfaceTypeAdapter.hasGermanFlangeInterfaceType();
        }
        return false;
    }

    /**
     * Same structure as hasGermanyInterfaceType, with value "2" for a fixed interface and the
     * adapter's angle-iron test for unfixed rows.
     */
    public boolean hasAngleIronInterfaceType() {
        if (mFixedInterfaceRb.isChecked()) {
            if (mInterfaceTypeBean == null) {
                return false;
            }
            switch (mInterfaceTypeBean.getDictValue()) {
                case "2":
                    return true;
                default:
                    break;
            }
        } else if (mUnfixedInterfaceRb.isChecked()) {
            return mInterfaceTypeAdapter.hasAngleIronFlangeInterfaceType();
        }
        return false;
    }


    /**
     * 交货形式取值为 "1" 且接口类型中包含德式法兰时，必须选择德式法兰框
     */
    private boolean isMustSelectGermanFlangeFrame() {
        // Because hasGermanyInterfaceType reads the radio group, the result depends on which
        // button is checked when this is called.
        if (mDeliveryFormBean == null) {
            return false;
        }
        return mDeliveryFormBean.getDictValue().equals("1") && hasGermanyInterfaceType();
    }

    /**
     * 交货形式取值为 "1" 且接口类型中包含角铁法兰时，必须选择角铁法兰框
     */
    private boolean isMustSelectAngleIronFlangeFrame() {
        if (mDeliveryFormBean == null) {
            return false;
        }
        return mDeliveryFormBean.getDictValue().equals("1") && hasAngleIronInterfaceType();
    }


    /**
     * For example, choosing delivery "1" with a German type present selects the German check.
     * Choosing another delivery form later leaves it selected, because this method only ever
     * selects.
     */
    public void updateViewByDeliveryForm() {
        setSprayPaintViewVisibility(isNeedSelectPaintingRequirement() ? View.VISIBLE : View.GONE);
        setFinishedProductViewVisibility(isReinforcementSetUp() ? View.VISIBLE : View.GONE);

        if (!mGermanCheckTv.isSelected()) {
            if (isMustSelectGermanFlangeFrame()) {
                mGermanCheckTv.setSelected(true);
            }
        }

        if (!mAngleIronCheckTv.isSelected()) {
            if (isMustSelectAngleIronFlangeFrame()) {
                mAngleIronCheckTv.setSelected(true);
            }
        }
    }

    /**
     * Only the painting row depends on the angle-iron material. Its value is kept even when the
     * row is hidden, but it is sent only when required.
     */
    public void updateViewByAngleIronMaterical() {
        setAngleIronPaintingViewVisibility(isSelectBlackAngleIronMaterial() ? View.VISIBLE : View.GONE);
    }

    public void setAngleIronPaintingViewVisibility(int visibility) {
        mAngleIronPaintingTv.setVisibility(visibility);
        mAngleIronPaintingValueTv.setVisibility(visibility);
    }

    public void setReinforcementModelViewVisibility(int visibility) {
        mReinforcementModelTv.setVisibility(visibility);
        mReinforcementModelValueTv.setVisibility(visibility);
    }

    /**
     * Clears both the bean and its label, so validation demands a model again for the new type.
     */
    private void resetReinforcementModelValue() {
        mReinforcementModel = null;
        mReinforcementModelValueTv.setText("");
    }

    /**
     * As with the process section, the body reappears only if its header is still selected.
     */
    public void setFinishedProductViewVisibility(int visibility) {
        mfinishedProductSetUpTv.setVisibility(visibility);

        if (visibility == View.VISIBLE) {
            mfinishedProductSetUpCl.setVisibility(mfinishedProductSetUpTv.isSelected() ? View.VISIBLE : View.GONE);
        } else {
            mfinishedProductSetUpCl.setVisibility(View.GONE);
        }
    }

    public void setSprayPaintViewVisibility(int visibility) {
        mSprayPaintTv.setVisibility(visibility);
        mSprayPaintValueTv.setVisibility(visibility);
    }

    /**
     * Zinc rows follow the galvanized test, and painting is re-evaluated because it also depends
     * on the material.
     */
    private void updateViewByMaterialRequirement() {
        if (isSelectGalvanizedMaterial()) {
            setGalvanizedMaterialViewVisibility(View.VISIBLE);
        } else {
            setGalvanizedMaterialViewVisibility(View.GONE);
        }
        setSprayPaintViewVisibility(isNeedSelectPaintingRequirement() ? View.VISIBLE : View.GONE);
    }

    /**
     * All four zinc views are toggled together so that a label never shows without its value.
     */
    public void setGalvanizedMaterialViewVisibility(int visibility) {
        mZincCoatingTv.setVisibility(visibility);
        mZincCoatingValueTv.setVisibility(visibility);
        mZincFlowerTv.setVisibility(visibility);
        mZincFlowerValueTv.setVisibility(visibility);
    }


    @OnClick({R.id.tv_foundation_setup, R.id.tv_add_foundation_setup, R.id.tv_plate_thickness_grade})
    public void onFoundationViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_foundation_setup:
                // Flips the header's selected state; onSelect maps that selection to the body's
                // visibility.
                mFoundationSetupTv.setSelected(!mFoundationSetupTv.isSelected());
                break;
            case R.id.tv_add_foundation_setup:
                // Adds an empty row for the user to fill in. isInputAll later blocks saving until
                // the row is complete.
                mFoundationAdapter.addData(new RangeBean2());
                break;
            case R.id.tv_plate_thickness_grade:
                DictByTypeActivity.start(this, ((AppCompatTextView) view).getText().toString(), "duct_sheet_thickness_grade", mPlateThicknessGradeBean, REQUEST_CODE_SELECT_PLATE_THICKNESS_GRADE);
                break;
            default:
                break;
        }
    }


    @OnClick({R.id.tv_interface_setup, R.id.tv_add_interface_setup, R.id.tv_fixed_interface_value})
    public void onInterfaceTypeViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_interface_setup:
                mInterfaceSetupTv.setSelected(!mInterfaceSetupTv.isSelected());
                break;
            case R.id.tv_add_interface_setup:
                mInterfaceTypeAdapter.addData(new RangeBean2());
                break;
            case R.id.tv_fixed_interface_value:
                // The chosen type returns as REQUEST_CODE_SELECT_FIXED_INTERFACE_TYPE, which also
                // re-checks the fixed button.
                DictByTypeActivity.start(this, getString(R.string.interface_type), "duct_interface_type", mInterfaceTypeBean, REQUEST_CODE_SELECT_FIXED_INTERFACE_TYPE);
                break;
            default:
                break;
        }
    }

    @OnClick(R.id.tv_process_setup)
    public void onProcessViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_process_setup:
                mProcessSetUpTv.setSelected(!mProcessSetUpTv.isSelected());
                break;
            default:
                break;
        }
    }

    @OnClick({R.id.tv_flange_frame_setup, R.id.tv_german_check, R.id.tv_add_german_setup,
            R.id.tv_angle_iron_check, R.id.tv_angle_iron_material, R.id.tv_angle_iron_grade,
            R.id.tv_add_angle_iron_setup, R.id.tv_angle_iron_hole_spacing, R.id.tv_angle_iron_enlarged_size,
            R.id.tv_angle_iron_reduces_size, R.id.tv_angle_iron_painting, R.id.tv_angle_iron_tangential_or_not})
    public void onFlangeFrameViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_flange_frame_setup:
                mFlangeFrameSetUpTv.setSelected(!mFlangeFrameSetUpTv.isSelected());
                break;
            case R.id.tv_german_check:
                // With delivery "1" the German check cannot be toggled by hand; a toast naming the
                // delivery label explains why. Otherwise the click flips its selection.
                if (isReinforcementSetUp()) {
                    ToastUtil.s(getString(R.string.whether_german_flange_frame_is_needed_hint, mDeliveryFormBean.getDictLabel()));
                } else {
                    mGermanCheckTv.setSelected(!mGermanCheckTv.isSelected());
                }
                break;
            case R.id.tv_add_german_setup:
                mGermanyAdapter.addData(new RangeBean3());
                break;
            case R.id.tv_angle_iron_check:
                // Same rule as the German check: with delivery "1" the angle-iron selection is
                // controlled only by isMustSelectAngleIronFlangeFrame.
                if (isReinforcementSetUp()) {
                    ToastUtil.s(getString(R.string.whether_angle_iron_flange_frame_is_needed_hint, mDeliveryFormBean.getDictLabel()));
                } else {
                    mAngleIronCheckTv.setSelected(!mAngleIronCheckTv.isSelected());
                }
                break;
            case R.id.tv_angle_iron_material:
                DictByTypeActivity.start(this, ((AppCompatTextView) view).getText().toString(), "duct_angle_flange_texture", mAngleIronMaterical, REQUEST_CODE_SELECT_ANGLE_IRON_MATERIAL);
                break;
            case R.id.tv_angle_iron_grade:
                DictByTypeActivity.start(this, ((AppCompatTextView) view).getText().toString(), "duct_angle_flange_weight", mAngleIronGrade, REQUEST_CODE_SELECT_ANGLE_IRON_GRADE);
                break;
            case R.id.tv_add_angle_iron_setup:
                mAngleIronAdapter.addData(new RangeBean3());
                break;
            case R.id.tv_angle_iron_hole_spacing:
                DictByTypeActivity.start(this, ((AppCompatTextView) view).getText().toString(), "duct_angle_flange_punch_spacing", mAngleIronHoleSpacing, REQUEST_CODE_SELECT_ANGLE_IRON_HOLE_SPACING);
                break;
            case R.id.tv_angle_iron_enlarged_size:
                DictByTypeActivity.start(this, ((AppCompatTextView) view).getText().toString(), "duct_the_angle_frame_amplify", mAngleIronEnlargedSize, REQUEST_CODE_SELECT_ANGLE_IRON_ENLARGED_SIZE);
                break;
            case R.id.tv_angle_iron_reduces_size:
                DictByTypeActivity.start(this, ((AppCompatTextView) view).getText().toString(), "duct_in_the_angle_frame_minification", mAngleIronReducesSize, REQUEST_CODE_SELECT_ANGLE_IRON_REDUCES_SIZE);
                break;
            case R.id.tv_angle_iron_painting:
                DictByTypeActivity.start(this, ((AppCompatTextView) view).getText().toString(), "duct_angle_frame_mopping", mAngleIronPainting, REQUEST_CODE_SELECT_ANGLE_IRON_PAINTING);
                break;
            case R.id.tv_angle_iron_tangential_or_not:
                DictByTypeActivity.start(this, ((AppCompatTextView) view).getText().toString(), "duct_angle_frame_corner_cut", mAngleIronTangentialOrNot, REQUEST_CODE_SELECT_ANGLE_IRON_TANGENTIAL_OR_NOT);
                break;
            default:
                break;
        }
    }

    @OnClick({R.id.tv_finished_product_setup, R.id.tv_add_finished_product_setup, R.id.tv_is_it_reinforced,
            R.id.tv_reinforcement_model, R.id.tv_reinforcement_type, R.id.tv_welding_form})
    public void onFinishedProductReinforcementViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_finished_product_setup:
                mfinishedProductSetUpTv.setSelected(!mfinishedProductSetUpTv.isSelected());
                break;
            case R.id.tv_add_finished_product_setup:
                mFinishedProductAdapter.addData(new RangeBean4());
                break;
            case R.id.tv_is_it_reinforced:
                DictByTypeActivity.start(this, ((AppCompatTextView) view).getText().toString(), "duct_finished_reinforce_yes_no", mIsItReinforced, REQUEST_CODE_SELECT_IS_IT_REINFORCED);
                break;
            case R.id.tv_reinforcement_model:
                // Model options are a JSON query keyed by the reinforcement type's value, so this
                // needs mReinforcementType set. The model row is shown only after a type is
                // chosen.
                DictByJsonActivity.start(OperateValuationRuleSetUpActivity.this, new Gson().toJson(new GetRestBean(new KeyAndRangeMarkBean("duct_finished_reinforce_type", mReinforcementType.getDictValue()))), getString(R.string.format_reinforcement_model, mReinforcementType.getDictLabel()),
                        mReinforcementModel, REQUEST_CODE_SELECT_REINFORCEMENT_MODEL);
                break;
            case R.id.tv_reinforcement_type:
                DictByTypeActivity.start(this, ((AppCompatTextView) view).getText().toString(), "duct_finished_reinforce_type", mReinforcementType, REQUEST_CODE_SELECT_REINFORCEMENT_TYPE);
                break;
            case R.id.tv_welding_form:
                DictByTypeActivity.start(this, ((AppCompatTextView) view).getText().toString(), "duct_finished_weld_form", mWeldingForm, REQUEST_CODE_SELECT_WELDING_FORM);
                break;
            default:
                break;
        }
    }


    /**
     * Shows the foundation rows and replaces any existing rows with the defaults received.
     */
    @Override
    public void getFoundationSetupSuccess(List<RangeBean2> rangeBean2s) {
        mFoundationSetupChildCl.setVisibility(View.VISIBLE);
        mFoundationAdapter.replaceData(rangeBean2s);
    }

    /**
     * On failure the section still appears, with one added empty row to fill in by hand, and a
     * toast reports the failure.
     */
    @Override
    public void getFoundationSetupFailed(String code, String msg) {
        mFoundationSetupChildCl.setVisibility(View.VISIBLE);
        mFoundationAdapter.addData(new RangeBean2());
        ToastUtil.s(getString(R.string.get_foundation_default_setup_failed));
    }

    @Override
    public void getInterfaceSetupSuccess(List<RangeBean2> rangeBean2s) {
        // Replaces the rows with the defaults first, so updateViewByUnFixedInterfaceType builds
        // the process list and flange sections from them.
        mInterfaceTypeAdapter.replaceData(rangeBean2s);
        updateViewByUnFixedInterfaceType();
    }

    @Override
    public void getInterfaceSetupFailed(String code, String msg) {
        // The views are updated before the empty row is added, so the process list is built from
        // the rows present before that blank row.
        updateViewByUnFixedInterfaceType();
        mInterfaceTypeAdapter.addData(new RangeBean2());
        ToastUtil.s(getString(R.string.get_interface_default_setup_failed));
    }

    @Override
    public void getGermanyFlangeFrameSetupSuccess(List<RangeBean3> rangeBean3s) {
        // Setting the body visible here completes the lazy load started in onSelect for the German
        // header.
        mGermanCheckCl.setVisibility(View.VISIBLE);
        mGermanyAdapter.replaceData(rangeBean3s);
    }

    @Override
    public void getGermanyFlangeFrameSetupFailed(String code, String msg) {
        // On failure the German body is still shown, with one added empty row to fill in, so the
        // section stays usable.
        mGermanCheckCl.setVisibility(View.VISIBLE);
        mGermanyAdapter.addData(new RangeBean3());
        ToastUtil.s(getString(R.string.get_germany_default_setup_failed));
    }

    @Override
    public void getAngleIronFlangeFrameSetupSuccess(List<RangeBean3> rangeBean3s) {
        mAngleIronCheckChildCl.setVisibility(View.VISIBLE);
        mAngleIronAdapter.replaceData(rangeBean3s);
    }

    @Override
    public void getAngleIronFlangeFrameSetupFailed(String code, String msg) {
        // As with the German failure, the section appears with one added empty row and a toast
        // reports the failure.
        mAngleIronCheckChildCl.setVisibility(View.VISIBLE);
        mAngleIronAdapter.addData(new RangeBean3());
        ToastUtil.s(getString(R.string.get_angle_iron_default_setup_failed));
    }

    @Override
    public void getFinishedProductSetupSuccess(List<RangeBean4> rangeBean4s) {
        // Shows the finished-product rows and replaces any existing rows with the defaults
        // received.
        mReinforcementSetUpChildCl.setVisibility(View.VISIBLE);
        mFinishedProductAdapter.replaceData(rangeBean4s);
    }

    @Override
    public void getFinishedProductSetupFailed(String code, String msg) {
        // On failure the section still appears, with one added empty row for manual input, and a
        // toast reports the failure.
        mReinforcementSetUpChildCl.setVisibility(View.VISIBLE);
        mFinishedProductAdapter.addData(new RangeBean4());
        ToastUtil.s(getString(R.string.get_finished_product_default_setup_failed));
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_operate_valuation_rule_set_up;
    }
}
