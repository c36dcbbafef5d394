/*
 * Finds the fragment's three view fields in the inflated layout and assigns them, then clears them
 * again on unbind; the AppFragment_ViewBinding superclass binds the rest.
 */
package com.quatavel.imb.ui.me.repair;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.Utils;

import com.quatavel.imb.R;
import com.quatavel.imb.base.AppFragment_ViewBinding;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class RepairListFragment_ViewBinding extends AppFragment_ViewBinding {
  private RepairListFragment target;

  public RepairListFragment_ViewBinding(RepairListFragment target, View source) {
    super(target, source);

    this.target = target;

    // findRequiredViewAsType throws if no view has that id or the view has another type; the
    // quoted field name appears in that error.
    target.orderRv = Utils.findRequiredViewAsType(source, R.id.orderRv, "field 'orderRv'", RecyclerView.class);
    target.orderRefreshLayout = Utils.findRequiredViewAsType(source, R.id.orderRefreshLayout, "field 'orderRefreshLayout'", SmartRefreshLayout.class);
    target.tipTv = Utils.findRequiredViewAsType(source, R.id.tipTv, "field 'tipTv'", TextView.class);
  }

  @Override
  public void unbind() {
    RepairListFragment target = this.target;
    // A second unbind is an error rather than a no-op; this.target is cleared first so any later
    // call fails at this check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.orderRv = null;
    target.orderRefreshLayout = null;
    target.tipTv = null;

    super.unbind();
  }
}
