// Stand-in for the maker's base library (not served by any registry): written from this app's callers.
package com.softgarden.baselibrary.base;

/**
 * Calls lazyLoad the first time the fragment is resumed and visible to the user: selected in a
 * ViewPager (setUserVisibleHint) and not hidden by a FragmentTransaction (onHiddenChanged). Later
 * visibility changes, and a shown fragment being covered by another screen (onPause) and shown
 * again (onResume), call onUserVisible or onUserInvisible. A re-created view is loaded again.
 */
public abstract class BaseLazyFragment<P extends IBasePresenter> extends BaseFragment<P> {
    private boolean mLoaded;
    private boolean mVisible;

    protected abstract void lazyLoad();

    public void onUserVisible() {
    }

    public void onUserInvisible() {
    }

    @Override
    public void onResume() {
        super.onResume();
        updateVisibility();
    }

    @Override
    public void onPause() {
        super.onPause();
        if (mVisible) {
            mVisible = false;
            onUserInvisible();
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Before onResume the view may not exist yet; onResume then does the first load.
        if (isResumed()) updateVisibility();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (isResumed()) updateVisibility();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        mLoaded = false;
        mVisible = false;
    }

    private void updateVisibility() {
        boolean visible = getUserVisibleHint() && !isHidden();
        if (visible == mVisible) return;
        mVisible = visible;
        if (!visible) {
            onUserInvisible();
        } else if (mLoaded) {
            onUserVisible();
        } else {
            mLoaded = true;
            lazyLoad();
        }
    }
}
