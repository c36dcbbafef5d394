/*
 * Connects the fill-order screen's views to its fields and routes taps on the fee row and the
 * commit button into onClick, which tells them apart by view id. Views are resolved under the
 * given root, or under the activity's decor view for the one-argument constructor. A view that is
 * missing or has the wrong type fails at bind time. unbind releases everything and can only run
 * once.
 */
package com.quatavel.imb.ui.me.appraisal;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quatavel.imb.R;
import com.quatavel.imb.base.AppActivity_ViewBinding;

public class FillOrderActivity_ViewBinding extends AppActivity_ViewBinding {
  private FillOrderActivity target;

  /**
   * Kept along with orderCommitBtn so unbind can detach both click listeners.
   */
  private View costRl;

  private View orderCommitBtn;

  public FillOrderActivity_ViewBinding(FillOrderActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public FillOrderActivity_ViewBinding(final FillOrderActivity target, View source) {
    super(target, source);

    this.target = target;

    target.headIv = Utils.findRequiredViewAsType(source, R.id.headIv, "field 'headIv'", ImageView.class);
    target.watchNameTv = Utils.findRequiredViewAsType(source, R.id.watchNameTv, "field 'watchNameTv'", TextView.class);
    target.mechanismTv = Utils.findRequiredViewAsType(source, R.id.mechanismTv, "field 'mechanismTv'", TextView.class);
    target.priceTv = Utils.findRequiredViewAsType(source, R.id.priceTv, "field 'priceTv'", TextView.class);
    target.costTv = Utils.findRequiredViewAsType(source, R.id.costTv, "field 'costTv'", TextView.class);
    target.cost2Tv = Utils.findRequiredViewAsType(source, R.id.cost2Tv, "field 'cost2Tv'", TextView.class);
    target.payPriceTv = Utils.findRequiredViewAsType(source, R.id.payPriceTv, "field 'payPriceTv'", TextView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.costRl, "method 'onClick'");
    costRl = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The tapped view is passed on so onClick can switch on its id.
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.orderCommitBtn, "method 'onClick'");
    orderCommitBtn = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    FillOrderActivity target = this.target;
    // Throws on a second call, since the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.headIv = null;
    target.watchNameTv = null;
    target.mechanismTv = null;
    target.priceTv = null;
    target.costTv = null;
    target.cost2Tv = null;
    target.payPriceTv = null;

    // Listeners are removed before the view references are dropped, so a tapped view no longer
    // calls into the activity.
    costRl.setOnClickListener(null);
    costRl = null;
    orderCommitBtn.setOnClickListener(null);
    orderCommitBtn = null;

    super.unbind();
  }
}
