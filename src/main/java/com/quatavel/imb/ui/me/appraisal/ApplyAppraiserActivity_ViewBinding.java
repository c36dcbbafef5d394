/*
 * Binds ApplyAppraiserActivity's views and clicks. It looks up each view in the given root, casts
 * it into the activity's field, and routes clicks on the two photo views, the institution row and
 * commitTv to the activity's onClick. unbind undoes this by clearing the fields and detaching the
 * listeners, and it may run only once.
 */
package com.quatavel.imb.ui.me.appraisal;

import android.view.View;
import android.widget.ImageView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quatavel.imb.R;
import com.quatavel.imb.base.AppActivity_ViewBinding;
import com.quatavel.imb.tools.SettingView;

public class ApplyAppraiserActivity_ViewBinding extends AppActivity_ViewBinding {
  /**
   * Set while bound; unbind nulls it, and a null here marks the binding as already released.
   */
  private ApplyAppraiserActivity target;

  /**
   * Views kept only so unbind can detach their click listeners.
   */
  private View idMechanismSvView;

  private View idCardSImgView;

  private View idCardBImgView;

  private View commitTvView;

  public ApplyAppraiserActivity_ViewBinding(ApplyAppraiserActivity target) {
    // Without an explicit root, the window's decor view is searched, so the views must already be
    // inside that window's content.
    this(target, target.getWindow().getDecorView());
  }

  public ApplyAppraiserActivity_ViewBinding(final ApplyAppraiserActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    // The findRequired lookups throw if an id is absent from the searched views, so every bound id
    // has to exist in the activity's layout.
    target.idCardNameSv = Utils.findRequiredViewAsType(source, R.id.idCardNameSv, "field 'idCardNameSv'", SettingView.class);
    target.idCardNumSv = Utils.findRequiredViewAsType(source, R.id.idCardNumSv, "field 'idCardNumSv'", SettingView.class);
    view = Utils.findRequiredView(source, R.id.idMechanismSv, "field 'idMechanismSv' and method 'onClick'");
    target.idMechanismSv = Utils.castView(view, R.id.idMechanismSv, "field 'idMechanismSv'", SettingView.class);
    idMechanismSvView = view;
    // DebouncingOnClickListener drops a click that follows another too closely, so a fast double
    // tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.idCardSImg, "field 'idCardSImg' and method 'onClick'");
    target.idCardSImg = Utils.castView(view, R.id.idCardSImg, "field 'idCardSImg'", ImageView.class);
    idCardSImgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.idCardBImg, "field 'idCardBImg' and method 'onClick'");
    target.idCardBImg = Utils.castView(view, R.id.idCardBImg, "field 'idCardBImg'", ImageView.class);
    idCardBImgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // commitTv has no field in the activity; only its listener is attached.
    view = Utils.findRequiredView(source, R.id.commitTv, "method 'onClick'");
    commitTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ApplyAppraiserActivity target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.idCardNameSv = null;
    target.idCardNumSv = null;
    target.idMechanismSv = null;
    target.idCardSImg = null;
    target.idCardBImg = null;

    idMechanismSvView.setOnClickListener(null);
    idMechanismSvView = null;
    idCardSImgView.setOnClickListener(null);
    idCardSImgView = null;
    idCardBImgView.setOnClickListener(null);
    idCardBImgView = null;
    commitTvView.setOnClickListener(null);
    commitTvView = null;

    // The parent binding releases its own views after this class's are cleared.
    super.unbind();
  }
}
