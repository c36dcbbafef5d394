/*
 * Binds the fragment's refresh layout and list view by id from the given root view, and sets both
 * fields back to null on unbind.
 */
package com.quatavel.imb.newim;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.Utils;

import com.quatavel.imb.R;
import com.quatavel.imb.base.AppLazyFragment_ViewBinding;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class SelectCommodityListFragment_ViewBinding extends AppLazyFragment_ViewBinding {
  private SelectCommodityListFragment target;

  public SelectCommodityListFragment_ViewBinding(SelectCommodityListFragment target, View source) {
    super(target, source);

    this.target = target;

    // Fails at once if the id is missing from the inflated layout or the view has another type.
    target.mSmartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.mSmartRefreshLayout, "field 'mSmartRefreshLayout'", SmartRefreshLayout.class);
    target.rvList = Utils.findRequiredViewAsType(source, R.id.rvList, "field 'rvList'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    SelectCommodityListFragment target = this.target;
    // A second unbind throws, because target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mSmartRefreshLayout = null;
    target.rvList = null;

    super.unbind();
  }
}
