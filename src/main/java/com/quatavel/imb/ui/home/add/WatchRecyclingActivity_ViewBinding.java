/*
 * Binds WatchRecyclingActivity's list, refresh layout and two image views from a root view, and
 * routes clicks on issueTv to releaseCustomization through a debouncing listener. unbind clears
 * those fields, detaches the issueTv listener and then clears the base binding. It may run only
 * once.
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

public class WatchRecyclingActivity_ViewBinding extends AppActivity_ViewBinding {
  private WatchRecyclingActivity target;

  private View issueTvView;

  /**
   * Searches the whole window through the decor view.
   */
  public WatchRecyclingActivity_ViewBinding(WatchRecyclingActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public WatchRecyclingActivity_ViewBinding(final WatchRecyclingActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    // Each lookup throws if the id is missing or the view is not of the given class.
    target.issueListView = Utils.findRequiredViewAsType(source, R.id.issueListView, "field 'issueListView'", RecyclerView.class);
    target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smartRefreshLayout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
    target.imageView21 = Utils.findRequiredViewAsType(source, R.id.imageView21, "field 'imageView21'", ImageView.class);
    target.imageView = Utils.findRequiredViewAsType(source, R.id.imageView, "field 'imageView'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.issueTv, "method 'releaseCustomization'");
    // Kept so that unbind can remove the listener. The other views have no listener to detach.
    issueTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.releaseCustomization();
      }
    });
  }

  @Override
  public void unbind() {
    WatchRecyclingActivity target = this.target;
    // A repeated unbind fails here because the target was already nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.issueListView = null;
    target.smartRefreshLayout = null;
    target.imageView21 = null;
    target.imageView = null;

    // Removing the listener drops its reference to the activity before the view reference is
    // cleared.
    issueTvView.setOnClickListener(null);
    issueTvView = null;

    super.unbind();
  }
}
