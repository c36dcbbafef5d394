/* Stand-in for the Umeng share SDK (not served): an image to share. */
package com.umeng.socialize.media;

import android.content.Context;
import android.graphics.Bitmap;

/**
 * An image given as a resource, a URL or a bitmap; nothing is ever shared here, so it is not kept.
 */
public class UMImage {
    public UMImage(Context context, int resId) {
    }

    public UMImage(Context context, String url) {
    }

    public UMImage(Context context, Bitmap bitmap) {
    }
}
