/*
 * A DialogPlus content holder built in code rather than from a layout: a vertical LinearLayout
 * holding a header frame, a RecyclerView grid and a footer frame. The constructor builds the whole
 * tree once. getView and getInflatedView both return the same root. addHeader and addFooter fill
 * the frames. Key events reach the root and go on to whatever listener DialogPlus set last.
 */
package com.quatavel.imb.utils.dialog.dialogplus;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.orhanobut.dialogplus.Holder;

/**
 * DialogPlus content holder that shows a RecyclerView grid with the given number of columns
 * between the dialog's header and footer.
 */
public class ListHolder implements Holder {
    private final RecyclerView recyclerView;
    private final FrameLayout headerContainer;
    private final FrameLayout footerContainer;
    private final LinearLayout root;
    /**
     * Not final, because DialogPlus sets it after construction. The lambda below reads it at event
     * time.
     */
    private View.OnKeyListener keyListener;

    public ListHolder(int spanCount, Context context) {
        recyclerView = new RecyclerView(context);
        // spanCount is the number of grid columns. For example, 4 puts four items on each row.
        recyclerView.setLayoutManager(new GridLayoutManager(context, spanCount));
        headerContainer = new FrameLayout(context);
        footerContainer = new FrameLayout(context);
        root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.addView(headerContainer);
        // Height 0 with weight 1 gives the grid all the height the header and footer leave, so the
        // footer stays at the bottom.
        root.addView(recyclerView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1f));
        root.addView(footerContainer);
        // The root must be focusable, and focusable in touch mode, to receive key events such as
        // Back.
        root.setFocusable(true);
        root.setFocusableInTouchMode(true);
        // With no listener set, this returns false, so the event goes on to normal handling.
        root.setOnKeyListener((v, keyCode, event) -> keyListener != null && keyListener.onKey(v, keyCode, event));
    }

    public ListHolder setAdapter(RecyclerView.Adapter adapter) {
        recyclerView.setAdapter(adapter);
        return this;
    }

    @Override
    public void addHeader(View view) {
        // A null header is ignored. Several calls stack views in the frame, and getHeader returns
        // only the first of them.
        if (view != null) {
            headerContainer.addView(view);
        }
    }

    @Override
    public void addFooter(View view) {
        if (view != null) {
            footerContainer.addView(view);
        }
    }

    @Override
    public void setBackgroundResource(int colorResource) {
        root.setBackgroundResource(colorResource);
    }

    @Override
    public View getView(LayoutInflater inflater, ViewGroup parent) {
        // The inflater and parent are unused. The tree built in the constructor is returned each
        // time.
        return root;
    }

    @Override
    public void setOnKeyListener(View.OnKeyListener keyListener) {
        this.keyListener = keyListener;
    }

    @Override
    public View getInflatedView() {
        return root;
    }

    @Override
    public View getHeader() {
        // Returns null when no header was added.
        return headerContainer.getChildCount() > 0 ? headerContainer.getChildAt(0) : null;
    }

    @Override
    public View getFooter() {
        return footerContainer.getChildCount() > 0 ? footerContainer.getChildAt(0) : null;
    }
}
