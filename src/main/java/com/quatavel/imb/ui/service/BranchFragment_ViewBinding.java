/*
 * Binds the branch fragment's refresh layout and list by resource id after the base fragment
 * binding has run. It also routes clicks on the add-branch view to the fragment's addBranch.
 * unbind clears those fields, detaches the click listener, then lets the base binding unbind.
 */
package com.quatavel.imb.ui.service;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quatavel.imb.R;
import com.quatavel.imb.base.AppLazyFragment_ViewBinding;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class BranchFragment_ViewBinding extends AppLazyFragment_ViewBinding {
  private BranchFragment target;

  /**
   * Kept so unbind can remove the click listener it set.
   */
  private View view7f080048;

  @UiThread
  public BranchFragment_ViewBinding(final BranchFragment target, View source) {
    super(target, source);

    this.target = target;

    target.mSmartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.mSmartRefreshLayout, "field 'mSmartRefreshLayout'", SmartRefreshLayout.class);
    target.rvList = Utils.findRequiredViewAsType(source, R.id.rvList, "field 'rvList'", RecyclerView.class);
    View view = Utils.findRequiredView(source, R.id.addBranchTv, "method 'addBranch'");
    view7f080048 = view;
    // ButterKnife's DebouncingOnClickListener ignores repeated clicks within a short window, so a
    // fast double tap opens the editor once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.addBranch();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    BranchFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mSmartRefreshLayout = null;
    target.rvList = null;

    // The listener is detached before the view reference is dropped, so the view keeps no link to
    // this fragment after unbinding.
    view7f080048.setOnClickListener(null);
    view7f080048 = null;

    super.unbind();
  }
}
