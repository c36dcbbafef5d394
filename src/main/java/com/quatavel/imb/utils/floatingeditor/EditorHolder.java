/*
 * An immutable set of resource ids for FloatEditorActivity: the layout to show, plus the ids of
 * the cancel view, submit view and EditText inside that layout.
 */
package com.quatavel.imb.utils.floatingeditor;

/**
 * The layout a FloatEditorActivity shows and the ids of its cancel view, submit view and input box.
 */
public class EditorHolder {
    public final int layoutResId;
    public final int cancelViewResId;
    public final int submitViewResId;
    public final int editTextResId;

    /**
     * All three view ids must exist in the layout, because the activity calls findViewById on each
     * of them.
     */
    public EditorHolder(int layoutResId, int cancelViewResId, int submitViewResId, int editTextResId) {
        this.layoutResId = layoutResId;
        this.cancelViewResId = cancelViewResId;
        this.submitViewResId = submitViewResId;
        this.editTextResId = editTextResId;
    }
}
