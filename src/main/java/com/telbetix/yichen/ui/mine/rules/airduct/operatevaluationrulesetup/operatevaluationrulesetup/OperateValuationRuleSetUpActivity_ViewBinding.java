/*
 * Connects the valuation-rule setup screen's layout to its activity. The constructor looks up each
 * required view by resource id, writes the typed views into the activity's fields, and attaches
 * debounced click listeners that forward to seven activity handlers, grouped by screen section.
 * Each view that gets a listener is also kept in this object's own fields, because unbind needs it
 * later to detach that listener. The constructor must run after the activity's content is in its
 * window, and unbind may be called once only. After unbind, the activity's bound fields are null
 * and no view still holds a listener from this object.
 */
package com.telbetix.yichen.ui.mine.rules.airduct.operatevaluationrulesetup.operatevaluationrulesetup;

import android.support.constraint.ConstraintLayout;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RadioGroup;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telbetix.yichen.R;
import com.telbetix.yichen.widget.DrawableRadioButton;
import com.telbetix.yichen.widget.DrawableTextView;

/**
 * 估价规则设置
 *
 */

public class OperateValuationRuleSetUpActivity_ViewBinding implements Unbinder {

    /**
     * Activity that receives the views and the click callbacks. It is set in the constructor and
     * reset to null by unbind, which treats that null as the sign that the bindings are already
     * cleared.
     */
    private OperateValuationRuleSetUpActivity target;
    /**
     * Each of these fields holds a view that got a click listener in the constructor, whether or
     * not the activity also keeps that view in a field. unbind reads them to remove the listeners,
     * because the anonymous listeners capture the activity and the view would otherwise keep
     * referring to it.
     */
    private View zincCoatingView;
    private View zincFlowerView;
    private View sprayPaintView;
    private View foundationSetupView;
    private View interfaceSetupView;
    private View fixedInterfaceValueView;
    private View processSetUpView;
    private View flangeFrameSetUpView;
    private View germanCheckView;
    private View addGermanSetupView;
    private View angleIronCheckView;
    private View addAngleIronSetupView;
    private View angleIronPaintingView;
    private View finishedProductSetUpView;
    private View reinforcementModelView;
    private View weldingFormView;
    private View backView;
    private View titleView;
    private View steelMillView;
    private View materialView;
    private View deliveryFormView;
    private View panelView;
    private View plateWidthView;
    private View plateThicknessGradeView;
    private View addFoundationSetupView;
    private View addInterfaceSetupView;
    private View angleIronMaterialView;
    private View angleIronGradeView;
    private View angleIronHoleSpacingView;
    private View angleIronEnlargedSizeView;
    private View angleIronReducesSizeView;
    private View angleIronTangentialOrNotView;
    private View isItReinforcedView;
    private View reinforcementTypeView;
    private View addFinishedProductSetupView;

    /**
     * Convenience form for an activity: it searches the window's decor view, which holds the
     * inflated content. The views are found only once the layout has been set as content; a lookup
     * before that fails on the first required id.
     */
    public OperateValuationRuleSetUpActivity_ViewBinding(OperateValuationRuleSetUpActivity target) {
        // getWindow() gives the activity's window, and its decor view is the root that contains
        // every view the content layout added.
        this(target, target.getWindow().getDecorView());
    }

