/*
 * Butter Knife binding for MyBargainActivity. The constructor finds the RecyclerView and
 * SmartRefreshLayout by id in the given view, which defaults to the window's decor view, and
 * unbind clears them before the base class clears its own fields.
 */
package com.quatavel.imb.ui.me.bargain;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.Utils;

import com.quatavel.imb.R;
import com.quatavel.imb.base.AppActivity_ViewBinding;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class MyBargainActivity_ViewBinding extends AppActivity_ViewBinding {
  private MyBargainActivity target;

  public MyBargainActivity_ViewBinding(MyBargainActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public MyBargainActivity_ViewBinding(MyBargainActivity target, View source) {
    super(target, source);
    this.target = target;

    target.myBargainRv = Utils.findRequiredViewAsType(source, R.id.myBargainRv, "field 'myBargainRv'", RecyclerView.class);
    target.myBargainRl = Utils.findRequiredViewAsType(source, R.id.myBargainRl, "field 'myBargainRl'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    MyBargainActivity target = this.target;
    // The first unbind sets target to null, so a second call throws instead of clearing anything
    // again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.myBargainRv = null;
    target.myBargainRl = null;

    super.unbind();
  }
}
