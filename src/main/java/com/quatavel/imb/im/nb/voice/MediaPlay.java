/*
 * Plays one voice clip at a time through a single MediaPlayer held in static state and shared by
 * the whole app. playAudio creates the player on first use, resets it on later calls, then
 * prepares and starts the new source. Pause and resume track their state in isPause, and release
 * drops the player so the next play builds a new one.
 */
package com.quatavel.imb.im.nb.voice;

import android.media.AudioManager;
import android.media.MediaPlayer;

import java.io.IOException;

public class MediaPlay {

    /**
     * One player for the whole process; starting a clip replaces whatever was playing before.
     */
    private static MediaPlayer mp;
    private static boolean isPause;

    /**
     * prepare is synchronous, so the calling thread blocks until the source, local or remote, is
     * ready to play.
     */
    public static void playAudio(String voiceUrl, MediaPlayer.OnCompletionListener completionListener) {
        if (mp == null) {
            mp = new MediaPlayer();
            mp.setOnErrorListener(new MediaPlayer.OnErrorListener() {
                @Override
                public boolean onError(MediaPlayer mp, int what, int extra) {
                    // Resets to the idle state; returning false makes MediaPlayer call the
                    // completion listener as well.
                    mp.reset();
                    return false;
                }
            });
        } else {
            // Reset returns a reused player to idle, the only state in which setDataSource may be
            // called.
            mp.reset();
        }
        try {
            mp.setDataSource(voiceUrl);
            mp.setAudioStreamType(AudioManager.STREAM_MUSIC);
            mp.setOnCompletionListener(completionListener);
            mp.prepare();
            mp.start();
            isPause = false;
        } catch (IOException e) {
            // Only IOException is caught and printed; other exceptions from the player reach the
            // caller.
            e.printStackTrace();
        }
    }


    public static void stop() {
        if (mp != null) {
            mp.stop();
            // Clearing isPause means a later onResume does nothing after a stop; only playAudio
            // plays again.
            isPause = false;
        }
    }

    /**
     * 用于暂停音乐
     */
    public static void onPause() {
        if (mp != null && mp.isPlaying()) {
            mp.pause();
            isPause = true;
        }
    }

    /**
     * 用于唤醒音乐
     */
    public static void onResume() {
        if (mp != null && isPause) {
            mp.start();
            isPause = false;
        }
    }

    public static void onRelease() {
        if (mp != null) {
            mp.release();
            // Nulling the field makes the next playAudio create and configure a fresh player.
            mp = null;
        }
    }
}
