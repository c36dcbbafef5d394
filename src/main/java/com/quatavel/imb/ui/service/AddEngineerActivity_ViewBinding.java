/*
 * Binds the add-engineer screen's views to fields of an AddEngineerActivity and sends taps on the
 * picker image and the commit view to its onClick. The base AppActivity_ViewBinding is built first
 * and unbound last, so its bindings wrap the ones made here. unbind may run only once.
 */
package com.quatavel.imb.ui.service;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quatavel.imb.R;
import com.quatavel.imb.base.AppActivity_ViewBinding;
import com.quatavel.imb.tools.SettingView;

public class AddEngineerActivity_ViewBinding extends AppActivity_ViewBinding {
  /**
   * Holds the activity until unbind; null afterwards marks the bindings as cleared.
   */
  private AddEngineerActivity target;

  /**
   * Kept so unbind can detach the picker's click listener.
   */
  private View picker01View;

  private View commitTvView;

  public AddEngineerActivity_ViewBinding(AddEngineerActivity target) {
    // Uses the window's decor view as the search root, so every view in the activity's content can
    // be found.
    this(target, target.getWindow().getDecorView());
  }

  public AddEngineerActivity_ViewBinding(final AddEngineerActivity target, View source) {
    super(target, source);

    this.target = target;

    target.qualificateTv = Utils.findRequiredViewAsType(source, R.id.qualificateTv, "field 'qualificateTv'", EditText.class);
    View view;
    // The picker is looked up once and used twice: stored in the field and given a click listener.
    // The description names both uses so a missing id reports both.
    target.picker01 = Utils.castView(view = Utils.findRequiredView(source, R.id.picker01, "field 'picker01' and method 'onClick'"), R.id.picker01, "field 'picker01'", ImageView.class);
    picker01View = view;
    // The debouncing listener collapses rapid repeated taps, so onClick runs once for them.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    target.set00 = Utils.findRequiredViewAsType(source, R.id.set00, "field 'set00'", SettingView.class);
    // commitTv gets only a click handler and no field. Its view is kept solely so unbind can
    // remove the listener.
    view = Utils.findRequiredView(source, R.id.commitTv, "method 'onClick'");
    commitTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    // set01 and set02 are gathered into one list field in that order.
    target.setList = Utils.listFilteringNull(
        Utils.findRequiredViewAsType(source, R.id.set01, "field 'setList'", SettingView.class),
        Utils.findRequiredViewAsType(source, R.id.set02, "field 'setList'", SettingView.class));
  }

  @Override
  public void unbind() {
    AddEngineerActivity target = this.target;
    // A second unbind throws here instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.qualificateTv = null;
    target.picker01 = null;
    target.set00 = null;
    target.setList = null;

    // Removing the listeners stops the views from holding the activity through them.
    picker01View.setOnClickListener(null);
    picker01View = null;
    commitTvView.setOnClickListener(null);
    commitTvView = null;

    super.unbind();
  }
}
