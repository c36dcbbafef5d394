/*
 * A bottom-anchored, full-width editor activity. The callback and layout ids can't travel in an
 * Intent, so openEditor puts them in static fields, and onCreate takes them from there. The cancel
 * view, Back and submit view each report to the callback and close the activity. onAttached hands
 * over the content view once the listeners are set. onDestroy clears the static hand-off when this
 * editor finishes for good.
 */
package com.quatavel.imb.utils.floatingeditor;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.EditText;

/**
 * An input box floating at the bottom of the screen; the typed text goes back through the
 * EditorCallback given to openEditor.
 */
public class FloatEditorActivity extends Activity {
    private static EditorCallback pendingCallback;
    private static EditorHolder pendingHolder;
    /**
     * The instance's own copy, so the callback stays usable even if a later openEditor call
     * replaces the static one.
     */
    private EditorCallback callback;

    public static void openEditor(Context context, EditorCallback callback, EditorHolder holder) {
        pendingCallback = callback;
        pendingHolder = holder;
        Intent intent = new Intent(context, FloatEditorActivity.class);
        // Starting an activity from a non-Activity context needs FLAG_ACTIVITY_NEW_TASK.
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        callback = pendingCallback;
        EditorHolder holder = pendingHolder;
        // With nothing pending, for example after the statics were cleared, the activity closes at
        // once and shows nothing.
        if (callback == null || holder == null) {
            finish();
            return;
        }
        setContentView(holder.layoutResId);
        // Full width and wrap-content height at the bottom make the window float above the screen
        // below it.
        getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        getWindow().setGravity(Gravity.BOTTOM);
        // The keyboard is asked to show as soon as the editor opens.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
        EditText editText = findViewById(holder.editTextResId);
        findViewById(holder.cancelViewResId).setOnClickListener(v -> {
            callback.onCancel();
            finish();
        });
        findViewById(holder.submitViewResId).setOnClickListener(v -> {
            // The text is read at tap time, so it is whatever is in the box at that moment.
            callback.onSubmit(editText.getText().toString());
            finish();
        });
        // Runs last, so the callback sees views whose listeners are already in place.
        callback.onAttached((ViewGroup) findViewById(android.R.id.content));
    }

    @Override
    public void onBackPressed() {
        callback.onCancel();
        super.onBackPressed();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Only a real finish clears the statics, so a configuration change can still pick them up.
        // The identity check stops this editor from clearing a newer openEditor call's callback.
        if (isFinishing() && pendingCallback == callback) {
            pendingCallback = null;
            pendingHolder = null;
        }
    }
}
