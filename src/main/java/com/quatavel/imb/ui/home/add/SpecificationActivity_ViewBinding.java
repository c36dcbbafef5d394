/*
 * Binds SpecificationActivity's img03 ImageView from a root view and clears it again in unbind,
 * which may be called only once.
 */
package com.quatavel.imb.ui.home.add;

import android.view.View;
import android.widget.ImageView;

import butterknife.internal.Utils;

import com.quatavel.imb.R;
import com.quatavel.imb.base.AppActivity_ViewBinding;

public class SpecificationActivity_ViewBinding extends AppActivity_ViewBinding {
  private SpecificationActivity target;

  public SpecificationActivity_ViewBinding(SpecificationActivity target) {
    // Uses the decor view, so img03 is found anywhere in the window's layout.
    this(target, target.getWindow().getDecorView());
  }

  public SpecificationActivity_ViewBinding(SpecificationActivity target, View source) {
    super(target, source);

    this.target = target;

    // Throws if img03 is missing or is not an ImageView.
    target.img03 = Utils.findRequiredViewAsType(source, R.id.img03, "field 'img03'", ImageView.class);
  }

  @Override
  public void unbind() {
    SpecificationActivity target = this.target;
    // The target is nulled first, so a repeated unbind fails at this check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.img03 = null;

    super.unbind();
  }
}
