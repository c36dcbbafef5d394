/*
 * Sets FriendFragment's rvList from the fragment's root view after the superclass bindings are set
 * up. unbind nulls it and then clears the superclass bindings. It can run only once.
 */
package com.quatavel.imb.ui.me.commission;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.Utils;

import com.quatavel.imb.R;
import com.quatavel.imb.base.AppLazyFragment_ViewBinding;

public class FriendFragment_ViewBinding extends AppLazyFragment_ViewBinding {
  private FriendFragment target;

  public FriendFragment_ViewBinding(FriendFragment target, View source) {
    super(target, source);

    this.target = target;

    target.rvList = Utils.findRequiredViewAsType(source, R.id.rvList, "field 'rvList'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    FriendFragment target = this.target;
    // A second unbind finds target null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvList = null;

    super.unbind();
  }
}
