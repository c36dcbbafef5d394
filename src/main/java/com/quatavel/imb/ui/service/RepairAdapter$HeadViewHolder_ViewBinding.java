/*
 * Fills and clears the two view fields of RepairAdapter.HeadViewHolder. The constructor looks each
 * one up by id in the inflated item view, and unbind nulls them again.
 */
package com.quatavel.imb.ui.service;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quatavel.imb.R;

public class RepairAdapter$HeadViewHolder_ViewBinding implements Unbinder {
  private RepairAdapter.HeadViewHolder target;

  public RepairAdapter$HeadViewHolder_ViewBinding(RepairAdapter.HeadViewHolder target,
      View source) {
    this.target = target;

    target.serviceIv = Utils.findRequiredViewAsType(source, R.id.serviceIv, "field 'serviceIv'", ImageView.class);
    target.isNoCommentLl = Utils.findRequiredViewAsType(source, R.id.isNoCommentLl, "field 'isNoCommentLl'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    RepairAdapter.HeadViewHolder target = this.target;
    // Clearing this.target before the fields means a repeat unbind reaches this check and fails
    // with IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.serviceIv = null;
    target.isNoCommentLl = null;
  }
}
