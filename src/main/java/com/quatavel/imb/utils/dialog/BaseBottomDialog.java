/*
 * A base for dialog fragments that sit full width at the bottom of the screen. Subclasses supply
 * the layout, height, dim amount, outside-tap rule and tag through abstract getters. onCreateView
 * inflates the layout and passes it to bindView. onStart then shapes the window, because the
 * dialog's window exists only by that point. show(FragmentManager) shows the dialog under the
 * subclass's tag.
 */
package com.quatavel.imb.utils.dialog;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

/**
 * Dialog fragment pinned to the bottom of the screen, full width, inflated from
 * {@link #getLayoutRes()} and handed to {@link #bindView(View)}.
 */
public abstract class BaseBottomDialog extends DialogFragment {

    /** Binds the views of a bottom dialog once its layout is inflated. */
    public interface ViewListener {
        void bindView(View v, BaseBottomDialog dialog);
    }

    public abstract int getLayoutRes();

    public abstract void bindView(View v);

    public abstract int getHeight();

    public abstract float getDimAmount();

    public abstract boolean getCancelOutside();

    public abstract String getFragmentTag();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // STYLE_NO_TITLE drops the title bar, so the inflated layout is all that shows.
        setStyle(STYLE_NO_TITLE, 0);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // getDialog() is already set when onCreateView runs, so the outside-tap rule is applied
        // here, before the layout is inflated.
        getDialog().setCanceledOnTouchOutside(getCancelOutside());
        View v = inflater.inflate(getLayoutRes(), container, false);
        bindView(v);
        return v;
    }

    @Override
    public void onStart() {
        super.onStart();
        Window window = getDialog().getWindow();
        // The transparent background lets the layout's own shape and corners show instead of the
        // default dialog frame.
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        WindowManager.LayoutParams params = window.getAttributes();
        params.dimAmount = getDimAmount();
        params.flags |= WindowManager.LayoutParams.FLAG_DIM_BEHIND;
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        // A height of zero or less means wrap content. For example, -1 gives WRAP_CONTENT, while
        // 600 gives a 600 px window.
        params.height = getHeight() > 0 ? getHeight() : WindowManager.LayoutParams.WRAP_CONTENT;
        params.gravity = Gravity.BOTTOM;
        window.setAttributes(params);
    }

    public void show(FragmentManager fragmentManager) {
        // Using getFragmentTag() here means callers never pass a tag themselves.
        show(fragmentManager, getFragmentTag());
    }
}
