/*
 * Links the showBigImg field of ShowBigImageActivity to the view with the same id, checking that
 * it is an ImageView, and sets the field back to null on unbind. When no source view is given, the
 * window's decor view is searched. A second unbind throws IllegalStateException, because the first
 * call clears target before it releases the field and the base bindings.
 */
package com.quatavel.imb.ui.other;

import android.view.View;
import android.widget.ImageView;

import butterknife.internal.Utils;

import com.quatavel.imb.R;
import com.quatavel.imb.base.AppActivity_ViewBinding;

public class ShowBigImageActivity_ViewBinding extends AppActivity_ViewBinding {
  private ShowBigImageActivity target;

  public ShowBigImageActivity_ViewBinding(ShowBigImageActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ShowBigImageActivity_ViewBinding(ShowBigImageActivity target, View source) {
    super(target, source);

    this.target = target;

    target.showBigImg = Utils.findRequiredViewAsType(source, R.id.showBigImg, "field 'showBigImg'", ImageView.class);
  }

  @Override
  public void unbind() {
    ShowBigImageActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.showBigImg = null;

    super.unbind();
  }
}
