/*
 * Drives the editable inquiry-form screen. Each public method makes one Retrofit call through the
 * shared network transformer and reports the outcome to the attached view, which every callback
 * casts to NoInquiryFragment. Quantity and specification edits run as two-step chains: a stock
 * check comes first, and only a Boolean stock response leads on to the server update. After that
 * update succeeds, the local grandson, child and group beans are adjusted together so their counts
 * stay in step, and an InquiryFormEvent is posted. Product specs are also fetched in two requests,
 * base specs and then optional specs, and delivered to the view as a pair.
 */
package com.telbetix.yichen.ui.inquiry.inquirydetails.noinquiry.noinquiry;

import com.google.gson.Gson;
import com.telbetix.yichen.api.RetrofitClient;
import com.telbetix.yichen.api.YiChenNetworkTransformer;
import com.telbetix.yichen.api.YiChenRxCallback;
import com.telbetix.yichen.bean.base.ProductPropertyBean;
import com.telbetix.yichen.bean.home.OptionalSpecBean;
import com.telbetix.yichen.bean.home.ProductSpecBean;
import com.telbetix.yichen.bean.inquiry.AlterInquiryFormBean;
import com.telbetix.yichen.bean.inquiry.InquiryFormDetailsBean;
import com.telbetix.yichen.bean.inquiry.InquiryFormDetailsProductBean;
import com.telbetix.yichen.bean.inquiry.InquiryFormDetailsProductMenuBean;
import com.telbetix.yichen.event.InquiryFormEvent;
import com.telbetix.yichen.ui.inquiry.inquirydetails.commoninquirydetails.CommonInquiryDetailsPresenter;

import java.util.ArrayList;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.simple.eventbus.EventBus;

public class NoInquiryPresenter extends CommonInquiryDetailsPresenter implements NoInquiryContract.Presenter {
    @Override
    public void hasGetParts(final Long productId) {
        // The Boolean from the server goes to the view unchanged, and a failure goes to
        // hasGetPartsFailed with the server's code and message.
        RetrofitClient.getInquiryService().hasGetParts(productId)
                .compose(new YiChenNetworkTransformer<Boolean>(mView))
                .subscribe(new YiChenRxCallback<Boolean>() {
                    @Override
                    public void onFailed(String code, String msg) {
                        ((NoInquiryFragment) mView).hasGetPartsFailed(code, msg);
                    }

                    @Override
                    public void onSuccess(Boolean bean) {
                        ((NoInquiryFragment) mView).hasGetPartsSuccess(bean);
                    }
                });
    }

    /**
     * Joins the pvId of each property with commas and drops the trailing comma, so pvIds 12 and 7
     * give "12,7". An empty list gives "", and a null list throws NullPointerException in the
     * loop.
     */
    private String getProductPropertyIds(List<ProductPropertyBean> beanList) {
        StringBuilder sb = new StringBuilder();
        for (ProductPropertyBean bean : beanList) {
            sb.append(bean.getPvId()).append(",");
        }
        // The length check keeps deleteCharAt from running on an empty builder, where index -1
        // would throw.
        if (sb.length() != 0) {
            sb.deleteCharAt(sb.length() - 1);
        }
        return sb.toString();
    }

    @Override
    public void getStockBySpecification(final InquiryFormDetailsBean group, final InquiryFormDetailsProductMenuBean child, final InquiryFormDetailsProductBean grandson, final int productNumber) {
        // Here productNumber is a change, not a total: the stock check asks for the current
        // quantity plus it. For example, num 3 with productNumber 2 checks 5 units of the
        // grandson's current properties.
        RetrofitClient.getHomeService().getStockBySpecification(grandson.getSheetProductId(), getProductPropertyIds(grandson.getProductPropertyKeyVOList()), grandson.getNum() + productNumber)
                .compose(new YiChenNetworkTransformer<Object>(mView))
                .subscribe(new YiChenRxCallback<Object>() {
                    @Override
                    public void onFailed(String code, String msg) {
                        ((NoInquiryFragment) mView).getStockBySpecificationFailed(code, msg);
                    }

                    @Override
                    public void onSuccess(Object bean) {
                        // Any Boolean body, true or false, goes on to update the quantity with the
                        // same delta, while other body types only reach the view. The view is told
                        // of the stock result in either case.
                        if (bean instanceof Boolean) {
                            alterProductNumber(group, child, grandson, productNumber);
                        }
                        ((NoInquiryFragment) mView).getStockBySpecificationSuccess(bean);
                    }
                });
    }

