/*
 * Part of the Robolectric host (runs and tests only): drives screens the way the device would,
 * follows the activities they start, and saves what they show as PNG files.
 */
package com.quatavel.imb.host;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.app.Instrumentation;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Bundle;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.quatavel.imb.common.ASignManager;
import com.quatavel.imb.request.bean.AAccount;
import com.quatavel.imb.tools.SettingView;
import com.luck.picture.lib.PictureSelector;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.file.Files;
import java.lang.reflect.Field;
import java.time.Duration;
import java.util.function.BooleanSupplier;

import butterknife.internal.DebouncingOnClickListener;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/**
 * Launches activities, runs the main looper while background calls finish, and renders screens.
 */
public final class Host {
    private Host() {
    }

    /**
     * Runs the main looper for about ms milliseconds, moving its clock along, so delayed tasks run
     * and io-thread results arrive.
     */
    public static void idle(long ms) {
        long end = System.currentTimeMillis() + ms;
        do {
            step();
        } while (System.currentTimeMillis() < end);
    }

    /** Runs the main looper until the condition holds or 5 s pass; returns the condition. */
    public static boolean idleUntil(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 5000;
        boolean met;
        while (!(met = condition.getAsBoolean()) && System.currentTimeMillis() < end) {
            step();
        }
        return met;
    }

    /** Creates, starts and resumes an activity for the intent, as the system would. */
    @SuppressWarnings("unchecked")
    public static <T extends Activity> T start(Intent intent) {
        try {
            // A click left mid-debounce by an earlier screen or test would swallow the next click.
            Field enabled = DebouncingOnClickListener.class.getDeclaredField("enabled");
            enabled.setAccessible(true);
            enabled.setBoolean(null, true);
            Class<T> type = (Class<T>) Class.forName(intent.getComponent().getClassName());
            T activity = Robolectric.buildActivity(type, intent).setup().get();
            idle(200);
            return activity;
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    public static <T extends Activity> T start(Class<T> type) {
        return start(new Intent(RuntimeEnvironment.getApplication(), type));
    }

    /**
     * Saves the activity's state and builds its screen again from that state in a new activity, as
     * the system does when it brings back a process it killed.
     */
    @SuppressWarnings("unchecked")
    public static <T extends Activity> T restore(T activity) {
        Bundle state = new Bundle();
        new Instrumentation().callActivityOnSaveInstanceState(activity, state);
        T restored = (T) Robolectric.buildActivity(activity.getClass(), activity.getIntent()).setup(state).get();
        idle(200);
        return restored;
    }

    /** Runs a route (started from the application context) and starts the screen it asked for. */
    public static <T extends Activity> T open(Runnable route) {
        route.run();
        return start(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }

    /** Signs in an account with the given id, token, user name and account type. */
    public static void signIn(String id, String token, String username, int accountType) {
        AAccount account = new AAccount();
        account.setId(id);
        account.setToken(token);
        account.setUsername(username);
        account.setAccountType(accountType);
        ASignManager.getInstance().setCurrentAccount(account);
    }

    /** Clicks the view and lets the screen react for 100 ms. */
    public static void click(View view) {
        view.performClick();
        idle(100);
    }

    /** Clicks the activity's view with the id and lets the screen react for 100 ms. */
    public static void click(Activity activity, int id) {
        click(activity.findViewById(id));
    }

    /** Taps the middle of a laid-out view with a finger, as a user would, then idles 100 ms. */
    public static void tap(View view) {
        float x = view.getWidth() / 2f;
        float y = view.getHeight() / 2f;
        long now = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0));
        idle(100);
    }

    /** A finger drag over view from (x, y) by dy pixels (negative: upwards), then idles 300 ms. */
    public static void drag(View view, float x, float y, float dy) {
        long t = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        for (int i = 1; i <= 10; i++) {
            view.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 10, MotionEvent.ACTION_MOVE, x, y + dy * i / 10, 0));
        }
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 120, MotionEvent.ACTION_UP, x, y + dy, 0));
        idle(300);
    }

    /** The text shown by the activity's TextView with the id. */
    public static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** Types text into the activity's EditText with the id, or into the field of a SettingView. */
    public static void type(Activity activity, int id, String text) {
        View view = activity.findViewById(id);
        (view instanceof SettingView ? ((SettingView) view).getContentEditText() : (TextView) view).setText(text);
    }

    /** Offers a small picture file (named after name) to the next pick; returns its path. */
    public static String pickable(String name) throws IOException {
        File file = File.createTempFile(name, ".png");
        Files.write(file.toPath(), new byte[]{1, 2, 3});
        PictureSelector.offer(file.getPath());
        return file.getPath();
    }

    /** The next screen from asked to start, skipping the system's permission prompts; null if none. */
    public static Intent nextStarted(Activity from) {
        Intent next;
        do {
            next = shadowOf(from).getNextStartedActivity();
        } while (next != null && next.getComponent() == null);
        return next;
    }

    /** Runs the main looper until from asks to start a screen (at most 5 s); returns it or null. */
    public static Intent awaitStarted(Activity from) {
        Intent[] next = new Intent[1];
        idleUntil(() -> (next[0] = nextStarted(from)) != null);
        return next[0];
    }

    /** Starts the activity that from asked to start next, or returns null when it started none. */
    public static <T extends Activity> T follow(Activity from) {
        Intent next = nextStarted(from);
        return next == null ? null : start(next);
    }

    /** The dialog shown last, or null. */
    public static Dialog latestDialog() {
        return ShadowDialog.getLatestDialog();
    }

    /** Draws the activity's window (and a dialog window above it, if one shows) into target/NAME.png. */
    public static File shot(Activity activity, String name) {
        View decor = activity.getWindow().getDecorView();
        Bitmap bitmap = Bitmap.createBitmap(Math.max(decor.getWidth(), 1), Math.max(decor.getHeight(), 1),
                Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        decor.draw(canvas);
        Dialog dialog = latestDialog();
        if (dialog != null && dialog.isShowing() && dialog.getOwnerActivity() == activity) {
            dialog.getWindow().getDecorView().draw(canvas);
        }
        File out = new File("target/screens/" + name + ".png");
        out.getParentFile().mkdirs();
        try (FileOutputStream fos = new FileOutputStream(out)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, fos);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        return out;
    }

    private static void step() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
        try {
            Thread.sleep(10);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
    }
}
