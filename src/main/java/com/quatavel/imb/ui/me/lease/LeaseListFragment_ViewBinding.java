/*
 * Butter Knife binding for LeaseListFragment that fills its leaseRv and leaseRl fields from the
 * given view, and nulls them on unbind before the parent binding releases its own.
 */
package com.quatavel.imb.ui.me.lease;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.Utils;

import com.quatavel.imb.R;
import com.quatavel.imb.base.AppLazyFragment_ViewBinding;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class LeaseListFragment_ViewBinding extends AppLazyFragment_ViewBinding {
  private LeaseListFragment target;

  /**
   * Takes the fragment's root view explicitly. Each lookup throws if the id is missing or the view
   * is of another class.
   */
  public LeaseListFragment_ViewBinding(LeaseListFragment target, View source) {
    super(target, source);

    this.target = target;

    target.leaseRv = Utils.findRequiredViewAsType(source, R.id.leaseRv, "field 'leaseRv'", RecyclerView.class);
    target.leaseRl = Utils.findRequiredViewAsType(source, R.id.leaseRl, "field 'leaseRl'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    LeaseListFragment target = this.target;
    // A second unbind throws. The local copy keeps the target reachable after the field is
    // cleared, so its view fields can still be nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.leaseRv = null;
    target.leaseRl = null;

    super.unbind();
  }
}
