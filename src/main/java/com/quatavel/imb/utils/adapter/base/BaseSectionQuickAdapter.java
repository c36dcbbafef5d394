/*
 * Splits rows into headers and items by the entity's isHeader flag. Headers get a fixed view type
 * and their own layout and are bound through convertHead, while every other row goes through the
 * parent adapter's layout lookup and binding.
 */
package com.quatavel.imb.utils.adapter.base;

import com.quatavel.imb.utils.adapter.base.entity.SectionEntity;

import java.util.List;

/**
 * Adapter whose header rows use their own layout and are bound by {@link #convertHead}.
 */
public abstract class BaseSectionQuickAdapter<T extends SectionEntity, K extends BaseViewHolder> extends BaseQuickAdapter<T, K> {
    protected static final int SECTION_HEADER_VIEW = 0x00000444;
    protected int mSectionHeadResId;

    public BaseSectionQuickAdapter(int layoutResId, int sectionHeadResId, List<T> data) {
        super(layoutResId, data);
        mSectionHeadResId = sectionHeadResId;
    }

    protected abstract void convertHead(K helper, T item);

    @Override
    protected int getDefItemViewType(int position) {
        // Non-header rows all share view type 0, whose layout comes from the parent adapter.
        return mData.get(position).isHeader ? SECTION_HEADER_VIEW : 0;
    }

    @Override
    protected int getLayoutId(int viewType) {
        return viewType == SECTION_HEADER_VIEW ? mSectionHeadResId : super.getLayoutId(viewType);
    }

    @Override
    public void onBindViewHolder(K holder, int position) {
        // Header rows skip the parent's binding entirely.
        if (holder.getItemViewType() == SECTION_HEADER_VIEW) {
            convertHead(holder, mData.get(position));
        } else {
            super.onBindViewHolder(holder, position);
        }
    }
}
