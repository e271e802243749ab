/*
 * Loads an air-duct valuation rule from the mine service, reshapes its nested rule items into
 * range-bean lists and activity selection fields, and sends edits and share-link requests.
 * checkValuationRulesDetails is the main path: on success it points mParentActivity at the view,
 * walks the flat item list through assignment to fill the activity's dictionary fields, then
 * builds each section list onto the bean before handing it to the view. editValuationRuleSetup
 * posts a rule as JSON, and getShareLink chains two requests, fetching details and then sending
 * them as JSON to obtain a link. Every callback reports by casting mView to
 * EditValuationRuleSetupActivity.
 */
package com.telbetix.yichen.ui.mine.rules.airduct.operatevaluationrulesetup.editvaluationrulesetup;

import com.google.gson.Gson;
import com.telbetix.yichen.api.RetrofitClient;
import com.telbetix.yichen.api.YiChenNetworkTransformer;
import com.telbetix.yichen.api.YiChenRxCallback;
import com.telbetix.yichen.bean.home.DictSerializableBean;
import com.telbetix.yichen.bean.mine.AirDuctValuationRuleBean;
import com.telbetix.yichen.bean.mine.AirDuctValuationRuleDetailsBean;
import com.telbetix.yichen.bean.mine.RangeBean1;
import com.telbetix.yichen.bean.mine.RangeBean2;
import com.telbetix.yichen.bean.mine.RangeBean3;
import com.telbetix.yichen.bean.mine.RangeBean4;
import com.telbetix.yichen.ui.mine.rules.airduct.operatevaluationrulesetup.operatevaluationrulesetup.OperateValuationRuleSetUpActivity;
import com.telbetix.yichen.ui.mine.rules.airduct.operatevaluationrulesetup.operatevaluationrulesetup.OperateValuationRuleSetUpPresenter;

import java.util.ArrayList;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.RequestBody;

/**
 * Extends the setup presenter to reuse its mView and request plumbing. Only the converters and
 * callbacks here add edit-specific behaviour.
 */
public class EditValuationRuleSetupPresenter extends OperateValuationRuleSetUpPresenter implements EditValuationRuleSetupContract.Presenter {
    /**
     * The view seen as the parent setup activity, whose public selection fields assignment writes
     * into. It is set only when a detail load succeeds with a non-null bean, so assignment must
     * not run before that point.
     */
    private OperateValuationRuleSetUpActivity mParentActivity;

