/*
 * Binds the four text views of a branch list row to the row's view holder by resource id, and
 * releases them again. The constructor fills the holder's fields from the inflated row view.
 * unbind nulls those fields and forgets the holder, so each binding can be released only once.
 */
package com.quatavel.imb.ui.service;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quatavel.imb.R;

public class BranchFragment$BranchAdapter$BranchViewHolder_ViewBinding implements Unbinder {
  private BranchFragment.BranchAdapter.BranchViewHolder target;

  public BranchFragment$BranchAdapter$BranchViewHolder_ViewBinding(
      BranchFragment.BranchAdapter.BranchViewHolder target, View source) {
    this.target = target;

    target.nameTv = Utils.findRequiredViewAsType(source, R.id.nameTv, "field 'nameTv'", TextView.class);
    target.timeTv = Utils.findRequiredViewAsType(source, R.id.timeTv, "field 'timeTv'", TextView.class);
    target.phoneTv = Utils.findRequiredViewAsType(source, R.id.phoneTv, "field 'phoneTv'", TextView.class);
    target.addTv = Utils.findRequiredViewAsType(source, R.id.addTv, "field 'addTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BranchFragment.BranchAdapter.BranchViewHolder target = this.target;
    // A second unbind finds target already cleared and fails here instead of silently touching a
    // holder it no longer owns.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.nameTv = null;
    target.timeTv = null;
    target.phoneTv = null;
    target.addTv = null;
  }
}
