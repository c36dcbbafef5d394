/*
 * Finds the views of the appraisal detail layout and puts them into the fields of
 * AppraisalDetActivity, then clears those fields again on unbind. The constructor lets the
 * superclass bind its own views first and then looks up each view here by id inside the source
 * view. unbind reverses this: it nulls this class's fields and then calls super.unbind. A second
 * unbind throws IllegalStateException.
 */
package com.quatavel.imb.ui.me.appraisal;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.internal.Utils;

import cn.tellevel.fastandrutils.widget.widget.RTextView;

import com.quatavel.imb.R;
import com.quatavel.imb.base.AppActivity_ViewBinding;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class AppraisalDetActivity_ViewBinding extends AppActivity_ViewBinding {
  /**
   * Kept so unbind can reach the activity. It is set to null once unbind runs, and that null is
   * how a repeated unbind is detected.
   */
  private AppraisalDetActivity target;

  public AppraisalDetActivity_ViewBinding(AppraisalDetActivity target) {
    // This form binds against the window's decor view, so the activity's layout must already be
    // set, or the required lookups below fail.
    this(target, target.getWindow().getDecorView());
  }

  public AppraisalDetActivity_ViewBinding(AppraisalDetActivity target, View source) {
    super(target, source);

    this.target = target;

    // Each findRequired lookup throws if the id is missing from the layout or the view has another
    // type. A layout without one of these views therefore fails here, at bind time, rather than
    // later when the field is used.
    target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smartRefreshLayout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
    target.orderNoTv = Utils.findRequiredViewAsType(source, R.id.orderNoTv, "field 'orderNoTv'", TextView.class);
    target.brandNameTv = Utils.findRequiredViewAsType(source, R.id.brandNameTv, "field 'brandNameTv'", TextView.class);
    target.serieTv = Utils.findRequiredViewAsType(source, R.id.serieTv, "field 'serieTv'", TextView.class);
    target.modelTv = Utils.findRequiredViewAsType(source, R.id.modelTv, "field 'modelTv'", TextView.class);
    target.priceTv = Utils.findRequiredViewAsType(source, R.id.priceTv, "field 'priceTv'", TextView.class);
    target.mechanismTv = Utils.findRequiredViewAsType(source, R.id.mechanismTv, "field 'mechanismTv'", TextView.class);
    target.replyRemarkTv = Utils.findRequiredViewAsType(source, R.id.replyRemarkTv, "field 'replyRemarkTv'", TextView.class);
    target.contactBtn = Utils.findRequiredViewAsType(source, R.id.contactBtn, "field 'contactBtn'", RTextView.class);
    // numberLl is bound as a plain View, so no type check is made on it.
    target.numberLl = Utils.findRequiredView(source, R.id.numberLl, "field 'numberLl'");
    target.numberTv = Utils.findRequiredViewAsType(source, R.id.numberTv, "field 'numberTv'", TextView.class);
    target.reportBtn = Utils.findRequiredViewAsType(source, R.id.reportBtn, "field 'reportBtn'", RTextView.class);
    // The list keeps the argument order: index 0 is imageView01, 1 is imageView02 and 2 is
    // imageView03.
    target.imageViews = Utils.listFilteringNull(
        Utils.findRequiredViewAsType(source, R.id.imageView01, "field 'imageViews'", ImageView.class), 
        Utils.findRequiredViewAsType(source, R.id.imageView02, "field 'imageViews'", ImageView.class), 
        Utils.findRequiredViewAsType(source, R.id.imageView03, "field 'imageViews'", ImageView.class));
    // Index order runs from createTimeTv at 0 to eceiprtTimeTv at 6. Code that reads timeViews by
    // index depends on this order.
    target.timeViews = Utils.listFilteringNull(
        Utils.findRequiredViewAsType(source, R.id.createTimeTv, "field 'timeViews'", TextView.class), 
        Utils.findRequiredViewAsType(source, R.id.payTimeTv, "field 'timeViews'", TextView.class), 
        Utils.findRequiredViewAsType(source, R.id.mailingTimeTv, "field 'timeViews'", TextView.class), 
        Utils.findRequiredViewAsType(source, R.id.logiTimeTv, "field 'timeViews'", TextView.class), 
        Utils.findRequiredViewAsType(source, R.id.appraisalTimeTv, "field 'timeViews'", TextView.class), 
        Utils.findRequiredViewAsType(source, R.id.returnMailTimeTv, "field 'timeViews'", TextView.class), 
        Utils.findRequiredViewAsType(source, R.id.eceiprtTimeTv, "field 'timeViews'", TextView.class));
  }

  @Override
  public void unbind() {
    AppraisalDetActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so a second call hits the check above.
    this.target = null;

    target.smartRefreshLayout = null;
    target.orderNoTv = null;
    target.brandNameTv = null;
    target.serieTv = null;
    target.modelTv = null;
    target.priceTv = null;
    target.mechanismTv = null;
    target.replyRemarkTv = null;
    target.contactBtn = null;
    target.numberLl = null;
    target.numberTv = null;
    target.reportBtn = null;
    target.imageViews = null;
    target.timeViews = null;

    // The superclass unbinds last, the reverse of the constructor, where it binds first.
    super.unbind();
  }
}
