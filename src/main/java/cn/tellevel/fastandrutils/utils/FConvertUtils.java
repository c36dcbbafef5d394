/*
 * Converts density-independent pixels to physical pixels using the system display density.
 */
package cn.tellevel.fastandrutils.utils;

import android.content.res.Resources;

/**
 * Unit conversions based on the screen density.
 */
public class FConvertUtils {

    public static int dip2px(float dp) {
        // Adding 0.5 before truncating rounds to the nearest pixel: 10 dp at density 2.75 is 27.5,
        // plus 0.5 gives 28 px.
        return (int) (dp * Resources.getSystem().getDisplayMetrics().density + 0.5f);
    }
}
