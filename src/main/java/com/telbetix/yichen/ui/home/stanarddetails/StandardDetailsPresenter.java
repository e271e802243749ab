/*
 * Drives the product detail screen: each public method sends one network request through
 * YiChenNetworkTransformer with the attached view, then reports the outcome by calling a matching
 * success or failure method on the view. The view is always cast to StandardDetailsActivity, so
 * this presenter must be attached to that activity. Spec loading is a chain: the remaining inquiry
 * count is fetched first, then the product specs, then the optional specs. Only the last step
 * hands all three results to the view together. Joining an inquiry form also posts two EventBus
 * events before the view is told.
 */
package com.telbetix.yichen.ui.home.stanarddetails;

import com.luck.picture.lib.entity.LocalMedia;
import com.telbetix.yichen.R;
import com.telbetix.yichen.api.RetrofitClient;
import com.telbetix.yichen.api.YiChenNetworkTransformer;
import com.telbetix.yichen.api.YiChenRxCallback;
import com.telbetix.yichen.bean.home.DefaultInquiryFormBean;
import com.telbetix.yichen.bean.home.OptionalSpecBean;
import com.telbetix.yichen.bean.home.ProductSpecBean;
import com.telbetix.yichen.bean.home.StandardDetailsBean;
import com.telbetix.yichen.bean.inquiry.SelectInquiryFormBean;
import com.telbetix.yichen.bean.mine.InquiryFormDetailsIdBean;
import com.telbetix.yichen.event.InquiryFormEvent;
import com.telbetix.yichen.event.JoinInquiryFormEvent;
import com.softgarden.baselibrary.base.BasePresenter;

import java.util.ArrayList;
import java.util.List;

import org.simple.eventbus.EventBus;

public class StandardDetailsPresenter extends BasePresenter implements StandardDetailsContract.Presenter {
    /**
     * Fallback count passed down the spec chain when the count request fails, so a failed count
     * never blocks the spec data.
     */
    private final int defaultInquriyAbleCount = 2;//默认询价次数

    @Override
    public void getStandardDetails(Long id) {
        RetrofitClient.getHomeService()
                .getStandardDetails(id)
                .compose(new YiChenNetworkTransformer<StandardDetailsBean>(mView, true))
                .subscribe(new YiChenRxCallback<StandardDetailsBean>() {
                    @Override
                    public void onFailed(String code, String msg) {
                        ((StandardDetailsActivity) mView).getStandardDetailsFailed(code, msg);
                    }

                    @Override
                    public void onSuccess(StandardDetailsBean bean) {
                        // A null bean skips the image conversion and is still passed on, so the
                        // view must accept a null result.
                        if (bean != null) {
                            bean.setMediaList(setMediaList(bean.getImg()));
                        }
                        ((StandardDetailsActivity) mView).getStandardDetailsSuccess(bean);
                    }
                });
    }

    @Override
    public void getShareLink(Long id) {
        // The id is sent with a fixed "0" and an empty string, and the returned link goes to the
        // view unchanged.
        RetrofitClient.getMineService()
                .getShareLink("0", id, "")
                .compose(new YiChenNetworkTransformer<String>(mView, true))
                .subscribe(new YiChenRxCallback<String>() {
                    @Override
                    public void onFailed(String code, String msg) {
                        ((StandardDetailsActivity) mView).getShareLinkFailed(code, msg);
                    }

                    @Override
                    public void onSuccess(String shareLink) {
                        ((StandardDetailsActivity) mView).getShareLinkSuccess(shareLink);
                    }
                });
    }

    /**
     * 创建集合
     *
     * @param imgs
     * @return
     */
    private List<LocalMedia> setMediaList(String imgs) {
        // Builds one LocalMedia per path. For example, with ',' as the separator, "a.jpg,b.jpg"
        // gives two entries with paths "a.jpg" and "b.jpg", while "a.jpg" with no separator
        // becomes a single entry holding the whole string. The separator is read from the view's
        // string resources, so a view must be attached when this runs.
        List<LocalMedia> mediaList = new ArrayList<>();
        if (imgs.contains(((StandardDetailsActivity) mView).getString(R.string.comma))) {
            // String.split treats the separator as a regular expression and drops trailing empty
            // strings, so "a.jpg,b.jpg," still yields two entries.
            String[] array = imgs.split(((StandardDetailsActivity) mView).getString(R.string.comma));
            for (String path : array) {
                LocalMedia media = new LocalMedia();
                media.setPath(path);
                mediaList.add(media);
            }
        } else {
            LocalMedia media = new LocalMedia();
            media.setPath(imgs);
            mediaList.add(media);
        }

        return mediaList;
    }

    @Override
    public void getProductSpecData(Long productId) {
        // Only the count request starts here; the specs are requested after it finishes, whether
        // it succeeded or failed.
        getInquiryAbleCount(productId);
    }

