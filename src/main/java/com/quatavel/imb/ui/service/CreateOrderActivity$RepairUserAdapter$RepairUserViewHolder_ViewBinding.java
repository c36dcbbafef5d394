/*
 * Binds a RepairUserViewHolder's userImg and userNameTv to the views with the matching ids inside
 * its item view, and unbind sets both fields back to null.
 */
package com.quatavel.imb.ui.service;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quatavel.imb.R;

public class CreateOrderActivity$RepairUserAdapter$RepairUserViewHolder_ViewBinding implements Unbinder {
  private CreateOrderActivity.RepairUserAdapter.RepairUserViewHolder target;

  public CreateOrderActivity$RepairUserAdapter$RepairUserViewHolder_ViewBinding(CreateOrderActivity.RepairUserAdapter.RepairUserViewHolder target,
      View source) {
    this.target = target;

    // findRequiredViewAsType throws if source has no view with this id or the view is not of the
    // given class; the quoted field name appears in that error.
    target.userImg = Utils.findRequiredViewAsType(source, R.id.userImg, "field 'userImg'", ImageView.class);
    target.userNameTv = Utils.findRequiredViewAsType(source, R.id.userNameTv, "field 'userNameTv'", TextView.class);
  }

  @Override
  public void unbind() {
    CreateOrderActivity.RepairUserAdapter.RepairUserViewHolder target = this.target;
    // The held target is nulled on the first unbind, so any later call ends up here and throws
    // instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.userImg = null;
    target.userNameTv = null;
  }
}
