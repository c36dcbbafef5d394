/*
 * Connects NotificationActivity's systemSl and systemRv fields to the views with those ids, and
 * clears them again on unbind. The one-argument constructor searches the activity window's decor
 * view. findRequiredViewAsType fails if either view is missing or has another type.
 */
package com.quatavel.imb.ui.message;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.Utils;

import com.quatavel.imb.R;
import com.quatavel.imb.base.AppActivity_ViewBinding;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class NotificationActivity_ViewBinding extends AppActivity_ViewBinding {
  private NotificationActivity target;

  public NotificationActivity_ViewBinding(NotificationActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public NotificationActivity_ViewBinding(NotificationActivity target, View source) {
    super(target, source);

    this.target = target;

    target.systemSl = Utils.findRequiredViewAsType(source, R.id.systemSl, "field 'systemSl'", SmartRefreshLayout.class);
    target.systemRv = Utils.findRequiredViewAsType(source, R.id.systemRv, "field 'systemRv'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    NotificationActivity target = this.target;
    // A second unbind call throws, because target was set to null by the first one.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.systemSl = null;
    target.systemRv = null;

    // The fields are cleared first, and only then is the base class unbound.
    super.unbind();
  }
}
