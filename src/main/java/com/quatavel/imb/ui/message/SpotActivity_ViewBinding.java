/*
 * Sets SpotActivity's recyclerView from the activity window on construction and clears it on
 * unbind, around the base binding.
 */
package com.quatavel.imb.ui.message;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.Utils;

import com.quatavel.imb.R;
import com.quatavel.imb.base.AppActivity_ViewBinding;

/**
 * Binds the spot-query list of SpotActivity.
 */
public class SpotActivity_ViewBinding extends AppActivity_ViewBinding {
  private SpotActivity target;

  public SpotActivity_ViewBinding(SpotActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public SpotActivity_ViewBinding(SpotActivity target, View source) {
    super(target, source);

    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    SpotActivity target = this.target;
    // Throws on a second unbind, because the first call already nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;

    // The base binding is released after this class's field is cleared, the reverse of
    // construction.
    super.unbind();
  }
}
