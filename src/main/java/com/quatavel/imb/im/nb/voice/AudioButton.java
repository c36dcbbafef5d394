/*
 * The press starts a MediaRecorder writing AMR-NB audio to a new file. Release keeps the file and
 * reports it, while a cancelled gesture or a failed stop deletes it. The recorder field is
 * non-null only while recording, and that is what stopRecording checks before doing anything.
 */
package com.quatavel.imb.im.nb.voice;

import android.content.Context;
import android.media.MediaRecorder;
import android.util.AttributeSet;
import android.util.Log;
import android.view.MotionEvent;
import android.widget.Button;

import java.io.File;

/**
 * Press-to-record button: holding it records the microphone to a file in the cache folder, letting
 * go hands the file and its length in seconds to the finish listener. If the recorder cannot start
 * (no microphone, no permission) nothing is recorded and nothing is handed on.
 */
public class AudioButton extends Button {
    private static final String TAG = "AudioButton";

    private OnStartListener onStartListener;
    private OnFinishListener onFinishListener;
    /**
     * Non-null only between a successful start and the next stop.
     */
    private MediaRecorder recorder;
    /**
     * Recreated on each press and never cleared, so it still names the last file after stopping.
     */
    private File file;
    /**
     * Set only after start succeeds, and used for the duration reported on release.
     */
    private long startTime;

    public interface OnStartListener {
        void onStart();
    }

    public interface OnFinishListener {
        void onFinish(String path, long duration);
    }

    public AudioButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnStartListener(OnStartListener onStartListener) {
        this.onStartListener = onStartListener;
    }

    public void setOnFinishListener(OnFinishListener onFinishListener) {
        this.onFinishListener = onFinishListener;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Other actions, such as moves, go to the default Button handling.
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                setPressed(true);
                startRecording();
                // Returning true on ACTION_DOWN is what makes the view receive the matching UP or
                // CANCEL.
                return true;
            case MotionEvent.ACTION_UP:
                setPressed(false);
                // Only a real release keeps the file; CANCEL, for example when a parent takes over
                // the gesture, discards it.
                stopRecording(true);
                return true;
            case MotionEvent.ACTION_CANCEL:
                setPressed(false);
                stopRecording(false);
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }

    private void startRecording() {
        if (onStartListener != null) {
            // Runs before the recorder is set up, so the listener is notified even when starting
            // then fails.
            onStartListener.onStart();
        }
        // The millisecond timestamp gives each press its own file name in the app's cache folder.
        file = new File(getContext().getCacheDir(), "voice_" + System.currentTimeMillis() + ".amr");
        recorder = new MediaRecorder();
        try {
            // MediaRecorder requires this order: source, then format, then encoder and output
            // file, then prepare, then start. A call out of order throws and lands in the catch
            // below.
            recorder.setAudioSource(MediaRecorder.AudioSource.MIC);
            recorder.setOutputFormat(MediaRecorder.OutputFormat.AMR_NB);
            recorder.setAudioEncoder(MediaRecorder.AudioEncoder.AMR_NB);
            recorder.setOutputFile(file.getAbsolutePath());
            recorder.prepare();
            recorder.start();
            startTime = System.currentTimeMillis();
        } catch (Exception e) {
            Log.e(TAG, "recorder failed to start", e);
            recorder.release();
            // Nulling the field makes the following UP or CANCEL return early, so no file is
            // reported.
            recorder = null;
        }
    }

    private void stopRecording(boolean keep) {
        if (recorder == null) {
            return;
        }
        boolean recorded = true;
        try {
            recorder.stop();
        } catch (RuntimeException e) {
            // stop() fails when no audio was captured yet
            recorded = false;
        }
        recorder.release();
        recorder = null;
        if (keep && recorded && onFinishListener != null) {
            // Duration is whole seconds, truncated: holding for 2,900 ms reports 2, and a hold
            // under one second reports 0.
            onFinishListener.onFinish(file.getAbsolutePath(), (System.currentTimeMillis() - startTime) / 1000);
        } else {
            // Reached on cancel, on a failed stop, or when no finish listener is set; the
            // recording is removed in each case.
            file.delete();
        }
    }
}
