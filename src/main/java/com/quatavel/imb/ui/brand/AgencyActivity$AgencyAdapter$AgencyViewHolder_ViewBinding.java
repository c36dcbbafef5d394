/*
 * Looks up the five views of an agency row by id and assigns them to the holder's fields. unbind
 * clears those fields and may run only once, since a second call finds target null and throws.
 */
package com.quatavel.imb.ui.brand;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quatavel.imb.R;

public class AgencyActivity$AgencyAdapter$AgencyViewHolder_ViewBinding implements Unbinder {
  private AgencyActivity.AgencyAdapter.AgencyViewHolder target;

  public AgencyActivity$AgencyAdapter$AgencyViewHolder_ViewBinding(
      AgencyActivity.AgencyAdapter.AgencyViewHolder target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent or the view is not of the requested type.
    target.nameTv = Utils.findRequiredViewAsType(source, R.id.nameTv, "field 'nameTv'", TextView.class);
    target.timeTv = Utils.findRequiredViewAsType(source, R.id.timeTv, "field 'timeTv'", TextView.class);
    target.addTv = Utils.findRequiredViewAsType(source, R.id.addTv, "field 'addTv'", TextView.class);
    target.repairIv = Utils.findRequiredViewAsType(source, R.id.repairIv, "field 'repairIv'", ImageView.class);
    target.phoneTv = Utils.findRequiredViewAsType(source, R.id.phoneTv, "field 'phoneTv'", TextView.class);
  }

  @Override
  public void unbind() {
    AgencyActivity.AgencyAdapter.AgencyViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.nameTv = null;
    target.timeTv = null;
    target.addTv = null;
    target.repairIv = null;
    target.phoneTv = null;
  }
}
