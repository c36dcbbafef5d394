/*
 * Shows up to three linked wheels over nested lists: setPicker stores the data, and each show
 * rebuilds the wheels and fills level 1, then level 2 from the list under level 1's choice, then
 * level 3 from the list under both. Moving a wheel refills the levels below it and tells the
 * change listener; submit reports the three indexes.
 */
package com.quatavel.imb.utils.pickerview.view;

import android.view.View;
import android.widget.NumberPicker;

import com.quatavel.imb.utils.pickerview.configure.PickerOptions;

import java.util.List;

/**
 * A picker of one to three linked levels: the second level lists the items under the first
 * level's choice, the third those under the second's.
 */
public class OptionsPickerView<T> extends BasePickerView {
    private List<T> items1;
    private List<List<T>> items2;
    private List<List<List<T>>> items3;
    private NumberPicker wheel1, wheel2, wheel3;

    public OptionsPickerView(PickerOptions options) {
        super(options);
    }

    /** Pass null for unused lower levels. */
    public void setPicker(List<T> options1, List<List<T>> options2, List<List<List<T>>> options3) {
        items1 = options1;
        items2 = options2;
        items3 = options3;
        // Dropping the wheels makes the next show start from the builder's initial indexes instead
        // of the old choice.
        wheel1 = wheel2 = wheel3 = null;
    }

    /** Builds the wheels with the labels set by now, keeping the choice of an earlier show. */
    @Override
    protected void onShow() {
        // The first show uses option1 and option2; later shows reuse the wheels' current values,
        // which fill clamps if the lists changed.
        int s1 = wheel1 == null ? options.option1 : wheel1.getValue();
        int s2 = wheel2 == null ? options.option2 : wheel2.getValue();
        int s3 = wheel3 == null ? 0 : wheel3.getValue();
        wheels.removeAllViews();
        wheel1 = addWheel(options.label1);
        wheel2 = items2 == null ? null : addWheel(options.label2);
        // A third level needs the second; with items2 null, items3 is ignored.
        wheel3 = items2 == null || items3 == null ? null : addWheel(options.label3);
        fill(wheel1, names(items1, options.label1), s1);
        fillLevel2(s2, s3);
        wheel1.setOnValueChangedListener((p, oldVal, newVal) -> {
            // With restoreItem the lower levels go back to 0; otherwise they keep their index, so
            // 4 becomes 2 if the new list has three items.
            fillLevel2(options.restoreItem ? 0 : value(wheel2), options.restoreItem ? 0 : value(wheel3));
            changed();
        });
        if (wheel2 != null) {
            wheel2.setOnValueChangedListener((p, oldVal, newVal) -> {
                fillLevel3(options.restoreItem ? 0 : value(wheel3));
                changed();
            });
        }
        if (wheel3 != null) {
            wheel3.setOnValueChangedListener((p, oldVal, newVal) -> changed());
        }
    }

    private void fillLevel2(int s2, int s3) {
        if (wheel2 != null) {
            int i1 = wheel1.getValue();
            // A first-level index with no matching sublist gives an empty list, shown as one blank
            // item.
            fill(wheel2, names(i1 < items2.size() ? items2.get(i1) : null, options.label2), s2);
            fillLevel3(s3);
        }
    }

    private void fillLevel3(int s3) {
        if (wheel3 != null) {
            int i1 = wheel1.getValue(), i2 = wheel2.getValue();
            // Both indexes are checked against the list sizes so a missing sublist shows a blank
            // wheel rather than throwing.
            List<T> items = i1 < items3.size() && i2 < items3.get(i1).size() ? items3.get(i1).get(i2) : null;
            fill(wheel3, names(items, options.label3), s3);
        }
    }

    private String[] names(List<T> items, String label) {
        int size = items == null ? 0 : items.size();
        String[] names = new String[size];
        for (int i = 0; i < size; i++) {
            // Items are shown by toString, with the label appended when labels are not centred.
            names[i] = items.get(i) + (options.centerLabel || label == null ? "" : label);
        }
        return names;
    }

    private static int value(NumberPicker wheel) {
        // Absent wheels report 0.
        return wheel == null ? 0 : wheel.getValue();
    }

    private void changed() {
        if (options.optionsSelectChangeListener != null) {
            options.optionsSelectChangeListener.onOptionsSelectChanged(value(wheel1), value(wheel2), value(wheel3));
        }
    }

    @Override
    protected void onSubmit(View v) {
        options.optionsSelectListener.onOptionsSelect(value(wheel1), value(wheel2), value(wheel3), v);
    }
}