    /**
     * Fetches one rule by id and, on success, fills the activity's selection fields and the bean's
     * section lists before calling checkValuationRulesDetailsSuccess. Failures go straight to
     * checkValuationRulesDetailsFailed with the server code and message.
     */
    @Override
    public void checkValuationRulesDetails(Long ruleId) {
        RetrofitClient.getMineService()
                .checkAirDuctValuationRuleDetails(ruleId)
                .compose(new YiChenNetworkTransformer<AirDuctValuationRuleDetailsBean>(mView))
                .subscribe(new YiChenRxCallback<AirDuctValuationRuleDetailsBean>() {
                    @Override
                    public void onFailed(String code, String msg) {
                        ((EditValuationRuleSetupActivity)mView).checkValuationRulesDetailsFailed(code, msg);
                    }

                    @Override
                    public void onSuccess(AirDuctValuationRuleDetailsBean airDuctValuationRuleDetailsBean) {
                        // A null bean skips all conversion but is still passed to the view's
                        // success callback, so the view has to accept null.
                        if (airDuctValuationRuleDetailsBean != null) {
                            // Has to come before splitAssignment, because assignment dereferences
                            // mParentActivity for every recognised key id.
                            mParentActivity = (OperateValuationRuleSetUpActivity) mView;
                            // Runs before the section lists are built, so the single-item process
                            // list that a duct_interface_type entry may set here can be replaced
                            // by the full list further down.
                            splitAssignment(airDuctValuationRuleDetailsBean);

                            // Thickness items become RangeBean2 entries, one per item and in the
                            // same order. The thickness list must be non-null, because the
                            // converter iterates it directly.
                            airDuctValuationRuleDetailsBean.setFoundationList
                                    (setFoundationSetupList(airDuctValuationRuleDetailsBean.getThickness()));

                            // Kept in a local because it feeds two lists: the interface-type
                            // ranges and the process list.
                            List<AirDuctValuationRuleDetailsBean.ListBean> interfaceType = airDuctValuationRuleDetailsBean.getInterfaceType();
                            airDuctValuationRuleDetailsBean.setInterfaceTypeList(
                                    setInterfaceTypeSetupList(
                                            interfaceType
                                    )
                            );
                            // The whole-list process conversion runs only when interface types
                            // exist, and it then overwrites any process list that assignment set.
                            // For example, with two interface types, the one-element list from a
                            // duct_interface_type item is replaced by two RangeBean1 entries. An
                            // empty list leaves the earlier value in place.
                            if (interfaceType != null && interfaceType.size() != 0) {
                                airDuctValuationRuleDetailsBean.setProcessList(
                                        setProcessSetUpList(
                                                interfaceType
                                        ));
                            }
                            // German flange items carry an optional box-thickness child, which the
                            // converter copies into each entry's type2.
                            airDuctValuationRuleDetailsBean.setGermanyList(
                                    setGermanySetupList(
                                            airDuctValuationRuleDetailsBean.getGermanFlange()
                                    )
                            );
                            // Angle flange items carry an optional weight child, which also goes
                            // into type2.
                            airDuctValuationRuleDetailsBean.setAngleIronList(
                                    setAngleIronSetupList(
                                            airDuctValuationRuleDetailsBean.getAngleFlange()
                                    )
                            );
                            // The number items hold three range bounds each, so they map to
                            // RangeBean4 rather than RangeBean2.
                            airDuctValuationRuleDetailsBean.setFinishedProductReinforcementList(
                                    setFinishedProductReinforcementSetupList(
                                            airDuctValuationRuleDetailsBean.getNumber()
                                    )
                            );
                        }
                        ((EditValuationRuleSetupActivity)mView).checkValuationRulesDetailsSuccess(airDuctValuationRuleDetailsBean);
                    }
                });
    }

