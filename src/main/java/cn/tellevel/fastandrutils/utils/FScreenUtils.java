/*
 * Renders a view into a new ARGB_8888 bitmap by drawing it onto a canvas backed by that bitmap.
 */
package cn.tellevel.fastandrutils.utils;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

/**
 * Screen helpers: draws a view into a bitmap.
 */
public class FScreenUtils {

    public static Bitmap snapShotView(View view) {
        // A view that has not been laid out has width or height 0, which createBitmap rejects, so
        // each side is at least 1 px.
        Bitmap bitmap = Bitmap.createBitmap(Math.max(1, view.getWidth()), Math.max(1, view.getHeight()),
                Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        return bitmap;
    }
}
