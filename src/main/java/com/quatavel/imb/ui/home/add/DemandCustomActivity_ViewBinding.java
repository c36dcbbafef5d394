/*
 * Binds the demand list screen's refresh layout, list and two images into DemandCustomActivity's
 * fields, and routes the issue button's clicks to the activity's click(View). unbind nulls those
 * fields, removes the button's listener and then releases the base binding.
 */
package com.quatavel.imb.ui.home.add;

import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quatavel.imb.R;
import com.quatavel.imb.base.AppActivity_ViewBinding;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * Binds the demand list screen: its refresh layout, list, two images and the issue button.
 */
public class DemandCustomActivity_ViewBinding extends AppActivity_ViewBinding {
  private DemandCustomActivity target;

  /**
   * Kept only so unbind can detach the issue button's listener, since the activity has no field
   * for it.
   */
  private View issueTvView;

  public DemandCustomActivity_ViewBinding(DemandCustomActivity target) {
    // Uses the window's decor view as the root, so setContentView must have run first.
    this(target, target.getWindow().getDecorView());
  }

  public DemandCustomActivity_ViewBinding(final DemandCustomActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    // Each lookup throws if its id is missing or the view is of another type.
    target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smartRefreshLayout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
    target.issueListView = Utils.findRequiredViewAsType(source, R.id.issueListView, "field 'issueListView'", RecyclerView.class);
    target.imageView = Utils.findRequiredViewAsType(source, R.id.imageView, "field 'imageView'", ImageView.class);
    target.imageView21 = Utils.findRequiredViewAsType(source, R.id.imageView21, "field 'imageView21'", ImageView.class);
    // This button has no field, so the lookup's message names only the click method.
    view = Utils.findRequiredView(source, R.id.issueTv, "method 'click'");
    issueTvView = view;
    // Debouncing drops repeat taps that fire before its posted re-enable runs, so a double tap
    // issues once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
  }

  @Override
  public void unbind() {
    DemandCustomActivity target = this.target;
    // Guards against a second unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.smartRefreshLayout = null;
    target.issueListView = null;
    target.imageView = null;
    target.imageView21 = null;

    // Without this, a tap after unbind would call click on an activity whose fields are null.
    issueTvView.setOnClickListener(null);
    issueTvView = null;

    // The base binding is released last.
    super.unbind();
  }
}
