/*
 * Binds the fragment's rvList from the source view and nulls it on unbind. The superclass binding
 * runs first on bind and last on unbind, and a second unbind throws IllegalStateException because
 * target is already null.
 */
package com.quatavel.imb.ui.me.appraisal;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.Utils;

import com.quatavel.imb.R;
import com.quatavel.imb.base.AppLazyFragment_ViewBinding;

public class AppraisalHomeFragment_ViewBinding extends AppLazyFragment_ViewBinding {
  private AppraisalHomeFragment target;

  public AppraisalHomeFragment_ViewBinding(AppraisalHomeFragment target, View source) {
    super(target, source);

    this.target = target;

    target.rvList = Utils.findRequiredViewAsType(source, R.id.rvList, "field 'rvList'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    AppraisalHomeFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvList = null;

    super.unbind();
  }
}