    @Override
    public void getProductSpec(final Long productId) {
        RetrofitClient.getHomeService().getProductSpec(productId)
                .compose(new YiChenNetworkTransformer<List<ProductSpecBean>>(mView, true))
                .subscribe(new YiChenRxCallback<List<ProductSpecBean>>() {
                    @Override
                    public void onFailed(String code, String msg) {
                        ((NoInquiryFragment) mView).getProductSpecFailed(code, msg);
                    }

                    @Override
                    public void onSuccess(List<ProductSpecBean> beanList) {
                        // A null spec list ends the chain here: the view gets null for both lists
                        // and no optional specs are requested.
                        if (beanList == null) {
                            ((NoInquiryFragment) mView).getProductSpecSuccess(beanList, null);
                        } else {
                            // productId is final so this inner callback can pass it on to the
                            // second request.
                            getProductOptionalSpec(beanList, productId);
                        }
                    }
                });
    }

    /**
     * Second half of getProductSpec: requests the optional specs with an empty second argument,
     * then hands the view the earlier spec list together with the new one. Its failures also go to
     * getProductSpecFailed, so the view sees one failure path for both requests.
     */
    private void getProductOptionalSpec(final List<ProductSpecBean> specList, final Long productId) {
        RetrofitClient.getHomeService().getProductOptionalSpec(productId, "")
                .compose(new YiChenNetworkTransformer<List<OptionalSpecBean>>(mView, true))
                .subscribe(new YiChenRxCallback<List<OptionalSpecBean>>() {
                    @Override
                    public void onFailed(String code, String msg) {
                        ((NoInquiryFragment) mView).getProductSpecFailed(code, msg);
                    }

                    @Override
                    public void onSuccess(List<OptionalSpecBean> beanList) {
                        ((NoInquiryFragment) mView).getProductSpecSuccess(specList, beanList);
                    }
                });
    }

