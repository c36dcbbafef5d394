/*
 * Finds the ProgressWebView by id in the activity window and stores it in
 * UserAgreementActivity.webView. On unbind it nulls that field before the base binding is
 * released.
 */
package com.quatavel.imb.ui.other;

import android.view.View;

import butterknife.internal.Utils;

import com.quatavel.imb.R;
import com.quatavel.imb.base.AppActivity_ViewBinding;
import com.quatavel.imb.tools.ProgressWebView;

/**
 * Binds the agreement page's web view into the activity's field.
 */
public class UserAgreementActivity_ViewBinding extends AppActivity_ViewBinding {
  private UserAgreementActivity target;

  public UserAgreementActivity_ViewBinding(UserAgreementActivity target) {
    // The decor view root lets the lookup reach any view in the window.
    this(target, target.getWindow().getDecorView());
  }

  public UserAgreementActivity_ViewBinding(UserAgreementActivity target, View source) {
    super(target, source);

    this.target = target;

    target.webView = Utils.findRequiredViewAsType(source, R.id.webView, "field 'webView'", ProgressWebView.class);
  }

  @Override
  public void unbind() {
    UserAgreementActivity target = this.target;
    // unbind works only once: the nulled target makes a second call throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.webView = null;

    super.unbind();
  }
}
