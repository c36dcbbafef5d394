/*
 * Binds ReleaseFragment's rvList from the given root view and clears it on unbind, with the base
 * binding set up first and torn down last.
 */
package com.quatavel.imb.ui.release;

import android.view.View;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.Utils;

import com.quatavel.imb.R;
import com.quatavel.imb.base.AppLazyFragment_ViewBinding;

public class ReleaseFragment_ViewBinding extends AppLazyFragment_ViewBinding {
  private ReleaseFragment target;

  @UiThread
  public ReleaseFragment_ViewBinding(ReleaseFragment target, View source) {
    super(target, source);

    this.target = target;

    target.rvList = Utils.findRequiredViewAsType(source, R.id.rvList, "field 'rvList'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    ReleaseFragment target = this.target;
    // Unbinding twice throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvList = null;

    super.unbind();
  }
}
