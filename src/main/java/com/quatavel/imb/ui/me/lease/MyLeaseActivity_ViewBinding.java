/*
 * Fills MyLeaseActivity's indicator and pager fields with views found by id, failing if either is
 * missing or of another type. It nulls both again on unbind before the parent binding releases its
 * own views.
 */
package com.quatavel.imb.ui.me.lease;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import butterknife.internal.Utils;

import com.quatavel.imb.R;
import com.quatavel.imb.base.AppActivity_ViewBinding;
import com.quatavel.imb.utils.magicindicator.MagicIndicator;

public class MyLeaseActivity_ViewBinding extends AppActivity_ViewBinding {
  private MyLeaseActivity target;

  public MyLeaseActivity_ViewBinding(MyLeaseActivity target) {
    // With no source view given, the window's decor view is searched, so the content layout must
    // already be set.
    this(target, target.getWindow().getDecorView());
  }

  public MyLeaseActivity_ViewBinding(MyLeaseActivity target, View source) {
    super(target, source);

    this.target = target;

    target.myLeaseMagicIndicator = Utils.findRequiredViewAsType(source, R.id.myLeaseMagicIndicator, "field 'myLeaseMagicIndicator'", MagicIndicator.class);
    target.myLeaseVp = Utils.findRequiredViewAsType(source, R.id.myLeaseVp, "field 'myLeaseVp'", ViewPager.class);
  }

  @Override
  public void unbind() {
    MyLeaseActivity target = this.target;
    // Bindings can be cleared once; a second call finds target null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.myLeaseMagicIndicator = null;
    target.myLeaseVp = null;

    super.unbind();
  }
}
