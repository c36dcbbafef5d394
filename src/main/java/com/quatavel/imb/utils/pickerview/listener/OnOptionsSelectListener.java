/*
 * Called on submit with each level's index, 0 for levels without a wheel, and the tapped submit
 * view.
 */
package com.quatavel.imb.utils.pickerview.listener;

import android.view.View;

/**
 * Receives the chosen index of each level of an OptionsPickerView when its submit button is tapped.
 */
public interface OnOptionsSelectListener {
    void onOptionsSelect(int options1, int options2, int options3, View v);
}
