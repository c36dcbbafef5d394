/*
 * Binds the three views of the no-data footer row into a MechanismViewHolder5, and clears them on
 * unbind, which is allowed once.
 */
package com.quatavel.imb.ui.me.repair;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quatavel.imb.R;

public class MechanismActivity$MechanismAdapter$MechanismViewHolder5_ViewBinding implements Unbinder {
  private MechanismActivity.MechanismAdapter.MechanismViewHolder5 target;

  public MechanismActivity$MechanismAdapter$MechanismViewHolder5_ViewBinding(MechanismActivity.MechanismAdapter.MechanismViewHolder5 target,
      View source) {
    this.target = target;

    // noDataLl uses the untyped lookup: it only has to exist, and any View subclass is accepted.
    // The other two are checked against their classes.
    target.noDataLl = Utils.findRequiredView(source, R.id.noDataLl, "field 'noDataLl'");
    target.noDataIv = Utils.findRequiredViewAsType(source, R.id.noDataIv, "field 'noDataIv'", ImageView.class);
    target.noDataTv = Utils.findRequiredViewAsType(source, R.id.noDataTv, "field 'noDataTv'", TextView.class);
  }

  @Override
  public void unbind() {
    MechanismActivity.MechanismAdapter.MechanismViewHolder5 target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target here makes a repeated unbind throw.
    this.target = null;

    target.noDataLl = null;
    target.noDataIv = null;
    target.noDataTv = null;
  }
}
