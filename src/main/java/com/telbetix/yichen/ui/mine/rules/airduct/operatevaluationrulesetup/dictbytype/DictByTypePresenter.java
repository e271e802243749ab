/*
 * Fetches the values of one dictionary type through the mine service and passes the outcome to the
 * activity. The network transformer is built with mView. Both callbacks cast mView to
 * DictByTypeActivity, so this presenter must be attached to that activity.
 */
package com.telbetix.yichen.ui.mine.rules.airduct.operatevaluationrulesetup.dictbytype;

import com.telbetix.yichen.api.RetrofitClient;
import com.telbetix.yichen.api.YiChenNetworkTransformer;
import com.telbetix.yichen.api.YiChenRxCallback;
import com.telbetix.yichen.bean.home.DictSerializableBean;
import com.softgarden.baselibrary.base.BasePresenter;

import java.util.List;

public class DictByTypePresenter extends BasePresenter implements DictByTypeContract.Presenter {

    @Override
    public void getDictByType(String dictType) {
        // Each call starts a new request; the activity's retry calls this method again rather than
        // resubscribing.
        RetrofitClient.getMineService().getDictByType(dictType)
                .compose(new YiChenNetworkTransformer<List<DictSerializableBean>>(mView))
                .subscribe(new YiChenRxCallback<List<DictSerializableBean>>() {
                    @Override
                    public void onFailed(String code, String message) {
                        ((DictByTypeActivity) mView).getDictByTypeFailed(code, message);
                    }

                    @Override
                    public void onSuccess(List<DictSerializableBean> list) {
                        ((DictByTypeActivity) mView).getDictByTypeSuccess(list);
                    }
                });
    }
}
