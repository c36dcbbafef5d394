/*
 * Builds its tabs once in the constructor by inflating the app:menu resource into a menu and
 * creating a cell with icon and label for each item. setCurrentItem is the single path for
 * selection: taps, ViewPager page changes and callers all go through it. It asks the listener
 * first, then updates the selected state and label visibility, then moves the pager. currentItem
 * starts at 0, which matches the first cell being marked selected.
 */
package com.quatavel.imb.utils.bottomnavigationviewex;

import android.animation.LayoutTransition;
import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupMenu;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.quatavel.imb.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Bottom tab bar: one equal-width cell (icon and label) per item of the menu given by app:menu.
 * The first item starts selected; it can follow and drive a ViewPager.
 */
public class BottomNavigationViewEx extends LinearLayout {

    /** Told when the user picks another item; returning false keeps the old selection. */
    public interface OnNavigationItemSelectedListener {
        boolean onNavigationItemSelected(MenuItem item);
    }

    /**
     * Labels turn dark in the selected state and grey otherwise; setSelected on a cell passes the
     * state down to its label.
     */
    private static final ColorStateList LABEL_COLORS = new ColorStateList(
            new int[][]{{android.R.attr.state_selected}, {}}, new int[]{0xFF222222, 0xFF999999});

    private final Menu menu;
    private final List<View> itemViews = new ArrayList<>();
    private final List<TextView> labels = new ArrayList<>();
    private OnNavigationItemSelectedListener listener;
    private ViewPager viewPager;
    private boolean smoothScroll;
    private int labelVisibilityMode = 1;
    private int currentItem;

    public BottomNavigationViewEx(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        // The PopupMenu serves only as a source of an empty Menu to inflate into; it is never
        // shown.
        menu = new PopupMenu(context, this).getMenu();
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.BottomNavigationViewEx);
        int menuRes = a.getResourceId(R.styleable.BottomNavigationViewEx_menu, 0);
        a.recycle();
        // Without app:menu the bar has no items.
        if (menuRes != 0) new MenuInflater(context).inflate(menuRes, menu);
        int iconSize = (int) (24 * getResources().getDisplayMetrics().density);
        // The item count is fixed here, and itemViews and labels share the menu's indexes.
        for (int i = 0; i < menu.size(); i++) {
            MenuItem item = menu.getItem(i);
            LinearLayout cell = new LinearLayout(context);
            cell.setOrientation(VERTICAL);
            cell.setGravity(Gravity.CENTER);
            if (item.getIcon() != null) {
                ImageView icon = new ImageView(context);
                icon.setImageDrawable(item.getIcon());
                cell.addView(icon, new LayoutParams(iconSize, iconSize));
            }
            TextView label = new TextView(context);
            label.setText(item.getTitle());
            label.setTextSize(12);
            label.setGravity(Gravity.CENTER);
            label.setTextColor(LABEL_COLORS);
            cell.addView(label);
            FrameLayout itemView = new FrameLayout(context);
            itemView.addView(cell, new FrameLayout.LayoutParams(
                    FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
            final int index = i;
            itemView.setOnClickListener(v -> setCurrentItem(index));
            itemView.setSelected(i == 0);
            // Zero width with weight 1 gives every cell an equal share of the bar's width.
            addView(itemView, new LayoutParams(0, LayoutParams.MATCH_PARENT, 1f));
            itemViews.add(itemView);
            labels.add(label);
        }
    }

    /** Animates labels showing or hiding (label mode 0) when enabled. */
    public void enableAnimation(boolean enable) {
        setLayoutTransition(enable ? new LayoutTransition() : null);
    }

    /** Items of this bar never shift sideways; kept for callers of the shifting tab bar. */
    public void setItemHorizontalTranslationEnabled(boolean enabled) {
    }

    /** 0: label only on the selected item, 1 (or -1): always labelled, 2: no labels. */
    public void setLabelVisibilityMode(int mode) {
        labelVisibilityMode = mode;
        updateLabels();
    }

    public void setupWithViewPager(ViewPager viewPager, boolean smoothScroll) {
        this.viewPager = viewPager;
        this.smoothScroll = smoothScroll;
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                // Pages beyond the last tab are ignored, which avoids an out-of-range index.
                if (position < itemViews.size()) setCurrentItem(position);
            }
        });
    }

    public void setOnNavigationItemSelectedListener(OnNavigationItemSelectedListener listener) {
        this.listener = listener;
    }

    /** Selects an item as a tap on it would; the listener hears only of a change of item. */
    public void setCurrentItem(int index) {
        // Selecting the current item again skips the listener and only syncs the pager.
        if (index != currentItem) {
            // A listener that returns false leaves both the selection and the pager as they were.
            if (listener != null && !listener.onNavigationItemSelected(menu.getItem(index))) return;
            currentItem = index;
            for (int i = 0; i < itemViews.size(); i++) itemViews.get(i).setSelected(i == index);
            updateLabels();
        }
        // The check stops a loop: moving the pager fires onPageSelected, which calls back here and
        // finds the index already current and the pager already there.
        if (viewPager != null && viewPager.getCurrentItem() != index) viewPager.setCurrentItem(index, smoothScroll);
    }

    public View getBottomNavigationItemView(int position) {
        return itemViews.get(position);
    }

    private void updateLabels() {
        for (int i = 0; i < labels.size(); i++) {
            // For example, mode 0 with item 2 current shows only the third label, mode 2 hides all
            // labels, and 1 or any other value shows them all.
            boolean shown = labelVisibilityMode != 2 && (labelVisibilityMode != 0 || i == currentItem);
            labels.get(i).setVisibility(shown ? VISIBLE : GONE);
        }
    }
}
