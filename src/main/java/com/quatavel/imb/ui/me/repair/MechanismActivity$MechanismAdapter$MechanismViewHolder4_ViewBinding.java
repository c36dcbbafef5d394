/*
 * Binds the nine views of a MechanismViewHolder4 row by id, including one MultiView from an
 * external library, and clears them all on unbind. The constructor runs before any use of the
 * holder's fields. A second unbind throws because target is cleared on the first.
 */
package com.quatavel.imb.ui.me.repair;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.lemon.multi.MultiView;

import com.quatavel.imb.R;

public class MechanismActivity$MechanismAdapter$MechanismViewHolder4_ViewBinding implements Unbinder {
  private MechanismActivity.MechanismAdapter.MechanismViewHolder4 target;

  public MechanismActivity$MechanismAdapter$MechanismViewHolder4_ViewBinding(MechanismActivity.MechanismAdapter.MechanismViewHolder4 target,
      View source) {
    this.target = target;

    // Each required lookup throws, naming the field, if the row layout lacks the id or the view is
    // of another class. The inflated comment layout must contain all nine ids, including views the
    // adapter never fills.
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
    MechanismActivity.MechanismAdapter.MechanismViewHolder4 target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the fields makes any later unbind fail with the exception above.
    this.target = null;

    // Every bound field is nulled, so the holder no longer references the row's views.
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
