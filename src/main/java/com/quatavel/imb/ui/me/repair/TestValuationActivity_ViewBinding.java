/*
 * Binds the price and description fields of TestValuationActivity by id and routes taps on
 * commitTv to commit; unbind reverses both steps.
 */
package com.quatavel.imb.ui.me.repair;

import android.view.View;
import android.widget.EditText;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quatavel.imb.R;
import com.quatavel.imb.base.AppActivity_ViewBinding;

public class TestValuationActivity_ViewBinding extends AppActivity_ViewBinding {
  private TestValuationActivity target;

  /**
   * commitTv, kept only so unbind can remove its listener.
   */
  private View view486;

  public TestValuationActivity_ViewBinding(TestValuationActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public TestValuationActivity_ViewBinding(final TestValuationActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    target.priceEt = Utils.findRequiredViewAsType(source, R.id.priceEt, "field 'priceEt'", EditText.class);
    target.desEt = Utils.findRequiredViewAsType(source, R.id.desEt, "field 'desEt'", EditText.class);
    // commitTv has no field on the activity; it is looked up only to attach the click.
    view = Utils.findRequiredView(source, R.id.commitTv, "method 'commit'");
    view486 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.commit();
      }
    });
  }

  @Override
  public void unbind() {
    TestValuationActivity target = this.target;
    // A repeated unbind throws, because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.priceEt = null;
    target.desEt = null;

    // Removing the listener stops the view from keeping the activity reachable.
    view486.setOnClickListener(null);
    view486 = null;

    super.unbind();
  }
}
