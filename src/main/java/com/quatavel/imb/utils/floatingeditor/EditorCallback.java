/*
 * Callbacks from FloatEditorActivity: the views are attached, text was submitted, or the editor
 * was cancelled by the cancel view or Back.
 */
package com.quatavel.imb.utils.floatingeditor;

import android.view.ViewGroup;

/**
 * Hears what happens in a FloatEditorActivity: its views are ready, text was submitted, or it was
 * cancelled.
 */
public interface EditorCallback {

    void onCancel();

    void onSubmit(String content);

    void onAttached(ViewGroup container);
}
