/*
 * Assigns FundDetailsActivity's list and refresh layout from a view root after the superclass
 * binding. unbind nulls both before the superclass unbinds.
 */
package com.quatavel.imb.ui.me.fund;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.Utils;

import com.quatavel.imb.R;
import com.quatavel.imb.base.AppActivity_ViewBinding;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * Binds FundDetailsActivity's bill list and its refresh layout.
 */
public class FundDetailsActivity_ViewBinding extends AppActivity_ViewBinding {

  private FundDetailsActivity target;

  public FundDetailsActivity_ViewBinding(FundDetailsActivity target) {
    // The decor view serves as root, so the activity's content must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public FundDetailsActivity_ViewBinding(FundDetailsActivity target, View source) {
    super(target, source);

    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smartRefreshLayout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    FundDetailsActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the fields, so a second unbind throws rather than running twice.
    this.target = null;

    target.recyclerView = null;
    target.smartRefreshLayout = null;

    super.unbind();
  }
}
