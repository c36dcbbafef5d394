/*
 * Wraps a single inflated row view for RecyclerView and adds no fields or behaviour of its own.
 */
package cn.tellevel.fastandrutils.recyclerView;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Holder of one row that an {@link FItemTypeDelegate} converts.
 */
public class FViewHolder extends RecyclerView.ViewHolder {

    public FViewHolder(View itemView) {
        super(itemView);
    }
}
