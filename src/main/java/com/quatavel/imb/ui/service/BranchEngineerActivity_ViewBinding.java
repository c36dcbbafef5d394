/*
 * Binds the indicator and pager fields of BranchEngineerActivity and sends taps on the top bar
 * icon to actFinish, after the base binding has done its part. unbind undoes both and rejects a
 * second call.
 */
package com.quatavel.imb.ui.service;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quatavel.imb.R;
import com.quatavel.imb.base.AppActivity_ViewBinding;
import com.quatavel.imb.utils.magicindicator.MagicIndicator;

public class BranchEngineerActivity_ViewBinding extends AppActivity_ViewBinding {
  private BranchEngineerActivity target;

  /**
   * Kept only so unbind can remove the close icon's listener.
   */
  private View vmTopBarIconView;

  public BranchEngineerActivity_ViewBinding(BranchEngineerActivity target) {
    // The decor view is the search root for every id.
    this(target, target.getWindow().getDecorView());
  }

  public BranchEngineerActivity_ViewBinding(final BranchEngineerActivity target, View source) {
    super(target, source);

    this.target = target;

    target.beMagicIndicator = Utils.findRequiredViewAsType(source, R.id.beMagicIndicator, "field 'beMagicIndicator'", MagicIndicator.class);
    target.beVp = Utils.findRequiredViewAsType(source, R.id.beVp, "field 'beVp'", ViewPager.class);
    View view;
    // The icon has no field; only its click handler is bound.
    view = Utils.findRequiredView(source, R.id.vm_top_bar_icon, "method 'actFinish'");
    vmTopBarIconView = view;
    // Debouncing collapses rapid repeated taps into one actFinish call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.actFinish();
      }
    });
  }

  @Override
  public void unbind() {
    BranchEngineerActivity target = this.target;
    // A second unbind throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.beMagicIndicator = null;
    target.beVp = null;

    // Detaching the listener stops the icon from holding the activity.
    vmTopBarIconView.setOnClickListener(null);
    vmTopBarIconView = null;

    // Base bindings are released last, mirroring the constructor order.
    super.unbind();
  }
}
