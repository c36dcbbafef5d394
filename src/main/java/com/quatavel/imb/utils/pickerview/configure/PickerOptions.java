/*
 * Holds every setting of a picker as public fields with defaults, written by the builders and read
 * by the picker views.
 */
package com.quatavel.imb.utils.pickerview.configure;

import android.content.Context;
import android.graphics.Color;

import com.quatavel.imb.utils.pickerview.listener.OnOptionsSelectChangeListener;
import com.quatavel.imb.utils.pickerview.listener.OnOptionsSelectListener;
import com.quatavel.imb.utils.pickerview.listener.OnTimeSelectListener;

/**
 * The settings a picker builder collects; builder and built view share one instance, so the
 * labels and change listener set on the builder later still reach the view when it is shown.
 */
public class PickerOptions {
    public final Context context;
    public OnTimeSelectListener timeSelectListener;
    public OnOptionsSelectListener optionsSelectListener;
    public OnOptionsSelectChangeListener optionsSelectChangeListener;
    /** Year, month, day, hour, minute, second columns of a time picker. */
    public boolean[] type = {true, true, true, false, false, false};
    public String label1, label2, label3;
    /**
     * Initial indexes of the first two levels; zero unless set.
     */
    public int option1, option2;
    public String cancelText = "取消", submitText = "确定";
    public int cancelColor = 0xFF057DFF, submitColor = 0xFF057DFF, titleColor = Color.BLACK;
    public int titleBgColor = 0xFFF5F5F5, bgColor = Color.WHITE, outSideColor = 0x80000000;
    public int textColorCenter = 0xFF2A2A2A, dividerColor = 0xFFD5D5D5;
    /**
     * Sizes are in sp; contentTextSize is used for wheel items and centre labels, subCalSize for
     * the cancel and submit buttons.
     */
    public int contentTextSize = 18, titleSize = 18, subCalSize = 17;
    /**
     * Defaults: outside taps cancel, lower levels keep their index, labels are centred, and the
     * picker is laid over the activity rather than shown in a dialog.
     */
    public boolean outSideCancelable = true, restoreItem, centerLabel = true, isDialog;

    public PickerOptions(Context context) {
        this.context = context;
    }
}
