// Stand-in for the maker's base library (not served by any registry): written from this app's callers.
package com.softgarden.baselibrary.base;

public interface IBasePresenter {

    void attachView(IBaseDisplay view);

    void detachView();
}
