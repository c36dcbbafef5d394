/*
 * Decorates any tab title with a badge view: the inner title fills this frame, the badge sits on
 * top, and after each layout the badge is moved to its rules' anchors plus offsets. Title calls
 * are passed on to the inner title, and onSelected also removes the badge unless auto-cancel is
 * off.
 */
package com.quatavel.imb.utils.magicindicator.buildins.commonnavigator.titles.badge;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;

import com.quatavel.imb.utils.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import com.quatavel.imb.utils.magicindicator.buildins.commonnavigator.titles.SimplePagerTitleView;

/**
 * Wraps a tab title and lays a badge view over it where the badge rules say; by default the badge
 * goes away when the tab is selected.
 */
public class BadgePagerTitleView extends FrameLayout implements IPagerTitleView {

    /**
     * Expected to be a View as well; it is cast when added and when anchors are measured.
     */
    private IPagerTitleView innerPagerTitleView;
    private View badgeView;
    /**
     * On by default, so selecting the tab drops the badge until setBadgeView is called again.
     */
    private boolean autoCancelBadge = true;
    private BadgeRule xBadgeRule;
    private BadgeRule yBadgeRule;

    public BadgePagerTitleView(Context context) {
        super(context);
    }

    public void setInnerPagerTitleView(IPagerTitleView innerPagerTitleView) {
        // The same instance returns early, avoiding a needless remove and re-add.
        if (this.innerPagerTitleView == innerPagerTitleView) return;
        this.innerPagerTitleView = innerPagerTitleView;
        // Removing all children also detaches the badge, which is re-added after the title so it
        // is drawn above it.
        removeAllViews();
        addView((View) innerPagerTitleView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        if (badgeView != null) addView(badgeView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
    }

    public void setBadgeView(View badgeView) {
        if (this.badgeView == badgeView) return;
        // Only the old badge is removed, leaving the inner title in place; null just clears the
        // badge.
        if (this.badgeView != null) removeView(this.badgeView);
        this.badgeView = badgeView;
        if (badgeView != null) addView(badgeView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
    }

    public void setXBadgeRule(BadgeRule xBadgeRule) {
        this.xBadgeRule = xBadgeRule;
        // The new rule takes effect on the next layout pass.
        requestLayout();
    }

    public void setYBadgeRule(BadgeRule yBadgeRule) {
        this.yBadgeRule = yBadgeRule;
        requestLayout();
    }

    public void setAutoCancelBadge(boolean autoCancelBadge) {
        this.autoCancelBadge = autoCancelBadge;
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        // super places the badge first; on an axis without a rule that default position is kept.
        super.onLayout(changed, left, top, right, bottom);
        if (badgeView == null || innerPagerTitleView == null) return;
        // Example: anchor CONTENT_RIGHT at 240 with offset -10 puts the badge's left edge at 230.
        int x = xBadgeRule == null ? badgeView.getLeft() : anchorOf(xBadgeRule) + xBadgeRule.getOffset();
        int y = yBadgeRule == null ? badgeView.getTop() : anchorOf(yBadgeRule) + yBadgeRule.getOffset();
        // The measured size is kept; only the position changes.
        badgeView.layout(x, y, x + badgeView.getMeasuredWidth(), y + badgeView.getMeasuredHeight());
    }

    private int anchorOf(BadgeRule rule) {
        View inner = (View) innerPagerTitleView;
        // Text titles give the edges of their drawn text; any other title falls back to its own
        // view bounds.
        boolean text = inner instanceof SimplePagerTitleView;
        if (rule.getAnchor() == BadgeAnchor.CONTENT_RIGHT) {
            return text ? ((SimplePagerTitleView) inner).getContentRight() : inner.getRight();
        }
        return text ? ((SimplePagerTitleView) inner).getContentTop() : inner.getTop();
    }

    @Override
    public void onSelected(int index, int totalCount) {
        if (innerPagerTitleView != null) innerPagerTitleView.onSelected(index, totalCount);
        // Runs after the inner title is selected; passing null removes the badge view from this
        // frame.
        if (autoCancelBadge) setBadgeView(null);
    }

    @Override
    public void onDeselected(int index, int totalCount) {
        if (innerPagerTitleView != null) innerPagerTitleView.onDeselected(index, totalCount);
    }

    @Override
    public void onLeave(int index, int totalCount, float leavePercent) {
        if (innerPagerTitleView != null) innerPagerTitleView.onLeave(index, totalCount, leavePercent);
    }

    @Override
    public void onEnter(int index, int totalCount, float enterPercent) {
        if (innerPagerTitleView != null) innerPagerTitleView.onEnter(index, totalCount, enterPercent);
    }
}
