/*
 * Looks up AppraisalOrderActivity's tab indicator, refresh layout and list in a view tree and
 * assigns them to its fields, then clears them again on unbind. The superclass binding runs first,
 * so the base activity's own views are set before these. unbind clears this class's fields before
 * handing over to super.unbind.
 */
package com.quatavel.imb.ui.me.appraisal;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.Utils;

import com.quatavel.imb.R;
import com.quatavel.imb.base.AppActivity_ViewBinding;
import com.quatavel.imb.utils.magicindicator.MagicIndicator;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * Binds the status tabs, the refresh layout and the list of AppraisalOrderActivity.
 */
public class AppraisalOrderActivity_ViewBinding extends AppActivity_ViewBinding {
  private AppraisalOrderActivity target;

  public AppraisalOrderActivity_ViewBinding(AppraisalOrderActivity target) {
    // Uses the window's decor view as the root, so the activity's layout must already be set when
    // this runs.
    this(target, target.getWindow().getDecorView());
  }

  public AppraisalOrderActivity_ViewBinding(AppraisalOrderActivity target, View source) {
    super(target, source);

    this.target = target;

    target.appraisalOrderMagicIndicator = Utils.findRequiredViewAsType(source, R.id.appraisalOrderMagicIndicator, "field 'appraisalOrderMagicIndicator'", MagicIndicator.class);
    target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smartRefreshLayout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
    target.rvList = Utils.findRequiredViewAsType(source, R.id.rvList, "field 'rvList'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    AppraisalOrderActivity target = this.target;
    // Clearing target first makes a second unbind throw instead of touching released views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.appraisalOrderMagicIndicator = null;
    target.smartRefreshLayout = null;
    target.rvList = null;

    super.unbind();
  }
}
