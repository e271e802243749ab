/*
 * Fetches the splash image and the guide pages over the network and reports them to
 * Splash1Activity. Both requests use getSplashGuide on the start service. The first entry of the
 * list fetched with argument 1 becomes the splash image. In the guide flow, a second call with
 * argument 0 then supplies the guide pages. The chosen splash entry is kept in a field so the
 * nested callback can pass it on.
 */
package com.telbetix.yichen.ui.start;

import com.telbetix.yichen.api.RetrofitClient;
import com.telbetix.yichen.api.YiChenNetworkTransformer;
import com.telbetix.yichen.api.YiChenRxCallback;
import com.telbetix.yichen.bean.start.SplashGuideBean;
import com.softgarden.baselibrary.base.BasePresenter;

import java.util.ArrayList;

public class SplashPresenter extends BasePresenter implements SplashContract.Presenter {


    /**
     * Keeps its last value when a later reply is empty, and stays null if no reply has had
     * entries.
     */
    private SplashGuideBean bean = null;

    @Override
    public void getSplashGuide() {
        RetrofitClient.getStartService().getSplashGuide(1)
                .compose(new YiChenNetworkTransformer<ArrayList<SplashGuideBean>>(mView, false))
                .subscribe(new YiChenRxCallback<ArrayList<SplashGuideBean>>() {
                    @Override
                    public void onFailed(String errorCode, String msg) {

                        ((Splash1Activity) mView).getSplashGuideFailed(errorCode, msg);
                    }

                    @Override
                    public void onSuccess(ArrayList<SplashGuideBean> beans) {
                        if (beans != null && beans.size() != 0) {
                            bean = beans.get(0);
                        }
                        // Runs only after the first request succeeds, so guide pages are not
                        // fetched when the splash request fails.
                        RetrofitClient.getStartService().getSplashGuide(0)
                                .compose(new YiChenNetworkTransformer<ArrayList<SplashGuideBean>>(mView, false))
                                .subscribe(new YiChenRxCallback<ArrayList<SplashGuideBean>>() {
                                    @Override
                                    public void onFailed(String errorCode, String msg) {
                                        ((Splash1Activity) mView).getSplashGuideSuccess(bean, null);
                                    }

                                    @Override
                                    public void onSuccess(ArrayList<SplashGuideBean> beans) {
                                        ((Splash1Activity) mView).getSplashGuideSuccess(bean, beans);
                                    }
                                });
                    }
                });

    }

    @Override
    public void getSplash() {
        RetrofitClient.getStartService().getSplashGuide(1)
                .compose(new YiChenNetworkTransformer<ArrayList<SplashGuideBean>>(mView, false))
                .subscribe(new YiChenRxCallback<ArrayList<SplashGuideBean>>() {
                    @Override
                    public void onFailed(String errorCode, String msg) {

                        ((Splash1Activity) mView).getSplashFailed(errorCode, msg);
                    }

                    @Override
                    public void onSuccess(ArrayList<SplashGuideBean> beans) {
                        if (beans != null && beans.size() != 0) {
                            bean = beans.get(0);
                        }
                        ((Splash1Activity) mView).getSplashSuccess(bean);
                    }
                });
    }
}
