/*
 * Looks up the no-data footer's container, icon and text views in the footer row and stores them
 * in the footer view holder; unbind clears all three fields and the stored holder.
 */
package com.quatavel.imb.ui.service;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quatavel.imb.R;

public class BranchFragment$BranchAdapter$FootViewHolder_ViewBinding implements Unbinder {
  private BranchFragment.BranchAdapter.FootViewHolder target;

  public BranchFragment$BranchAdapter$FootViewHolder_ViewBinding(
      BranchFragment.BranchAdapter.FootViewHolder target, View source) {
    this.target = target;

    // The container is fetched without a type check because the holder declares it as a plain
    // View, while the icon and text are cast to their concrete widget types.
    target.noDataLl = Utils.findRequiredView(source, R.id.noDataLl, "field 'noDataLl'");
    target.noDataIv = Utils.findRequiredViewAsType(source, R.id.noDataIv, "field 'noDataIv'", ImageView.class);
    target.noDataTv = Utils.findRequiredViewAsType(source, R.id.noDataTv, "field 'noDataTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BranchFragment.BranchAdapter.FootViewHolder target = this.target;
    // Calling unbind twice throws here, since the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.noDataLl = null;
    target.noDataIv = null;
    target.noDataTv = null;
  }
}
