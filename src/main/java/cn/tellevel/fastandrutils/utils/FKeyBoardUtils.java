/*
 * Shows or hides the soft keyboard through the InputMethodManager of the given context. The hide
 * methods only need a window token, so they work from an EditText or from whatever view currently
 * has focus.
 */
package cn.tellevel.fastandrutils.utils;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

/**
 * Shows and hides the soft keyboard.
 */
public class FKeyBoardUtils {

    public static void showInput(Context context, View view) {
        // Focus is requested first because the input method only shows for the focused view.
        // SHOW_IMPLICIT marks the request as not explicitly made by the user.
        view.requestFocus();
        imm(context).showSoftInput(view, InputMethodManager.SHOW_IMPLICIT);
    }

    public static void closeKeybord(EditText editText, Context context) {
        imm(context).hideSoftInputFromWindow(editText.getWindowToken(), 0);
    }

    /**
     * Hides the keyboard from whatever view of the activity holds the focus.
     */
    public static void hideInputForce(Activity activity) {
        View view = activity.getCurrentFocus();
        // With nothing focused, the decor view still supplies this activity's window token, so the
        // hide request reaches the right window.
        if (view == null) {
            view = activity.getWindow().getDecorView();
        }
        imm(activity).hideSoftInputFromWindow(view.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
    }

    /**
     * Looked up again on each call; nothing is cached.
     */
    private static InputMethodManager imm(Context context) {
        return (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
    }
}
