/*
 * Collects settings for a linked options picker into one PickerOptions and hands that same object
 * to the view on build; every setter writes one field and returns the builder for chaining.
 * Colours, texts, bar sizes, divider colour and dialog mode are read when build constructs the
 * view, while labels, content size and colour, the restore and centre-label flags, initial indexes
 * and the change listener are read again on each show.
 */
package com.quatavel.imb.utils.pickerview.builder;

import android.content.Context;

import com.quatavel.imb.utils.pickerview.configure.PickerOptions;
import com.quatavel.imb.utils.pickerview.listener.OnOptionsSelectChangeListener;
import com.quatavel.imb.utils.pickerview.listener.OnOptionsSelectListener;
import com.quatavel.imb.utils.pickerview.view.OptionsPickerView;

/**
 * Configures and builds an OptionsPickerView; text sizes are in sp.
 */
public class OptionsPickerBuilder {
    private final PickerOptions options;

    /**
     * onSubmit calls this listener directly with the three indexes.
     */
    public OptionsPickerBuilder(Context context, OnOptionsSelectListener listener) {
        options = new PickerOptions(context);
        options.optionsSelectListener = listener;
    }

    public OptionsPickerBuilder setContentTextSize(int size) {
        options.contentTextSize = size;
        return this;
    }

    public OptionsPickerBuilder setTitleSize(int size) {
        options.titleSize = size;
        return this;
    }

    /** Text size of the cancel and submit buttons. */
    public OptionsPickerBuilder setSubCalSize(int size) {
        options.subCalSize = size;
        return this;
    }

    public OptionsPickerBuilder setDividerColor(int color) {
        options.dividerColor = color;
        return this;
    }

    /** Initial indexes of the first two levels. */
    public OptionsPickerBuilder setSelectOptions(int option1, int option2) {
        // Used only while the wheels are unbuilt, on the first show or after setPicker; later
        // shows keep the wheels' own choice, and out-of-range values are clamped by fill.
        options.option1 = option1;
        options.option2 = option2;
        return this;
    }

    public OptionsPickerBuilder setBgColor(int color) {
        options.bgColor = color;
        return this;
    }

    public OptionsPickerBuilder setTitleBgColor(int color) {
        options.titleBgColor = color;
        return this;
    }

    public OptionsPickerBuilder setTitleColor(int color) {
        options.titleColor = color;
        return this;
    }

    /**
     * For a dialog this is applied when the view is built; otherwise it is checked on each tap
     * outside the panel.
     */
    public OptionsPickerBuilder setOutSideCancelable(boolean cancelable) {
        options.outSideCancelable = cancelable;
        return this;
    }

    public OptionsPickerBuilder setCancelColor(int color) {
        options.cancelColor = color;
        return this;
    }

    public OptionsPickerBuilder setSubmitColor(int color) {
        options.submitColor = color;
        return this;
    }

    public OptionsPickerBuilder setTextColorCenter(int color) {
        options.textColorCenter = color;
        return this;
    }

    /** True moves the lower levels back to their first item when a higher level changes. */
    public OptionsPickerBuilder isRestoreItem(boolean restore) {
        // Off by default; when off, lower wheels keep their index, clamped to the new list's last
        // item.
        options.restoreItem = restore;
        return this;
    }

    /** True shows each label once beside its wheel; false appends it to every item. */
    public OptionsPickerBuilder isCenterLabel(boolean center) {
        // With false the label is appended to each name, so item 3 with label km shows 3km.
        options.centerLabel = center;
        return this;
    }

    public OptionsPickerBuilder setOutSideColor(int color) {
        options.outSideColor = color;
        return this;
    }

    public OptionsPickerBuilder setCancelText(String text) {
        options.cancelText = text;
        return this;
    }

    public OptionsPickerBuilder setSubmitText(String text) {
        options.submitText = text;
        return this;
    }

    /** True shows the picker in its own Dialog instead of over the activity's views. */
    public OptionsPickerBuilder isDialog(boolean dialog) {
        // Without a dialog the picker is added to the activity's decor view, so the context must
        // then be an Activity.
        options.isDialog = dialog;
        return this;
    }

    public OptionsPickerBuilder setOptionsSelectChangeListener(OnOptionsSelectChangeListener listener) {
        options.optionsSelectChangeListener = listener;
        return this;
    }

    /**
     * A null label gives that wheel no label in either mode.
     */
    public OptionsPickerBuilder setLabels(String label1, String label2, String label3) {
        options.label1 = label1;
        options.label2 = label2;
        options.label3 = label3;
        return this;
    }

    public <T> OptionsPickerView<T> build() {
        // The view is built now, so set construction-time options before calling this.
        return new OptionsPickerView<>(options);
    }
}
