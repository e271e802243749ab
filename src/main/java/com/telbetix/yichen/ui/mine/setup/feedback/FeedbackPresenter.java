/*
 * Runs the feedback requests on the mine service and forwards each result to FeedbackActivity,
 * casting mView to that class. Both calls have the same shape: compose with
 * YiChenNetworkTransformer bound to the view, then a YiChenRxCallback that maps onSuccess and
 * onFailed to the matching Display method.
 */
package com.telbetix.yichen.ui.mine.setup.feedback;

import com.telbetix.yichen.api.RetrofitClient;
import com.telbetix.yichen.api.YiChenNetworkTransformer;
import com.telbetix.yichen.api.YiChenRxCallback;
import com.telbetix.yichen.bean.mine.OptionBean;
import com.softgarden.baselibrary.base.BasePresenter;

import java.util.ArrayList;

public class FeedbackPresenter extends BasePresenter implements FeedbackContract.Presenter {
    @Override
    public void getQuestionType() {
        // The fixed key "yjlx" is sent as is. The resulting list is passed on untouched, and
        // FeedbackActivity handles a null or empty one.
        RetrofitClient.getMineService().getOption("yjlx")
                .compose(new YiChenNetworkTransformer<>(mView))
                .subscribe(new YiChenRxCallback<ArrayList<OptionBean>>() {
                    @Override
                    public void onSuccess(ArrayList<OptionBean> result) {
                        ((FeedbackActivity) mView).getQuestionTypeSuccess(result);
                    }

                    @Override
                    public void onFailed(String code, String message) {
                        ((FeedbackActivity) mView).getQuestionTypeFailed(code, message);
                    }
                });
    }

    @Override
    public void submit(Long typeId, String content, String phone) {
        // The reply body is ignored; the view learns only success or failure.
        RetrofitClient.getMineService().submitFeedback(typeId, content, phone)
                .compose(new YiChenNetworkTransformer<>(mView))
                .subscribe(new YiChenRxCallback<Object>() {
                    @Override
                    public void onSuccess(Object result) {
                        ((FeedbackActivity) mView).submitSuccess();
                    }

                    @Override
                    public void onFailed(String code, String message) {
                        ((FeedbackActivity) mView).submitFailed(code, message);
                    }
                });
    }
}
