// Stand-in for the maker's base library (not served by any registry): written from this app's callers.
package com.softgarden.baselibrary.network;

import io.reactivex.Observer;

/**
 * An Observer whose events are reported as start, success, server error and finish.
 */
public interface Callback<T> extends Observer<T> {

    void onStart();

    void onSuccess(T data);

    void onApiException(ApiException e);

    void onFinish();
}
