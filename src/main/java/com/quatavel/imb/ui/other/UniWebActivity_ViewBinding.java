/*
 * Binds the webView field of UniWebActivity to the view with id webView as a ProgressWebView, and
 * releases it on unbind. The decor view is used when no source is given, and a missing or wrongly
 * typed view makes binding fail at once. After the first unbind target is null, so a second call
 * throws IllegalStateException.
 */
package com.quatavel.imb.ui.other;

import android.view.View;

import butterknife.internal.Utils;

import com.quatavel.imb.R;
import com.quatavel.imb.base.AppActivity_ViewBinding;
import com.quatavel.imb.tools.ProgressWebView;

public class UniWebActivity_ViewBinding extends AppActivity_ViewBinding {
  private UniWebActivity target;

  public UniWebActivity_ViewBinding(UniWebActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public UniWebActivity_ViewBinding(UniWebActivity target, View source) {
    super(target, source);

    this.target = target;

    target.webView = Utils.findRequiredViewAsType(source, R.id.webView, "field 'webView'", ProgressWebView.class);
  }

  @Override
  public void unbind() {
    UniWebActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.webView = null;

    super.unbind();
  }
}
