/* Stand-in for the CameraView (JCameraView) library (not served): camera of this device. */
package com.cjt2325.cameralibrary;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.MediaMetadataRetriever;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;

import com.cjt2325.cameralibrary.listener.ClickListener;
import com.cjt2325.cameralibrary.listener.JCameraListener;

/**
 * The camera of this device has no lens: it "takes" the file a run or test gave with
 * {@link #offer(String)}. Tapping the view while the camera runs (between onResume and onPause)
 * hands the file on: an image as a photo (captureSuccess), a video (.mp4/.3gp) as a recording with
 * its first frame (recordSuccess). With no file given a tap takes nothing. The small view in the
 * top-left corner is the back button.
 */
public class JCameraView extends FrameLayout {
    private static String offered;

    private JCameraListener listener;
    private ClickListener leftClickListener;
    private boolean running;

    public JCameraView(Context context, AttributeSet attrs) {
        super(context, attrs);
        View back = new View(context);
        back.setOnClickListener(v -> {
            if (leftClickListener != null) {
                leftClickListener.onClick();
            }
        });
        int size = (int) (48 * getResources().getDisplayMetrics().density);
        addView(back, new LayoutParams(size, size, Gravity.TOP | Gravity.START));
        setOnClickListener(v -> capture());
    }

    /** Run/test hook: the image or video file the next tap takes. */
    public static synchronized void offer(String path) {
        offered = path;
    }

    private static synchronized String take() {
        String path = offered;
        offered = null;
        return path;
    }

    /** Recordings are not written anywhere: the given video file is handed on where it is. */
    public void setSaveVideoPath(String path) {
    }

    public void setJCameraLisenter(JCameraListener listener) {
        this.listener = listener;
    }

    public void setLeftClickListener(ClickListener leftClickListener) {
        this.leftClickListener = leftClickListener;
    }

    public void onResume() {
        running = true;
    }

    public void onPause() {
        running = false;
    }

    private void capture() {
        String path = running && listener != null ? take() : null;
        if (path == null) {
            return;
        }
        if (path.endsWith(".mp4") || path.endsWith(".3gp")) {
            listener.recordSuccess(path, firstFrame(path));
        } else {
            listener.captureSuccess(BitmapFactory.decodeFile(path));
        }
    }

    private static Bitmap firstFrame(String path) {
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        try {
            retriever.setDataSource(path);
            return retriever.getFrameAtTime(0);
        } catch (RuntimeException e) {
            return null;
        } finally {
            try {
                retriever.release();
            } catch (Exception ignored) {
                // nothing to free
            }
        }
    }
}
