/*
 * Binds the order form's scroll view, list and commit row. The commit row and the four createOrder
 * rows share one debounced listener that forwards the clicked view to onClick. The same four row
 * ids are looked up again, typed as SettingView, to fill settingViews. unbind clears the fields
 * and detaches the listener from every view it was set on.
 */
package com.quatavel.imb.ui.service;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quatavel.imb.R;
import com.quatavel.imb.base.AppActivity_ViewBinding;
import com.quatavel.imb.tools.SettingView;

/**
 * Binds the repair order form; the commit row and the four setting rows route clicks to onClick.
 */
public class CreateOrderActivity_ViewBinding extends AppActivity_ViewBinding {
  private CreateOrderActivity target;

  /**
   * Filled in step with ids in the constructor; kept so unbind can remove the listener from each
   * view.
   */
  private View[] clickViews;

  @UiThread
  public CreateOrderActivity_ViewBinding(CreateOrderActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CreateOrderActivity_ViewBinding(final CreateOrderActivity target, View source) {
    super(target, source);

    this.target = target;

    target.mainScrollView = Utils.findRequiredViewAsType(source, R.id.mainScrollView, "field 'mainScrollView'", ScrollView.class);
    target.createOrederRv = Utils.findRequiredViewAsType(source, R.id.createOrederRv, "field 'createOrederRv'", RecyclerView.class);
    target.commitLl = Utils.findRequiredViewAsType(source, R.id.commitLl, "field 'commitLl'", LinearLayout.class);
    // commitLl appears here as well as in the field lookup above, so the same view is both a field
    // and a click source.
    int[] ids = {R.id.commitLl, R.id.createOrder00, R.id.createOrder01, R.id.createOrder02, R.id.createOrder03};
    // One listener instance serves all five views; onClick tells them apart by the view it
    // receives.
    DebouncingOnClickListener listener = new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    };
    clickViews = new View[ids.length];
    for (int i = 0; i < ids.length; i++) {
      // Each lookup is required; a missing id throws during construction, and the later entries
      // are never bound.
      clickViews[i] = Utils.findRequiredView(source, ids[i], "method 'onClick'");
      clickViews[i].setOnClickListener(listener);
    }
    // settingViews indices 0 to 3 correspond to createOrder00 to createOrder03.
    target.settingViews = Utils.listFilteringNull(
        Utils.findRequiredViewAsType(source, R.id.createOrder00, "field 'settingViews'", SettingView.class),
        Utils.findRequiredViewAsType(source, R.id.createOrder01, "field 'settingViews'", SettingView.class),
        Utils.findRequiredViewAsType(source, R.id.createOrder02, "field 'settingViews'", SettingView.class),
        Utils.findRequiredViewAsType(source, R.id.createOrder03, "field 'settingViews'", SettingView.class));
  }

  @Override
  @CallSuper
  public void unbind() {
    CreateOrderActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mainScrollView = null;
    target.createOrederRv = null;
    target.commitLl = null;
    target.settingViews = null;

    // Relies on the constructor having filled every slot; the array holds ids.length entries,
    // which is five.
    for (View view : clickViews) {
      view.setOnClickListener(null);
    }
    clickViews = null;

    super.unbind();
  }
}
