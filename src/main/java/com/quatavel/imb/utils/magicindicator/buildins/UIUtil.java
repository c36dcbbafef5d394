/*
 * Rounds dp to pixels at the screen density: at density 2.75, 10 dp is 27.5 plus 0.5, giving 28.
 */
package com.quatavel.imb.utils.magicindicator.buildins;

import android.content.Context;

/**
 * Unit conversion for the tab strip.
 */
public final class UIUtil {

    private UIUtil() {
    }

    public static int dip2px(Context context, double dpValue) {
        return (int) (dpValue * context.getResources().getDisplayMetrics().density + 0.5);
    }
}