    /**
     * 获取产品规格信息
     *
     * @param productId
     */
    private void getProductSpec(int inquiryAbleCount, Long productId) {
        RetrofitClient.getHomeService()
                .getProductSpec(productId)
                .compose(new YiChenNetworkTransformer<List<ProductSpecBean>>(mView, true))
                .subscribe(new YiChenRxCallback<List<ProductSpecBean>>() {
                    @Override
                    public void onFailed(String code, String msg) {
                        ((StandardDetailsActivity) mView).getProductSpecDataFailed(code, msg);
                    }

                    @Override
                    public void onSuccess(List<ProductSpecBean> specList) {
                        // This result does not reach the view yet. It is carried with the count
                        // into the optional-spec request, so if that request fails, the view sees
                        // only getProductSpecDataFailed and these specs are dropped.
                        getProductOptionalSpec(specList, inquiryAbleCount, productId);
                    }
                });
    }

    /**
     * 获取产品可选规格
     * @param specList
     * @param productId
     */
    private void getProductOptionalSpec(List<ProductSpecBean> specList, int inquiryAbleCount, Long productId) {
        RetrofitClient.getHomeService()
                .getProductOptionalSpec(productId,"")
                .compose(new YiChenNetworkTransformer<List<OptionalSpecBean>>(mView, true))
                .subscribe(new YiChenRxCallback<List<OptionalSpecBean>>() {
                    @Override
                    public void onFailed(String code, String msg) {
                        ((StandardDetailsActivity) mView).getProductSpecDataFailed(code, msg);
                    }

                    // Last step of the chain: the view receives both lists together with the
                    // count, either fetched or defaulted, from the first step.
                    @Override
                    public void onSuccess(List<OptionalSpecBean> optionalSpecList) {
                        ((StandardDetailsActivity) mView).getProductSpecDataSuccess(specList,optionalSpecList, inquiryAbleCount);
                    }
                });
    }

    /**
     * 获取剩余询价次数
     */
    private void getInquiryAbleCount(Long productId) {
        RetrofitClient.getInquiryService()
                .getInquiryAbleCount()
                .compose(new YiChenNetworkTransformer<Integer>(mView))
                .subscribe(new YiChenRxCallback<Integer>() {
                    @Override
                    public void onFailed(String code, String msg) {
                        // The failure is not reported to the view; the chain goes on with
                        // defaultInquriyAbleCount instead.
                        getProductSpec(defaultInquriyAbleCount, productId);
                    }

                    @Override
                    public void onSuccess(Integer inquriyAbleCount) {
                        getProductSpec(inquriyAbleCount, productId);
                    }
                });
    }

    @Override
    public void getStockBySpecification(Long productId, String valueId, Integer num) {
        RetrofitClient.getHomeService()
                .getStockBySpecification(productId, valueId, num)
                .compose(new YiChenNetworkTransformer<Object>(mView))
                .subscribe(new YiChenRxCallback<Object>() {
                    @Override
                    public void onFailed(String code, String msg) {
                        ((StandardDetailsActivity) mView).getStockBySpecificationFailed(code, msg);
                    }

                    // valueId and num are passed back with the result, so the view receives the
                    // selection that this stock response belongs to.
                    @Override
                    public void onSuccess(Object o)  {
                        ((StandardDetailsActivity) mView).getStockBySpecificationSuccess(o,valueId, num);
                    }
                });
    }

    @Override
    public void joinInquiryForm(Long id, Long sheetListId, Long projectId, String sheetName, Integer num) {
        // Sends the form ids, the name and the quantity, plus a fixed type "standard" and an empty
        // final argument.
        RetrofitClient.getHomeService()
                .joinInquiryForm(id,sheetListId,projectId,sheetName,num,"standard","")
                .compose(new YiChenNetworkTransformer<InquiryFormDetailsIdBean>(mView,true))
                .subscribe(new YiChenRxCallback<InquiryFormDetailsIdBean>() {
                    @Override
                    public void onFailed(String code, String msg) {
                        ((StandardDetailsActivity) mView).joinInquiryFormFailed(code, msg);
                    }

                    @Override
                    public void onSuccess(InquiryFormDetailsIdBean inquiryFormDetailsIdBean) {
                        //加入询价单成功发送通知刷新询价单
                        EventBus.getDefault().post(new JoinInquiryFormEvent());
                        // Both events are posted before the view's success callback runs.
                        EventBus.getDefault().post(new InquiryFormEvent());
                        ((StandardDetailsActivity) mView).joinInquiryFormSuccess();
                    }
                });
    }

    @Override
    public void getDefaultInquiryForm() {
        RetrofitClient.getHomeService()
                .getDefaultInquiryForm()
                .compose(new YiChenNetworkTransformer<DefaultInquiryFormBean>(mView,true))
                .subscribe(new YiChenRxCallback<DefaultInquiryFormBean>() {
                    @Override
                    public void onFailed(String code, String msg) {
                        ((StandardDetailsActivity) mView).getDefaultInquiryFormFailed(code, msg);
                    }

                    @Override
                    public void onSuccess(DefaultInquiryFormBean defaultInquiryFormBean) {
                        // formBean stays null when the server returns no default form. Otherwise
                        // its id, list id, project id and name are copied across.
                        SelectInquiryFormBean formBean=null;
                        if (defaultInquiryFormBean!=null){
                            formBean=new SelectInquiryFormBean(defaultInquiryFormBean.getId(),defaultInquiryFormBean.getSheetListId(),defaultInquiryFormBean.getProjectId(),defaultInquiryFormBean.getSheetName());
                        }
                        ((StandardDetailsActivity) mView).getDefaultInquiryFormSuccess(formBean);
                    }
                });
    }
}
