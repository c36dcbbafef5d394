/*
 * Builds a picker panel from PickerOptions in the constructor: a bar with cancel, title and submit
 * above a row of wheel cells, inside a root frame that fills the screen around the panel.
 * Subclasses add wheels with addWheel and fill them with fill from onShow, which show calls before
 * anything is displayed, and report results from onSubmit, which runs before the panel is
 * dismissed. Whether the panel lives in a Dialog or in the activity's decor view is fixed at
 * construction by isDialog.
 */
package com.quatavel.imb.utils.pickerview.view;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.quatavel.imb.utils.pickerview.configure.PickerOptions;

/**
 * A bottom panel with a cancel / title / submit bar over a row of NumberPicker wheels, shown in a
 * Dialog or laid over the activity's views.
 */
public abstract class BasePickerView {
    protected final PickerOptions options;
    protected final LinearLayout wheels;
    private final FrameLayout rootView;
    private final LinearLayout contentContainer;
    private final TextView titleView;
    private Dialog dialog;

    protected BasePickerView(PickerOptions options) {
        this.options = options;
        Context context = options.context;
        // A 1×1 drawable gives the LinearLayout dividers a one-pixel thickness in the divider
        // colour.
        GradientDrawable divider = new GradientDrawable();
        divider.setColor(options.dividerColor);
        divider.setSize(1, 1);
        LinearLayout bar = new LinearLayout(context);
        bar.setBackgroundColor(options.titleBgColor);
        bar.setGravity(Gravity.CENTER_VERTICAL);
        TextView cancel = text(options.cancelText, options.cancelColor, options.subCalSize);
        // Cancel only dismisses; no listener is told.
        cancel.setOnClickListener(v -> dismiss());
        titleView = text(null, options.titleColor, options.titleSize);
        TextView submit = text(options.submitText, options.submitColor, options.subCalSize);
        // Submit reports the result first, then dismisses.
        submit.setOnClickListener(v -> {
            onSubmit(v);
            dismiss();
        });
        bar.addView(cancel);
        // Weight 1 lets the title take the spare width, pushing cancel to the left edge and submit
        // to the right.
        bar.addView(titleView, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        bar.addView(submit);
        wheels = new LinearLayout(context);
        wheels.setGravity(Gravity.CENTER);
        wheels.setDividerDrawable(divider);
        wheels.setShowDividers(LinearLayout.SHOW_DIVIDER_MIDDLE);
        contentContainer = new LinearLayout(context);
        contentContainer.setOrientation(LinearLayout.VERTICAL);
        contentContainer.setBackgroundColor(options.bgColor);
        // A clickable panel consumes its own taps, so they never reach the root's outside-tap
        // listener.
        contentContainer.setClickable(true);
        contentContainer.setDividerDrawable(divider);
        contentContainer.setShowDividers(LinearLayout.SHOW_DIVIDER_MIDDLE);
        contentContainer.addView(bar);
        contentContainer.addView(wheels);
        rootView = new FrameLayout(context);
        rootView.setBackgroundColor(options.outSideColor);
        rootView.addView(contentContainer, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));
        // The flag is read at tap time, so changing it after build still applies when no dialog is
        // used.
        rootView.setOnClickListener(v -> {
            if (options.outSideCancelable) {
                dismiss();
            }
        });
        if (options.isDialog) {
            dialog = new Dialog(context);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setContentView(rootView);
            dialog.setCanceledOnTouchOutside(options.outSideCancelable);
            // A transparent window background leaves only rootView's own colours visible.
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
    }

    private TextView text(String text, int color, int sizeSp) {
        TextView view = new TextView(options.context);
        int pad = dp(12);
        // Horizontal padding is one and a half times the vertical: at density 3, 12 dp is 36 px
        // vertically and 54 px horizontally.
        view.setPadding(pad + pad / 2, pad, pad + pad / 2, pad);
        view.setGravity(Gravity.CENTER);
        view.setText(text);
        view.setTextColor(color);
        view.setTextSize(TypedValue.COMPLEX_UNIT_SP, sizeSp);
        return view;
    }

    private int dp(int value) {
        // Truncates rather than rounds: at density 2.75, 12 dp gives 33.
        return (int) (value * options.context.getResources().getDisplayMetrics().density);
    }

    /** Adds a wheel; with a centre label the label sits once beside it. */
    protected NumberPicker addWheel(String label) {
        NumberPicker picker = new NumberPicker(options.context);
        // This setTextSize takes pixels, so the sp setting is converted first.
        picker.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, options.contentTextSize,
                options.context.getResources().getDisplayMetrics()));
        picker.setTextColor(options.textColorCenter);
        // Keeps the picker's text field from taking focus, so items cannot be typed over and no
        // keyboard opens.
        picker.setDescendantFocusability(ViewGroup.FOCUS_BLOCK_DESCENDANTS);
        LinearLayout cell = new LinearLayout(options.context);
        cell.setGravity(Gravity.CENTER);
        cell.addView(picker);
        // Without a centre label nothing is added here; OptionsPickerView then appends the label
        // to each item name instead.
        if (label != null && options.centerLabel) {
            cell.addView(text(label, options.textColorCenter, options.contentTextSize));
        }
        wheels.addView(cell, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        return picker;
    }

    /** Replaces a wheel's items; an empty list shows one blank item. */
    protected static void fill(NumberPicker picker, String[] values, int selected) {
        // Clearing the names first means the old array is never paired with a larger new range
        // while min and max change.
        picker.setDisplayedValues(null);
        picker.setMinValue(0);
        picker.setMaxValue(Math.max(0, values.length - 1));
        picker.setDisplayedValues(values.length == 0 ? new String[]{""} : values);
        // Clamps the selection: 7 with four items gives 3, and -2 gives 0.
        picker.setValue(Math.max(0, Math.min(selected, picker.getMaxValue())));
        // Must come after setMinValue and setMaxValue, which recompute wrapping from the range and
        // could turn it back on.
        picker.setWrapSelectorWheel(false);
    }

    /**
     * Hook that show runs before the panel appears; empty here.
     */
    protected void onShow() {
    }

    protected abstract void onSubmit(View v);

    public void setTitleText(String text) {
        titleView.setText(text);
    }

    public Dialog getDialog() {
        return dialog;
    }

    /**
     * Returns the panel itself, not the full-screen root around it.
     */
    public ViewGroup getDialogContainerLayout() {
        return contentContainer;
    }

    public void show() {
        onShow();
        if (dialog != null) {
            dialog.show();
            // Applied after show so the dialog window spans the screen width instead of wrapping
            // its content.
            dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        } else if (rootView.getParent() == null) {
            // Outside a dialog the context must be an Activity; the parent check above stops a
            // second show from adding the root twice.
            ViewGroup decor = (ViewGroup) ((Activity) options.context).getWindow().getDecorView();
            decor.addView(rootView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT));
        }
    }

    public void dismiss() {
        // In dialog mode the dialog is dismissed; otherwise the root is detached from its parent
        // so the same instance can be shown again.
        if (dialog != null) {
            dialog.dismiss();
        } else if (rootView.getParent() != null) {
            ((ViewGroup) rootView.getParent()).removeView(rootView);
        }
    }
}
