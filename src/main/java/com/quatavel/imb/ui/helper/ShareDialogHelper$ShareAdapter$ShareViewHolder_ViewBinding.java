/*
 * Binds one share grid cell: the constructor assigns the item's icon and text views to the
 * holder's fields, and unbind nulls them and the target.
 */
package com.quatavel.imb.ui.helper;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quatavel.imb.R;

public class ShareDialogHelper$ShareAdapter$ShareViewHolder_ViewBinding implements Unbinder {
  private ShareDialogHelper.ShareAdapter.ShareViewHolder target;

  @UiThread
  public ShareDialogHelper$ShareAdapter$ShareViewHolder_ViewBinding(
      ShareDialogHelper.ShareAdapter.ShareViewHolder target, View source) {
    this.target = target;

    // Throws instead of leaving the field null when the id is absent or is another view type.
    target.shareIcon = Utils.findRequiredViewAsType(source, R.id.shareIcon, "field 'shareIcon'", ImageView.class);
    target.shareText = Utils.findRequiredViewAsType(source, R.id.shareText, "field 'shareText'", TextView.class);
  }

  @Override
  public void unbind() {
    ShareDialogHelper.ShareAdapter.ShareViewHolder target = this.target;
    // Throwing on a second call means each binding can be unbound only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.shareIcon = null;
    target.shareText = null;
  }
}
