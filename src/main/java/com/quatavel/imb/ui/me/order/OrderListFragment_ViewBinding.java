/*
 * Wires an OrderListFragment to its layout: the constructor finds the order RecyclerView and its
 * SmartRefreshLayout in the source view and stores them in the fragment's fields, and unbind nulls
 * those fields before the parent binding clears its own.
 */
package com.quatavel.imb.ui.me.order;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.Utils;

import com.quatavel.imb.R;
import com.quatavel.imb.base.AppFragment_ViewBinding;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class OrderListFragment_ViewBinding extends AppFragment_ViewBinding {

  private OrderListFragment target;

  public OrderListFragment_ViewBinding(OrderListFragment target, View source) {
    super(target, source);

    this.target = target;

    target.orderRv = Utils.findRequiredViewAsType(source, R.id.orderRv, "field 'orderRv'", RecyclerView.class);
    target.orderRefreshLayout = Utils.findRequiredViewAsType(source, R.id.orderRefreshLayout, "field 'orderRefreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    OrderListFragment target = this.target;
    // The target is nulled on the first unbind, so a second call fails here instead of clearing
    // views twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.orderRv = null;
    target.orderRefreshLayout = null;

    super.unbind();
  }
}
