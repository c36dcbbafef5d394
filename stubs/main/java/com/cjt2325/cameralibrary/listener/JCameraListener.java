/* Stand-in for the CameraView (JCameraView) library (not served): capture result listener. */
package com.cjt2325.cameralibrary.listener;

import android.graphics.Bitmap;

/**
 * Receives a taken photo or a recorded video with its first frame.
 */
public interface JCameraListener {
    void captureSuccess(Bitmap bitmap);

    void recordSuccess(String url, Bitmap firstFrame);
}
