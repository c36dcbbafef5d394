/*
 * Looks up the seven views of a MechanismViewHolder1 row by id inside the row view and assigns
 * each one to the matching holder field. unbind later clears those fields. The constructor must
 * run first, and unbind is meant to run only once for each binding.
 */
package com.quatavel.imb.ui.me.repair;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quatavel.imb.R;

public class MechanismActivity$MechanismAdapter$MechanismViewHolder1_ViewBinding implements Unbinder {
  private MechanismActivity.MechanismAdapter.MechanismViewHolder1 target;

  public MechanismActivity$MechanismAdapter$MechanismViewHolder1_ViewBinding(MechanismActivity.MechanismAdapter.MechanismViewHolder1 target,
      View source) {
    this.target = target;

    // Each lookup throws an exception that names the field if the id is missing from the row or
    // points to a view of another type. The inflated row layout must therefore contain all seven
    // ids.
    target.headIv = Utils.findRequiredViewAsType(source, R.id.headIv, "field 'headIv'", ImageView.class);
    target.nameTv = Utils.findRequiredViewAsType(source, R.id.nameTv, "field 'nameTv'", TextView.class);
    target.chiefTv = Utils.findRequiredViewAsType(source, R.id.chiefTv, "field 'chiefTv'", TextView.class);
    target.chiefMasterTv = Utils.findRequiredViewAsType(source, R.id.chiefMasterTv, "field 'chiefMasterTv'", TextView.class);
    target.remarkTv = Utils.findRequiredViewAsType(source, R.id.remarkTv, "field 'remarkTv'", TextView.class);
    target.jobTv = Utils.findRequiredViewAsType(source, R.id.jobTv, "field 'jobTv'", TextView.class);
    target.bgIv = Utils.findRequiredViewAsType(source, R.id.bgIv, "field 'bgIv'", ImageView.class);
  }

  @Override
  public void unbind() {
    MechanismActivity.MechanismAdapter.MechanismViewHolder1 target = this.target;
    // A second unbind finds target already null and throws instead of clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every field drops the holder's references to the row's views.
    target.headIv = null;
    target.nameTv = null;
    target.chiefTv = null;
    target.chiefMasterTv = null;
    target.remarkTv = null;
    target.jobTv = null;
    target.bgIv = null;
  }
}
