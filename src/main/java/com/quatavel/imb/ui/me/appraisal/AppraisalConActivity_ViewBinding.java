/*
 * Ties AppraisalConActivity's bound fields and its onClick handler to the views of its layout, and
 * undoes that in unbind. The constructor looks up each view by id and assigns it to the target's
 * field. It also routes clicks on the three option rows and the commit button through debouncing
 * listeners to target.onClick. It keeps those four views so unbind can remove their listeners.
 * unbind clears target first, so a second call throws instead of clearing twice.
 */
package com.quatavel.imb.ui.me.appraisal;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quatavel.imb.R;
import com.quatavel.imb.base.AppActivity_ViewBinding;

public class AppraisalConActivity_ViewBinding extends AppActivity_ViewBinding {
  private AppraisalConActivity target;

  private View linearLayout01View;
  private View linearLayout02View;
  private View linearLayout03View;
  private View commitTvView;

  public AppraisalConActivity_ViewBinding(AppraisalConActivity target) {
    // The window's decor view is used as the root for every id lookup.
    this(target, target.getWindow().getDecorView());
  }

  public AppraisalConActivity_ViewBinding(final AppraisalConActivity target, View source) {
    // The superclass binds AppActivity's own views before this class binds the screen's fields.
    super(target, source);

    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is absent or the view has another type, and the
    // quoted text names the field in that error.
    target.appraiserHeadIv = Utils.findRequiredViewAsType(source, R.id.appraiserHeadIv, "field 'appraiserHeadIv'", ImageView.class);
    target.appraiserNameTv = Utils.findRequiredViewAsType(source, R.id.appraiserNameTv, "field 'appraiserNameTv'", TextView.class);
    target.timeTv = Utils.findRequiredViewAsType(source, R.id.timeTv, "field 'timeTv'", TextView.class);
    target.resultContentTv = Utils.findRequiredViewAsType(source, R.id.resultContentTv, "field 'resultContentTv'", TextView.class);
    target.imageView01 = Utils.findRequiredViewAsType(source, R.id.imageView01, "field 'imageView01'", ImageView.class);
    target.imageView02 = Utils.findRequiredViewAsType(source, R.id.imageView02, "field 'imageView02'", ImageView.class);
    target.imageView03 = Utils.findRequiredViewAsType(source, R.id.imageView03, "field 'imageView03'", ImageView.class);
    // DebouncingOnClickListener ignores further clicks until the main thread's queue has run
    // again, so a quick double tap on commit calls onClick once.
    view = Utils.findRequiredView(source, R.id.linearLayout01, "method 'onClick'");
    linearLayout01View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.linearLayout02, "method 'onClick'");
    linearLayout02View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.linearLayout03, "method 'onClick'");
    linearLayout03View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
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
    // A local copy is kept because the field is set to null before the target's views are cleared.
    AppraisalConActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.appraiserHeadIv = null;
    target.appraiserNameTv = null;
    target.timeTv = null;
    target.resultContentTv = null;
    target.imageView01 = null;
    target.imageView02 = null;
    target.imageView03 = null;

    // Removing the listeners stops these views from holding a reference to the activity through
    // the anonymous classes.
    linearLayout01View.setOnClickListener(null);
    linearLayout01View = null;
    linearLayout02View.setOnClickListener(null);
    linearLayout02View = null;
    linearLayout03View.setOnClickListener(null);
    linearLayout03View = null;
    commitTvView.setOnClickListener(null);
    commitTvView = null;

    // The superclass unbinds last, after this class has cleared its own fields.
    super.unbind();
  }
}
