/*
 * Connects the three views that AgreementActivity marks with @BindView to their fields, and clears
 * them again on unbind. The one-argument constructor searches the window's decor view, and a
 * required view missing from the layout makes binding fail at once. unbind may run only once,
 * because the first call sets target to null and a second call then throws IllegalStateException.
 */
package com.quatavel.imb.ui.other;

import android.view.View;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.quatavel.imb.R;
import com.quatavel.imb.base.AppActivity_ViewBinding;

public class AgreementActivity_ViewBinding extends AppActivity_ViewBinding {
  private AgreementActivity target;

  public AgreementActivity_ViewBinding(AgreementActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public AgreementActivity_ViewBinding(AgreementActivity target, View source) {
    super(target, source);

    this.target = target;

    target.over = Utils.findRequiredView(source, R.id.over, "field 'over'");
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.titleTv, "field 'titleTv'", TextView.class);
    target.titleView = Utils.findRequiredView(source, R.id.titleView, "field 'titleView'");
  }

  @Override
  public void unbind() {
    AgreementActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.over = null;
    target.titleTv = null;
    target.titleView = null;

    super.unbind();
  }
}
