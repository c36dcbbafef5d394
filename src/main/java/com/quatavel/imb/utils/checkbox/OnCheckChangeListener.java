package com.quatavel.imb.utils.checkbox;

/**
 * Called with a CheckBox's new checked status and that CheckBox.
 */
public interface OnCheckChangeListener {
    void OnCheckChange(boolean status, CheckBox checkBox);
}
