/*
 * Connects the five views of one branch row to the fields of a BranchViewHolder, looking each one
 * up by id inside the row view. unbind clears them all.
 */
package com.quatavel.imb.ui.service;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quatavel.imb.R;

public class AllBranchActivity$BranchAdapter$BranchViewHolder_ViewBinding implements Unbinder {
  private AllBranchActivity.BranchAdapter.BranchViewHolder target;

  public AllBranchActivity$BranchAdapter$BranchViewHolder_ViewBinding(AllBranchActivity.BranchAdapter.BranchViewHolder target,
      View source) {
    // Stored so unbind can null the holder's fields; set to null once they are cleared.
    this.target = target;

    // Each lookup throws if the id is absent or the view has another class, so a layout change
    // shows up as soon as the row is created.
    target.nameTv = Utils.findRequiredViewAsType(source, R.id.nameTv, "field 'nameTv'", TextView.class);
    target.timeTv = Utils.findRequiredViewAsType(source, R.id.timeTv, "field 'timeTv'", TextView.class);
    target.phoneTv = Utils.findRequiredViewAsType(source, R.id.phoneTv, "field 'phoneTv'", TextView.class);
    target.addTv = Utils.findRequiredViewAsType(source, R.id.addTv, "field 'addTv'", TextView.class);
    target.rightIv = Utils.findRequiredViewAsType(source, R.id.rightIv, "field 'rightIv'", ImageView.class);
  }

  @Override
  public void unbind() {
    AllBranchActivity.BranchAdapter.BranchViewHolder target = this.target;
    // Guards against unbinding the same holder twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.nameTv = null;
    target.timeTv = null;
    target.phoneTv = null;
    target.addTv = null;
    target.rightIv = null;
  }
}
