/*
 * Finds the activity's tab indicator and pager by id, stores them in its fields, and clears them
 * again on unbind. The one-argument constructor searches from the window's decor view, so the
 * content view must already be set when it runs.
 */
package com.quatavel.imb.ui.me.repair;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import butterknife.internal.Utils;

import com.quatavel.imb.R;
import com.quatavel.imb.base.AppActivity_ViewBinding;
import com.quatavel.imb.utils.magicindicator.MagicIndicator;

public class RepairOrderActivity_ViewBinding extends AppActivity_ViewBinding {
  private RepairOrderActivity target;

  public RepairOrderActivity_ViewBinding(RepairOrderActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public RepairOrderActivity_ViewBinding(RepairOrderActivity target, View source) {
    super(target, source);

    this.target = target;

    target.myOrderMagicIndicator = Utils.findRequiredViewAsType(source, R.id.myOrderMagicIndicator, "field 'myOrderMagicIndicator'", MagicIndicator.class);
    target.myOrderVp = Utils.findRequiredViewAsType(source, R.id.myOrderVp, "field 'myOrderVp'", ViewPager.class);
  }

  @Override
  public void unbind() {
    RepairOrderActivity target = this.target;
    // Unbinding twice throws; target is cleared first so any second call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.myOrderMagicIndicator = null;
    target.myOrderVp = null;

    super.unbind();
  }
}
