/*
 * Connects LoginPasswordActivity's fields and click handlers to the views of its layout, and
 * undoes this in unbind. The constructor finds each view by id in source and stores it in the
 * activity's field. For clickable views it also installs a debounced listener that passes the view
 * to click or forgetClick, where a switch on getId picks the action. Clickable views are kept in
 * fields here so unbind can remove their listeners. unbind may run only once, and the activity
 * fields are null afterwards.
 */
package com.quatavel.imb.ui.me.edit;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quatavel.imb.R;
import com.quatavel.imb.base.AppActivity_ViewBinding;
import com.quatavel.imb.tools.TimerTextView;

public class LoginPasswordActivity_ViewBinding extends AppActivity_ViewBinding {
  /**
   * The activity being bound. unbind sets it to null, and that is how a second unbind is detected.
   */
  private LoginPasswordActivity target;

  /**
   * Views that have listeners installed, kept so unbind can clear those listeners. commitTv and
   * forgetPswTv have no activity field and are held only here.
   */
  private View getCodeTvView;
  private View passwordShowImgView;
  private View oldPasswordShowImgView;
  private View newPasswordShowImgView;
  private View surePasswordShowImgView;
  private View commitTvView;
  private View forgetPswTvView;

  public LoginPasswordActivity_ViewBinding(LoginPasswordActivity target) {
    // For an activity, the window's decor view is the search root, so any id in the content layout
    // can be found.
    this(target, target.getWindow().getDecorView());
  }

  public LoginPasswordActivity_ViewBinding(final LoginPasswordActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    // findRequiredView throws if the id is missing from source, and castView throws if the view is
    // not a TimerTextView. A layout change therefore fails at bind time instead of leaving null
    // fields, and the description string only feeds those error messages.
    view = Utils.findRequiredView(source, R.id.getCodeTv, "field 'timerTv' and method 'click'");
    target.timerTv = Utils.castView(view, R.id.getCodeTv, "field 'timerTv'", TimerTextView.class);
    getCodeTvView = view;
    // DebouncingOnClickListener drops clicks that arrive before the current one has been handled,
    // so a quick double tap does not run click twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    target.changePswView = Utils.findRequiredView(source, R.id.changePswView, "field 'changePswView'");
    target.setPswView = Utils.findRequiredView(source, R.id.setPswView, "field 'setPswView'");
    view = Utils.findRequiredView(source, R.id.passwordShowImg, "field 'passwordShowImg' and method 'click'");
    target.passwordShowImg = Utils.castView(view, R.id.passwordShowImg, "field 'passwordShowImg'", ImageView.class);
    passwordShowImgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    target.passwordEt = Utils.findRequiredViewAsType(source, R.id.passwordEt, "field 'passwordEt'", EditText.class);
    target.codeEt = Utils.findRequiredViewAsType(source, R.id.codeEt, "field 'codeEt'", EditText.class);
    target.oldPasswordEt = Utils.findRequiredViewAsType(source, R.id.oldPasswordEt, "field 'oldPasswordEt'", EditText.class);
    view = Utils.findRequiredView(source, R.id.oldPasswordShowImg, "field 'oldPasswordShowImg' and method 'forgetClick'");
    target.oldPasswordShowImg = Utils.castView(view, R.id.oldPasswordShowImg, "field 'oldPasswordShowImg'", ImageView.class);
    oldPasswordShowImgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.forgetClick(p0);
      }
    });
    target.newPasswordEt = Utils.findRequiredViewAsType(source, R.id.newPasswordEt, "field 'newPasswordEt'", EditText.class);
    view = Utils.findRequiredView(source, R.id.newPasswordShowImg, "field 'newPasswordShowImg' and method 'forgetClick'");
    target.newPasswordShowImg = Utils.castView(view, R.id.newPasswordShowImg, "field 'newPasswordShowImg'", ImageView.class);
    newPasswordShowImgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.forgetClick(p0);
      }
    });
    target.surePasswordEt = Utils.findRequiredViewAsType(source, R.id.surePasswordEt, "field 'surePasswordEt'", EditText.class);
    view = Utils.findRequiredView(source, R.id.surePasswordShowImg, "field 'surePasswordShowImg' and method 'forgetClick'");
    target.surePasswordShowImg = Utils.castView(view, R.id.surePasswordShowImg, "field 'surePasswordShowImg'", ImageView.class);
    surePasswordShowImgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.forgetClick(p0);
      }
    });
    // commitTv and forgetPswTv only trigger methods and are not stored on the activity.
    view = Utils.findRequiredView(source, R.id.commitTv, "method 'click'");
    commitTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.forgetPswTv, "method 'forgetClick'");
    forgetPswTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.forgetClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    LoginPasswordActivity target = this.target;
    // target is cleared first, so any later unbind throws instead of working on fields that are
    // already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.timerTv = null;
    target.changePswView = null;
    target.setPswView = null;
    target.passwordShowImg = null;
    target.passwordEt = null;
    target.codeEt = null;
    target.oldPasswordEt = null;
    target.oldPasswordShowImg = null;
    target.newPasswordEt = null;
    target.newPasswordShowImg = null;
    target.surePasswordEt = null;
    target.surePasswordShowImg = null;

    // Removing the listeners drops the anonymous classes' references to target, so the views no
    // longer keep the activity reachable.
    getCodeTvView.setOnClickListener(null);
    getCodeTvView = null;
    passwordShowImgView.setOnClickListener(null);
    passwordShowImgView = null;
    oldPasswordShowImgView.setOnClickListener(null);
    oldPasswordShowImgView = null;
    newPasswordShowImgView.setOnClickListener(null);
    newPasswordShowImgView = null;
    surePasswordShowImgView.setOnClickListener(null);
    surePasswordShowImgView = null;
    commitTvView.setOnClickListener(null);
    commitTvView = null;
    forgetPswTvView.setOnClickListener(null);
    forgetPswTvView = null;

    // The base binding clears its own fields last, after this class has cleared its own.
    super.unbind();
  }
}
