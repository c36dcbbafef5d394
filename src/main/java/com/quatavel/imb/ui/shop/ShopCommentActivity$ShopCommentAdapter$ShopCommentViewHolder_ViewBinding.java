/*
 * Connects a comment row's view holder to the views inside its inflated item view, and later
 * disconnects them. The constructor looks up each required view by id and stores it in the
 * matching holder field. unbind clears those same fields and drops the holder reference, so unbind
 * can succeed only once per binding.
 */
package com.quatavel.imb.ui.shop;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quatavel.imb.R;

public class ShopCommentActivity$ShopCommentAdapter$ShopCommentViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder whose fields are filled here; it becomes null once unbind has run, which is how a
   * second unbind is detected.
   */
  private ShopCommentActivity.ShopCommentAdapter.ShopCommentViewHolder target;

  public ShopCommentActivity$ShopCommentAdapter$ShopCommentViewHolder_ViewBinding(ShopCommentActivity.ShopCommentAdapter.ShopCommentViewHolder target,
      View source) {
    this.target = target;

    target.userIv = Utils.findRequiredViewAsType(source, R.id.userIv, "field 'userIv'", ImageView.class);
    target.userNameTv = Utils.findRequiredViewAsType(source, R.id.userNameTv, "field 'userNameTv'", TextView.class);
    target.watchTypeTv = Utils.findRequiredViewAsType(source, R.id.watchTypeTv, "field 'watchTypeTv'", TextView.class);
    target.remarkTv = Utils.findRequiredViewAsType(source, R.id.remarkTv, "field 'remarkTv'", TextView.class);
    target.timeTv = Utils.findRequiredViewAsType(source, R.id.timeTv, "field 'timeTv'", TextView.class);
    target.replyLl = Utils.findRequiredView(source, R.id.replyLl, "field 'replyLl'");
    target.replyTv = Utils.findRequiredViewAsType(source, R.id.replyTv, "field 'replyTv'", TextView.class);
    target.imgsLl = Utils.findRequiredView(source, R.id.imgsLl, "field 'imgsLl'");
    target.commentLl = Utils.findRequiredView(source, R.id.commentLl, "field 'commentLl'");
    // The three image views are kept in id order 01, 02, 03, so list index i matches the i-th
    // picture URL that the adapter shows in that row.
    target.imageViews = Utils.listFilteringNull(
        Utils.findRequiredViewAsType(source, R.id.imageView01, "field 'imageViews'", ImageView.class), 
        Utils.findRequiredViewAsType(source, R.id.imageView02, "field 'imageViews'", ImageView.class), 
        Utils.findRequiredViewAsType(source, R.id.imageView03, "field 'imageViews'", ImageView.class));
  }

  @Override
  public void unbind() {
    // The field is read and then nulled before clearing, so a repeated call finds null and throws
    // instead of clearing twice.
    ShopCommentActivity.ShopCommentAdapter.ShopCommentViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.userIv = null;
    target.userNameTv = null;
    target.watchTypeTv = null;
    target.remarkTv = null;
    target.timeTv = null;
    target.replyLl = null;
    target.replyTv = null;
    target.imgsLl = null;
    target.commentLl = null;
    target.imageViews = null;
  }
}
