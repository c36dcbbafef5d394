/* Stand-in for the PictureSelector library (not served): gallery / camera picker of this device. */
package com.luck.picture.lib;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import androidx.fragment.app.Fragment;

import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.entity.LocalMedia;

import java.io.File;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * The picker of this device has no gallery screen: it hands back the files a run or test gave it
 * with {@link #offer(String...)}, as the result of the next pick (RESULT_OK), delivered to the
 * caller's onActivityResult on the main thread, where {@link #obtainMultipleResult} reads them.
 * With no files given, the pick ends as cancelled (RESULT_CANCELED).
 */
public class PictureSelector {
    private static final List<String> offered = new ArrayList<>();

    private final Activity activity;
    private final Fragment fragment;

    private PictureSelector(Activity activity, Fragment fragment) {
        this.activity = activity;
        this.fragment = fragment;
    }

    public static PictureSelector create(Activity activity) {
        return new PictureSelector(activity, null);
    }

    public static PictureSelector create(Fragment fragment) {
        return new PictureSelector(fragment.getActivity(), fragment);
    }

    /** Run/test hook: the files the next pick hands back. */
    public static synchronized void offer(String... paths) {
        offered.clear();
        offered.addAll(Arrays.asList(paths));
    }

    static synchronized List<String> take(int max) {
        List<String> taken = new ArrayList<>(offered.subList(0, Math.min(max, offered.size())));
        offered.clear();
        return taken;
    }

    public PictureSelectionModel openGallery(int mimeType) {
        return new PictureSelectionModel(this, mimeType);
    }

    public PictureSelectionModel openCamera(int mimeType) {
        return new PictureSelectionModel(this, mimeType).maxSelectNum(1);
    }

    @SuppressWarnings("unchecked")
    public static List<LocalMedia> obtainMultipleResult(Intent data) {
        Object list = data == null ? null : data.getSerializableExtra(PictureConfig.EXTRA_RESULT_SELECTION);
        return list == null ? new ArrayList<>() : (List<LocalMedia>) list;
    }

    /**
     * Opens only the one file at position, clamped to the last, in an outside viewer; the library
     * instead opens its own preview screen over all the medias.
     */
    public void externalPicturePreview(int position, List<LocalMedia> medias) {
        view(medias.get(Math.min(position, medias.size() - 1)).getPath(), "image/*");
    }

    public void externalPictureVideo(String path) {
        view(path, "video/*");
    }

    /** Shows the file in whatever viewer the device has. */
    private void view(String path, String type) {
        try {
            activity.startActivity(new Intent(Intent.ACTION_VIEW).setDataAndType(Uri.fromFile(new File(path)), type));
        } catch (RuntimeException e) {
            Log.w("PictureSelector", "no viewer for " + path, e);
        }
    }

    /** Delivers the pick result to the caller, as the picker screen's result would arrive. */
    void deliver(int requestCode, ArrayList<LocalMedia> medias) {
        int resultCode = medias.isEmpty() ? Activity.RESULT_CANCELED : Activity.RESULT_OK;
        Intent data = medias.isEmpty() ? null : new Intent().putExtra(PictureConfig.EXTRA_RESULT_SELECTION, medias);
        // The result comes by a posted call, not through the framework's activity-result dispatch.
        // A fragment's onActivityResult is called directly and an activity's by reflection, and a
        // failed lookup throws on the main thread.
        new Handler(Looper.getMainLooper()).post(() -> {
            if (fragment != null) {
                fragment.onActivityResult(requestCode, resultCode, data);
                return;
            }
            try {
                Method method = Activity.class.getDeclaredMethod("onActivityResult", int.class, int.class, Intent.class);
                method.setAccessible(true);
                method.invoke(activity, requestCode, resultCode, data);
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException(e);
            }
        });
    }
}
