/*
 * Callback contract for drag gestures on list rows: one start, any number of moves naming the
 * source and target holders with their positions, then one end.
 */
package com.quatavel.imb.utils.adapter.base.listener;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Told when a row of a {@link com.quatavel.imb.utils.adapter.base.BaseItemDraggableAdapter} is
 * picked up, moved and dropped.
 */
public interface OnItemDragListener {
    void onItemDragStart(RecyclerView.ViewHolder viewHolder, int pos);

    void onItemDragMoving(RecyclerView.ViewHolder source, int from, RecyclerView.ViewHolder target, int to);

    void onItemDragEnd(RecyclerView.ViewHolder viewHolder, int pos);
}
