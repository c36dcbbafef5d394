/*
 * Fills the name, hours, address label, address, picture and phone views of an organization list
 * row from the row view, and clears them on unbind.
 */
package com.quatavel.imb.ui.service;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quatavel.imb.R;

public class ChooseRepairAdapter$ChooseRepairViewHolder_ViewBinding implements Unbinder {
  private ChooseRepairAdapter.ChooseRepairViewHolder target;

  public ChooseRepairAdapter$ChooseRepairViewHolder_ViewBinding(
      ChooseRepairAdapter.ChooseRepairViewHolder target, View source) {
    this.target = target;

    target.nameTv = Utils.findRequiredViewAsType(source, R.id.nameTv, "field 'nameTv'", TextView.class);
    target.timeTv = Utils.findRequiredViewAsType(source, R.id.timeTv, "field 'timeTv'", TextView.class);
    // The label in front of the address is bound separately so the adapter can change its text for
    // appraisal organizations.
    target.addTextTv = Utils.findRequiredViewAsType(source, R.id.addTextTv, "field 'addTextTv'", TextView.class);
    target.addTv = Utils.findRequiredViewAsType(source, R.id.addTv, "field 'addTv'", TextView.class);
    target.repairIv = Utils.findRequiredViewAsType(source, R.id.repairIv, "field 'repairIv'", ImageView.class);
    target.phoneTv = Utils.findRequiredViewAsType(source, R.id.phoneTv, "field 'phoneTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ChooseRepairAdapter.ChooseRepairViewHolder target = this.target;
    // target is set to null before the fields are cleared, so a repeated unbind throws rather than
    // running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.nameTv = null;
    target.timeTv = null;
    target.addTextTv = null;
    target.addTv = null;
    target.repairIv = null;
    target.phoneTv = null;
  }
}
