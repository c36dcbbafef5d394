/* Stand-in for the CameraView (JCameraView) library (not served): saving a taken photo. */
package com.cjt2325.cameralibrary.util;

import android.graphics.Bitmap;
import android.os.Environment;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Writes photos as JPEG files under a folder of external storage.
 */
public class FileUtil {
    /** Saves the bitmap as folder/picture_TIME.jpg under external storage; returns its path, "" on failure. */
    public static String saveBitmap(String folder, Bitmap bitmap) {
        File dir = new File(Environment.getExternalStorageDirectory(), folder);
        File file = new File(dir, "picture_" + System.currentTimeMillis() + ".jpg");
        dir.mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
            return file.getAbsolutePath();
        } catch (IOException e) {
            return "";
        }
    }
}
