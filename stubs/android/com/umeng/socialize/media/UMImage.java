// Stand-in for the Umeng analytics/share SDK (its server can't be had here): written from this app's callers.
package com.umeng.socialize.media;

import android.content.Context;

/** An image to share, from a drawable resource or a URL. Shares are sent as text, so the image itself is not sent. */
public class UMImage {

    public UMImage(Context context, int resId) {
    }

    public UMImage(Context context, String url) {
    }
}
