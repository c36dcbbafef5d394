/*
 * Fills MyPromotionActivity's refresh layout and list fields from a root view, which defaults to
 * the window's decor view. The superclass bindings are set up first. unbind nulls both fields and
 * then clears the superclass bindings, and a second call throws.
 */
package com.quatavel.imb.ui.me.commission;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.Utils;

import com.quatavel.imb.R;
import com.quatavel.imb.base.AppActivity_ViewBinding;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class MyPromotionActivity_ViewBinding extends AppActivity_ViewBinding {
  private MyPromotionActivity target;

  public MyPromotionActivity_ViewBinding(MyPromotionActivity target) {
    // Uses the decor view as the root, so both lookups cover the whole window.
    this(target, target.getWindow().getDecorView());
  }

  public MyPromotionActivity_ViewBinding(MyPromotionActivity target, View source) {
    super(target, source);

    this.target = target;

    target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smartRefreshLayout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
    target.rvList = Utils.findRequiredViewAsType(source, R.id.rvList, "field 'rvList'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    MyPromotionActivity target = this.target;
    // A cleared binding has a null target, so calling unbind again throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.smartRefreshLayout = null;
    target.rvList = null;

    super.unbind();
  }
}
