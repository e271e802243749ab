// Stand-in for the maker's base library (not served by any registry): written from this app's callers.
package com.softgarden.baselibrary.base;

import io.reactivex.ObservableTransformer;

/**
 * What a presenter and the network transformer need from a screen.
 */
public interface IBaseDisplay {

    void showProgressDialog();

    void hideProgressDialog();

    void onRequestFinish();

    void showError(Throwable e);

    /** Disposes the stream when the screen (or a fragment's view) is destroyed. */
    <T> ObservableTransformer<T, T> bindToLifecycle();
}
