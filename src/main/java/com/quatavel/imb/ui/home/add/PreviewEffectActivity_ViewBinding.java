/*
 * Binds PreviewEffectActivity's recycler view field to its view, looked up in a source view. The
 * one-argument constructor uses the window's decor view as that source. unbind nulls the field and
 * may run only once per binding.
 */
package com.quatavel.imb.ui.home.add;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.Utils;

import com.quatavel.imb.R;
import com.quatavel.imb.base.AppActivity_ViewBinding;

public class PreviewEffectActivity_ViewBinding extends AppActivity_ViewBinding {
  private PreviewEffectActivity target;

  public PreviewEffectActivity_ViewBinding(PreviewEffectActivity target) {
    // Uses the activity's window decor view, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public PreviewEffectActivity_ViewBinding(PreviewEffectActivity target, View source) {
    super(target, source);

    this.target = target;

    // The lookup requires previewEffectRv to exist as a RecyclerView; otherwise it fails and names
    // the field.
    target.previewEffectRv = Utils.findRequiredViewAsType(source, R.id.previewEffectRv, "field 'previewEffectRv'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    PreviewEffectActivity target = this.target;
    // Clearing target here makes a second unbind throw instead of running twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.previewEffectRv = null;

    super.unbind();
  }
}