    /**
     * Saves an edited rule by serialising the whole bean with Gson and sending it as the request
     * body. The response payload is ignored, and only success or failure is reported.
     */
    @Override
    public void editValuationRuleSetup(AirDuctValuationRuleBean airDuctValuationRuleBean) {
        // Gson leaves out null fields by default, so unset fields of the bean do not appear in the
        // JSON.
        String json = new Gson().toJson(airDuctValuationRuleBean);
        // Declares the body as UTF-8 JSON, so the service reads it as a JSON document rather than
        // form data.
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), json);
        RetrofitClient.getMineService()
                .alterAirDuctValuationRuleDetails(body)
                .compose(new YiChenNetworkTransformer<Object>(mView))
                .subscribe(new YiChenRxCallback<Object>() {
                    @Override
                    public void onFailed(String code, String msg) {
                        ((EditValuationRuleSetupActivity) mView).editValuationRuleSetupFailed(code, msg);
                    }

                    // Only the outcome matters here. The view gets no data back and has to reload
                    // if it needs the saved state.
                    @Override
                    public void onSuccess(Object response) {
                        ((EditValuationRuleSetupActivity) mView).editValuationRuleSetupSuccess();
                    }
                });
    }

    /**
     * Builds a share link in two steps: it fetches the rule details by id, then sends them to the
     * share endpoint. A failure at either step goes to getShareLinkFailed, so the view cannot tell
     * which request failed.
     */
    @Override
    public void getShareLink(Long id) {
        RetrofitClient.getMineService()
                .checkAirDuctValuationRuleDetails(id)
                .compose(new YiChenNetworkTransformer<AirDuctValuationRuleDetailsBean>(mView))
                .subscribe(new YiChenRxCallback<AirDuctValuationRuleDetailsBean>() {
                    @Override
                    public void onFailed(String code, String msg) {
                        ((EditValuationRuleSetupActivity)mView).getShareLinkFailed(code, msg);
                    }

                    // The second request starts only after the first succeeds, so a link is never
                    // asked for without a fresh details payload.
                    @Override
                    public void onSuccess(AirDuctValuationRuleDetailsBean airDuctValuationRuleDetailsBean) {
                        // Serialises the details exactly as received, without the splitAssignment
                        // or section-list conversion used for editing.
                        String json = new Gson().toJson(airDuctValuationRuleDetailsBean);
                        // Sends the fixed string "1", the same id used for the fetch, and the JSON
                        // text. The link comes back as a plain string.
                        RetrofitClient.getMineService()
                                .getShareLink("1", id, json)
                                .compose(new YiChenNetworkTransformer<String>(mView))
                                .subscribe(new YiChenRxCallback<String>() {
                                    // Uses the same failure callback as the outer request, so the
                                    // view handles both steps alike.
                                    @Override
                                    public void onFailed(String code, String msg) {
                                        ((EditValuationRuleSetupActivity)mView).getShareLinkFailed(code, msg);
                                    }

                                    @Override
                                    public void onSuccess(String shareLink) {
                                        ((EditValuationRuleSetupActivity)mView).getShareLinkSuccess(shareLink);
                                    }
                                });
                    }
                });
    }

    /**
     * Sends every item of the bean's flat list through assignment, in order. When two items share
     * a key id, the later one wins, because each case overwrites the field. The list must be
     * non-null, since the for-each dereferences it.
     */
    public void splitAssignment(AirDuctValuationRuleDetailsBean airDuctValuationRuleDetailsBean) {
        List<AirDuctValuationRuleDetailsBean.ListBean> list = airDuctValuationRuleDetailsBean.getList();
        // Items whose key id matches no case leave the activity untouched, because the switch has
        // no default.
        for (AirDuctValuationRuleDetailsBean.ListBean listBean : list) {
            assignment(airDuctValuationRuleDetailsBean, listBean);
        }
    }

    /**
     * Maps each thickness item to a RangeBean2 holding its two range bounds and a dictionary bean
     * of key id, label and range mark. Output size and order match the input, and an empty input
     * gives an empty list.
     */
    public List<RangeBean2> setFoundationSetupList(List<AirDuctValuationRuleDetailsBean.ListBean> list) {
        List<RangeBean2> rangeBean2List = new ArrayList<>();
        // Every item is converted and none is filtered out, so a blank range reaches the result
        // unchanged.
        for (AirDuctValuationRuleDetailsBean.ListBean listBean : list) {
            RangeBean2 rangeBean2 = new RangeBean2(listBean.getRangeA(),
                    listBean.getRangeB(),
                    new DictSerializableBean(
                            listBean.getKeyId(),
                            listBean.getDictLabel(),
                            listBean.getRangeMark()));
            rangeBean2List.add(rangeBean2);
        }
        return rangeBean2List;
    }

    /**
     * Builds one RangeBean1 per interface-type item. The item becomes parent, and its
     * interface-technology child, when present, becomes type.
     */
    public List<RangeBean1> setProcessSetUpList(List<AirDuctValuationRuleDetailsBean.ListBean> list) {
        List<RangeBean1> rangeBean1List = new ArrayList<>();
        for (AirDuctValuationRuleDetailsBean.ListBean listBean : list) {
            // The technology is a nested ListBean of the same class, read here so the dictionary
            // bean can be built from its own fields.
            AirDuctValuationRuleDetailsBean.ListBean technology = listBean.getDuctInterfaceTechnology();
            RangeBean1 rangeBean1 = new RangeBean1();
            rangeBean1.parent = new DictSerializableBean(
                    listBean.getKeyId(),
                    listBean.getDictLabel(),
                    listBean.getRangeMark()
            );
            // With no technology child, type keeps whatever RangeBean1's no-argument constructor
            // gives it, and the entry still goes into the list.
            if (technology != null) {
                rangeBean1.type = new DictSerializableBean(
                        technology.getKeyId(),
                        technology.getDictLabel(),
                        technology.getRangeMark()
                );
            }

            rangeBean1List.add(rangeBean1);
        }
        return rangeBean1List;
    }

    /**
     * Single-item form used by assignment. It gives a one-element list built exactly as one loop
     * pass of the list overload.
     */
    public List<RangeBean1> setProcessSetUpList(AirDuctValuationRuleDetailsBean.ListBean listBean) {
        List<RangeBean1> rangeBean1List = new ArrayList<>();

        AirDuctValuationRuleDetailsBean.ListBean technology = listBean.getDuctInterfaceTechnology();
        RangeBean1 rangeBean1 = new RangeBean1();
        rangeBean1.parent = new DictSerializableBean(
                listBean.getKeyId(),
                listBean.getDictLabel(),
                listBean.getRangeMark()
        );
        if (technology != null) {
            rangeBean1.type = new DictSerializableBean(
                    technology.getKeyId(),
                    technology.getDictLabel(),
                    technology.getRangeMark()
            );
        }

        rangeBean1List.add(rangeBean1);

        return rangeBean1List;
    }

    /**
     * Same mapping as the thickness converter, applied to interface-type items: two range bounds
     * plus a dictionary bean for each item, order kept.
     */
    public List<RangeBean2> setInterfaceTypeSetupList(List<AirDuctValuationRuleDetailsBean.ListBean> list) {
        List<RangeBean2> rangeBean2List = new ArrayList<>();
        for (AirDuctValuationRuleDetailsBean.ListBean listBean : list) {
            RangeBean2 rangeBean2 = new RangeBean2(listBean.getRangeA(),
                    listBean.getRangeB(),
                    new DictSerializableBean(
                            listBean.getKeyId(),
                            listBean.getDictLabel(),
                            listBean.getRangeMark()));
            rangeBean2List.add(rangeBean2);
        }
        return rangeBean2List;
    }

    /**
     * Maps German flange items to RangeBean3. The item fills the ranges and the first dictionary
     * bean, and its German box-thickness child fills type2.
     */
    public List<RangeBean3> setGermanySetupList(List<AirDuctValuationRuleDetailsBean.ListBean> list) {
        List<RangeBean3> rangeBean3List = new ArrayList<>();
        for (AirDuctValuationRuleDetailsBean.ListBean listBean : list) {
            // Read before the entry is built, so the null check below can decide whether type2 is
            // set.
            AirDuctValuationRuleDetailsBean.ListBean germanBoxThickness = listBean.getGermanBoxThickness();
            RangeBean3 rangeBean3 = new RangeBean3(
                    listBean.getRangeA(),
                    listBean.getRangeB(),
                    new DictSerializableBean(
                            listBean.getKeyId(),
                            listBean.getDictLabel(),
                            listBean.getRangeMark()
                    )
            );
            // Without a box-thickness child, type2 stays as the constructor left it, and the entry
            // is still added.
            if (germanBoxThickness != null) {
                rangeBean3.type2 = new DictSerializableBean(
                        germanBoxThickness.getKeyId(),
                        germanBoxThickness.getDictLabel(),
                        germanBoxThickness.getRangeMark()
                );
            }
            rangeBean3List.add(rangeBean3);
        }
        return rangeBean3List;
    }

    /**
     * Same shape as the German flange converter, but type2 comes from each item's
     * angle-flange-weight child.
     */
    public List<RangeBean3> setAngleIronSetupList(List<AirDuctValuationRuleDetailsBean.ListBean> list) {
        List<RangeBean3> rangeBean3List = new ArrayList<>();
        for (AirDuctValuationRuleDetailsBean.ListBean listBean : list) {
            // Each item carries its own weight child, so entries of one list may differ in whether
            // type2 is set.
            AirDuctValuationRuleDetailsBean.ListBean angleFlangeWeight = listBean.getAngleFlangeWeight();
            RangeBean3 rangeBean3 = new RangeBean3(
                    listBean.getRangeA(),
                    listBean.getRangeB(),
                    new DictSerializableBean(
                            listBean.getKeyId(),
                            listBean.getDictLabel(),
                            listBean.getRangeMark()
                    )
            );
            // When the weight child is null, type2 is not set for that entry.
            if (angleFlangeWeight != null) {
                rangeBean3.type2 = new DictSerializableBean(
                        angleFlangeWeight.getKeyId(),
                        angleFlangeWeight.getDictLabel(),
                        angleFlangeWeight.getRangeMark()
                );
            }
            rangeBean3List.add(rangeBean3);
        }
        return rangeBean3List;
    }

    /**
     * Maps reinforcement items to RangeBean4 using three range bounds (A, B, C) and a dictionary
     * bean. No child object is read here.
     */
    public List<RangeBean4> setFinishedProductReinforcementSetupList(List<AirDuctValuationRuleDetailsBean.ListBean> list) {
        List<RangeBean4> rangeBean4List = new ArrayList<>();
        // Output keeps input order, one entry per item, and an empty input gives an empty list.
        for (AirDuctValuationRuleDetailsBean.ListBean listBean : list) {
            RangeBean4 rangeBean4 = new RangeBean4(
                    listBean.getRangeA(),
                    listBean.getRangeB(),
                    listBean.getRangeC(),
                    new DictSerializableBean(
                            listBean.getKeyId(),
                            listBean.getDictLabel(),
                            listBean.getRangeMark()
                    )
            );
            rangeBean4List.add(rangeBean4);
        }
        return rangeBean4List;
    }

    // Copies one rule item onto the matching selection field of the parent activity, chosen by its key id
    private void assignment(AirDuctValuationRuleDetailsBean airDuctValuationRuleDetailsBean, AirDuctValuationRuleDetailsBean.ListBean listBean) {
        // A string switch on a null key id throws NullPointerException, so every item needs a key
        // id. Each case copies key id, label and range mark into a new dictionary bean on the
        // matching activity field.
        switch (listBean.getKeyId()) {
            case "duct_require_mill":
                mParentActivity.mSteelMillDictBean = new DictSerializableBean(
                        listBean.getKeyId(),
                        listBean.getDictLabel(),
                        listBean.getRangeMark()
                );
                break;
            case "duct_require_texture":
                mParentActivity.mMaterialRequirementBean = new DictSerializableBean(
                        listBean.getKeyId(),
                        listBean.getDictLabel(),
                        listBean.getRangeMark()
                );
                break;
            case "duct_require_zinc":
                mParentActivity.mZincLayerBean = new DictSerializableBean(
                        listBean.getKeyId(),
                        listBean.getDictLabel(),
                        listBean.getRangeMark()
                );
                break;
            case "duct_require_spangles":
                mParentActivity.mZincFlowerBean = new DictSerializableBean(
                        listBean.getKeyId(),
                        listBean.getDictLabel(),
                        listBean.getRangeMark()
                );
                break;
            case "duct_require_delivery":
                mParentActivity.mDeliveryFormBean = new DictSerializableBean(
                        listBean.getKeyId(),
                        listBean.getDictLabel(),
                        listBean.getRangeMark()
                );
                break;
            case "duct_require_panel":
                mParentActivity.mPanelRequirementBean = new DictSerializableBean(
                        listBean.getKeyId(),
                        listBean.getDictLabel(),
                        listBean.getRangeMark()
                );
                break;
            case "duct_require_width_panel":
                mParentActivity.mPlateWidthBean = new DictSerializableBean(
                        listBean.getKeyId(),
                        listBean.getDictLabel(),
                        listBean.getRangeMark()
                );
                break;
            case "duct_require_spray_lacquer":
                mParentActivity.mPaintingRequirementBean = new DictSerializableBean(
                        listBean.getKeyId(),
                        listBean.getDictLabel(),
                        listBean.getRangeMark()
                );
                break;
            case "duct_sheet_thickness_grade":
                mParentActivity.mPlateThicknessGradeBean = new DictSerializableBean(
                        listBean.getKeyId(),
                        listBean.getDictLabel(),
                        listBean.getRangeMark()
                );
                break;
            // Besides storing the interface type, this case also sets a one-element process list
            // on the bean when the item has a technology child. checkValuationRulesDetails
            // replaces that list afterwards whenever the interface-type list is non-empty.
            case "duct_interface_type":
                mParentActivity.mInterfaceTypeBean = new DictSerializableBean(
                        listBean.getKeyId(),
                        listBean.getDictLabel(),
                        listBean.getRangeMark()
                );
                // The check skips the process list entirely when there is no technology, rather
                // than adding an entry with an empty type.
                if (listBean.getDuctInterfaceTechnology() != null) {
                    airDuctValuationRuleDetailsBean.setProcessList(
                            setProcessSetUpList(listBean)
                    );
                }
                break;
            case "duct_angle_flange_texture":
                mParentActivity.mAngleIronMaterical = new DictSerializableBean(
                        listBean.getKeyId(),
                        listBean.getDictLabel(),
                        listBean.getRangeMark()
                );
                break;
            case "duct_angle_flange_weight":
                mParentActivity.mAngleIronGrade = new DictSerializableBean(
                        listBean.getKeyId(),
                        listBean.getDictLabel(),
                        listBean.getRangeMark()
                );
                break;
            case "duct_angle_flange_punch_spacing":
                mParentActivity.mAngleIronHoleSpacing = new DictSerializableBean(
                        listBean.getKeyId(),
                        listBean.getDictLabel(),
                        listBean.getRangeMark()
                );
                break;
            case "duct_the_angle_frame_amplify":
                mParentActivity.mAngleIronEnlargedSize = new DictSerializableBean(
                        listBean.getKeyId(),
                        listBean.getDictLabel(),
                        listBean.getRangeMark()
                );
                break;
            case "duct_in_the_angle_frame_minification":
                mParentActivity.mAngleIronReducesSize = new DictSerializableBean(
                        listBean.getKeyId(),
                        listBean.getDictLabel(),
                        listBean.getRangeMark()
                );
                break;
            case "duct_angle_frame_mopping":
                mParentActivity.mAngleIronPainting = new DictSerializableBean(
                        listBean.getKeyId(),
                        listBean.getDictLabel(),
                        listBean.getRangeMark()
                );
                break;
            case "duct_angle_frame_corner_cut":
                mParentActivity.mAngleIronTangentialOrNot = new DictSerializableBean(
                        listBean.getKeyId(),
                        listBean.getDictLabel(),
                        listBean.getRangeMark()
                );
                break;
            // The yes/no reinforcement choice is stored apart from the type and model set in the
            // next case.
            case "duct_finished_reinforce_yes_no":
                mParentActivity.mIsItReinforced = new DictSerializableBean(
                        listBean.getKeyId(),
                        listBean.getDictLabel(),
                        listBean.getRangeMark()
                );
                break;
            // One item fills two activity fields: the reinforcement type from the item itself, and
            // the reinforcement model from its nested reinforce child.
            case "duct_finished_reinforce_type":
                mParentActivity.mReinforcementType = new DictSerializableBean(
                        listBean.getKeyId(),
                        listBean.getDictLabel(),
                        listBean.getRangeMark()
                );
                // Without a reinforce child the model stays unset, and saving asks for one.
                AirDuctValuationRuleDetailsBean.ListBean reinforce = listBean.getDuctFinishedReinforce();
                // Reads the child's own key id, label and range mark, not the parent's, so the
                // model holds the child's values.
                if (reinforce != null) {
                    mParentActivity.mReinforcementModel = new DictSerializableBean(
                            reinforce.getKeyId(),
                            reinforce.getDictLabel(),
                            reinforce.getRangeMark()
                    );
                }
                break;
            case "duct_finished_weld_form":
                mParentActivity.mWeldingForm = new DictSerializableBean(
                        listBean.getKeyId(),
                        listBean.getDictLabel(),
                        listBean.getRangeMark()
                );
                // The weld-form case is the last one handled. Keys after it, or any other unknown
                // keys, fall through the switch and change nothing.
                break;
        }
    }
}
