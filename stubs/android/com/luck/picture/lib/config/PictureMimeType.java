// Stand-in for PictureSelector 2.x (not served by any registry): written from this app's callers.
package com.luck.picture.lib.config;

/** Kinds of media. */
public final class PictureMimeType {

    private PictureMimeType() {
    }

    public static int ofImage() {
        return 1;
    }

    public static int ofGIF() {
        return 4;
    }
}
