/*
 * A ready-made bottom dialog set up by chained setters instead of subclassing. create() keeps the
 * FragmentManager that show() later uses. The layout, height, dim, outside-cancel flag and tag go
 * into the saved-state bundle and are read back in onCreate, so a recreated fragment keeps its
 * look. Only those five values are saved: the view listener and the manager belong to this
 * instance alone. The base class reads the values through the overridden getters during
 * onCreateView and onStart.
 */
package com.quatavel.imb.utils.dialog;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.FragmentManager;

/**
 * Bottom dialog configured by chained setters: layout, height, dim, outside-cancel, tag and the
 * listener that binds its views.
 */
public class BottomDialog extends BaseBottomDialog {
    private static final String KEY_LAYOUT_RES = "bottom_layout_res";
    private static final String KEY_HEIGHT = "bottom_height";
    private static final String KEY_DIM = "bottom_dim";
    private static final String KEY_CANCEL_OUTSIDE = "bottom_cancel_outside";
    private static final String KEY_TAG = "bottom_tag";

    private FragmentManager fragmentManager;
    private ViewListener viewListener;
    private int layoutRes;
    /**
     * -1 makes the base class use WRAP_CONTENT until setHeight gives a positive pixel height.
     */
    private int height = -1;
    /**
     * The default dim of 0.2 goes into the window's dimAmount in the base onStart.
     */
    private float dimAmount = 0.2f;
    private boolean cancelOutside = true;
    private String tag = "BottomDialog";

    public static BottomDialog create(FragmentManager manager) {
        BottomDialog dialog = new BottomDialog();
        dialog.fragmentManager = manager;
        return dialog;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The bundle is non-null only when the system recreates the fragment. On a first show the
        // values come from the setters, so the fields must not be overwritten then.
        if (savedInstanceState != null) {
            layoutRes = savedInstanceState.getInt(KEY_LAYOUT_RES);
            height = savedInstanceState.getInt(KEY_HEIGHT);
            dimAmount = savedInstanceState.getFloat(KEY_DIM);
            cancelOutside = savedInstanceState.getBoolean(KEY_CANCEL_OUTSIDE);
            tag = savedInstanceState.getString(KEY_TAG);
        }
        // The restore happens before super.onCreate, so every lifecycle step after this sees the
        // saved values.
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        outState.putInt(KEY_LAYOUT_RES, layoutRes);
        outState.putInt(KEY_HEIGHT, height);
        outState.putFloat(KEY_DIM, dimAmount);
        outState.putBoolean(KEY_CANCEL_OUTSIDE, cancelOutside);
        outState.putString(KEY_TAG, tag);
        super.onSaveInstanceState(outState);
    }

    public BottomDialog setViewListener(ViewListener listener) {
        viewListener = listener;
        return this;
    }

    public BottomDialog setLayoutRes(int layoutRes) {
        this.layoutRes = layoutRes;
        return this;
    }

    public BottomDialog setHeight(int heightPx) {
        height = heightPx;
        return this;
    }

    public BottomDialog setDimAmount(float dim) {
        dimAmount = dim;
        return this;
    }

    public BottomDialog setCancelOutside(boolean cancel) {
        cancelOutside = cancel;
        return this;
    }

    public BottomDialog setTag(String tag) {
        this.tag = tag;
        return this;
    }

    @Override
    public int getLayoutRes() {
        return layoutRes;
    }

    @Override
    public void bindView(View v) {
        // With no listener set, the inflated layout is shown as it is, with no views bound.
        if (viewListener != null) {
            viewListener.bindView(v, this);
        }
    }

    @Override
    public int getHeight() {
        return height;
    }

    @Override
    public float getDimAmount() {
        return dimAmount;
    }

    @Override
    public boolean getCancelOutside() {
        return cancelOutside;
    }

    @Override
    public String getFragmentTag() {
        return tag;
    }

    /**
     * Shows the dialog with the manager given to create() and the current tag.
     */
    public void show() {
        show(fragmentManager);
    }
}
