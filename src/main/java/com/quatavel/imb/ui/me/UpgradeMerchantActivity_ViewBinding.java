/*
 * Binds UpgradeMerchantActivity's checkbox field from the layout and routes taps on commitTv to
 * commit through a debouncing listener; unbind clears both.
 */
package com.quatavel.imb.ui.me;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quatavel.imb.R;
import com.quatavel.imb.base.AppActivity_ViewBinding;
import com.quatavel.imb.utils.checkbox.CheckBox;

public class UpgradeMerchantActivity_ViewBinding extends AppActivity_ViewBinding {
  private UpgradeMerchantActivity target;

  private View commitTvClickTarget;

  public UpgradeMerchantActivity_ViewBinding(UpgradeMerchantActivity activity) {
    this(activity, activity.getWindow().getDecorView());
  }

  public UpgradeMerchantActivity_ViewBinding(final UpgradeMerchantActivity target, View source) {
    super(target, source);

    this.target = target;

    target.checkBox = Utils.findRequiredViewAsType(source, R.id.checkBox, "field 'checkBox'", CheckBox.class);
    View view;
    // commitTv has no field on the activity, so the view is kept only in commitTvClickTarget so
    // that unbind can detach its listener.
    view = Utils.findRequiredView(source, R.id.commitTv, "method 'commit'");
    commitTvClickTarget = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.commit();
      }
    });
  }

  @Override
  public void unbind() {
    UpgradeMerchantActivity target = this.target;
    // A second unbind throws because target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.checkBox = null;

    // Removing the listener keeps a late tap from calling commit on an activity whose views are
    // already cleared.
    commitTvClickTarget.setOnClickListener(null);
    commitTvClickTarget = null;

    // Base bindings are released after this class's.
    super.unbind();
  }
}
