/*
 * Binds ruleIv of CommissionRuleActivity to its view, searching the window's decor view when only
 * the activity is given. unbind clears the field, fails if called a second time and releases the
 * base binding last.
 */
package com.quatavel.imb.ui.me.commission;

import android.view.View;
import android.widget.ImageView;

import butterknife.internal.Utils;

import com.quatavel.imb.R;
import com.quatavel.imb.base.AppActivity_ViewBinding;

public class CommissionRuleActivity_ViewBinding extends AppActivity_ViewBinding {
  private CommissionRuleActivity target;

  public CommissionRuleActivity_ViewBinding(CommissionRuleActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public CommissionRuleActivity_ViewBinding(CommissionRuleActivity target, View source) {
    super(target, source);

    this.target = target;

    target.ruleIv = Utils.findRequiredViewAsType(source, R.id.ruleIv, "field 'ruleIv'", ImageView.class);
  }

  @Override
  public void unbind() {
    CommissionRuleActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ruleIv = null;

    super.unbind();
  }
}
