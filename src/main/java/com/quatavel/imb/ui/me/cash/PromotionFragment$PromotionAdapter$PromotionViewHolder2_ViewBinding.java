/*
 * Stores five views from the order row on its holder: avatar, name, order number, time and amount.
 * On unbind it clears them. It follows the same pattern as the user row binding but needs two
 * extra ids in the order row layout.
 */
package com.quatavel.imb.ui.me.cash;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quatavel.imb.R;

public class PromotionFragment$PromotionAdapter$PromotionViewHolder2_ViewBinding implements Unbinder {
  private PromotionFragment.PromotionAdapter.PromotionViewHolder2 target;

  public PromotionFragment$PromotionAdapter$PromotionViewHolder2_ViewBinding(PromotionFragment.PromotionAdapter.PromotionViewHolder2 target,
      View source) {
    this.target = target;

    // Every lookup is required, so an item_promotion_order layout that lacks any of these ids, or
    // holds a view of the wrong type, fails when the holder is built.
    target.headIv = Utils.findRequiredViewAsType(source, R.id.headIv, "field 'headIv'", ImageView.class);
    target.userNameTv = Utils.findRequiredViewAsType(source, R.id.userNameTv, "field 'userNameTv'", TextView.class);
    target.orderNoTv = Utils.findRequiredViewAsType(source, R.id.orderNoTv, "field 'orderNoTv'", TextView.class);
    target.timeTv = Utils.findRequiredViewAsType(source, R.id.timeTv, "field 'timeTv'", TextView.class);
    target.cashTv = Utils.findRequiredViewAsType(source, R.id.cashTv, "field 'cashTv'", TextView.class);
  }

  @Override
  public void unbind() {
    PromotionFragment.PromotionAdapter.PromotionViewHolder2 target = this.target;
    // Clearing the target before the fields makes a repeated unbind fail fast rather than null the
    // fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.headIv = null;
    target.userNameTv = null;
    target.orderNoTv = null;
    target.timeTv = null;
    target.cashTv = null;
  }
}