    /**
     * Binds against any root view, which must contain every id looked up below. Each lookup is
     * required, and Utils raises an IllegalStateException naming the field or method from the
     * description string when an id is missing or the view has the wrong class. A failure stops
     * binding at that point, leaving the earlier fields and listeners already set.
     */
    public OperateValuationRuleSetUpActivity_ViewBinding(final OperateValuationRuleSetUpActivity target, View source) {
        // Stored before any lookup so that unbind can later clear the same activity's fields. The
        // listeners below use the final parameter, not this field, so clearing the field does not
        // change which activity they call.
        this.target = target;

        // A plain typed lookup like this one fills an activity field and attaches nothing. The
        // class given must match the widget declared in the layout, or the cast check fails at
        // bind time.
        target.mNestedScrollView = Utils.findRequiredViewAsType(source, R.id.nested_scroll_view, "field 'mNestedScrollView'", NestedScrollView.class);
        target.mSteelMillValueTv = Utils.findRequiredViewAsType(source, R.id.tv_steel_mill_value, "field 'mSteelMillValueTv'", AppCompatTextView.class);
        target.mMaterialValueTv = Utils.findRequiredViewAsType(source, R.id.tv_material_value, "field 'mMaterialValueTv'", AppCompatTextView.class);
        // A view that is both a field and a click source is fetched once untyped, then cast
        // separately for the field, and the same instance gets the listener. The field and the
        // click source are therefore always one object, and the description string names both uses
        // so an error message points at either.
        View view = Utils.findRequiredView(source, R.id.tv_zinc_coating, "field 'mZincCoatingTv' and method 'onRequirementsViewClicked'");
        target.mZincCoatingTv = Utils.castView(view, R.id.tv_zinc_coating, "field 'mZincCoatingTv'", AppCompatTextView.class);
        // Remembers the instance so unbind can detach its listener. The local variable view is
        // reused for the next clickable view, so this field is the only lasting reference the
        // binder keeps.
        zincCoatingView = view;
        // The debouncing listener drops a click that arrives before its posted re-enable has run,
        // and that flag is shared by all such listeners. A quick double tap therefore sends one
        // call instead of two, even when the second tap lands on another debounced view.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // The handler receives the clicked view itself. Zinc coating shares this handler
                // with zinc flower, spray paint, steel mill, material, delivery form, panel and
                // plate width, so the handler has to tell these apart from the view it is passed.
                target.onRequirementsViewClicked(v);
            }
        });
        // The value text next to each label is bound only as a field, with no listener, so taps on
        // it reach nothing here. The one exception is the fixed interface value further down,
        // which has its own listener.
        target.mZincCoatingValueTv = Utils.findRequiredViewAsType(source, R.id.tv_zinc_coating_value, "field 'mZincCoatingValueTv'", AppCompatTextView.class);
        view = Utils.findRequiredView(source, R.id.tv_zinc_flower, "field 'mZincFlowerTv' and method 'onRequirementsViewClicked'");
        target.mZincFlowerTv = Utils.castView(view, R.id.tv_zinc_flower, "field 'mZincFlowerTv'", AppCompatTextView.class);
        zincFlowerView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onRequirementsViewClicked(v);
            }
        });
        target.mZincFlowerValueTv = Utils.findRequiredViewAsType(source, R.id.tv_zinc_flower_value, "field 'mZincFlowerValueTv'", AppCompatTextView.class);
        target.mDeliveryFormValueTv = Utils.findRequiredViewAsType(source, R.id.tv_delivery_form_value, "field 'mDeliveryFormValueTv'", AppCompatTextView.class);
        target.mPanelValueTv = Utils.findRequiredViewAsType(source, R.id.tv_panel_value, "field 'mPanelValueTv'", AppCompatTextView.class);
        target.mPlateWidthValueTv = Utils.findRequiredViewAsType(source, R.id.tv_plate_width_value, "field 'mPlateWidthValueTv'", AppCompatTextView.class);
        // Views such as this one are cast to the custom DrawableTextView rather than
        // AppCompatTextView. Changing the widget in the layout means changing the class here as
        // well, or the cast check fails at bind time.
        view = Utils.findRequiredView(source, R.id.tv_spray_paint, "field 'mSprayPaintTv' and method 'onRequirementsViewClicked'");
        target.mSprayPaintTv = Utils.castView(view, R.id.tv_spray_paint, "field 'mSprayPaintTv'", DrawableTextView.class);
        sprayPaintView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onRequirementsViewClicked(v);
            }
        });
        target.mSprayPaintValueTv = Utils.findRequiredViewAsType(source, R.id.tv_spray_paint_value, "field 'mSprayPaintValueTv'", AppCompatTextView.class);
        // Foundation taps go to onFoundationViewClicked. Besides this view, the plate thickness
        // grade label and the add-foundation view, both bound later in the listener-only block,
        // use the same handler.
        view = Utils.findRequiredView(source, R.id.tv_foundation_setup, "field 'mFoundationSetupTv' and method 'onFoundationViewClicked'");
        target.mFoundationSetupTv = Utils.castView(view, R.id.tv_foundation_setup, "field 'mFoundationSetupTv'", DrawableTextView.class);
        foundationSetupView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onFoundationViewClicked(v);
            }
        });
        // The containers and the list are handed to the activity only. Nothing here changes their
        // visibility or content.
        target.mFoundationSetupCl = Utils.findRequiredViewAsType(source, R.id.cl_foundation_setup, "field 'mFoundationSetupCl'", ConstraintLayout.class);
        target.mPlateThicknessGradeValueTv = Utils.findRequiredViewAsType(source, R.id.tv_plate_thickness_grade_value, "field 'mPlateThicknessGradeValueTv'", AppCompatTextView.class);
        target.mFoundationSetupRv = Utils.findRequiredViewAsType(source, R.id.rv_foundation_setup, "field 'mFoundationSetupRv'", RecyclerView.class);
        target.mFoundationSetupChildCl = Utils.findRequiredViewAsType(source, R.id.cl_foundation_setup_child, "field 'mFoundationSetupChildCl'", ConstraintLayout.class);
        // Interface taps go to onInterfaceTypeViewClicked, which is shared by this view, the fixed
        // interface value below and the add-interface view.
        view = Utils.findRequiredView(source, R.id.tv_interface_setup, "field 'mInterfaceSetupTv' and method 'onInterfaceTypeViewClicked'");
        target.mInterfaceSetupTv = Utils.castView(view, R.id.tv_interface_setup, "field 'mInterfaceSetupTv'", DrawableTextView.class);
        interfaceSetupView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onInterfaceTypeViewClicked(v);
            }
        });
        target.mInterfaceSetupCl = Utils.findRequiredViewAsType(source, R.id.cl_interface_setup, "field 'mInterfaceSetupCl'", ConstraintLayout.class);
        // The radio group and the fixed and unfixed radio buttons are bound as plain fields. No
        // checked-change listener is attached here, so any reaction to switching between them has
        // to come from the activity.
        target.mInterfaceSetupRg = Utils.findRequiredViewAsType(source, R.id.rg_interface_setup, "field 'mInterfaceSetupRg'", RadioGroup.class);
        target.mFixedInterfaceRb = Utils.findRequiredViewAsType(source, R.id.rb_fixed_interface, "field 'mFixedInterfaceRb'", DrawableRadioButton.class);
        // Unlike every other value text, this one is a click source. It is routed to the interface
        // handler rather than left display-only.
        view = Utils.findRequiredView(source, R.id.tv_fixed_interface_value, "field 'mFixedInterfaceValueTv' and method 'onInterfaceTypeViewClicked'");
        target.mFixedInterfaceValueTv = Utils.castView(view, R.id.tv_fixed_interface_value, "field 'mFixedInterfaceValueTv'", AppCompatTextView.class);
        fixedInterfaceValueView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onInterfaceTypeViewClicked(v);
            }
        });
        target.mUnfixedInterfaceRb = Utils.findRequiredViewAsType(source, R.id.rb_unfixed_interface, "field 'mUnfixedInterfaceRb'", DrawableRadioButton.class);
        target.mUnfixedInterfaceCl = Utils.findRequiredViewAsType(source, R.id.cl_unfixed_interface, "field 'mUnfixedInterfaceCl'", ConstraintLayout.class);
        target.mInterfaceSetupRv = Utils.findRequiredViewAsType(source, R.id.rv_interface_setup, "field 'mInterfaceSetupRv'", RecyclerView.class);
        // onProcessViewClicked is reached only from this view. The process list below gets no
        // listener here.
        view = Utils.findRequiredView(source, R.id.tv_process_setup, "field 'mProcessSetUpTv' and method 'onProcessViewClicked'");
        target.mProcessSetUpTv = Utils.castView(view, R.id.tv_process_setup, "field 'mProcessSetUpTv'", DrawableTextView.class);
        processSetUpView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onProcessViewClicked(v);
            }
        });
        target.mProcessSetUpRv = Utils.findRequiredViewAsType(source, R.id.rv_process_setup, "field 'mProcessSetUpRv'", RecyclerView.class);
        // Divider views are needed only as plain View, so the untyped lookup is used and no cast
        // is checked.
        target.mViewLine3 = Utils.findRequiredView(source, R.id.view_line3, "field 'mViewLine3'");
        // The whole flange frame area, both the german and the angle iron parts, reports to
        // onFlangeFrameViewClicked. This handler has the most sources, twelve views in total, so
        // it must distinguish them by the view it receives.
        view = Utils.findRequiredView(source, R.id.tv_flange_frame_setup, "field 'mFlangeFrameSetUpTv' and method 'onFlangeFrameViewClicked'");
        target.mFlangeFrameSetUpTv = Utils.castView(view, R.id.tv_flange_frame_setup, "field 'mFlangeFrameSetUpTv'", DrawableTextView.class);
        flangeFrameSetUpView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onFlangeFrameViewClicked(v);
            }
        });
        target.mFlangeFrameSetUpCl = Utils.findRequiredViewAsType(source, R.id.cl_flange_frame_setup, "field 'mFlangeFrameSetUpCl'", ConstraintLayout.class);
        // Same handler as the flange frame view above; the two calls differ only in the view
        // passed in.
        view = Utils.findRequiredView(source, R.id.tv_german_check, "field 'mGermanCheckTv' and method 'onFlangeFrameViewClicked'");
        target.mGermanCheckTv = Utils.castView(view, R.id.tv_german_check, "field 'mGermanCheckTv'", DrawableTextView.class);
        germanCheckView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onFlangeFrameViewClicked(v);
            }
        });
        target.mGermanCheckCl = Utils.findRequiredViewAsType(source, R.id.cl_german_check, "field 'mGermanCheckCl'", ConstraintLayout.class);
        target.mGermanSetupRv = Utils.findRequiredViewAsType(source, R.id.rv_german_setup, "field 'mGermanSetupRv'", RecyclerView.class);
        // Like the angle iron add view, this one is both a field and a click source. The
        // foundation, interface and finished product add views are listener-only, so nothing is
        // assigned into the activity for them.
        view = Utils.findRequiredView(source, R.id.tv_add_german_setup, "field 'mAddGermanSetupTv' and method 'onFlangeFrameViewClicked'");
        target.mAddGermanSetupTv = Utils.castView(view, R.id.tv_add_german_setup, "field 'mAddGermanSetupTv'", AppCompatTextView.class);
        addGermanSetupView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onFlangeFrameViewClicked(v);
            }
        });
        target.mViewLine4 = Utils.findRequiredView(source, R.id.view_line4, "field 'mViewLine4'");
        view = Utils.findRequiredView(source, R.id.tv_angle_iron_check, "field 'mAngleIronCheckTv' and method 'onFlangeFrameViewClicked'");
        target.mAngleIronCheckTv = Utils.castView(view, R.id.tv_angle_iron_check, "field 'mAngleIronCheckTv'", DrawableTextView.class);
        angleIronCheckView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onFlangeFrameViewClicked(v);
            }
        });
        target.mAngleIronCheckCl = Utils.findRequiredViewAsType(source, R.id.cl_angle_iron_check, "field 'mAngleIronCheckCl'", ConstraintLayout.class);
        target.mAngleIronSetupRv = Utils.findRequiredViewAsType(source, R.id.rv_angle_iron_setup, "field 'mAngleIronSetupRv'", RecyclerView.class);
        view = Utils.findRequiredView(source, R.id.tv_add_angle_iron_setup, "field 'mAddAngleIronSetupTv' and method 'onFlangeFrameViewClicked'");
        target.mAddAngleIronSetupTv = Utils.castView(view, R.id.tv_add_angle_iron_setup, "field 'mAddAngleIronSetupTv'", AppCompatTextView.class);
        addAngleIronSetupView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onFlangeFrameViewClicked(v);
            }
        });
        // The angle iron value texts are fields only. Their labels are bound later in the
        // listener-only block and feed the same flange frame handler.
        target.mAngleIronMaterialValueTv = Utils.findRequiredViewAsType(source, R.id.tv_angle_iron_material_value, "field 'mAngleIronMaterialValueTv'", AppCompatTextView.class);
        target.mAngleIronGradeValueTv = Utils.findRequiredViewAsType(source, R.id.tv_angle_iron_grade_value, "field 'mAngleIronGradeValueTv'", AppCompatTextView.class);
        target.mAngleIronCheckChildCl = Utils.findRequiredViewAsType(source, R.id.cl_angle_iron_check_child, "field 'mAngleIronCheckChildCl'", ConstraintLayout.class);
        target.mAngleIronHoleSpacingValueTv = Utils.findRequiredViewAsType(source, R.id.tv_angle_iron_hole_spacing_value, "field 'mAngleIronHoleSpacingValueTv'", AppCompatTextView.class);
        target.mAngleIronEnlargedSizeValueTv = Utils.findRequiredViewAsType(source, R.id.tv_angle_iron_enlarged_size_value, "field 'mAngleIronEnlargedSizeValueTv'", AppCompatTextView.class);
        target.mAngleIronReducesSizeValueTv = Utils.findRequiredViewAsType(source, R.id.tv_angle_iron_reduces_size_value, "field 'mAngleIronReducesSizeValueTv'", AppCompatTextView.class);
        // Among the angle iron property labels, painting alone is kept as a field as well as a
        // click source. Material, grade, hole spacing, enlarged size, reduced size and tangential
        // exist here only through their listeners.
        view = Utils.findRequiredView(source, R.id.tv_angle_iron_painting, "field 'mAngleIronPaintingTv' and method 'onFlangeFrameViewClicked'");
        target.mAngleIronPaintingTv = Utils.castView(view, R.id.tv_angle_iron_painting, "field 'mAngleIronPaintingTv'", AppCompatTextView.class);
        angleIronPaintingView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onFlangeFrameViewClicked(v);
            }
        });
        target.mAngleIronPaintingValueTv = Utils.findRequiredViewAsType(source, R.id.tv_angle_iron_painting_value, "field 'mAngleIronPaintingValueTv'", AppCompatTextView.class);
        target.mAngleIronTangentialOrNotValueTv = Utils.findRequiredViewAsType(source, R.id.tv_angle_iron_tangential_or_not_value, "field 'mAngleIronTangentialOrNotValueTv'", AppCompatTextView.class);
        // Finished product and reinforcement taps all go to
        // onFinishedProductReinforcementViewClicked. Its sources are this view, the reinforcement
        // model and welding form labels, and, from the listener-only block, the is-it-reinforced,
        // reinforcement type and add views.
        view = Utils.findRequiredView(source, R.id.tv_finished_product_setup, "field 'mfinishedProductSetUpTv' and method 'onFinishedProductReinforcementViewClicked'");
        target.mfinishedProductSetUpTv = Utils.castView(view, R.id.tv_finished_product_setup, "field 'mfinishedProductSetUpTv'", DrawableTextView.class);
        finishedProductSetUpView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onFinishedProductReinforcementViewClicked(v);
            }
        });
        target.mfinishedProductSetUpCl = Utils.findRequiredViewAsType(source, R.id.cl_finished_product_setup, "field 'mfinishedProductSetUpCl'", ConstraintLayout.class);
        target.mIsItReinforcedValueTv = Utils.findRequiredViewAsType(source, R.id.tv_is_it_reinforced_value, "field 'mIsItReinforcedValueTv'", AppCompatTextView.class);
        // The reinforcement containers are fields only. Showing or hiding them in response to the
        // reinforcement labels is left to the handler in the activity.
        target.mReinforcementSetUpCl = Utils.findRequiredViewAsType(source, R.id.cl_reinforcement_setup, "field 'mReinforcementSetUpCl'", ConstraintLayout.class);
        target.mReinforcementTypeValueTv = Utils.findRequiredViewAsType(source, R.id.tv_reinforcement_type_value, "field 'mReinforcementTypeValueTv'", AppCompatTextView.class);
        // The reinforcement model and welding form labels are both fields and click sources. The
        // is-it-reinforced and reinforcement type labels, bound later, are click sources only.
        view = Utils.findRequiredView(source, R.id.tv_reinforcement_model, "field 'mReinforcementModelTv' and method 'onFinishedProductReinforcementViewClicked'");
        target.mReinforcementModelTv = Utils.castView(view, R.id.tv_reinforcement_model, "field 'mReinforcementModelTv'", AppCompatTextView.class);
        reinforcementModelView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onFinishedProductReinforcementViewClicked(v);
            }
        });
        target.mReinforcementModelValueTv = Utils.findRequiredViewAsType(source, R.id.tv_reinforcement_model_value, "field 'mReinforcementModelValueTv'", AppCompatTextView.class);
        view = Utils.findRequiredView(source, R.id.tv_welding_form, "field 'mWeldingFormTv' and method 'onFinishedProductReinforcementViewClicked'");
        target.mWeldingFormTv = Utils.castView(view, R.id.tv_welding_form, "field 'mWeldingFormTv'", AppCompatTextView.class);
        weldingFormView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onFinishedProductReinforcementViewClicked(v);
            }
        });
        target.mWeldingFormValueTv = Utils.findRequiredViewAsType(source, R.id.tv_welding_form_value, "field 'mWeldingFormValueTv'", AppCompatTextView.class);
        target.mReinforcementSetUpChildCl = Utils.findRequiredViewAsType(source, R.id.cl_reinforcement_setup_child, "field 'mReinforcementSetUpChildCl'", ConstraintLayout.class);
        target.mFinishedProductSetupRv = Utils.findRequiredViewAsType(source, R.id.rv_finished_product_setup, "field 'mFinishedProductSetupRv'", RecyclerView.class);
        // From here on, each view is a click source only: nothing is assigned into the activity
        // for it, so this binder's field is the only reference kept, and the description string
        // names just the method.
        view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
        backView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // The title shares onViewClicked with the back view, so that handler tells them apart by
        // the view it is passed.
        view = Utils.findRequiredView(source, R.id.tv_title, "method 'onViewClicked'");
        titleView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // The steel mill label joins the requirements handler. Its value text was bound as a field
        // earlier, so the label and the value are split between the two blocks.
        view = Utils.findRequiredView(source, R.id.tv_steel_mill, "method 'onRequirementsViewClicked'");
        steelMillView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onRequirementsViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_material, "method 'onRequirementsViewClicked'");
        materialView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onRequirementsViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_delivery_form, "method 'onRequirementsViewClicked'");
        deliveryFormView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onRequirementsViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_panel, "method 'onRequirementsViewClicked'");
        panelView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onRequirementsViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_plate_width, "method 'onRequirementsViewClicked'");
        plateWidthView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onRequirementsViewClicked(v);
            }
        });
        // The plate thickness grade label belongs to the foundation group, not to the requirements
        // labels above. Its value text was bound among the foundation fields.
        view = Utils.findRequiredView(source, R.id.tv_plate_thickness_grade, "method 'onFoundationViewClicked'");
        plateThicknessGradeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onFoundationViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_add_foundation_setup, "method 'onFoundationViewClicked'");
        addFoundationSetupView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onFoundationViewClicked(v);
            }
        });
        // Completes the interface handler's three sources: the interface view, the fixed interface
        // value and this add view.
        view = Utils.findRequiredView(source, R.id.tv_add_interface_setup, "method 'onInterfaceTypeViewClicked'");
        addInterfaceSetupView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onInterfaceTypeViewClicked(v);
            }
        });
        // The six angle iron property labels from here on all go to the flange frame handler.
        view = Utils.findRequiredView(source, R.id.tv_angle_iron_material, "method 'onFlangeFrameViewClicked'");
        angleIronMaterialView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onFlangeFrameViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_angle_iron_grade, "method 'onFlangeFrameViewClicked'");
        angleIronGradeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onFlangeFrameViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_angle_iron_hole_spacing, "method 'onFlangeFrameViewClicked'");
        angleIronHoleSpacingView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onFlangeFrameViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_angle_iron_enlarged_size, "method 'onFlangeFrameViewClicked'");
        angleIronEnlargedSizeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onFlangeFrameViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_angle_iron_reduces_size, "method 'onFlangeFrameViewClicked'");
        angleIronReducesSizeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onFlangeFrameViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_angle_iron_tangential_or_not, "method 'onFlangeFrameViewClicked'");
        angleIronTangentialOrNotView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onFlangeFrameViewClicked(v);
            }
        });
        // The is-it-reinforced and reinforcement type labels go to the finished product handler.
        // Their value texts were bound earlier as fields.
        view = Utils.findRequiredView(source, R.id.tv_is_it_reinforced, "method 'onFinishedProductReinforcementViewClicked'");
        isItReinforcedView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onFinishedProductReinforcementViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_reinforcement_type, "method 'onFinishedProductReinforcementViewClicked'");
        reinforcementTypeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onFinishedProductReinforcementViewClicked(v);
            }
        });
        // Last binding. If any id before this one were missing, the constructor would already have
        // thrown, so a constructor that finishes leaves every listener field non-null.
        view = Utils.findRequiredView(source, R.id.tv_add_finished_product_setup, "method 'onFinishedProductReinforcementViewClicked'");
        addFinishedProductSetupView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onFinishedProductReinforcementViewClicked(v);
            }
        });
    }

    /**
     * Releases everything the constructor set up. It may be called at most once, and only on a
     * binder whose constructor finished.
     */
    @Override
    public void unbind() {
        // Copies the field into a local so the field can be cleared first while the activity's
        // fields are still reachable for nulling below.
        OperateValuationRuleSetUpActivity target = this.target;
        // A second call finds target already null and fails here instead of touching views that
        // were already released.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Clearing each bound field drops the activity's references to the layout's views.
        // Activity code that reads these fields after unbind gets null.
        target.mNestedScrollView = null;
        target.mSteelMillValueTv = null;
        target.mMaterialValueTv = null;
        target.mZincCoatingTv = null;
        target.mZincCoatingValueTv = null;
        target.mZincFlowerTv = null;
        target.mZincFlowerValueTv = null;
        target.mDeliveryFormValueTv = null;
        target.mPanelValueTv = null;
        target.mPlateWidthValueTv = null;
        target.mSprayPaintTv = null;
        target.mSprayPaintValueTv = null;
        target.mFoundationSetupTv = null;
        target.mFoundationSetupCl = null;
        target.mPlateThicknessGradeValueTv = null;
        target.mFoundationSetupRv = null;
        target.mFoundationSetupChildCl = null;
        target.mInterfaceSetupTv = null;
        target.mInterfaceSetupCl = null;
        target.mInterfaceSetupRg = null;
        target.mFixedInterfaceRb = null;
        target.mFixedInterfaceValueTv = null;
        target.mUnfixedInterfaceRb = null;
        target.mUnfixedInterfaceCl = null;
        target.mInterfaceSetupRv = null;
        target.mProcessSetUpTv = null;
        target.mProcessSetUpRv = null;
        target.mViewLine3 = null;
        target.mFlangeFrameSetUpTv = null;
        target.mFlangeFrameSetUpCl = null;
        target.mGermanCheckTv = null;
        target.mGermanCheckCl = null;
        target.mGermanSetupRv = null;
        target.mAddGermanSetupTv = null;
        target.mViewLine4 = null;
        target.mAngleIronCheckTv = null;
        target.mAngleIronCheckCl = null;
        target.mAngleIronSetupRv = null;
        target.mAddAngleIronSetupTv = null;
        target.mAngleIronMaterialValueTv = null;
        target.mAngleIronGradeValueTv = null;
        target.mAngleIronCheckChildCl = null;
        target.mAngleIronHoleSpacingValueTv = null;
        target.mAngleIronEnlargedSizeValueTv = null;
        target.mAngleIronReducesSizeValueTv = null;
        target.mAngleIronPaintingTv = null;
        target.mAngleIronPaintingValueTv = null;
        target.mAngleIronTangentialOrNotValueTv = null;
        target.mfinishedProductSetUpTv = null;
        target.mfinishedProductSetUpCl = null;
        target.mIsItReinforcedValueTv = null;
        target.mReinforcementSetUpCl = null;
        target.mReinforcementTypeValueTv = null;
        target.mReinforcementModelTv = null;
        target.mReinforcementModelValueTv = null;
        target.mWeldingFormTv = null;
        target.mWeldingFormValueTv = null;
        target.mReinforcementSetUpChildCl = null;
        target.mFinishedProductSetupRv = null;

        // Detaching each listener removes the view's reference to the anonymous listener and,
        // through it, to the activity captured in the constructor; then the binder's own view
        // reference is dropped. These calls rely on every field being non-null, which holds after
        // a complete constructor.
        zincCoatingView.setOnClickListener(null);
        zincCoatingView = null;
        zincFlowerView.setOnClickListener(null);
        zincFlowerView = null;
        sprayPaintView.setOnClickListener(null);
        sprayPaintView = null;
        foundationSetupView.setOnClickListener(null);
        foundationSetupView = null;
        interfaceSetupView.setOnClickListener(null);
        interfaceSetupView = null;
        fixedInterfaceValueView.setOnClickListener(null);
        fixedInterfaceValueView = null;
        processSetUpView.setOnClickListener(null);
        processSetUpView = null;
        flangeFrameSetUpView.setOnClickListener(null);
        flangeFrameSetUpView = null;
        germanCheckView.setOnClickListener(null);
        germanCheckView = null;
        addGermanSetupView.setOnClickListener(null);
        addGermanSetupView = null;
        angleIronCheckView.setOnClickListener(null);
        angleIronCheckView = null;
        addAngleIronSetupView.setOnClickListener(null);
        addAngleIronSetupView = null;
        angleIronPaintingView.setOnClickListener(null);
        angleIronPaintingView = null;
        finishedProductSetUpView.setOnClickListener(null);
        finishedProductSetUpView = null;
        reinforcementModelView.setOnClickListener(null);
        reinforcementModelView = null;
        weldingFormView.setOnClickListener(null);
        weldingFormView = null;
        // Listener-only views are detached the same way. Since nothing was assigned into the
        // activity for them, this is the only place they are released.
        backView.setOnClickListener(null);
        backView = null;
        titleView.setOnClickListener(null);
        titleView = null;
        steelMillView.setOnClickListener(null);
        steelMillView = null;
        materialView.setOnClickListener(null);
        materialView = null;
        deliveryFormView.setOnClickListener(null);
        deliveryFormView = null;
        panelView.setOnClickListener(null);
        panelView = null;
        plateWidthView.setOnClickListener(null);
        plateWidthView = null;
        plateThicknessGradeView.setOnClickListener(null);
        plateThicknessGradeView = null;
        addFoundationSetupView.setOnClickListener(null);
        addFoundationSetupView = null;
        addInterfaceSetupView.setOnClickListener(null);
        addInterfaceSetupView = null;
        angleIronMaterialView.setOnClickListener(null);
        angleIronMaterialView = null;
        angleIronGradeView.setOnClickListener(null);
        angleIronGradeView = null;
        angleIronHoleSpacingView.setOnClickListener(null);
        angleIronHoleSpacingView = null;
        angleIronEnlargedSizeView.setOnClickListener(null);
        angleIronEnlargedSizeView = null;
        angleIronReducesSizeView.setOnClickListener(null);
        angleIronReducesSizeView = null;
        angleIronTangentialOrNotView.setOnClickListener(null);
        angleIronTangentialOrNotView = null;
        isItReinforcedView.setOnClickListener(null);
        isItReinforcedView = null;
        reinforcementTypeView.setOnClickListener(null);
        reinforcementTypeView = null;
        addFinishedProductSetupView.setOnClickListener(null);
        addFinishedProductSetupView = null;
    }
}