    @Override
    public void submitInquiry(Long id) {
        // The request body is the JSON that getInquiryFormIds builds for this id, sent with a JSON
        // content type. The response body is ignored, and success only calls submitInquirySuccess.
        String json = getInquiryFormIds(id);
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), json);

        RetrofitClient.getInquiryService().quoteInquiryForm(body)
                .compose(new YiChenNetworkTransformer<Object>(mView))
                .subscribe(new YiChenRxCallback<Object>() {
                    @Override
                    public void onFailed(String code, String msg) {
                        ((NoInquiryFragment) mView).submitInquiryFailed(code, msg);
                    }

                    @Override
                    public void onSuccess(Object bean) {
                        ((NoInquiryFragment) mView).submitInquirySuccess();
                    }
                });
    }

    @Override
    public void alterValuationRule(Long sheetId, Long ruleId, final boolean isReplace) {
        // Builds a one-entry update list holding the sheet id and the new rule id, wraps it in
        // AlterInquiryFormBean and serialises it with Gson. isReplace is not sent; it is only
        // handed back unchanged to alterValuationRuleSuccess.
        List<AlterInquiryFormBean.UpdateInquirySheetDtoListBean> updateInquirySheetDtoList = new ArrayList<>();
        AlterInquiryFormBean.UpdateInquirySheetDtoListBean updateInquirySheetDtoListBean = new AlterInquiryFormBean.UpdateInquirySheetDtoListBean();
        updateInquirySheetDtoListBean.setId(sheetId);
        updateInquirySheetDtoListBean.setUserDuctRuteId(ruleId);
        updateInquirySheetDtoList.add(updateInquirySheetDtoListBean);
        String json = new Gson().toJson(new AlterInquiryFormBean(updateInquirySheetDtoList));
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), json);
        RetrofitClient.getInquiryService().alterInquiryForm(body)
                .compose(new YiChenNetworkTransformer<Object>(mView))
                .subscribe(new YiChenRxCallback<Object>() {
                    @Override
                    public void onFailed(String code, String msg) {
                        ((NoInquiryFragment) mView).alterValuationRuleFailed(code, msg);
                    }

                    @Override
                    public void onSuccess(Object bean) {
                        ((NoInquiryFragment) mView).alterValuationRuleSuccess(isReplace);
                    }
                });
    }

    @Override
    public void deleteInquiryFormProducts(String ids, Long sheetId) {
        // ids is passed through exactly as given. On success the view is notified and no local
        // beans change.
        RetrofitClient.getInquiryService().deleteInquiryFormDetails(ids, sheetId)
                .compose(new YiChenNetworkTransformer<Object>(mView))
                .subscribe(new YiChenRxCallback<Object>() {
                    @Override
                    public void onFailed(String code, String msg) {
                        ((NoInquiryFragment) mView).deleteInquiryFormProductsFailed(code, msg);
                    }

                    @Override
                    public void onSuccess(Object bean) {
                        ((NoInquiryFragment) mView).deleteInquiryFormProductsSuccess();
                    }
                });
    }

    @Override
    public void alterProductNumber(final InquiryFormDetailsBean group, final InquiryFormDetailsProductMenuBean child, final InquiryFormDetailsProductBean grandson, final int number) {
        // Here number is a delta: the server gets the new absolute quantity grandson.getNum() +
        // number, with empty strings for the spec and fourth arguments.
        RetrofitClient.getInquiryService().alterInquiryFormProduct(grandson.getId(), "", grandson.getNum() + number, "", grandson.getSheetId())
                .compose(new YiChenNetworkTransformer<Object>(mView))
                .subscribe(new YiChenRxCallback<Object>() {
                    @Override
                    public void onFailed(String code, String msg) {
                        ((NoInquiryFragment) mView).alterProductNumberFailed(code, msg);
                    }

                    @Override
                    public void onSuccess(Object bean) {
                        // Local counts change only after the server accepts, and all three levels
                        // move by the same delta so the totals still add up. For example, grandson
                        // 3, child 5 and group 8 with number -1 become 2, 4 and 7. The event then
                        // tells other subscribers that the form changed.
                        grandson.setNum(grandson.getNum() + number);
                        child.setNum(child.getNum() + number);
                        group.setNum(group.getNum() + number);
                        EventBus.getDefault().post(new InquiryFormEvent());
                        ((NoInquiryFragment) mView).alterProductNumberSuccess(number);
                    }
                });
    }

    /**
     * Here productNumber is the absolute quantity and is checked as is, for the newly chosen
     * productPropertyBean, which is applied only after alterInquiryFormProduct succeeds.
     */
    @Override
    public void getStockBySpecification(final InquiryFormDetailsBean group, final InquiryFormDetailsProductMenuBean child, final InquiryFormDetailsProductBean grandson, final List<ProductPropertyBean> productPropertyBean, final String specIds, final int productNumber) {
        // Unlike the delta overload, this checks stock for the newly chosen property list, not the
        // grandson's current one.
        RetrofitClient.getHomeService().getStockBySpecification(grandson.getSheetProductId(), getProductPropertyIds(productPropertyBean), productNumber)
                .compose(new YiChenNetworkTransformer<Object>(mView))
                .subscribe(new YiChenRxCallback<Object>() {
                    @Override
                    public void onFailed(String code, String msg) {
                        ((NoInquiryFragment) mView).getStockBySpecificationFailed(code, msg);
                    }

                    @Override
                    public void onSuccess(Object bean) {
                        // As in the other overload, only a Boolean body leads on to the server
                        // update, and the view gets the stock result either way.
                        if (bean instanceof Boolean) {
                            alterInquiryFormProduct(group, child, grandson, productPropertyBean, specIds, productNumber);
                        }
                        ((NoInquiryFragment) mView).getStockBySpecificationSuccess(bean);
                    }
                });
    }

    @Override
    public void alterInquiryFormProduct(final InquiryFormDetailsBean group, final InquiryFormDetailsProductMenuBean child, final InquiryFormDetailsProductBean grandson, final List<ProductPropertyBean> productPropertyBean, final String specIds, final int productNumber) {
        // Sends the chosen spec ids and the absolute quantity. The grandson's properties and
        // counts stay untouched until the server accepts.
        RetrofitClient.getInquiryService().alterInquiryFormProduct(grandson.getId(), specIds, productNumber, "", grandson.getSheetId())
                .compose(new YiChenNetworkTransformer<Object>(mView))
                .subscribe(new YiChenRxCallback<Object>() {
                    @Override
                    public void onFailed(String code, String msg) {
                        ((NoInquiryFragment) mView).alterInquiryFormProductFailed(code, msg);
                    }

                    @Override
                    public void onSuccess(Object bean) {
                        // The difference must be taken before setNum overwrites the old count.
                        // With grandson 3, child 5, group 8 and productNumber 5, difference is 2,
                        // giving 5, 7 and 10.
                        int difference = productNumber - grandson.getNum();
                        grandson.setNum(productNumber);
                        grandson.setProductPropertyKeyVOList(productPropertyBean);
                        child.setNum(child.getNum() + difference);
                        group.setNum(group.getNum() + difference);
                        EventBus.getDefault().post(new InquiryFormEvent());
                        ((NoInquiryFragment) mView).alterInquiryFormProductSuccess();
                    }
                });
    }
}
