/*
 * Connects the footer row's empty-state container, icon and text to a FootViewHolder, and releases
 * them on unbind. A second unbind throws.
 */
package com.quatavel.imb.ui.service;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quatavel.imb.R;

public class AllBranchActivity$BranchAdapter$FootViewHolder_ViewBinding implements Unbinder {
  private AllBranchActivity.BranchAdapter.FootViewHolder target;

  public AllBranchActivity$BranchAdapter$FootViewHolder_ViewBinding(AllBranchActivity.BranchAdapter.FootViewHolder target,
      View source) {
    this.target = target;

    // noDataLl is bound as a plain View because the adapter only changes its visibility.
    target.noDataLl = Utils.findRequiredView(source, R.id.noDataLl, "field 'noDataLl'");
    target.noDataIv = Utils.findRequiredViewAsType(source, R.id.noDataIv, "field 'noDataIv'", ImageView.class);
    target.noDataTv = Utils.findRequiredViewAsType(source, R.id.noDataTv, "field 'noDataTv'", TextView.class);
  }

  @Override
  public void unbind() {
    AllBranchActivity.BranchAdapter.FootViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.noDataLl = null;
    target.noDataIv = null;
    target.noDataTv = null;
  }
}
