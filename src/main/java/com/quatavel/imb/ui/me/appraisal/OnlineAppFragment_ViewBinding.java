/*
 * Fills the fragment's refresh layout and list fields from its view and clears them on unbind.
 * Each lookup throws if the id is missing or the view has the wrong type. unbind may run only
 * once.
 */
package com.quatavel.imb.ui.me.appraisal;

import android.view.View;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.Utils;

import com.quatavel.imb.R;
import com.quatavel.imb.base.AppLazyFragment_ViewBinding;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class OnlineAppFragment_ViewBinding extends AppLazyFragment_ViewBinding {
  private OnlineAppFragment target;

  @UiThread
  public OnlineAppFragment_ViewBinding(OnlineAppFragment target, View source) {
    super(target, source);

    this.target = target;

    target.mSmartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.mSmartRefreshLayout, "field 'mSmartRefreshLayout'", SmartRefreshLayout.class);
    target.rvList = Utils.findRequiredViewAsType(source, R.id.rvList, "field 'rvList'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    OnlineAppFragment target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mSmartRefreshLayout = null;
    target.rvList = null;

    // The parent's bindings are cleared last, after this class's own fields.
    super.unbind();
  }
}
