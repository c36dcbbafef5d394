/*
 * ButterKnife binding for FillReportActivity: it looks up each @BindView field and routes the six
 * @OnClick views to the activity's single onClick, which switches on the view id. It keeps
 * references to the click views so that unbind can detach their listeners and clear every field.
 */
package com.quatavel.imb.ui.me.appraisal;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.tellevel.fastandrutils.widget.widget.RTextView;

import com.quatavel.imb.R;
import com.quatavel.imb.base.AppActivity_ViewBinding;
import com.quatavel.imb.tools.SettingView;

public class FillReportActivity_ViewBinding extends AppActivity_ViewBinding {
  /**
   * Set to null by unbind; a second unbind therefore throws.
   */
  private FillReportActivity target;

  /**
   * Kept only so unbind can remove the listeners it attached.
   */
  private View mailStateBtn01ClickView;
  private View mailStateBtn02ClickView;
  private View linearLayout01ClickView;
  private View linearLayout02ClickView;
  private View addOnePicClClickView;
  private View commitTvClickView;

  @UiThread
  public FillReportActivity_ViewBinding(FillReportActivity target) {
    // Uses the window's decor view as the root, so lookups search the whole window content.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FillReportActivity_ViewBinding(final FillReportActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    // Throws if a view with the id is missing or has the wrong type; the quoted text names the
    // field in that error.
    target.set01 = Utils.findRequiredViewAsType(source, R.id.set01, "field 'set01'", SettingView.class);
    target.imageView01 = Utils.findRequiredViewAsType(source, R.id.imageView01, "field 'imageView01'", ImageView.class);
    target.imageView02 = Utils.findRequiredViewAsType(source, R.id.imageView02, "field 'imageView02'", ImageView.class);
    target.addOneIv = Utils.findRequiredViewAsType(source, R.id.addOneIv, "field 'addOneIv'", ImageView.class);
    target.addPicRv = Utils.findRequiredViewAsType(source, R.id.addPicRv, "field 'addPicRv'", RecyclerView.class);
    target.set02 = Utils.findRequiredViewAsType(source, R.id.set02, "field 'set02'", SettingView.class);
    target.set03 = Utils.findRequiredViewAsType(source, R.id.set03, "field 'set03'", SettingView.class);
    target.addIdleWatchMainCloseImg = Utils.findRequiredViewAsType(source, R.id.addIdleWatchMainCloseImg, "field 'addIdleWatchMainCloseImg'", ImageView.class);
    // Both delivery buttons are a field and a click target, so each is found once, cast for the
    // field and then given a listener.
    view = Utils.findRequiredView(source, R.id.mailStateBtn01, "field 'mailStateBtn01' and method 'onClick'");
    target.mailStateBtn01 = Utils.castView(view, R.id.mailStateBtn01, "field 'mailStateBtn01'", RTextView.class);
    mailStateBtn01ClickView = view;
    // ButterKnife's debouncing listener ignores a repeat click that arrives too soon after the
    // last one, then forwards the click to target.onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.mailStateBtn02, "field 'mailStateBtn02' and method 'onClick'");
    target.mailStateBtn02 = Utils.castView(view, R.id.mailStateBtn02, "field 'mailStateBtn02'", RTextView.class);
    mailStateBtn02ClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The verdict rows, add-image area and submit button are click targets only and bind no field.
    view = Utils.findRequiredView(source, R.id.linearLayout01, "method 'onClick'");
    linearLayout01ClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.linearLayout02, "method 'onClick'");
    linearLayout02ClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.addOnePicCl, "method 'onClick'");
    addOnePicClClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.commitTv, "method 'onClick'");
    commitTvClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // Clearing target first makes any later unbind fail fast instead of touching the activity
    // again.
    FillReportActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.set01 = null;
    target.imageView01 = null;
    target.imageView02 = null;
    target.addOneIv = null;
    target.addPicRv = null;
    target.set02 = null;
    target.set03 = null;
    target.addIdleWatchMainCloseImg = null;
    target.mailStateBtn01 = null;
    target.mailStateBtn02 = null;

    // Each listener is removed before its view reference is dropped, so the views no longer call
    // into the activity.
    mailStateBtn01ClickView.setOnClickListener(null);
    mailStateBtn01ClickView = null;
    mailStateBtn02ClickView.setOnClickListener(null);
    mailStateBtn02ClickView = null;
    linearLayout01ClickView.setOnClickListener(null);
    linearLayout01ClickView = null;
    linearLayout02ClickView.setOnClickListener(null);
    linearLayout02ClickView = null;
    addOnePicClClickView.setOnClickListener(null);
    addOnePicClClickView = null;
    commitTvClickView.setOnClickListener(null);
    commitTvClickView = null;

    // The base binding releases its own bindings last.
    super.unbind();
  }
}
