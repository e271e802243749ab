/*
 * Loads, deletes, marks default and shares valuation rules through Retrofit and Rx, reporting each
 * result by casting the view to ValuationRuleActivity. Both loading paths first fetch the
 * rules_type dictionary and request the rules only inside its success callback, so if the
 * dictionary fails the rules are never requested. filterValuationRule and groupingValuationRule
 * are pure helpers that turn the two lists into the groups the adapter shows. Sharing is chained
 * in the same way: the rule's details are fetched first and sent as JSON to obtain the link.
 */
package com.telbetix.yichen.ui.mine.rules.airduct.valuationrule;

import com.google.gson.Gson;
import com.telbetix.yichen.api.RetrofitClient;
import com.telbetix.yichen.api.YiChenNetworkTransformer;
import com.telbetix.yichen.api.YiChenRxCallback;
import com.telbetix.yichen.bean.home.DictSerializableBean;
import com.telbetix.yichen.bean.mine.AirDuctValuationRuleDetailsBean;
import com.telbetix.yichen.bean.mine.ValuationRulesBean;
import com.telbetix.yichen.bean.mine.ValuationRulesGroupBean;
import com.softgarden.baselibrary.base.BasePresenter;

import java.util.ArrayList;
import java.util.List;

public class ValuationRulePresenter extends BasePresenter implements ValuationRuleContract.Presenter {

    @Override
    public void getValuationRulesByCid(Long cid) {
        // Loads the rules for one cid and shows them as a single group.
        RetrofitClient.getMineService().
                getDictByType("rules_type")
                .compose(new YiChenNetworkTransformer<List<DictSerializableBean>>(mView))
                .subscribe(new YiChenRxCallback<List<DictSerializableBean>>() {

                    // Both stages report failure through the same callback, so the view cannot
                    // tell which request failed.
                    @Override
                    public void onFailed(String code, String msg) {
                        ((ValuationRuleActivity) mView).getValuationRulesFailed(code, msg);
                    }

                    @Override
                    public void onSuccess(final List<DictSerializableBean> allDictSerializableBean) {
                        // Uses the home service, while the other requests here use the mine
                        // service.
                        RetrofitClient.getHomeService().
                                getValuationRulesByCid(cid)
                                .compose(new YiChenNetworkTransformer<List<ValuationRulesBean>>(mView))
                                .subscribe(new YiChenRxCallback<List<ValuationRulesBean>>() {

                                    @Override
                                    public void onFailed(String code, String msg) {
                                        ((ValuationRuleActivity) mView).getValuationRulesFailed(code, msg);

                                    }

                                    // Combines the dictionary list from the outer callback with
                                    // the rules; the result may be null.
                                    @Override
                                    public void onSuccess(List<ValuationRulesBean> allValuationRulesBean) {
                                        ((ValuationRuleActivity) mView).getValuationRulesSuccess(
                                                filterValuationRule(allDictSerializableBean, allValuationRulesBean));

                                    }
                                });

                    }
                });

    }

    @Override
    public void getValuationRules() {
        // Loads every rule and groups them under each rules_type dictionary entry.
        RetrofitClient.getMineService().
                getDictByType("rules_type")
                .compose(new YiChenNetworkTransformer<List<DictSerializableBean>>(mView))
                .subscribe(new YiChenRxCallback<List<DictSerializableBean>>() {

                    @Override
                    public void onFailed(String code, String msg) {
                        ((ValuationRuleActivity) mView).getValuationRulesFailed(code, msg);
                    }

                    @Override
                    public void onSuccess(final List<DictSerializableBean> allDictSerializableBean) {
                        RetrofitClient.getMineService().
                                getValuationRules()
                                .compose(new YiChenNetworkTransformer<List<ValuationRulesBean>>(mView))
                                .subscribe(new YiChenRxCallback<List<ValuationRulesBean>>() {
                                    @Override
                                    public void onFailed(String code, String msg) {
                                        ((ValuationRuleActivity) mView).getValuationRulesFailed(code, msg);

                                    }

                                    // Grouping keeps empty groups, so every rule type appears even
                                    // when it has no rules.
                                    @Override
                                    public void onSuccess(List<ValuationRulesBean> allValuationRulesBean) {
                                        ((ValuationRuleActivity) mView).getValuationRulesSuccess(
                                                groupingValuationRule(allDictSerializableBean, allValuationRulesBean));

                                    }
                                });

                    }
                });

    }


    /**
     * Assumes all rules share the first rule's type: it finds the first dictionary entry with that
     * value and wraps the whole rule list in one group under its label. E.g. entries (A,"1") and
     * (B,"2") with rules of type "2" give one group labelled B. Returns null if either list is
     * null or empty, and an empty list if no entry matches.
     */
    public List<ValuationRulesGroupBean> filterValuationRule(List<DictSerializableBean> allDictSerializableBean, List<ValuationRulesBean> allValuationRulesBean) {
        if (allDictSerializableBean == null || allDictSerializableBean.size() == 0
                || allValuationRulesBean == null || allValuationRulesBean.size() == 0) {
            return null;
        }
        String type = allValuationRulesBean.get(0).getType();

        List<ValuationRulesGroupBean> allValuationRulesGroupBean = new ArrayList<>();
        for (DictSerializableBean dictSerializableBean : allDictSerializableBean) {
            if (dictSerializableBean.getDictValue().equals(type)) {
                allValuationRulesGroupBean.add(new ValuationRulesGroupBean(dictSerializableBean.getDictLabel(), dictSerializableBean.getDictValue(), allValuationRulesBean));
                // Stops at the first match, so duplicate dictionary values still give only one
                // group.
                break;
            }
        }

        return allValuationRulesGroupBean;
    }

