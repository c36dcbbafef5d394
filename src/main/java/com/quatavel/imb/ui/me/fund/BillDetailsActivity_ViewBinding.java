/*
 * Fills BillDetailsActivity's money, time, title and price text views from a view root and clears
 * them on unbind. Every lookup is required, so a layout lacking any of the four ids fails when the
 * binding is built, not later when a field is used.
 */
package com.quatavel.imb.ui.me.fund;

import android.view.View;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.quatavel.imb.R;
import com.quatavel.imb.base.AppActivity_ViewBinding;

/**
 * Binds BillDetailsActivity's four text fields.
 */
public class BillDetailsActivity_ViewBinding extends AppActivity_ViewBinding {

  private BillDetailsActivity target;

  public BillDetailsActivity_ViewBinding(BillDetailsActivity target) {
    // Uses the window's decor view as the root, so the layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public BillDetailsActivity_ViewBinding(BillDetailsActivity target, View source) {
    super(target, source);

    this.target = target;

    target.moneyTv = Utils.findRequiredViewAsType(source, R.id.moneyTv, "field 'moneyTv'", TextView.class);
    target.timeTv = Utils.findRequiredViewAsType(source, R.id.timeTv, "field 'timeTv'", TextView.class);
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.titleTv, "field 'titleTv'", TextView.class);
    target.priceTv = Utils.findRequiredViewAsType(source, R.id.priceTv, "field 'priceTv'", TextView.class);
  }

  @Override
  public void unbind() {
    BillDetailsActivity target = this.target;
    // Clearing target first makes a repeated unbind fail here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.moneyTv = null;
    target.timeTv = null;
    target.titleTv = null;
    target.priceTv = null;

    super.unbind();
  }
}
