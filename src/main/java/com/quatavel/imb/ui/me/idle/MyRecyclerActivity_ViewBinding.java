/*
 * Butter Knife binding that fills the myGoodsRv and myGoodsRl fields of MyRecyclerActivity from
 * the layout, and nulls them again on unbind before the parent binding releases its own.
 */
package com.quatavel.imb.ui.me.idle;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.Utils;

import com.quatavel.imb.R;
import com.quatavel.imb.base.AppActivity_ViewBinding;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class MyRecyclerActivity_ViewBinding extends AppActivity_ViewBinding {
  private MyRecyclerActivity target;

  public MyRecyclerActivity_ViewBinding(MyRecyclerActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public MyRecyclerActivity_ViewBinding(MyRecyclerActivity target, View source) {
    super(target, source);

    this.target = target;

    // Each lookup throws if the id is missing or the view is not of the given class.
    target.myGoodsRv = Utils.findRequiredViewAsType(source, R.id.myGoodsRv, "field 'myGoodsRv'", RecyclerView.class);
    target.myGoodsRl = Utils.findRequiredViewAsType(source, R.id.myGoodsRl, "field 'myGoodsRl'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    MyRecyclerActivity target = this.target;
    // Guards against a second unbind. The target is copied to a local before the field is cleared,
    // so its view fields can still be nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.myGoodsRv = null;
    target.myGoodsRl = null;

    super.unbind();
  }
}
