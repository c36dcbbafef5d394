/*
 * ButterKnife binding for MyAppraisalActivity: it finds the two images, stores them in the
 * activity's fields and sends their clicks to onClikc. unbind reverses this by clearing the fields
 * and detaching both listeners.
 */
package com.quatavel.imb.ui.me.appraisal;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.UiThread;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quatavel.imb.R;
import com.quatavel.imb.base.AppActivity_ViewBinding;

public class MyAppraisalActivity_ViewBinding extends AppActivity_ViewBinding {
  private MyAppraisalActivity target;

  private View inkindIvClickView;
  private View onlineIvClickView;

  @UiThread
  public MyAppraisalActivity_ViewBinding(MyAppraisalActivity target) {
    // Binds against the window's decor view, so the ids are searched across the whole window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyAppraisalActivity_ViewBinding(final MyAppraisalActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    // Throws if either image is missing from the layout; the quoted text names the field and
    // method in that error.
    view = Utils.findRequiredView(source, R.id.inkindIv, "field 'inkindIv' and method 'onClikc'");
    target.inkindIv = Utils.castView(view, R.id.inkindIv, "field 'inkindIv'", ImageView.class);
    inkindIvClickView = view;
    // The debouncing listener filters out a rapid repeat click before forwarding it to onClikc.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClikc(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.onlineIv, "field 'onlineIv' and method 'onClikc'");
    target.onlineIv = Utils.castView(view, R.id.onlineIv, "field 'onlineIv'", ImageView.class);
    onlineIvClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClikc(p0);
      }
    });
  }

  @Override
  public void unbind() {
    MyAppraisalActivity target = this.target;
    // A second unbind throws, because the first has already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.inkindIv = null;
    target.onlineIv = null;

    // Listeners are removed before the references are dropped, so the images stop calling into the
    // activity.
    inkindIvClickView.setOnClickListener(null);
    inkindIvClickView = null;
    onlineIvClickView.setOnClickListener(null);
    onlineIvClickView = null;

    super.unbind();
  }
}
