/*
 * Builds one wheel through addWheel for each field whose options.type flag is set, and passes the
 * choice to options.timeSelectListener when onSubmit runs. The constant tables, options.type and
 * pickers share one index, so index 1 is always the month. A field with no wheel keeps the value
 * it had in start, the Calendar read at construction. Any wheel change calls fitDays.
 */
package com.quatavel.imb.utils.pickerview.view;

import android.view.View;
import android.widget.NumberPicker;

import com.quatavel.imb.utils.pickerview.configure.PickerOptions;

import java.util.Calendar;
import java.util.Locale;

/**
 * A picker with one wheel per enabled date/time field, starting at the current time; the day
 * wheel follows the chosen month's length.
 */
public class TimePickerView extends BasePickerView {
    /**
     * Index order must match LABELS, MIN, MAX and options.type. Calendar.MONTH is zero-based while
     * the month wheel shows 1 to 12, hence the i == 1 shifts below.
     */
    private static final int[] FIELDS = {Calendar.YEAR, Calendar.MONTH, Calendar.DAY_OF_MONTH,
            Calendar.HOUR_OF_DAY, Calendar.MINUTE, Calendar.SECOND};
    private static final String[] LABELS = {"年", "月", "日", "时", "分", "秒"};
    private static final int[] MIN = {1900, 1, 1, 0, 0, 0};
    /**
     * The day bound of 31 is only a start; fitDays lowers it to the chosen month's length.
     */
    private static final int[] MAX = {2100, 12, 31, 23, 59, 59};
    private final Calendar start = Calendar.getInstance();
    /**
     * Entries stay null for disabled fields; fitDays and onSubmit test for null before reading a
     * wheel.
     */
    private final NumberPicker[] pickers = new NumberPicker[FIELDS.length];

    public TimePickerView(PickerOptions options) {
        super(options);
        for (int i = 0; i < FIELDS.length; i++) {
            if (!options.type[i]) {
                continue;
            }
            NumberPicker picker = addWheel(LABELS[i]);
            picker.setMinValue(MIN[i]);
            picker.setMaxValue(MAX[i]);
            // Calendar gives month 0 for the first month, so the month wheel is shown one higher.
            picker.setValue(start.get(FIELDS[i]) + (i == 1 ? 1 : 0));
            // Pads to two digits, so 5 shows as 05. Locale.US keeps the digits ASCII whatever the
            // device locale.
            picker.setFormatter(value -> String.format(Locale.US, "%02d", value));
            // Every wheel, not only year and month, refreshes the day bound on change.
            picker.setOnValueChangedListener((p, oldVal, newVal) -> fitDays());
            pickers[i] = picker;
        }
        // The listener fires only on user changes, so the day wheel is sized once here for the
        // starting month.
        fitDays();
    }

    private void fitDays() {
        if (pickers[2] == null) {
            return;
        }
        // Day 1 is set before year and month so a start day such as 31 cannot roll the calendar
        // into the next month. Example: month wheel 2 sets Calendar.MONTH to 1, giving a maximum
        // of 28 or 29.
        Calendar month = (Calendar) start.clone();
        month.set(Calendar.DAY_OF_MONTH, 1);
        if (pickers[0] != null) {
            month.set(Calendar.YEAR, pickers[0].getValue());
        }
        if (pickers[1] != null) {
            month.set(Calendar.MONTH, pickers[1].getValue() - 1);
        }
        // If the day wheel was above the new maximum, NumberPicker lowers its value to that
        // maximum.
        pickers[2].setMaxValue(month.getActualMaximum(Calendar.DAY_OF_MONTH));
    }

    @Override
    protected void onSubmit(View v) {
        // Starts from start so fields without a wheel keep their construction-time values; day 1
        // again stops year or month changes from rolling over.
        Calendar picked = (Calendar) start.clone();
        picked.set(Calendar.DAY_OF_MONTH, 1);
        for (int i = 0; i < FIELDS.length; i++) {
            if (pickers[i] != null) {
                // The month wheel's 1-based value goes back to Calendar's 0-based month.
                picked.set(FIELDS[i], pickers[i].getValue() - (i == 1 ? 1 : 0));
            }
        }
        // With no day wheel, start's day is kept but capped. Example: start day 31 and month wheel
        // 4 give 30.
        if (pickers[2] == null) {
            picked.set(Calendar.DAY_OF_MONTH, Math.min(start.get(Calendar.DAY_OF_MONTH),
                    picked.getActualMaximum(Calendar.DAY_OF_MONTH)));
        }
        options.timeSelectListener.onTimeSelect(picked.getTime(), v);
    }
}
