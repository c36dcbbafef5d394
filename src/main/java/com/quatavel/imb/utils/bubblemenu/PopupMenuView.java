/*
 * Shows a list of text entries in a floating window next to an anchor view. setMenuItems rebuilds
 * the rows, setSites and setOrientation shape the placement, and show measures the content and
 * places the window. Taps go to the listener, whose answer decides whether the window closes.
 */
package com.quatavel.imb.utils.bubblemenu;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import java.util.List;

/**
 * A dark popup list of OptionMenu entries shown beside an anchor view: site 0 above, 1 left,
 * 2 right, 3 below. A click handler that returns true closes the menu.
 */
public class PopupMenuView extends PopupWindow {
    private final LinearLayout menuLayout;
    private int site;
    private OnMenuClickListener listener;

    public PopupMenuView(Context context) {
        super(context);
        float density = context.getResources().getDisplayMetrics().density;
        GradientDrawable bubble = new GradientDrawable();
        bubble.setColor(0xE6333333);
        bubble.setCornerRadius(6 * density);
        menuLayout = new LinearLayout(context);
        menuLayout.setBackground(bubble);
        setContentView(menuLayout);
        setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        // With a background set and outside touches allowed, a touch outside the window dismisses
        // it.
        setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        setOutsideTouchable(true);
        setFocusable(true);
    }

    public void setMenuItems(List<OptionMenu> items) {
        // Earlier rows are cleared, so each call replaces the whole list.
        menuLayout.removeAllViews();
        int padH = (int) (16 * menuLayout.getResources().getDisplayMetrics().density);
        for (int i = 0; i < items.size(); i++) {
            final int position = i;
            final OptionMenu menu = items.get(i);
            TextView item = new TextView(menuLayout.getContext());
            item.setText(menu.getTitle());
            item.setTextColor(Color.WHITE);
            item.setGravity(Gravity.CENTER);
            // Vertical padding is half the 16dp horizontal padding.
            item.setPadding(padH, padH / 2, padH, padH / 2);
            item.setOnClickListener(v -> {
                // Without a listener, every tap closes the menu.
                if (listener == null || listener.onMenuClick(position, menu)) {
                    dismiss();
                }
            });
            menuLayout.addView(item);
        }
    }

    /** LinearLayout.HORIZONTAL (0) or VERTICAL (1). */
    public void setOrientation(int orientation) {
        menuLayout.setOrientation(orientation);
    }

    public void setSites(int site) {
        this.site = site;
    }

    public void setOnMenuClickListener(OnMenuClickListener listener) {
        this.listener = listener;
    }

    public void show(View anchor) {
        // Measuring with no limits gives the natural size before the window exists, which is
        // needed to centre the window on the anchor.
        menuLayout.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
        int w = menuLayout.getMeasuredWidth(), h = menuLayout.getMeasuredHeight();
        int[] loc = new int[2];
        anchor.getLocationOnScreen(loc);
        // Site 0 and unknown values place the window centred above the anchor; for example, an
        // anchor at x 100, y 500 that is 80 wide, with a 120 by 50 menu, gives x 80, y 450.
        int x = loc[0] + (anchor.getWidth() - w) / 2, y = loc[1] - h;
        if (site == 1 || site == 2) {
            x = site == 1 ? loc[0] - w : loc[0] + anchor.getWidth();
            // Sites 1 and 2 centre the window vertically on the anchor, flush with its left or
            // right edge.
            y = loc[1] + (anchor.getHeight() - h) / 2;
        } else if (site == 3) {
            y = loc[1] + anchor.getHeight();
        }
        showAtLocation(anchor, Gravity.NO_GRAVITY, x, y);
    }

    /** Told which entry was tapped; returning true closes the menu. */
    public interface OnMenuClickListener {
        boolean onMenuClick(int position, OptionMenu menu);
    }
}