    /**
     * Builds one group per dictionary entry in dictionary order, then gives each group the rules
     * whose type equals its value. E.g. entries "1","2" and rules typed 1,2,1,3 give group 1 two
     * rules and group 2 one, and the type-3 rule appears nowhere. Returns null only when the
     * dictionary is null or empty.
     */
    public List<ValuationRulesGroupBean> groupingValuationRule(List<DictSerializableBean> allDictSerializableBean, List<ValuationRulesBean> allValuationRulesBean) {
        if (allDictSerializableBean == null || allDictSerializableBean.size() == 0) {
            return null;
        }
        List<ValuationRulesGroupBean> allValuationRulesGroupBean = new ArrayList<>();
        for (DictSerializableBean dictSerializableBean : allDictSerializableBean) {
            allValuationRulesGroupBean.add(new ValuationRulesGroupBean(dictSerializableBean.getDictLabel(), dictSerializableBean.getDictValue()));
        }

        // With no rules, setList is never called, so each group keeps whatever list its
        // two-argument constructor gives it.
        if (allValuationRulesBean != null && allValuationRulesBean.size() != 0) {
            List<ValuationRulesBean> list;
            for (ValuationRulesGroupBean group : allValuationRulesGroupBean) {
                list = new ArrayList<>();
                for (ValuationRulesBean valuationRulesBean : allValuationRulesBean) {
                    if (group.getValuationRuleType().equals(valuationRulesBean.getType())) {
                        list.add(valuationRulesBean);
                    }
                }
                group.setList(list);
            }
        }
        return allValuationRulesGroupBean;
    }


    @Override
    public void deleteValuationRules(String ids) {

        // ids is sent as given; the adapter's getSelectedIds builds it as comma-joined ids.
        RetrofitClient.getMineService().
                deleteValuationRules(ids)
                .compose(new YiChenNetworkTransformer<Object>(mView, false))
                .subscribe(new YiChenRxCallback<Object>() {

                    @Override
                    public void onFailed(String code, String msg) {
                        ((ValuationRuleActivity) mView).deleteValuationRulesFailed(code, msg);
                    }

                    @Override
                    public void onSuccess(Object o) {
                        ((ValuationRuleActivity) mView).deleteValuationRulesSuccess();
                    }
                });
    }

    @Override
    public void setUpDefaultValuationRules(final ValuationRulesBean valuationRulesBean) {
        // Sends the rule's id and type with the default flag "Y"; on success the same bean is
        // handed back so the view knows which rule to mark.
        RetrofitClient.getMineService().
                alterValuationRules("", "", "Y", valuationRulesBean.getId(), valuationRulesBean.getType())
                .compose(new YiChenNetworkTransformer<Object>(mView))
                .subscribe(new YiChenRxCallback<Object>() {

                    @Override
                    public void onFailed(String code, String msg) {
                        ((ValuationRuleActivity) mView).setUpDefaultValuationRulesFailed(code, msg);
                    }

                    @Override
                    public void onSuccess(Object o) {
                        ((ValuationRuleActivity) mView).setUpDefaultValuationRulesSuccess(valuationRulesBean);
                    }
                });
    }

    @Override
    public void getShareLink(final Long id) {
        // id is final because the nested success callback reuses it for the share-link request.
        RetrofitClient.getMineService().checkAirDuctValuationRuleDetails(id)
                .compose(new YiChenNetworkTransformer<AirDuctValuationRuleDetailsBean>(mView))
                .subscribe(new YiChenRxCallback<AirDuctValuationRuleDetailsBean>() {

                    @Override
                    public void onFailed(String code, String msg) {
                        ((ValuationRuleActivity) mView).getShareLinkFailed(code, msg);
                    }

                    @Override
                    public void onSuccess(AirDuctValuationRuleDetailsBean detailsBean) {
                        // The fetched details are serialised with Gson and sent with the id; the
                        // returned string is what getShareLinkSuccess receives.
                        RetrofitClient.getMineService().getShareLink("1", id, new Gson().toJson(detailsBean))
                                .compose(new YiChenNetworkTransformer<String>(mView))
                                .subscribe(new YiChenRxCallback<String>() {

                                    @Override
                                    public void onFailed(String code, String msg) {
                                        ((ValuationRuleActivity) mView).getShareLinkFailed(code, msg);
                                    }

                                    @Override
                                    public void onSuccess(String shareLink) {
                                        ((ValuationRuleActivity) mView).getShareLinkSuccess(shareLink);
                                    }
                                });
                    }
                });
    }
}
