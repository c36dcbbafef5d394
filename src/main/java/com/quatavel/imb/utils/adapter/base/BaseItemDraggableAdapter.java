/*
 * Adds drag and swipe on top of BaseQuickAdapter. An ItemTouchHelper callback is expected to call
 * the drag start, moving and end hooks and onItemSwiped. This class reorders or removes rows in
 * mData, tells the RecyclerView, and passes drag events on to the optional listener.
 */
package com.quatavel.imb.utils.adapter.base;

import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.quatavel.imb.utils.adapter.base.listener.OnItemDragListener;

import java.util.Collections;
import java.util.List;

/**
 * Adapter whose rows can be reordered (long press starts the drag) and swiped away, driven by an
 * ItemTouchHelper with a {@link com.quatavel.imb.utils.adapter.base.callback.ItemDragAndSwipeCallback}.
 */
public abstract class BaseItemDraggableAdapter<T, K extends BaseViewHolder> extends BaseQuickAdapter<T, K> {
    /**
     * Null until enableDragItem is called; while it is null, no long-press drag is attached.
     */
    private ItemTouchHelper itemTouchHelper;
    /**
     * Only stores the flag; the callback reads it through isItemSwipeEnable.
     */
    private boolean swipeEnabled;
    private OnItemDragListener onItemDragListener;

    public BaseItemDraggableAdapter(List<T> data) {
        super(data);
    }

    public void enableDragItem(ItemTouchHelper itemTouchHelper) {
        this.itemTouchHelper = itemTouchHelper;
    }

    public void enableSwipeItem() {
        swipeEnabled = true;
    }

    public boolean isItemSwipeEnable() {
        return swipeEnabled;
    }

    public void setOnItemDragListener(OnItemDragListener onItemDragListener) {
        this.onItemDragListener = onItemDragListener;
    }

    @Override
    public void onBindViewHolder(K holder, int position) {
        super.onBindViewHolder(holder, position);
        // This long-press listener replaces the one the base class set in onCreateViewHolder. The
        // empty row never starts a drag.
        if (itemTouchHelper != null && holder.getItemViewType() != EMPTY_VIEW) {
            holder.itemView.setOnLongClickListener(v -> {
                itemTouchHelper.startDrag(holder);
                return true;
            });
        }
    }

    public void onItemDragStart(RecyclerView.ViewHolder viewHolder) {
        if (onItemDragListener != null) {
            onItemDragListener.onItemDragStart(viewHolder, viewHolder.getAdapterPosition());
        }
    }

    public void onItemDragMoving(RecyclerView.ViewHolder source, RecyclerView.ViewHolder target) {
        int from = source.getAdapterPosition();
        int to = target.getAdapterPosition();
        // Positions can be NO_POSITION (-1) or stale while the layout changes; such moves are
        // dropped.
        if (from < 0 || to < 0 || from >= mData.size() || to >= mData.size()) {
            return;
        }
        // Adjacent swaps carry the item step by step and shift the rows between by one. Example:
        // from 1 to 4 swaps (1,2), (2,3), (3,4), so the item ends at 4 and the old 2 to 4 move to
        // 1 to 3.
        for (int i = from; i != to; i += from < to ? 1 : -1) {
            Collections.swap(mData, i, from < to ? i + 1 : i - 1);
        }
        // A single move notice matches the data, because the swaps moved one item and shifted the
        // rest by one.
        notifyItemMoved(from, to);
        if (onItemDragListener != null) {
            onItemDragListener.onItemDragMoving(source, from, target, to);
        }
    }

    public void onItemDragEnd(RecyclerView.ViewHolder viewHolder) {
        if (onItemDragListener != null) {
            onItemDragListener.onItemDragEnd(viewHolder, viewHolder.getAdapterPosition());
        }
    }

    /** A swiped-away row leaves the data. */
    public void onItemSwiped(RecyclerView.ViewHolder viewHolder) {
        int pos = viewHolder.getAdapterPosition();
        // A stale or removed holder gives an out-of-range position, and then nothing is removed.
        if (pos >= 0 && pos < mData.size()) {
            remove(pos);
        }
    }
}
