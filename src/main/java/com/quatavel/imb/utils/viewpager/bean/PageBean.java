/*
 * Immutable settings object for the banner pager. The fluent Builder collects values, and
 * builder() copies them into final fields. A null list becomes an empty one, so readers can call
 * size() without a null check. The Builder's type parameter only checks the list's element type at
 * the call site; PageBean keeps the list as List<?>.
 */
package com.quatavel.imb.utils.viewpager.bean;

import com.quatavel.imb.utils.viewpager.indicator.TextIndicator;

import java.util.ArrayList;
import java.util.List;

/**
 * Settings of a BannerViewPager: page data, page-number indicator, endless paging and auto paging.
 */
public class PageBean {

    public final List<?> data;
    public final TextIndicator indicator;
    public final boolean autoLoop;
    public final boolean cycle;
    public final int loopTime;

    private PageBean(Builder<?> builder) {
        // The list is stored as passed, not copied, so later changes to it are seen through
        // PageBean.
        data = builder.data == null ? new ArrayList<>() : builder.data;
        indicator = builder.indicator;
        autoLoop = builder.autoLoop;
        cycle = builder.cycle;
        loopTime = builder.loopTime;
    }

    /** Collects the settings of a PageBean. */
    public static class Builder<T> {
        private List<T> data;
        private TextIndicator indicator;
        private boolean autoLoop;
        private boolean cycle;
        /**
         * If never set this stays 0, and BannerViewPager passes it straight to postDelayed as the
         * interval between auto page turns.
         */
        private int loopTime;

        public Builder<T> data(List<T> data) {
            this.data = data;
            return this;
        }

        public Builder<T> indicator(TextIndicator indicator) {
            this.indicator = indicator;
            return this;
        }

        public Builder<T> autoLoop(boolean autoLoop) {
            this.autoLoop = autoLoop;
            return this;
        }

        public Builder<T> cycle(boolean cycle) {
            this.cycle = cycle;
            return this;
        }

        public Builder<T> loopTime(int loopTime) {
            this.loopTime = loopTime;
            return this;
        }

        public PageBean builder() {
            return new PageBean(this);
        }
    }
}
