/*
 * Assigns StatisticsListActivity's refresh layout and list from a view tree and nulls them on
 * unbind. The superclass binding is set up first and torn down last.
 */
package com.quatavel.imb.ui.me.cash;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.Utils;

import com.quatavel.imb.R;
import com.quatavel.imb.base.AppActivity_ViewBinding;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * Binds the refresh layout and the list of StatisticsListActivity.
 */
public class StatisticsListActivity_ViewBinding extends AppActivity_ViewBinding {
  private StatisticsListActivity target;

  public StatisticsListActivity_ViewBinding(StatisticsListActivity target) {
    // Binds against the window's decor view, so the activity's layout must be in place when this
    // runs.
    this(target, target.getWindow().getDecorView());
  }

  public StatisticsListActivity_ViewBinding(StatisticsListActivity target, View source) {
    super(target, source);

    this.target = target;

    target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smartRefreshLayout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
    target.rvList = Utils.findRequiredViewAsType(source, R.id.rvList, "field 'rvList'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    StatisticsListActivity target = this.target;
    // target is cleared first, so a second unbind throws instead of touching views that are
    // already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.smartRefreshLayout = null;
    target.rvList = null;

    super.unbind();
  }
}
