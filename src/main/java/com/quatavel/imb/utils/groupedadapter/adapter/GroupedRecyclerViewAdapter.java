/*
 * Flattens groups into one RecyclerView list. Each group is an optional header, then
 * getChildrenCount children, then an optional footer. locate turns an adapter position into a
 * group, a row kind and a child index by walking the groups in order. The view-type, bind and span
 * code all use locate. getItemViewType stores the last position it was asked about, and
 * onCreateViewHolder uses it to choose between the header, footer and child layout. The notify
 * helpers turn group and child indexes back into flat positions.
 */
package com.quatavel.imb.utils.groupedadapter.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.quatavel.imb.utils.groupedadapter.holder.BaseViewHolder;

/**
 * RecyclerView adapter over groups, each laid out as an optional header, its children and an
 * optional footer; subclasses give the counts, layouts and bindings per group.
 */
public abstract class GroupedRecyclerViewAdapter extends RecyclerView.Adapter<BaseViewHolder> {
    /**
     * Subclass view types from getHeaderViewType and getChildViewType are passed on to the layout
     * getters. The footer type is always TYPE_FOOTER itself.
     */
    private static final int TYPE_HEADER = 0x7e000001;
    private static final int TYPE_FOOTER = 0x7e000002;
    public static final int TYPE_CHILD = 0x7e000003;

    protected Context mContext;
    /**
     * Written by getItemViewType and read by onCreateViewHolder, so its value depends on
     * RecyclerView calling the two in that order.
     */
    private int tempPosition;

    public GroupedRecyclerViewAdapter(Context context) {
        mContext = context;
    }

    public abstract int getGroupCount();

    public abstract int getChildrenCount(int groupPosition);

    public boolean hasHeader(int groupPosition) {
        return true;
    }

    public abstract boolean hasFooter(int groupPosition);

    public abstract int getHeaderLayout(int viewType);

    public abstract int getFooterLayout(int viewType);

    public abstract int getChildLayout(int viewType);

    public abstract void onBindHeaderViewHolder(BaseViewHolder holder, int groupPosition);

    public abstract void onBindFooterViewHolder(BaseViewHolder holder, int groupPosition);

    public abstract void onBindChildViewHolder(BaseViewHolder holder, int groupPosition, int childPosition);

    public int getHeaderViewType(int groupPosition) {
        return TYPE_HEADER;
    }

    public int getChildViewType(int groupPosition, int childPosition) {
        return TYPE_CHILD;
    }

    private int countGroupItems(int groupPosition) {
        // A group's row count. For example, a header, 3 children and no footer give 4.
        return (hasHeader(groupPosition) ? 1 : 0) + getChildrenCount(groupPosition) + (hasFooter(groupPosition) ? 1 : 0);
    }

    private int groupStart(int groupPosition) {
        int start = 0;
        // The walk is linear in groupPosition, and getItemCount calls it for every group.
        for (int g = 0; g < groupPosition; g++) {
            start += countGroupItems(g);
        }
        return start;
    }

    /** Returns {groupPosition, TYPE_HEADER/TYPE_CHILD/TYPE_FOOTER, childPosition} of an adapter position. */
    private int[] locate(int position) {
        int start = 0;
        for (int g = 0, n = getGroupCount(); g < n; g++) {
            int offset = position - start;
            int size = countGroupItems(g);
            if (offset < size) {
                // offset-- runs only when the group has a header, because && short-circuits. After
                // that, offset counts from the first child.
                if (hasHeader(g) && offset-- == 0) {
                    return new int[]{g, TYPE_HEADER, -1};
                }
                return offset < getChildrenCount(g) ? new int[]{g, TYPE_CHILD, offset} : new int[]{g, TYPE_FOOTER, -1};
            }
            start += size;
        }
        // A position past the end falls back to a child type with group -1.
        return new int[]{-1, TYPE_CHILD, -1};
    }

    public int judgeType(int position) {
        return locate(position)[1];
    }

    @Override
    public int getItemCount() {
        // The start of the group one past the last equals the total row count. With no groups it
        // is 0.
        return groupStart(getGroupCount());
    }

    @Override
    public int getItemViewType(int position) {
        tempPosition = position;
        int[] at = locate(position);
        if (at[1] == TYPE_HEADER) {
            return getHeaderViewType(at[0]);
        }
        return at[1] == TYPE_FOOTER ? TYPE_FOOTER : getChildViewType(at[0], at[2]);
    }

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // RecyclerView creates a holder right after asking the type of the position it fills.
        int kind = judgeType(tempPosition);
        // viewType may be a subclass header or child type, so the row kind from locate decides
        // which layout getter gets it.
        int layout = kind == TYPE_HEADER ? getHeaderLayout(viewType)
                : kind == TYPE_FOOTER ? getFooterLayout(viewType) : getChildLayout(viewType);
        return new BaseViewHolder(LayoutInflater.from(parent.getContext()).inflate(layout, parent, false));
    }

    @Override
    public void onBindViewHolder(BaseViewHolder holder, int position) {
        int[] at = locate(position);
        if (at[1] == TYPE_HEADER) {
            onBindHeaderViewHolder(holder, at[0]);
        } else if (at[1] == TYPE_FOOTER) {
            onBindFooterViewHolder(holder, at[0]);
        } else {
            onBindChildViewHolder(holder, at[0], at[2]);
        }
    }

    public void notifyDataChanged() {
        notifyDataSetChanged();
    }

    public void notifyChildChanged(int groupPosition, int childPosition) {
        if (groupPosition >= 0 && groupPosition < getGroupCount() && childPosition >= 0
                && childPosition < getChildrenCount(groupPosition)) {
            // For example, with group 0 taking rows 0–3, child 2 of group 1 (which has a header)
            // is at 4 + 1 + 2 = 7. Indexes out of range notify nothing.
            notifyItemChanged(groupStart(groupPosition) + (hasHeader(groupPosition) ? 1 : 0) + childPosition);
        }
    }

    public void notifyChildrenChanged(int groupPosition) {
        if (groupPosition >= 0 && groupPosition < getGroupCount() && getChildrenCount(groupPosition) > 0) {
            // The range covers only the children, from the first row after the header. A group
            // with no children notifies nothing.
            notifyItemRangeChanged(groupStart(groupPosition) + (hasHeader(groupPosition) ? 1 : 0), getChildrenCount(groupPosition));
        }
    }
}
