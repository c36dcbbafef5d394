/* Stand-in for the CameraView (JCameraView) library (not served): click of the camera's side button. */
package com.cjt2325.cameralibrary.listener;

/**
 * Told when the camera view's left (back) button is tapped.
 */
public interface ClickListener {
    void onClick();
}
