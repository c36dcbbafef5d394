/*
 * Does the same view lookup for MechanismViewHolder2 rows, binding the same seven ids into the
 * holder's fields. unbind reverses the binding. Construction comes first, and unbind is allowed
 * once.
 */
package com.quatavel.imb.ui.me.repair;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quatavel.imb.R;

public class MechanismActivity$MechanismAdapter$MechanismViewHolder2_ViewBinding implements Unbinder {
  private MechanismActivity.MechanismAdapter.MechanismViewHolder2 target;

  public MechanismActivity$MechanismAdapter$MechanismViewHolder2_ViewBinding(MechanismActivity.MechanismAdapter.MechanismViewHolder2 target,
      View source) {
    this.target = target;

    // Every required lookup throws, naming the field, when the row lacks the id or the view has an
    // unexpected class. The second row layout needs the same seven ids as the first.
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
    MechanismActivity.MechanismAdapter.MechanismViewHolder2 target = this.target;
    // Clearing target first makes a repeated unbind fail fast instead of nulling the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this, the holder keeps no references to its row's views.
    target.headIv = null;
    target.nameTv = null;
    target.chiefTv = null;
    target.chiefMasterTv = null;
    target.remarkTv = null;
    target.jobTv = null;
    target.bgIv = null;
  }
}
