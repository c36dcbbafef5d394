/*
 * Binds VersionActivity's versionTv from the layout and forwards taps on commitBtn to check
 * through a debouncing listener. unbind detaches both and can run only once.
 */
package com.quatavel.imb.ui.me;

import android.view.View;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quatavel.imb.R;
import com.quatavel.imb.base.AppActivity_ViewBinding;

public class VersionActivity_ViewBinding extends AppActivity_ViewBinding {
  private VersionActivity target;

  private View commitBtnClickTarget;

  public VersionActivity_ViewBinding(VersionActivity activity) {
    this(activity, activity.getWindow().getDecorView());
  }

  public VersionActivity_ViewBinding(final VersionActivity target, View source) {
    super(target, source);

    this.target = target;

    target.versionTv = Utils.findRequiredViewAsType(source, R.id.versionTv, "field 'versionTv'", TextView.class);
    View view;
    // commitBtn is not stored on the activity; the binding keeps it only so it can remove the
    // listener later.
    view = Utils.findRequiredView(source, R.id.commitBtn, "method 'check'");
    commitBtnClickTarget = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.check();
      }
    });
  }

  @Override
  public void unbind() {
    VersionActivity target = this.target;
    // A second unbind throws, since target is set to null the first time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.versionTv = null;

    // Detaching the listener stops a late tap from calling check on an unbound activity.
    commitBtnClickTarget.setOnClickListener(null);
    commitBtnClickTarget = null;

    super.unbind();
  }
}
