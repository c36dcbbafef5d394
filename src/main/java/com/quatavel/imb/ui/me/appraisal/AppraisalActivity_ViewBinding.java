/*
 * Binds AppraisalActivity's views and clicks. The search field, search button, result image,
 * certified area and three thumbnails are looked up in the given root and stored in the activity's
 * fields. Clicks on the button, result image, thumbnails and shareIv all go to the activity's
 * single onClick, which branches on the view id. unbind clears every field and listener and can
 * run only once per binding.
 */
package com.quatavel.imb.ui.me.appraisal;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quatavel.imb.R;
import com.quatavel.imb.base.AppActivity_ViewBinding;

public class AppraisalActivity_ViewBinding extends AppActivity_ViewBinding {
  /**
   * Non-null while bound; unbind nulls it first and treats a null as a second call.
   */
  private AppraisalActivity target;

  /**
   * Views kept only so unbind can remove each click listener.
   */
  private View searchTvView;

  private View searchResultIvView;

  private View imageView01View;

  private View imageView02View;

  private View imageView03View;

  private View shareIvView;

  public AppraisalActivity_ViewBinding(AppraisalActivity target) {
    // The one-argument form searches the window's decor view for the ids.
    this(target, target.getWindow().getDecorView());
  }

  public AppraisalActivity_ViewBinding(final AppraisalActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    // searchContentEt is bound without a listener. Every findRequired lookup throws if its id is
    // absent from the searched views.
    target.searchContentEt = Utils.findRequiredViewAsType(source, R.id.searchContentEt, "field 'searchContentEt'", EditText.class);
    view = Utils.findRequiredView(source, R.id.searchTv, "field 'searchTv' and method 'onClick'");
    target.searchTv = Utils.castView(view, R.id.searchTv, "field 'searchTv'", TextView.class);
    searchTvView = view;
    // The debouncing listener passes one click and drops another arriving too soon after it, so a
    // fast double tap on search reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.searchResultIv, "field 'searchResultIv' and method 'onClick'");
    target.searchResultIv = Utils.castView(view, R.id.searchResultIv, "field 'searchResultIv'", ImageView.class);
    searchResultIvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // certifiedRl is stored as a plain View with no cast check; the activity only changes its
    // visibility.
    target.certifiedRl = Utils.findRequiredView(source, R.id.certifiedRl, "field 'certifiedRl'");
    view = Utils.findRequiredView(source, R.id.imageView01, "field 'imageView01' and method 'onClick'");
    target.imageView01 = Utils.castView(view, R.id.imageView01, "field 'imageView01'", ImageView.class);
    imageView01View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.imageView02, "field 'imageView02' and method 'onClick'");
    target.imageView02 = Utils.castView(view, R.id.imageView02, "field 'imageView02'", ImageView.class);
    imageView02View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.imageView03, "field 'imageView03' and method 'onClick'");
    target.imageView03 = Utils.castView(view, R.id.imageView03, "field 'imageView03'", ImageView.class);
    imageView03View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // shareIv gets a listener but no field in the activity.
    view = Utils.findRequiredView(source, R.id.shareIv, "method 'onClick'");
    shareIvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    AppraisalActivity target = this.target;
    // Calling unbind twice throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this, activity code that reads these fields gets null.
    target.searchContentEt = null;
    target.searchTv = null;
    target.searchResultIv = null;
    target.certifiedRl = null;
    target.imageView01 = null;
    target.imageView02 = null;
    target.imageView03 = null;

    searchTvView.setOnClickListener(null);
    searchTvView = null;
    searchResultIvView.setOnClickListener(null);
    searchResultIvView = null;
    imageView01View.setOnClickListener(null);
    imageView01View = null;
    imageView02View.setOnClickListener(null);
    imageView02View = null;
    imageView03View.setOnClickListener(null);
    imageView03View = null;
    shareIvView.setOnClickListener(null);
    shareIvView = null;

    // Parent bindings are released last.
    super.unbind();
  }
}
