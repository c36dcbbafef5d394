/*
 * Binds the camera view of TakePictureActivity by id and sets it back to null on unbind.
 */
package com.quatavel.imb.newim;

import android.view.View;

import butterknife.internal.Utils;

import com.cjt2325.cameralibrary.JCameraView;
import com.quatavel.imb.R;
import com.quatavel.imb.base.AppActivity_ViewBinding;

public class TakePictureActivity_ViewBinding extends AppActivity_ViewBinding {
  private TakePictureActivity target;

  public TakePictureActivity_ViewBinding(TakePictureActivity target) {
    // With no root view given, lookup starts from the window's decor view, so the whole content
    // view is searched.
    this(target, target.getWindow().getDecorView());
  }

  public TakePictureActivity_ViewBinding(TakePictureActivity target, View source) {
    super(target, source);

    this.target = target;

    // Fails at once if the layout has no view with this id or the view is not a JCameraView.
    target.jCameraView = Utils.findRequiredViewAsType(source, R.id.jCameraView, "field 'jCameraView'", JCameraView.class);
  }

  @Override
  public void unbind() {
    TakePictureActivity target = this.target;
    // Unbinding twice throws, because target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Own field is cleared before the superclass releases its bindings.
    target.jCameraView = null;

    super.unbind();
  }
}
