/*
 * A GroupedRecyclerViewAdapter with footers turned off and empty header, footer and child
 * bindings. Subclasses must still supply the counts and layouts, and override only the bindings
 * they use.
 */
package com.quatavel.imb.utils.groupedadapter.adapter;

import android.content.Context;

import com.quatavel.imb.utils.groupedadapter.holder.BaseViewHolder;

/**
 * Grouped adapter without footers whose bind methods do nothing until a subclass overrides them.
 */
public abstract class BaseGroupedAdapter extends GroupedRecyclerViewAdapter {

    public BaseGroupedAdapter(Context context) {
        super(context);
    }

    @Override
    public boolean hasFooter(int groupPosition) {
        return false;
    }

    @Override
    public int getFooterLayout(int viewType) {
        // Never used, because hasFooter always returns false, so no footer rows exist.
        return 0;
    }

    @Override
    public void onBindHeaderViewHolder(BaseViewHolder holder, int groupPosition) {
    }

    @Override
    public void onBindFooterViewHolder(BaseViewHolder holder, int groupPosition) {
    }

    @Override
    public void onBindChildViewHolder(BaseViewHolder holder, int groupPosition, int childPosition) {
    }
}
