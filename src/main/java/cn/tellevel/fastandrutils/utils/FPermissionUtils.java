/*
 * Checks a batch of runtime permissions for one activity and reports the outcome through
 * OnPermissionListener. Names the manifest does not declare end the request at once. Declared
 * names that are not yet granted go to the system prompt through a launcher registered on the
 * activity's result registry. That launcher unregisters itself as soon as its answer arrives.
 */
package cn.tellevel.fastandrutils.utils;

import android.app.Activity;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import androidx.activity.ComponentActivity;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.core.content.ContextCompat;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

/**
 * Runtime permission requests for one activity. Permissions the manifest does not declare are
 * reported at once; the others are asked for through the activity's result registry.
 */
public class FPermissionUtils {

    private final Activity activity;
    /**
     * Set by each call that needs a prompt, and read back inside the result callback so the
     * launcher can unregister itself.
     */
    private ActivityResultLauncher<String[]> launcher;

    public FPermissionUtils(Activity activity) {
        this.activity = activity;
    }

    public void requestPermissions(int requestCode, String[] permissions, OnPermissionListener listener) {
        List<String> declared = declaredPermissions();
        List<String> undeclared = new ArrayList<>();
        List<String> missing = new ArrayList<>();
        for (String permission : permissions) {
            // A name counts as undeclared whenever the list from declaredPermissions lacks it,
            // whether or not it is granted; only declared names are checked against the grant
            // state.
            if (!declared.contains(permission)) {
                undeclared.add(permission);
            } else if (ContextCompat.checkSelfPermission(activity, permission) != PackageManager.PERMISSION_GRANTED) {
                missing.add(permission);
            }
        }
        // Any undeclared name ends the call here, so no prompt is shown even for declared names
        // that are still missing.
        if (!undeclared.isEmpty()) {
            listener.manifestUnPermission(undeclared.toArray(new String[0]));
            return;
        }
        // Also reached when the permissions array is empty, so an empty request reports granted at
        // once.
        if (missing.isEmpty()) {
            listener.onPermissionGranted();
        } else {
            // The activity's result registry hands the user's answer back to the listener.
            launcher = ((ComponentActivity) activity).getActivityResultRegistry().register("FPermissionUtils" + requestCode,
                    new ActivityResultContracts.RequestMultiplePermissions(), result -> {
                        // The key was registered without a lifecycle owner, so the registry keeps
                        // it until this call; unregistering first also frees the key built from
                        // requestCode for the next request.
                        launcher.unregister();
                        List<String> denied = new ArrayList<>();
                        for (Map.Entry<String, Boolean> entry : result.entrySet()) {
                            // Keeps only the names the user refused; for example, camera true and
                            // microphone false reports just the microphone permission as denied.
                            if (!entry.getValue()) {
                                denied.add(entry.getKey());
                            }
                        }
                        if (denied.isEmpty()) {
                            listener.onPermissionGranted();
                        } else {
                            listener.onPermissionDenied(denied.toArray(new String[0]));
                        }
                    });
            launcher.launch(missing.toArray(new String[0]));
        }
    }

    private List<String> declaredPermissions() {
        try {
            PackageInfo info = activity.getPackageManager()
                    .getPackageInfo(activity.getPackageName(), PackageManager.GET_PERMISSIONS);
            // requestedPermissions is null when the manifest requests nothing, which makes every
            // name undeclared; an unknown package gives the same empty list.
            return info.requestedPermissions == null ? new ArrayList<>() : Arrays.asList(info.requestedPermissions);
        } catch (PackageManager.NameNotFoundException e) {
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
