/*
 * Binds the two input fields of ReturnMailActivity by id and routes taps on saveTv to its save
 * method; unbind clears the fields and detaches that listener. saveTv is bound only for its click
 * and has no field on the activity.
 */
package com.quatavel.imb.ui.me.repair;

import android.view.View;
import android.widget.EditText;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quatavel.imb.R;
import com.quatavel.imb.base.AppActivity_ViewBinding;

public class ReturnMailActivity_ViewBinding extends AppActivity_ViewBinding {
  private ReturnMailActivity target;

  /**
   * Holds saveTv so unbind can remove its click listener.
   */
  private View view7bd;

  public ReturnMailActivity_ViewBinding(ReturnMailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ReturnMailActivity_ViewBinding(final ReturnMailActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    target.carrierCompanyEt = Utils.findRequiredViewAsType(source, R.id.carrierCompanyEt, "field 'carrierCompanyEt'", EditText.class);
    target.waybillNumberEt = Utils.findRequiredViewAsType(source, R.id.waybillNumberEt, "field 'waybillNumberEt'", EditText.class);
    // A missing id here makes binding fail at once instead of leaving a null field.
    view = Utils.findRequiredView(source, R.id.saveTv, "method 'save'");
    view7bd = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.save();
      }
    });
  }

  @Override
  public void unbind() {
    ReturnMailActivity target = this.target;
    // Calling unbind twice throws because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.carrierCompanyEt = null;
    target.waybillNumberEt = null;

    view7bd.setOnClickListener(null);
    view7bd = null;

    super.unbind();
  }
}
