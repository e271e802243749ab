/*
 * Requests rich text of a given type from the mine service and passes the list or the failure
 * straight to RichTextActivity without filtering. Empty or null lists are left for the activity to
 * handle.
 */
package com.telbetix.yichen.ui.common.richtext;

import com.telbetix.yichen.api.RetrofitClient;
import com.telbetix.yichen.api.YiChenNetworkTransformer;
import com.telbetix.yichen.api.YiChenRxCallback;
import com.telbetix.yichen.bean.auth.RichTextBean;
import com.softgarden.baselibrary.base.BasePresenter;

import java.util.List;

public class RichTextPresenter extends BasePresenter implements RichTextContract.Presenter {

    @Override
    public void getRichText(String type) {
        // Both callbacks cast the view to RichTextActivity, so this presenter only works when
        // attached to that activity.
        RetrofitClient.getMineService().getRichText(type)
                .compose(new YiChenNetworkTransformer<List<RichTextBean>>(mView))
                .subscribe(new YiChenRxCallback<List<RichTextBean>>() {

                    @Override
                    public void onSuccess(List<RichTextBean> bean) {
                        ((RichTextActivity) mView).getRichTextSuccess(bean);
                    }

                    @Override
                    public void onFailed(String code, String error) {
                        ((RichTextActivity) mView).getRichTextFailed(code, error);
                    }
                });
    }
}
