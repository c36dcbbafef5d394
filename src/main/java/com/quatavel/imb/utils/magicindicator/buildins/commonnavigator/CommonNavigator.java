/*
 * Builds a horizontal row of tab titles plus an indicator from an adapter and keeps them in step
 * with a pager. init tears down and rebuilds the whole view tree whenever the adapter is set or
 * changes, or the navigator is attached. onLayout then records every title's bounds, hands them to
 * the indicator and replays the current selection. onPageScrolled and onPageSelected drive the
 * titles and the indicator, and in scrolling mode keep the selected title centred. selectedIndex
 * survives rebuilds, so a selection made before the titles exist is applied once they are built.
 */
package com.quatavel.imb.utils.magicindicator.buildins.commonnavigator;

import android.content.Context;
import android.database.DataSetObserver;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;

import com.quatavel.imb.utils.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import com.quatavel.imb.utils.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import com.quatavel.imb.utils.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;

import java.util.ArrayList;
import java.util.List;

/**
 * Row of tab titles from a CommonNavigatorAdapter with its indicator drawn behind them. In adjust
 * mode the titles share the width equally; otherwise they keep their own width and the row scrolls.
 */
public class CommonNavigator extends FrameLayout {

    private static final int MATCH = ViewGroup.LayoutParams.MATCH_PARENT;
    private static final int WRAP = ViewGroup.LayoutParams.WRAP_CONTENT;

    private CommonNavigatorAdapter adapter;
    /**
     * Read only in init, so it must be set before setAdapter or attach; changing it later has no
     * effect until the next rebuild.
     */
    private boolean adjustMode;
    /**
     * Null in adjust mode, which scrollToSelected uses to skip scrolling.
     */
    private HorizontalScrollView scrollView;
    private LinearLayout titleContainer;
    private IPagerIndicator indicator;
    private int selectedIndex;
    /**
     * One Rect per title in title-container coordinates, refilled on each layout; the indicator
     * receives this same list object.
     */
    private final List<Rect> positions = new ArrayList<>();
    /**
     * Rebuilds the navigator on every notifyDataSetChanged of the registered adapter.
     */
    private final DataSetObserver observer = new DataSetObserver() {
        @Override
        public void onChanged() {
            init();
        }
    };

    public CommonNavigator(Context context) {
        super(context);
    }

    public void setAdjustMode(boolean adjustMode) {
        this.adjustMode = adjustMode;
    }

    public void setAdapter(CommonNavigatorAdapter adapter) {
        // Setting the same adapter again neither re-registers nor rebuilds.
        if (this.adapter == adapter) return;
        // Unregistering first keeps the old adapter from rebuilding this navigator later.
        if (this.adapter != null) this.adapter.unregisterDataSetObserver(observer);
        this.adapter = adapter;
        if (adapter != null) adapter.registerDataSetObserver(observer);
        init();
    }

    /** Builds the titles once the navigator is shown by a MagicIndicator. */
    public void onAttachToMagicIndicator() {
        init();
    }

    private void init() {
        // Everything is rebuilt from scratch, so title views from the previous adapter state are
        // discarded rather than reused.
        removeAllViews();
        positions.clear();
        indicator = null;
        titleContainer = null;
        // With no adapter the navigator stays empty and titleContainer stays null, which makes
        // onLayout and onPageScrolled return early.
        if (adapter == null) return;
        Context context = getContext();
        FrameLayout content = new FrameLayout(context);
        titleContainer = new LinearLayout(context);
        titleContainer.setOrientation(LinearLayout.HORIZONTAL);
        indicator = adapter.getIndicator(context);
        // Added before the titles so the indicator is drawn behind them; an indicator that is not
        // a View still gets scroll calls but adds nothing to the tree.
        if (indicator instanceof View) content.addView((View) indicator, new LayoutParams(MATCH, MATCH));
        content.addView(titleContainer, new LayoutParams(adjustMode ? MATCH : WRAP, MATCH));
        if (adjustMode) {
            scrollView = null;
            addView(content, new LayoutParams(MATCH, MATCH));
        } else {
            scrollView = new HorizontalScrollView(context);
            scrollView.setHorizontalScrollBarEnabled(false);
            // Stretches the content to the navigator's width when the titles together are
            // narrower, so the row never ends short of the edge.
            scrollView.setFillViewport(true);
            scrollView.addView(content, new LayoutParams(WRAP, MATCH));
            addView(scrollView, new LayoutParams(MATCH, MATCH));
        }
        int count = adapter.getCount();
        // Keeps the selection inside the new range: with 3 titles a stored index of 5 becomes 2,
        // and with none it becomes 0.
        if (selectedIndex >= count) selectedIndex = Math.max(0, count - 1);
        for (int i = 0; i < count; i++) {
            IPagerTitleView title = adapter.getTitleView(context, i);
            // Titles must be Views as well as IPagerTitleView; in adjust mode width 0 with weight
            // 1 gives each an equal share.
            titleContainer.addView((View) title, adjustMode
                    ? new LinearLayout.LayoutParams(0, MATCH, 1f) : new LinearLayout.LayoutParams(WRAP, MATCH));
            if (i == selectedIndex) title.onSelected(i, count);
            else title.onDeselected(i, count);
        }
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        if (titleContainer == null) return;
        positions.clear();
        // Bounds come from the laid-out children, so they are only valid after the super.onLayout
        // call above.
        for (int i = 0; i < titleContainer.getChildCount(); i++) {
            View v = titleContainer.getChildAt(i);
            positions.add(new Rect(v.getLeft(), v.getTop(), v.getRight(), v.getBottom()));
        }
        if (indicator != null) indicator.onPositionDataProvide(positions);
        // Replays the selected page with no offset so titles and indicator match the new bounds,
        // for example after a rebuild or resize.
        onPageScrolled(selectedIndex, 0f, 0);
        scrollToSelected();
    }

    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        if (titleContainer == null) return;
        int count = titleContainer.getChildCount();
        for (int i = 0; i < count; i++) {
            IPagerTitleView title = (IPagerTitleView) titleContainer.getChildAt(i);
            // Trace with 5 titles, position 2 and offset 0.25: title 2 gets onLeave 0.25, title 3
            // gets onEnter 0.25, and titles 0, 1 and 4 get onLeave 1, the fully left state.
            if (i == position) title.onLeave(i, count, positionOffset);
            else if (i == position + 1) title.onEnter(i, count, positionOffset);
            else title.onLeave(i, count, 1f);
        }
        if (indicator != null) indicator.onPageScrolled(position, positionOffset, positionOffsetPixels);
    }

    public void onPageSelected(int position) {
        // Stored before the null check so a selection that arrives before init is still applied
        // when the titles are built.
        selectedIndex = position;
        if (titleContainer == null) return;
        int count = titleContainer.getChildCount();
        for (int i = 0; i < count; i++) {
            IPagerTitleView title = (IPagerTitleView) titleContainer.getChildAt(i);
            if (i == position) title.onSelected(i, count);
            else title.onDeselected(i, count);
        }
        scrollToSelected();
    }

    private void scrollToSelected() {
        // The size check covers selections made before the first layout has filled positions.
        if (scrollView != null && selectedIndex < positions.size()) {
            // Centres the title: a centerX of 500 in a 400-pixel-wide navigator scrolls to 300.
            scrollView.smoothScrollTo(positions.get(selectedIndex).centerX() - getWidth() / 2, 0);
        }
    }
}
