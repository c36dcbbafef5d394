/*
 * Butter Knife binding for the photo cell of the evaluation grid. The constructor finds the
 * thumbnail and the close icon in the inflated item view and stores them on the holder, and unbind
 * clears them again. A missing id or a view of another type makes the lookup fail.
 */
package com.quatavel.imb.ui.me.repair;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quatavel.imb.R;

public class GoEvaluationActivity$GoEvaluationAdapter$PicViewHolder_ViewBinding implements Unbinder {
  private GoEvaluationActivity.GoEvaluationAdapter.PicViewHolder target;

  public GoEvaluationActivity$GoEvaluationAdapter$PicViewHolder_ViewBinding(GoEvaluationActivity.GoEvaluationAdapter.PicViewHolder target,
      View source) {
    this.target = target;

    target.itemImage = Utils.findRequiredViewAsType(source, R.id.itemImage, "field 'itemImage'", ImageView.class);
    target.itemCloseImg = Utils.findRequiredViewAsType(source, R.id.itemCloseImg, "field 'itemCloseImg'", ImageView.class);
  }

  @Override
  public void unbind() {
    GoEvaluationActivity.GoEvaluationAdapter.PicViewHolder target = this.target;
    // A second unbind call fails here, because the first call already dropped the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.itemImage = null;
    target.itemCloseImg = null;
  }
}
