// Stand-in for youth banner 1.x (not served by any registry): written from this app's callers.
package com.youth.banner.listener;

/** Told the index of the banner page that was tapped. */
public interface OnBannerListener {
    void OnBannerClick(int position);
}
