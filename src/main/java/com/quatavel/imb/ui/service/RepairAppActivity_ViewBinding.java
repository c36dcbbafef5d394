/*
 * Binds the shop application form: two time fields, three picker images, set00, two ID-card images
 * and the setList rows. One shared debounced listener forwards clicks on nine views to onClick.
 * Lookups run in order and are all required, so a missing id stops construction at that point.
 * unbind nulls the fields, detaches the listener from every view held in clickViews, and then
 * unbinds the base class.
 */
package com.quatavel.imb.ui.service;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quatavel.imb.R;
import com.quatavel.imb.base.AppActivity_ViewBinding;
import com.quatavel.imb.tools.SettingView;

/**
 * Binds the shop application form and routes its clickable views to onClick. The raw id in the
 * activity's @OnClick list names no view of this layout and has no case in onClick, so it is not bound.
 */
public class RepairAppActivity_ViewBinding extends AppActivity_ViewBinding {
  private RepairAppActivity target;

  /**
   * Filled in the same order as ids; unbind walks it to remove the listeners.
   */
  private View[] clickViews;

  @UiThread
  public RepairAppActivity_ViewBinding(RepairAppActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RepairAppActivity_ViewBinding(final RepairAppActivity target, View source) {
    super(target, source);

    this.target = target;

    target.startTimeTv = Utils.findRequiredViewAsType(source, R.id.startTimeTv, "field 'startTimeTv'", TextView.class);
    target.endTimeTv = Utils.findRequiredViewAsType(source, R.id.endTimeTv, "field 'endTimeTv'", TextView.class);
    target.picker01 = Utils.findRequiredViewAsType(source, R.id.picker01, "field 'picker01'", ImageView.class);
    target.picker02 = Utils.findRequiredViewAsType(source, R.id.picker02, "field 'picker02'", ImageView.class);
    target.picker03 = Utils.findRequiredViewAsType(source, R.id.picker03, "field 'picker03'", ImageView.class);
    target.set00 = Utils.findRequiredViewAsType(source, R.id.set00, "field 'set00'", SettingView.class);
    target.idCardSImg = Utils.findRequiredViewAsType(source, R.id.idCardSImg, "field 'idCardSImg'", ImageView.class);
    target.idCardBImg = Utils.findRequiredViewAsType(source, R.id.idCardBImg, "field 'idCardBImg'", ImageView.class);
    // commitTv is bound only for its click and no field holds it; set04 is clickable and is also
    // the fourth entry of setList, while set00 is a field but is not in this click list.
    int[] ids = {R.id.startTimeTv, R.id.endTimeTv, R.id.commitTv, R.id.picker01, R.id.picker02, R.id.picker03,
        R.id.set04, R.id.idCardSImg, R.id.idCardBImg};
    DebouncingOnClickListener listener = new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    };
    clickViews = new View[ids.length];
    for (int i = 0; i < ids.length; i++) {
      clickViews[i] = Utils.findRequiredView(source, ids[i], "method 'onClick'");
      clickViews[i].setOnClickListener(listener);
    }
    // setList skips set07, so indices do not match the id numbers: get(3) is set04, get(6) is
    // set08 and get(8) is set10.
    target.setList = Utils.listFilteringNull(
        Utils.findRequiredViewAsType(source, R.id.set01, "field 'setList'", SettingView.class),
        Utils.findRequiredViewAsType(source, R.id.set02, "field 'setList'", SettingView.class),
        Utils.findRequiredViewAsType(source, R.id.set03, "field 'setList'", SettingView.class),
        Utils.findRequiredViewAsType(source, R.id.set04, "field 'setList'", SettingView.class),
        Utils.findRequiredViewAsType(source, R.id.set05, "field 'setList'", SettingView.class),
        Utils.findRequiredViewAsType(source, R.id.set06, "field 'setList'", SettingView.class),
        Utils.findRequiredViewAsType(source, R.id.set08, "field 'setList'", SettingView.class),
        Utils.findRequiredViewAsType(source, R.id.set09, "field 'setList'", SettingView.class),
        Utils.findRequiredViewAsType(source, R.id.set10, "field 'setList'", SettingView.class));
  }

  @Override
  @CallSuper
  public void unbind() {
    RepairAppActivity target = this.target;
    // A second call throws, because the first one nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.startTimeTv = null;
    target.endTimeTv = null;
    target.picker01 = null;
    target.picker02 = null;
    target.picker03 = null;
    target.set00 = null;
    target.idCardSImg = null;
    target.idCardBImg = null;
    target.setList = null;

    // All nine views have their listeners removed; the array is always full here, because
    // construction would have thrown otherwise.
    for (View view : clickViews) {
      view.setOnClickListener(null);
    }
    clickViews = null;

    super.unbind();
  }
}
