/*
 * Assigns RecommendPageFragment's list, refresh layout and empty-view container from the
 * fragment's root view, after the base class has bound its own fields. unbind clears these three
 * fields and then lets the base class unbind.
 */
package com.quatavel.imb.ui.shop;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.Utils;

import com.quatavel.imb.R;
import com.quatavel.imb.base.AppLazyFragment_ViewBinding;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * Binds the list, refresh layout and empty view of RecommendPageFragment.
 */
public class RecommendPageFragment_ViewBinding extends AppLazyFragment_ViewBinding {
  private RecommendPageFragment target;

  @UiThread
  public RecommendPageFragment_ViewBinding(RecommendPageFragment target, View source) {
    super(target, source);

    this.target = target;

    // Each lookup throws if the id is missing or has another view type, so the layout must contain
    // all three views.
    target.recommendRv = Utils.findRequiredViewAsType(source, R.id.recommendRv, "field 'recommendRv'", RecyclerView.class);
    target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smartRefreshLayout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
    target.load_empty_type = Utils.findRequiredViewAsType(source, R.id.load_empty_type, "field 'load_empty_type'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    RecommendPageFragment target = this.target;
    // A second unbind throws because the first one already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recommendRv = null;
    target.smartRefreshLayout = null;
    target.load_empty_type = null;

    super.unbind();
  }
}
