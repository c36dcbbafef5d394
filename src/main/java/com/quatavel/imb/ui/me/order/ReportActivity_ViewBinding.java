/*
 * Binds ReportActivity's report image and its three text views by id, taken from the window's
 * decor view or from a given root. unbind clears those fields before handing off to the parent
 * binding.
 */
package com.quatavel.imb.ui.me.order;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.quatavel.imb.R;
import com.quatavel.imb.base.AppActivity_ViewBinding;

public class ReportActivity_ViewBinding extends AppActivity_ViewBinding {

  private ReportActivity target;

  public ReportActivity_ViewBinding(ReportActivity target) {
    // With no root given, the lookups search the activity's whole window.
    this(target, target.getWindow().getDecorView());
  }

  public ReportActivity_ViewBinding(ReportActivity target, View source) {
    super(target, source);

    this.target = target;

    // Each lookup is required: a missing id or a view of another type fails at bind time, naming
    // the field.
    target.reportImg = Utils.findRequiredViewAsType(source, R.id.reportImg, "field 'reportImg'", ImageView.class);
    target.nt = Utils.findRequiredViewAsType(source, R.id.nt, "field 'nt'", TextView.class);
    target.bt = Utils.findRequiredViewAsType(source, R.id.bt, "field 'bt'", TextView.class);
    target.tt = Utils.findRequiredViewAsType(source, R.id.tt, "field 'tt'", TextView.class);
  }

  @Override
  public void unbind() {
    ReportActivity target = this.target;
    // Guards against a second unbind, since the target is nulled on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.reportImg = null;
    target.nt = null;
    target.bt = null;
    target.tt = null;

    super.unbind();
  }
}
