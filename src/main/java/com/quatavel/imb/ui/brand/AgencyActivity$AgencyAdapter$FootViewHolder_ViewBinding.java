/*
 * Binds the no-data footer's container, image and text to the footer holder's fields, throwing if
 * any id is absent. unbind clears them and rejects a second call.
 */
package com.quatavel.imb.ui.brand;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quatavel.imb.R;

public class AgencyActivity$AgencyAdapter$FootViewHolder_ViewBinding implements Unbinder {
  private AgencyActivity.AgencyAdapter.FootViewHolder target;

  public AgencyActivity$AgencyAdapter$FootViewHolder_ViewBinding(
      AgencyActivity.AgencyAdapter.FootViewHolder target, View source) {
    this.target = target;

    // noDataLl is bound as a plain View, since the adapter only changes its visibility.
    target.noDataLl = Utils.findRequiredView(source, R.id.noDataLl, "field 'noDataLl'");
    target.noDataIv = Utils.findRequiredViewAsType(source, R.id.noDataIv, "field 'noDataIv'", ImageView.class);
    target.noDataTv = Utils.findRequiredViewAsType(source, R.id.noDataTv, "field 'noDataTv'", TextView.class);
  }

  @Override
  public void unbind() {
    AgencyActivity.AgencyAdapter.FootViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.noDataLl = null;
    target.noDataIv = null;
    target.noDataTv = null;
  }
}
