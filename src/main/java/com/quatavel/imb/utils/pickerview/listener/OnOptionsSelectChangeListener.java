/*
 * Called by OptionsPickerView after any wheel moves, with each level's current index and 0 for a
 * missing level.
 */
package com.quatavel.imb.utils.pickerview.listener;

/**
 * Hears every wheel move of an OptionsPickerView, before anything is submitted.
 */
public interface OnOptionsSelectChangeListener {
    void onOptionsSelectChanged(int options1, int options2, int options3);
}
