/*
 * Adapts a stream of wrapped network responses into a stream of their payloads. Requests run on
 * the io scheduler and results arrive on the main thread, with an optional progress dialog around
 * the request. filterData rejects any status other than "1" as an ApiException, then
 * checkInnerData unwraps data or signals an empty payload with RxJava2NullException. Every other
 * error is shown through the display, and the stream is bound to the display's lifecycle.
 */
package com.telbetix.yichen.api;

import com.telbetix.yichen.bean.YiChenBaseBean;
import com.softgarden.baselibrary.base.IBaseDisplay;
import com.softgarden.baselibrary.network.ApiException;
import com.softgarden.baselibrary.network.RxJava2NullException;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.ObservableTransformer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

public class YiChenNetworkTransformer<T> implements ObservableTransformer<YiChenBaseBean<T>, T> {

    private IBaseDisplay mView;
    private boolean showLoading;

    /**
     * Shows the progress dialog by default.
     */
    public YiChenNetworkTransformer(IBaseDisplay view) {
        this(view, true);
    }

    public YiChenNetworkTransformer(IBaseDisplay view, boolean showLoading) {
        // The display is used in every callback below, so it is rejected up front rather than
        // failing later on the main thread.
        if (view == null) {
            throw new RuntimeException("IBaseDisplay is not NULL");
        }
        this.mView = view;
        this.showLoading = showLoading;
    }

    @Override
    public ObservableSource<T> apply(Observable<YiChenBaseBean<T>> upstream) {
        return upstream
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(disposable -> {
                    // Runs when the subscriber subscribes, on the subscribing thread, because
                    // subscribeOn moves only the upstream work.
                    if (showLoading) {
                        mView.showProgressDialog();
                    }
                })
                .doFinally(() -> {
                    if (showLoading) {
                        mView.hideProgressDialog();
                    }
                    // doFinally also runs on disposal, so onRequestFinish is called on success,
                    // error or cancel, whether or not a dialog was shown.
                    mView.onRequestFinish();
                })
                .map(filterData())
                .map(checkInnerData())
                .doOnError((e) -> {
                    // The empty-data signal is not shown as an error, because the callback turns
                    // it into a success with null.
                    if (!(e instanceof RxJava2NullException)) mView.showError(e);
                })
                .compose(mView.bindToLifecycle());
    }


    /**
     * 做错误检查
     */
    public Function<? super YiChenBaseBean<T>, YiChenBaseBean<T>> filterData() {
        return bean -> {
            if (!bean.status.equals("1")) {
                // A status that is not numeric makes parseInt throw NumberFormatException, and
                // that exception travels downstream in place of the ApiException.
                throw new ApiException(Integer.parseInt(bean.status), bean.info);
            }
            return bean;
        };
    }

    /**
     * 检查data是否为空
     */
    public Function<? super YiChenBaseBean<T>, T> checkInnerData() {
        return bean -> {
            T t = bean.data;
            if (t == null) {
                throw new RxJava2NullException();
            }
            return t;
        };
    }

}
