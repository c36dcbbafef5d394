/*
 * A GridLayoutManager for grouped lists: it asks the adapter each row's kind, so headers and
 * footers span the full width while children take one cell.
 */
package com.quatavel.imb.utils.groupedadapter.layoutmanger;

import android.content.Context;

import androidx.recyclerview.widget.GridLayoutManager;

import com.quatavel.imb.utils.groupedadapter.adapter.GroupedRecyclerViewAdapter;

/**
 * Grid for a {@link GroupedRecyclerViewAdapter}: headers and footers take a full row, children one cell.
 */
public class GroupedGridLayoutManager extends GridLayoutManager {

    public GroupedGridLayoutManager(Context context, int spanCount, GroupedRecyclerViewAdapter adapter) {
        super(context, spanCount);
        setSpanSizeLookup(new SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                // For example, with a span count of 3, the positions header, child, child, child,
                // footer take 3, 1, 1, 1 and 3 spans: one full row, then one row of three
                // children, then one full row.
                return adapter.judgeType(position) == GroupedRecyclerViewAdapter.TYPE_CHILD ? 1 : spanCount;
            }
        });
    }
}
