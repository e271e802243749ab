// Stand-in for FlycoTabLayout (not served by any registry): written from this app's callers.
package com.flyco.tablayout.listener;

/** Told when the user taps a tab: a different one (select) or the current one (reselect). */
public interface OnTabSelectListener {
    void onTabSelect(int position);

    void onTabReselect(int position);
}
