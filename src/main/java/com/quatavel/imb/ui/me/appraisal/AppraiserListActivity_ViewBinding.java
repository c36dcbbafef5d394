/*
 * Connects the appraiser list screen's views to its fields and its add button to addBranch, and
 * undoes all of it in unbind. Both constructors resolve views under a root, and the one-argument
 * form uses the activity's decor view. A view that is missing or has the wrong type fails at bind
 * time.
 */
package com.quatavel.imb.ui.me.appraisal;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quatavel.imb.R;
import com.quatavel.imb.base.AppActivity_ViewBinding;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class AppraiserListActivity_ViewBinding extends AppActivity_ViewBinding {
  private AppraiserListActivity target;

  /**
   * Kept so unbind can detach the click listener.
   */
  private View addBranchTv;

  public AppraiserListActivity_ViewBinding(AppraiserListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public AppraiserListActivity_ViewBinding(final AppraiserListActivity target, View source) {
    super(target, source);

    this.target = target;

    target.mSmartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.mSmartRefreshLayout, "field 'mSmartRefreshLayout'", SmartRefreshLayout.class);
    target.rvList = Utils.findRequiredViewAsType(source, R.id.rvList, "field 'rvList'", RecyclerView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.addBranchTv, "method 'addBranch'");
    addBranchTv = view;
    // Debounced, so rapid repeated taps do not open the editor several times.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.addBranch();
      }
    });
  }

  @Override
  public void unbind() {
    AppraiserListActivity target = this.target;
    // A second unbind throws, since the first one cleared the target reference.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mSmartRefreshLayout = null;
    target.rvList = null;

    addBranchTv.setOnClickListener(null);
    addBranchTv = null;

    super.unbind();
  }
}
