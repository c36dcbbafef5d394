/*
 * Implemented by callers of TimePickerBuilder to receive the chosen Date along with a View.
 */
package com.quatavel.imb.utils.pickerview.listener;

import android.view.View;

import java.util.Date;

/**
 * Receives the time picked in a TimePickerView when its submit button is tapped.
 */
public interface OnTimeSelectListener {
    void onTimeSelect(Date date, View v);
}
