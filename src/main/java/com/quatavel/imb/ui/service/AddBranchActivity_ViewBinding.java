/*
 * Binds AddBranchActivity's time labels, picture view and four SettingView rows to its fields, and
 * routes clicks on five views to its single onClick, which switches on the view id. Views that are
 * both fields and click targets are cast to their declared type when found. commit and set02 only
 * get listeners. unbind clears the fields, detaches each listener through the private references,
 * and throws if called a second time.
 */
package com.quatavel.imb.ui.service;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quatavel.imb.R;
import com.quatavel.imb.base.AppActivity_ViewBinding;
import com.quatavel.imb.tools.SettingView;

public class AddBranchActivity_ViewBinding extends AppActivity_ViewBinding {
  /**
   * Nulled by unbind; a null value marks the bindings as already cleared.
   */
  private AddBranchActivity target;

  private View startTimeTvBound;

  private View endTimeTvBound;

  private View picker01Bound;

  private View commitTvBound;

  private View set02Bound;

  public AddBranchActivity_ViewBinding(AddBranchActivity target) {
    // Binds against the window's decor view, so every view in the activity's hierarchy can be
    // found by id.
    this(target, target.getWindow().getDecorView());
  }

  public AddBranchActivity_ViewBinding(final AddBranchActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.startTimeTv, "field 'startTimeTv' and method 'onClick'");
    // castView throws if the view with this id is not a TextView, so a layout mismatch fails here
    // instead of at first use.
    target.startTimeTv = Utils.castView(view, R.id.startTimeTv, "field 'startTimeTv'", TextView.class);
    startTimeTvBound = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.endTimeTv, "field 'endTimeTv' and method 'onClick'");
    target.endTimeTv = Utils.castView(view, R.id.endTimeTv, "field 'endTimeTv'", TextView.class);
    endTimeTvBound = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.picker01, "field 'picker01' and method 'onClick'");
    target.picker01 = Utils.castView(view, R.id.picker01, "field 'picker01'", ImageView.class);
    picker01Bound = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // commitTv has no field on the activity; this reference exists only so unbind can remove its
    // listener.
    view = Utils.findRequiredView(source, R.id.commitTv, "method 'onClick'");
    commitTvBound = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // set02 is both a click target and entry 1 of setList; its listener is attached here and its
    // list slot is filled below.
    view = Utils.findRequiredView(source, R.id.set02, "method 'onClick'");
    set02Bound = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The order set01 to set04 gives the indices the activity relies on: 0 name, 1 region, 2
    // address, 3 phone.
    target.setList = Utils.listFilteringNull(Utils.findRequiredViewAsType(source, R.id.set01, "field 'setList'", SettingView.class), Utils.findRequiredViewAsType(source, R.id.set02, "field 'setList'", SettingView.class), Utils.findRequiredViewAsType(source, R.id.set03, "field 'setList'", SettingView.class), Utils.findRequiredViewAsType(source, R.id.set04, "field 'setList'", SettingView.class));
  }

  @Override
  public void unbind() {
    AddBranchActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.startTimeTv = null;
    target.endTimeTv = null;
    target.picker01 = null;
    target.setList = null;

    // Listeners go through the private references because commitTv and set02 have no cleared field
    // to reach them by.
    startTimeTvBound.setOnClickListener(null);
    startTimeTvBound = null;
    endTimeTvBound.setOnClickListener(null);
    endTimeTvBound = null;
    picker01Bound.setOnClickListener(null);
    picker01Bound = null;
    commitTvBound.setOnClickListener(null);
    commitTvBound = null;
    set02Bound.setOnClickListener(null);
    set02Bound = null;

    super.unbind();
  }
}
