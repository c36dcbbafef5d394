/*
 * Connects the nine view fields of RepairAdapter.MaintenanceViewHolder to the views of one comment
 * row, and later disconnects them. The constructor resolves each id inside source and casts it to
 * the field's type, and fails if an id is absent. unbind works once: it drops the holder reference
 * and then nulls every field, so the holder no longer points at the row's views.
 */
package com.quatavel.imb.ui.service;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.lemon.multi.MultiView;

import com.quatavel.imb.R;

public class RepairAdapter$MaintenanceViewHolder_ViewBinding implements Unbinder {
  private RepairAdapter.MaintenanceViewHolder target;

  public RepairAdapter$MaintenanceViewHolder_ViewBinding(RepairAdapter.MaintenanceViewHolder target,
      View source) {
    this.target = target;

    // Each lookup stands alone, so their order has no effect, but all must succeed: construction
    // stops at the first id the layout lacks.
    target.userIv = Utils.findRequiredViewAsType(source, R.id.userIv, "field 'userIv'", ImageView.class);
    target.imgsMv = Utils.findRequiredViewAsType(source, R.id.imgsMv, "field 'imgsMv'", MultiView.class);
    target.userNameTv = Utils.findRequiredViewAsType(source, R.id.userNameTv, "field 'userNameTv'", TextView.class);
    target.watchTypeTv = Utils.findRequiredViewAsType(source, R.id.watchTypeTv, "field 'watchTypeTv'", TextView.class);
    target.proContentTv = Utils.findRequiredViewAsType(source, R.id.proContentTv, "field 'proContentTv'", TextView.class);
    target.serContentTv = Utils.findRequiredViewAsType(source, R.id.serContentTv, "field 'serContentTv'", TextView.class);
    target.timeTv = Utils.findRequiredViewAsType(source, R.id.timeTv, "field 'timeTv'", TextView.class);
    target.likeTv = Utils.findRequiredViewAsType(source, R.id.likeTv, "field 'likeTv'", TextView.class);
    target.commentTv = Utils.findRequiredViewAsType(source, R.id.commentTv, "field 'commentTv'", TextView.class);
  }

  @Override
  public void unbind() {
    RepairAdapter.MaintenanceViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling the reference before the fields are cleared is what makes a second call hit the
    // check above.
    this.target = null;

    target.userIv = null;
    target.imgsMv = null;
    target.userNameTv = null;
    target.watchTypeTv = null;
    target.proContentTv = null;
    target.serContentTv = null;
    target.timeTv = null;
    target.likeTv = null;
    target.commentTv = null;
  }
}
