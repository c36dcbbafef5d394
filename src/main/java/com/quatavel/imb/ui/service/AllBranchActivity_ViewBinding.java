/*
 * Binds the refresh layout and the list of AllBranchActivity on top of the base activity bindings,
 * and clears both on unbind.
 */
package com.quatavel.imb.ui.service;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.Utils;

import com.quatavel.imb.R;
import com.quatavel.imb.base.AppActivity_ViewBinding;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class AllBranchActivity_ViewBinding extends AppActivity_ViewBinding {
  private AllBranchActivity target;

  public AllBranchActivity_ViewBinding(AllBranchActivity target) {
    // Searches the whole window's decor view for the ids.
    this(target, target.getWindow().getDecorView());
  }

  public AllBranchActivity_ViewBinding(AllBranchActivity target, View source) {
    super(target, source);

    this.target = target;

    // Both lookups throw if the layout lacks the id or the view has a different class.
    target.mSmartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.mSmartRefreshLayout, "field 'mSmartRefreshLayout'", SmartRefreshLayout.class);
    target.rvList = Utils.findRequiredViewAsType(source, R.id.rvList, "field 'rvList'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    AllBranchActivity target = this.target;
    // A second unbind throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mSmartRefreshLayout = null;
    target.rvList = null;

    // Base bindings are released after this class's own fields.
    super.unbind();
  }
}
