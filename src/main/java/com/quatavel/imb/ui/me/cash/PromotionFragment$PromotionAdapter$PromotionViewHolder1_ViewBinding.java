/*
 * Looks up the user row's avatar, name and time views in the inflated item view and stores them on
 * the holder. On unbind it clears those same three fields.
 */
package com.quatavel.imb.ui.me.cash;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quatavel.imb.R;

public class PromotionFragment$PromotionAdapter$PromotionViewHolder1_ViewBinding implements Unbinder {
  private PromotionFragment.PromotionAdapter.PromotionViewHolder1 target;

  public PromotionFragment$PromotionAdapter$PromotionViewHolder1_ViewBinding(PromotionFragment.PromotionAdapter.PromotionViewHolder1 target,
      View source) {
    this.target = target;

    // A missing id or a view of another type makes this lookup throw, and the quoted field name
    // appears in that error, so the row layout must contain all three views.
    target.headIv = Utils.findRequiredViewAsType(source, R.id.headIv, "field 'headIv'", ImageView.class);
    target.userNameTv = Utils.findRequiredViewAsType(source, R.id.userNameTv, "field 'userNameTv'", TextView.class);
    target.timeTv = Utils.findRequiredViewAsType(source, R.id.timeTv, "field 'timeTv'", TextView.class);
  }

  @Override
  public void unbind() {
    PromotionFragment.PromotionAdapter.PromotionViewHolder1 target = this.target;
    // Unbinding twice throws, because the first call already nulled the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.headIv = null;
    target.userNameTv = null;
    target.timeTv = null;
  }
}
