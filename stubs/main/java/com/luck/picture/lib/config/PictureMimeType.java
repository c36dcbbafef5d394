/* Stand-in for the PictureSelector library (not served): the kinds of media to pick. */
package com.luck.picture.lib.config;

/**
 * Media kinds to pick.
 */
public final class PictureMimeType {
    public static int ofImage() {
        return 1;
    }

    public static int ofVideo() {
        return 2;
    }
}
