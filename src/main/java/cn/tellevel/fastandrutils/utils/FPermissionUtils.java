/*
 * Splits the requested permissions into those the manifest does not declare, those already
 * granted, and those still missing. Undeclared ones end the call through the listener. If every
 * permission is already granted, the listener is told at once. Otherwise only the missing ones go
 * to the system dialog, whose answer arrives in the activity's onRequestPermissionsResult with the
 * same request code.
 */
package cn.tellevel.fastandrutils.utils;

import android.app.Activity;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Runtime permission requests for one activity. Permissions the manifest does not declare are
 * reported at once; the others are asked for through ActivityCompat.
 */
public class FPermissionUtils {

    /**
     * The activity that supplies the package manager, the permission checks and the system dialog.
     */
    private final Activity activity;

    public FPermissionUtils(Activity activity) {
        this.activity = activity;
    }

    public void requestPermissions(int requestCode, String[] permissions, OnPermissionListener listener) {
        // Read from the package info on every request, so each call sees the current manifest.
        List<String> declared = declaredPermissions();
        List<String> undeclared = new ArrayList<>();
        List<String> missing = new ArrayList<>();
        for (String permission : permissions) {
            // Example: with CAMERA and RECORD_AUDIO both declared and CAMERA already granted, only
            // RECORD_AUDIO lands in missing.
            if (!declared.contains(permission)) {
                undeclared.add(permission);
            } else if (ContextCompat.checkSelfPermission(activity, permission) != PackageManager.PERMISSION_GRANTED) {
                missing.add(permission);
            }
        }
        // One undeclared permission stops the whole request: nothing is asked for, even
        // permissions that are declared and missing.
        if (!undeclared.isEmpty()) {
            listener.manifestUnPermission(undeclared.toArray(new String[0]));
            return;
        }
        // With nothing missing, onPermissionGranted runs synchronously before this method returns.
        if (missing.isEmpty()) {
            listener.onPermissionGranted();
        } else {
            ActivityCompat.requestPermissions(activity, missing.toArray(new String[0]), requestCode);
        }
    }

    private List<String> declaredPermissions() {
        try {
            PackageInfo info = activity.getPackageManager()
                    .getPackageInfo(activity.getPackageName(), PackageManager.GET_PERMISSIONS);
            // requestedPermissions is null when the manifest declares none; the empty list then
            // makes every requested permission count as undeclared.
            return info.requestedPermissions == null ? new ArrayList<>() : Arrays.asList(info.requestedPermissions);
        } catch (PackageManager.NameNotFoundException e) {
            // A failed lookup also yields an empty list, with the same effect as declaring
            // nothing.
            return new ArrayList<>();
        }
    }

    /**
     * Outcome of a permission request.
     */
    public interface OnPermissionListener {
        void onPermissionGranted();

        void onPermissionDenied(String[] deniedPermissions);

        void manifestUnPermission(String[] unPermissions);
    }
}
