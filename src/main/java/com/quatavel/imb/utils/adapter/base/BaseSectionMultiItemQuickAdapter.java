/*
 * Sectioned list adapter where each non-header row picks its layout by the entity's own item type.
 * Header rows report the section header type, and getLayoutId looks each type up in the table
 * filled by addItemType, falling back to the constructor's layout, so types should be registered
 * before rows are inflated.
 */
package com.quatavel.imb.utils.adapter.base;

import android.util.SparseIntArray;

import com.quatavel.imb.utils.adapter.base.entity.SectionMultiEntity;

import java.util.List;

/**
 * Sectioned adapter with several item layouts chosen by {@link SectionMultiEntity#getItemType()};
 * headers and unregistered types use the constructor's layout.
 */
public abstract class BaseSectionMultiItemQuickAdapter<T extends SectionMultiEntity, K extends BaseViewHolder> extends BaseSectionQuickAdapter<T, K> {
    private final SparseIntArray layouts = new SparseIntArray();

    public BaseSectionMultiItemQuickAdapter(int layoutResId, List<T> data) {
        super(layoutResId, layoutResId, data);
    }

    protected void addItemType(int type, int layoutResId) {
        layouts.put(type, layoutResId);
    }

    @Override
    protected int getDefItemViewType(int position) {
        T item = mData.get(position);
        return item.isHeader ? SECTION_HEADER_VIEW : item.getItemType();
    }

    @Override
    protected int getLayoutId(int viewType) {
        return layouts.get(viewType, mLayoutResId);
    }
}
