/*
 * Binds the organization list, its refresh layout and the action button of the repair chooser
 * screen to the activity's fields. The base activity binding runs first, and unbind clears these
 * three fields before the base unbinds.
 */
package com.quatavel.imb.ui.service;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.Utils;

import cn.tellevel.fastandrutils.widget.widget.RTextView;

import com.quatavel.imb.R;
import com.quatavel.imb.base.AppActivity_ViewBinding;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class ChooseRepairActivity_ViewBinding extends AppActivity_ViewBinding {
  private ChooseRepairActivity target;

  @UiThread
  public ChooseRepairActivity_ViewBinding(ChooseRepairActivity target) {
    // Uses the window's decor view as the search root, so the ids are looked up across the whole
    // activity content.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ChooseRepairActivity_ViewBinding(ChooseRepairActivity target, View source) {
    // The base binding runs first so fields declared in the base activity are filled before this
    // class's own.
    super(target, source);

    this.target = target;

    target.chooseRepairRv = Utils.findRequiredViewAsType(source, R.id.chooseRepairRv, "field 'chooseRepairRv'", RecyclerView.class);
    target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smartRefreshLayout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
    target.appRepairTv = Utils.findRequiredViewAsType(source, R.id.appRepairTv, "field 'appRepairTv'", RTextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ChooseRepairActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.chooseRepairRv = null;
    target.smartRefreshLayout = null;
    target.appRepairTv = null;

    // The base class unbinds last, after this screen's fields are nulled.
    super.unbind();
  }
}
