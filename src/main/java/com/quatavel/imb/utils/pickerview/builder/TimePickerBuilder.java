/*
 * Collects settings for a time picker into a PickerOptions and passes it to a new TimePickerView
 * on build; each setter returns the builder for chaining.
 */
package com.quatavel.imb.utils.pickerview.builder;

import android.content.Context;

import com.quatavel.imb.utils.pickerview.configure.PickerOptions;
import com.quatavel.imb.utils.pickerview.listener.OnTimeSelectListener;
import com.quatavel.imb.utils.pickerview.view.TimePickerView;

/**
 * Configures and builds a TimePickerView.
 */
public class TimePickerBuilder {
    private final PickerOptions options;

    public TimePickerBuilder(Context context, OnTimeSelectListener listener) {
        options = new PickerOptions(context);
        options.timeSelectListener = listener;
    }

    public TimePickerBuilder setCancelColor(int color) {
        options.cancelColor = color;
        return this;
    }

    public TimePickerBuilder setSubmitColor(int color) {
        options.submitColor = color;
        return this;
    }

    /** Which of year, month, day, hour, minute, second get a wheel. */
    public TimePickerBuilder setType(boolean[] type) {
        // The array is stored as given, so changing it afterwards changes the shared options too;
        // the default is year, month and day.
        options.type = type;
        return this;
    }

    public TimePickerView build() {
        return new TimePickerView(options);
    }
}
