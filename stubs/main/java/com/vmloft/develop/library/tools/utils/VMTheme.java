/* Stand-in for the VMLibrary tools (not served): status bar theming. */
package com.vmloft.develop.library.tools.utils;

import android.app.Activity;
import android.view.View;

/**
 * Switches the status bar between dark and light icons.
 */
public class VMTheme {

    public static void setDarkStatusBar(Activity activity, boolean isDark) {
        View decor = activity.getWindow().getDecorView();
        int flags = decor.getSystemUiVisibility();
        flags = isDark ? flags | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR : flags & ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
        decor.setSystemUiVisibility(flags);
    }
}
