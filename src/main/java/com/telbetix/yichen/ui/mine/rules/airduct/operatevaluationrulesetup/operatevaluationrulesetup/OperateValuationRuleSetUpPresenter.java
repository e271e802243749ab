/*
 * Fetches the default valuation rule setup rows for one category and turns them into the range
 * beans the activity displays. A single request goes through the mine service and is composed with
 * the network transformer bound to the view. The captured type string picks both the conversion
 * applied to the rows and which Display callback receives the result or the failure. Five type
 * strings are recognised; any other type produces neither a success nor a failure callback.
 */
package com.telbetix.yichen.ui.mine.rules.airduct.operatevaluationrulesetup.operatevaluationrulesetup;

import com.telbetix.yichen.api.RetrofitClient;
import com.telbetix.yichen.api.YiChenNetworkTransformer;
import com.telbetix.yichen.api.YiChenRxCallback;
import com.telbetix.yichen.bean.home.DictSerializableBean;
import com.telbetix.yichen.bean.mine.RangeBean2;
import com.telbetix.yichen.bean.mine.RangeBean3;
import com.telbetix.yichen.bean.mine.RangeBean4;
import com.telbetix.yichen.bean.mine.ValuationRuleSetupBean;
import com.softgarden.baselibrary.base.BasePresenter;

import java.util.ArrayList;
import java.util.List;

public class OperateValuationRuleSetUpPresenter extends BasePresenter implements OperateValuationRuleSetUpContract.Presenter {
    @Override
    public void getValuationRuleSetUp(final String type , String dictType) {

        RetrofitClient.getMineService().getDefaultValuationRuleSetup(type , dictType)
                .compose(new YiChenNetworkTransformer<List<ValuationRuleSetupBean>>(mView))
                .subscribe(new YiChenRxCallback<List<ValuationRuleSetupBean>>() {
                    @Override
                    public void onFailed(String code, String errorMsg) {
                        // Failures are routed by the same type switch as successes, so each
                        // category's failure reaches its own Failed method with the server code
                        // and message.
                        switch (type) {
                            case "duct_require_texture":
                                ((OperateValuationRuleSetUpActivity) mView).getFoundationSetupFailed(code , errorMsg);
                                break;
                            case "duct_unfixed_interface_type":
                                ((OperateValuationRuleSetUpActivity) mView).getInterfaceSetupFailed(code , errorMsg);
                                break;
                            case "germany":
                                ((OperateValuationRuleSetUpActivity) mView).getGermanyFlangeFrameSetupFailed(code , errorMsg);
                                break;
                            case "angle_iron":
                                ((OperateValuationRuleSetUpActivity) mView).getAngleIronFlangeFrameSetupFailed(code , errorMsg);
                                break;
                            case "duct_finished_reinforce_type":
                                ((OperateValuationRuleSetUpActivity) mView).getFinishedProductSetupFailed(code , errorMsg);
                                break;
                        }
                    }

                    @Override
                    public void onSuccess(List<ValuationRuleSetupBean> obj) {
                        // Each case copies the rows in server order into a new list, one bean per
                        // row; an empty response yields an empty list that is still delivered.
                        switch (type) {
                            case "duct_require_texture":
                                // Texture rows become RangeBean2 from rangeA, rangeB and a
                                // DictSerializableBean built from the row's own keyId, dictLabel
                                // and rangeMark; two rows give a two-element list.
                                List<RangeBean2> rangeBean2List = new ArrayList<>();
                                for (ValuationRuleSetupBean bean: obj) {
                                    rangeBean2List.add(new RangeBean2(bean.getRangeA() , bean.getRangeB() , new DictSerializableBean(bean.getKeyId() , bean.getDictLabel() , bean.getRangeMark())));
                                }
                                ((OperateValuationRuleSetUpActivity) mView).getFoundationSetupSuccess(rangeBean2List);
                                break;
                            case "duct_unfixed_interface_type":
                                // Interface-type rows use exactly the texture conversion and reuse
                                // the same local variable, differing only in the callback that
                                // receives them.
                                rangeBean2List = new ArrayList<>();
                                for (ValuationRuleSetupBean bean: obj) {
                                    rangeBean2List.add(new RangeBean2(bean.getRangeA() , bean.getRangeB() , new DictSerializableBean(bean.getKeyId() , bean.getDictLabel() , bean.getRangeMark())));
                                }
                                ((OperateValuationRuleSetUpActivity) mView).getInterfaceSetupSuccess(rangeBean2List);
                                break;
                            case "germany":
                                // Flange frame rows become RangeBean3, which adds a second
                                // DictSerializableBean taken from getDuctRuteDataDefaultDetails,
                                // so every row of this category is read as carrying that nested
                                // object.
                                List<RangeBean3> rangeBean3GermanyFlangeFrameList = new ArrayList<>();
                                for (ValuationRuleSetupBean bean: obj) {
                                    rangeBean3GermanyFlangeFrameList.add(new RangeBean3(bean.getRangeA() , bean.getRangeB() , new DictSerializableBean(bean.getKeyId() , bean.getDictLabel() , bean.getRangeMark()) , new DictSerializableBean(bean.getDuctRuteDataDefaultDetails().getKeyId() , bean.getDuctRuteDataDefaultDetails().getDictLabel() , bean.getDuctRuteDataDefaultDetails().getRangeMark())));
                                }
                                ((OperateValuationRuleSetUpActivity) mView).getGermanyFlangeFrameSetupSuccess(rangeBean3GermanyFlangeFrameList);
                                break;
                            case "angle_iron":
                                // Angle iron rows use the same two-dictionary conversion as the
                                // germany case.
                                List<RangeBean3> rangeBean3AngleIronFlangeFrameList = new ArrayList<>();
                                for (ValuationRuleSetupBean bean: obj) {
                                    rangeBean3AngleIronFlangeFrameList.add(new RangeBean3(bean.getRangeA() , bean.getRangeB() , new DictSerializableBean(bean.getKeyId() , bean.getDictLabel() , bean.getRangeMark()) , new DictSerializableBean(bean.getDuctRuteDataDefaultDetails().getKeyId() , bean.getDuctRuteDataDefaultDetails().getDictLabel() , bean.getDuctRuteDataDefaultDetails().getRangeMark())));
                                }
                                ((OperateValuationRuleSetUpActivity) mView).getAngleIronFlangeFrameSetupSuccess(rangeBean3AngleIronFlangeFrameList);
                                break;
                            case "duct_finished_reinforce_type":
                                // Finished-product rows become RangeBean4 from rangeA, rangeB,
                                // rangeC and only the nested details dictionary; the row's own
                                // keyId, dictLabel and rangeMark are not used here.
                                List<RangeBean4> rangeBean4List = new ArrayList<>();
                                for (ValuationRuleSetupBean bean: obj) {
                                    rangeBean4List.add(new RangeBean4(bean.getRangeA() , bean.getRangeB() , bean.getRangeC() , new DictSerializableBean(bean.getDuctRuteDataDefaultDetails().getKeyId() , bean.getDuctRuteDataDefaultDetails().getDictLabel() , bean.getDuctRuteDataDefaultDetails().getRangeMark())));
                                }
                                ((OperateValuationRuleSetUpActivity) mView).getFinishedProductSetupSuccess(rangeBean4List);
                                break;
                        }
                    }
                });
    }
}
