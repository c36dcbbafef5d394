/*
 * Binds ShareFragment's image, hint and ScrollView fields after the base binding, and clears them
 * on unbind before the base class unbinds.
 */
package com.quatavel.imb.ui.me.cash;

import android.view.View;
import android.widget.ImageView;
import android.widget.ScrollView;

import butterknife.internal.Utils;

import com.quatavel.imb.R;
import com.quatavel.imb.base.AppLazyFragment_ViewBinding;

public class ShareFragment_ViewBinding extends AppLazyFragment_ViewBinding {
  private ShareFragment target;

  public ShareFragment_ViewBinding(ShareFragment target, View source) {
    super(target, source);

    this.target = target;

    // All three lookups are required, so fragment_share must contain these ids with matching view
    // types, or binding throws.
    target.shareIv = Utils.findRequiredViewAsType(source, R.id.shareIv, "field 'shareIv'", ImageView.class);
    target.dropIv = Utils.findRequiredViewAsType(source, R.id.dropIv, "field 'dropIv'", ImageView.class);
    target.scroll = Utils.findRequiredViewAsType(source, R.id.scroll, "field 'scroll'", ScrollView.class);
  }

  @Override
  public void unbind() {
    ShareFragment target = this.target;
    // A second unbind throws because the target is nulled on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.shareIv = null;
    target.dropIv = null;
    target.scroll = null;

    super.unbind();
  }
}
