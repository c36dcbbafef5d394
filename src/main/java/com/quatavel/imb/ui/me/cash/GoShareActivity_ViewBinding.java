/*
 * Binds GoShareActivity's image and scroll views to its fields by id and routes debounced taps on
 * the share view to share(). The fields are set after the base binding runs and cleared in unbind,
 * which throws if it is called again.
 */
package com.quatavel.imb.ui.me.cash;

import android.view.View;
import android.widget.ImageView;
import android.widget.ScrollView;

import androidx.annotation.UiThread;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quatavel.imb.R;
import com.quatavel.imb.base.AppActivity_ViewBinding;

public class GoShareActivity_ViewBinding extends AppActivity_ViewBinding {
  private GoShareActivity target;

  /**
   * Held only so that unbind can remove its click listener.
   */
  private View shareTv;

  @UiThread
  public GoShareActivity_ViewBinding(GoShareActivity target) {
    // Without a source view, the window's decor view is searched.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GoShareActivity_ViewBinding(final GoShareActivity target, View source) {
    super(target, source);

    this.target = target;

    target.shareIv = Utils.findRequiredViewAsType(source, R.id.shareIv, "field 'shareIv'", ImageView.class);
    target.dropIv = Utils.findRequiredViewAsType(source, R.id.dropIv, "field 'dropIv'", ImageView.class);
    target.scroll = Utils.findRequiredViewAsType(source, R.id.scroll, "field 'scroll'", ScrollView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.shareTv, "method 'share'");
    shareTv = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.share();
      }
    });
  }

  @Override
  public void unbind() {
    GoShareActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.shareIv = null;
    target.dropIv = null;
    target.scroll = null;

    // Detaching the listener drops the handler's reference to the activity before the base class
    // unbinds.
    shareTv.setOnClickListener(null);
    shareTv = null;

    super.unbind();
  }
}
