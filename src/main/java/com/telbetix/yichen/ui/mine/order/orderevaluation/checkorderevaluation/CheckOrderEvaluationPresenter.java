/*
 * Loads an order's evaluation through the mine service and passes it to the activity. Before
 * handing the bean over, it turns the comma-separated img string into a LocalMedia list the image
 * adapter can show. Both callbacks and the string resource lookups cast mView to
 * CheckOrderEvaluationActivity, so this presenter only works attached to that activity.
 */
package com.telbetix.yichen.ui.mine.order.orderevaluation.checkorderevaluation;

import android.text.TextUtils;

import com.luck.picture.lib.entity.LocalMedia;
import com.telbetix.yichen.R;
import com.telbetix.yichen.api.RetrofitClient;
import com.telbetix.yichen.api.YiChenNetworkTransformer;
import com.telbetix.yichen.api.YiChenRxCallback;
import com.telbetix.yichen.bean.mine.EvaluationBean;
import com.softgarden.baselibrary.base.BasePresenter;

import java.util.ArrayList;
import java.util.List;

public class CheckOrderEvaluationPresenter extends BasePresenter implements CheckOrderEvaluationContract.Presenter {
    @Override
    public void checkEvaluation(Long inquiryFormId, String orderNumber) {
        RetrofitClient.getMineService().checkOrderEvaluation(inquiryFormId, orderNumber)
                .compose(new YiChenNetworkTransformer<>(mView))
                .subscribe(new YiChenRxCallback<EvaluationBean>() {
                    @Override
                    public void onSuccess(EvaluationBean evaluationBean) {
                        // A null bean is passed on untouched so the activity can show its
                        // empty-evaluation view.
                        if (evaluationBean != null)
                            evaluationBean.setLocalMediaList(setLocalMediaList(evaluationBean.getImg()));
                        ((CheckOrderEvaluationActivity) mView).checkEvaluationSuccess(evaluationBean);
                    }

                    @Override
                    public void onFailed(String code, String errorMsg) {
                        ((CheckOrderEvaluationActivity) mView).checkEvaluationFailed(code, errorMsg);
                    }
                });
    }

    /**
     * The separator comes from the comma string resource. An img holding two paths joined by it
     * yields two entries with those paths. A string without it becomes one entry holding the whole
     * value. Null or empty gives an empty list.
     */
    private List<LocalMedia> setLocalMediaList(String img) {
        List<LocalMedia> localMediaList = new ArrayList<>();
        if (TextUtils.isEmpty(img)) return localMediaList;
        if (img.contains(((CheckOrderEvaluationActivity) mView).getString(R.string.comma))) {
            // String.split treats the separator as a regular expression and drops trailing empty
            // pieces, so a trailing separator adds no blank entry.
            String[] imgStr = img.split(((CheckOrderEvaluationActivity) mView).getString(R.string.comma));
            for (String str : imgStr) {
                LocalMedia localMedia = new LocalMedia();
                localMedia.setPath(str);
                localMediaList.add(localMedia);
            }
        } else {
            LocalMedia localMedia = new LocalMedia();
            localMedia.setPath(img);
            localMediaList.add(localMedia);
        }
        return localMediaList;
    }
}
