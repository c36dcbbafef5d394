/*
 * Connects NotificationDetActivity's titleTv, timeTv and msgTv fields to the TextViews with those
 * ids, and clears them again on unbind. The one-argument constructor searches the activity
 * window's decor view. A missing view or a view of another type makes the lookup fail.
 */
package com.quatavel.imb.ui.message;

import android.view.View;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.quatavel.imb.R;
import com.quatavel.imb.base.AppActivity_ViewBinding;

public class NotificationDetActivity_ViewBinding extends AppActivity_ViewBinding {
  private NotificationDetActivity target;

  public NotificationDetActivity_ViewBinding(NotificationDetActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public NotificationDetActivity_ViewBinding(NotificationDetActivity target, View source) {
    super(target, source);

    this.target = target;

    target.titleTv = Utils.findRequiredViewAsType(source, R.id.titleTv, "field 'titleTv'", TextView.class);
    target.timeTv = Utils.findRequiredViewAsType(source, R.id.timeTv, "field 'timeTv'", TextView.class);
    target.msgTv = Utils.findRequiredViewAsType(source, R.id.msgTv, "field 'msgTv'", TextView.class);
  }

  @Override
  public void unbind() {
    NotificationDetActivity target = this.target;
    // A second unbind call throws, because target was set to null by the first one.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleTv = null;
    target.timeTv = null;
    target.msgTv = null;

    // The fields are cleared first, and only then is the base class unbound.
    super.unbind();
  }
}
