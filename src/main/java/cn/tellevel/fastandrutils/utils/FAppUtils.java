/*
 * Reads the running package's version code and name through the application context that App
 * supplies. Both getters share one package-manager lookup and fall back to a fixed value when it
 * fails.
 */
package cn.tellevel.fastandrutils.utils;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import com.quatavel.imb.app.App;

/**
 * Reads this app's own version code and name from the package manager.
 */
public class FAppUtils {

    public static int getVerCode() {
        PackageInfo info = getInfo();
        // -1 is what callers get when getInfo returned null.
        return info == null ? -1 : info.versionCode;
    }

    public static String getVerName() {
        PackageInfo info = getInfo();
        // An empty string, never null, when the lookup failed.
        return info == null ? "" : info.versionName;
    }

    private static PackageInfo getInfo() {
        Context context = App.getContext();
        try {
            // Flag 0 asks for no optional sections, because only the basic version fields are
            // read.
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            return null;
        }
    }
}
