/* Stand-in for the VMLibrary tools (not served): dimension helpers. */
package com.vmloft.develop.library.tools.utils;

import android.content.res.Resources;

/**
 * Screen dimension helpers.
 */
public class VMDimen {

    /** Height of the system status bar in pixels, 0 when the system defines none. */
    public static int getStatusBarHeight() {
        Resources res = Resources.getSystem();
        int id = res.getIdentifier("status_bar_height", "dimen", "android");
        return id > 0 ? res.getDimensionPixelSize(id) : 0;
    }
}
