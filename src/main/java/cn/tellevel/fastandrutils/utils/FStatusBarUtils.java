/*
 * Adjusts an activity's status bar through window flags and the decor view's system UI visibility
 * bits. translucent makes the bar transparent and lays content out beneath it. The two mode
 * methods only toggle the light-status-bar bit, so they can be called before or after it without
 * undoing it.
 */
package cn.tellevel.fastandrutils.utils;

import android.app.Activity;
import android.graphics.Color;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

/**
 * Status bar helpers: a transparent bar drawn over the content, with dark or light icons.
 */
public class FStatusBarUtils {

    public static void translucent(Activity activity) {
        Window window = activity.getWindow();
        // The translucent flag is cleared because while it is set the window draws its own scrim,
        // and the colour set below would not show.
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        // Without this flag the window does not draw the bar background, and setStatusBarColor has
        // no effect.
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(Color.TRANSPARENT);
        View decor = window.getDecorView();
        // OR keeps the bits already set. The two layout flags place content under the bar without
        // pushing it down.
        decor.setSystemUiVisibility(decor.getSystemUiVisibility()
                | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
    }

    /**
     * Dark icons and text on the status bar, for light backgrounds.
     */
    public static void setStatusBarDarktMode(Activity activity) {
        View decor = activity.getWindow().getDecorView();
        // Only adds the light-bar bit; all other visibility bits stay as they are.
        decor.setSystemUiVisibility(decor.getSystemUiVisibility() | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
    }

    /**
     * Light icons and text on the status bar, for dark backgrounds.
     */
    public static void setStatusBarLightMode(Activity activity) {
        View decor = activity.getWindow().getDecorView();
        // ANDing with the inverted bit clears just that flag and keeps the rest.
        decor.setSystemUiVisibility(decor.getSystemUiVisibility() & ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
    }
}
