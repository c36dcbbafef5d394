/*
 * Wires AddAgencyActivity to its layout. Each annotated view is looked up by id, cast to its field
 * type and stored on the target. The clickable views get a DebouncingOnClickListener that forwards
 * to target.onClick, and they are also kept in fields so unbind can detach those listeners. unbind
 * then clears the target's fields and hands off to the base binding.
 */
package com.quatavel.imb.ui.brand;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quatavel.imb.R;
import com.quatavel.imb.base.AppActivity_ViewBinding;
import com.quatavel.imb.tools.SettingView;

public class AddAgencyActivity_ViewBinding extends AppActivity_ViewBinding {
  private AddAgencyActivity target;

  private View startTimeTvView;
  private View endTimeTvView;
  private View picker01View;
  private View commitTvView;
  private View set03View;

  public AddAgencyActivity_ViewBinding(AddAgencyActivity target) {
    // Uses the window's decor view as the root for every lookup.
    this(target, target.getWindow().getDecorView());
  }

  public AddAgencyActivity_ViewBinding(final AddAgencyActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    // findRequiredView throws with the given description if the id is missing from the layout, so
    // a missing view fails at bind time rather than on first use.
    view = Utils.findRequiredView(source, R.id.startTimeTv, "field 'startTimeTv' and method 'onClick'");
    target.startTimeTv = Utils.castView(view, R.id.startTimeTv, "field 'startTimeTv'", TextView.class);
    startTimeTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.endTimeTv, "field 'endTimeTv' and method 'onClick'");
    target.endTimeTv = Utils.castView(view, R.id.endTimeTv, "field 'endTimeTv'", TextView.class);
    endTimeTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.picker01, "field 'picker01' and method 'onClick'");
    target.picker01 = Utils.castView(view, R.id.picker01, "field 'picker01'", ImageView.class);
    picker01View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // commitTv has no field on the activity; only its listener is attached, and the view is kept
    // so unbind can detach it.
    view = Utils.findRequiredView(source, R.id.commitTv, "method 'onClick'");
    commitTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // set03 is bound twice: here for clicks and below as the third element of setList.
    view = Utils.findRequiredView(source, R.id.set03, "method 'onClick'");
    set03View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The order set01 to set04 fixes indices 0 to 3, which the activity reads as name, phone,
    // address and address detail.
    target.setList = Utils.listFilteringNull(
        Utils.findRequiredViewAsType(source, R.id.set01, "field 'setList'", SettingView.class), 
        Utils.findRequiredViewAsType(source, R.id.set02, "field 'setList'", SettingView.class), 
        Utils.findRequiredViewAsType(source, R.id.set03, "field 'setList'", SettingView.class), 
        Utils.findRequiredViewAsType(source, R.id.set04, "field 'setList'", SettingView.class));
  }

  @Override
  public void unbind() {
    AddAgencyActivity target = this.target;
    // A second unbind throws, because target is nulled on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.startTimeTv = null;
    target.endTimeTv = null;
    target.picker01 = null;
    target.setList = null;

    // Listeners are removed so these views no longer reference the activity.
    startTimeTvView.setOnClickListener(null);
    startTimeTvView = null;
    endTimeTvView.setOnClickListener(null);
    endTimeTvView = null;
    picker01View.setOnClickListener(null);
    picker01View = null;
    commitTvView.setOnClickListener(null);
    commitTvView = null;
    set03View.setOnClickListener(null);
    set03View = null;

    super.unbind();
  }
}
