/*
 * Connects ImproveIDCardActivity's bound fields and its click handler to views. The constructor
 * finds the two SettingViews, the save view and both ID card images in source and stores them on
 * the target. Clicks on save and on both images go to click(View). unbind undoes all of this and
 * may run only once.
 */
package com.quatavel.imb.ui.me.edit;

import android.view.View;
import android.widget.ImageView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quatavel.imb.R;
import com.quatavel.imb.base.AppActivity_ViewBinding;
import com.quatavel.imb.tools.SettingView;

public class ImproveIDCardActivity_ViewBinding extends AppActivity_ViewBinding {
  private ImproveIDCardActivity target;

  private View saveTvBound;
  private View idCardSImgBound;
  private View idCardBImgBound;

  public ImproveIDCardActivity_ViewBinding(ImproveIDCardActivity target) {
    // Uses the window's decor view as the root, so the activity's content must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public ImproveIDCardActivity_ViewBinding(final ImproveIDCardActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    target.idCardNameSv = Utils.findRequiredViewAsType(source, R.id.idCardNameSv, "field 'idCardNameSv'", SettingView.class);
    target.idCardNumSv = Utils.findRequiredViewAsType(source, R.id.idCardNumSv, "field 'idCardNumSv'", SettingView.class);
    view = Utils.findRequiredView(source, R.id.saveTv, "field 'saveTv' and method 'click'");
    target.saveTv = view;
    saveTvBound = view;
    // ButterKnife's DebouncingOnClickListener ignores a click that arrives before the re-enable it
    // posts to the main thread has run.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.idCardSImg, "field 'idCardSImg' and method 'click'");
    // castView throws if the found view is not an ImageView and names the field in its message.
    target.idCardSImg = Utils.castView(view, R.id.idCardSImg, "field 'idCardSImg'", ImageView.class);
    idCardSImgBound = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.idCardBImg, "field 'idCardBImg' and method 'click'");
    target.idCardBImg = Utils.castView(view, R.id.idCardBImg, "field 'idCardBImg'", ImageView.class);
    idCardBImgBound = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ImproveIDCardActivity target = this.target;
    // A second unbind finds target null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.idCardNameSv = null;
    target.idCardNumSv = null;
    target.saveTv = null;
    target.idCardSImg = null;
    target.idCardBImg = null;

    // Listeners are removed through the stored views, because the target's fields are already null
    // at this point.
    saveTvBound.setOnClickListener(null);
    saveTvBound = null;
    idCardSImgBound.setOnClickListener(null);
    idCardSImgBound = null;
    idCardBImgBound.setOnClickListener(null);
    idCardBImgBound = null;

    // Base bindings are cleared after this class's own.
    super.unbind();
  }
}
