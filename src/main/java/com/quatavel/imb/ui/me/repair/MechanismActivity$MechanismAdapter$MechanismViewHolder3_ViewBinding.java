/*
 * Binds the single text view of a MechanismViewHolder3 row from the row view, and clears it on
 * unbind, which may be called only once.
 */
package com.quatavel.imb.ui.me.repair;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quatavel.imb.R;

public class MechanismActivity$MechanismAdapter$MechanismViewHolder3_ViewBinding implements Unbinder {
  private MechanismActivity.MechanismAdapter.MechanismViewHolder3 target;

  public MechanismActivity$MechanismAdapter$MechanismViewHolder3_ViewBinding(MechanismActivity.MechanismAdapter.MechanismViewHolder3 target,
      View source) {
    this.target = target;

    // Throws, naming serviceTv, if the header row layout lacks this id or it is not a TextView.
    target.serviceTv = Utils.findRequiredViewAsType(source, R.id.serviceTv, "field 'serviceTv'", TextView.class);
  }

  @Override
  public void unbind() {
    MechanismActivity.MechanismAdapter.MechanismViewHolder3 target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.serviceTv = null;
  }
}
