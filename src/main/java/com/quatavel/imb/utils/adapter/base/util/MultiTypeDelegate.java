/*
 * Lets an adapter pick a view type for each item through the subclass's getItemType, then turn
 * that type into a layout id from the table filled by registerItemType.
 */
package com.quatavel.imb.utils.adapter.base.util;

import android.util.SparseIntArray;

import java.util.List;

/**
 * Maps each item to a view type and each view type to the layout that
 * {@link com.quatavel.imb.utils.adapter.base.BaseQuickAdapter} inflates for it.
 */
public abstract class MultiTypeDelegate<T> {
    private final SparseIntArray layouts = new SparseIntArray();

    protected abstract int getItemType(T t);

    public final int getItemType(List<T> data, int position) {
        return getItemType(data.get(position));
    }

    public MultiTypeDelegate<T> registerItemType(int type, int layoutResId) {
        layouts.put(type, layoutResId);
        return this;
    }

    public final int getLayoutId(int viewType) {
        // A type that was never registered yields 0, since SparseIntArray returns 0 for missing
        // keys.
        return layouts.get(viewType);
    }
}
