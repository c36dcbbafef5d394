/*
 * Connects EarnCashActivity's views by id to its fields and routes taps on the share view to
 * share() through a debouncing listener. The constructor fills the fields after the base binding
 * runs. unbind clears them again and may be called only once.
 */
package com.quatavel.imb.ui.me.cash;

import android.view.View;

import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quatavel.imb.R;
import com.quatavel.imb.base.AppActivity_ViewBinding;
import com.quatavel.imb.utils.magicindicator.MagicIndicator;

public class EarnCashActivity_ViewBinding extends AppActivity_ViewBinding {
  private EarnCashActivity target;

  /**
   * Kept so that unbind can detach the click listener from the same view.
   */
  private View shareTv;

  @UiThread
  public EarnCashActivity_ViewBinding(EarnCashActivity target) {
    // With no source view given, lookups run against the window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public EarnCashActivity_ViewBinding(final EarnCashActivity target, View source) {
    super(target, source);

    this.target = target;

    target.cashMagicIndicator = Utils.findRequiredViewAsType(source, R.id.cashMagicIndicator, "field 'cashMagicIndicator'", MagicIndicator.class);
    target.cashVp = Utils.findRequiredViewAsType(source, R.id.cashVp, "field 'cashVp'", ViewPager.class);
    View view;
    view = Utils.findRequiredView(source, R.id.shareTv, "method 'share'");
    shareTv = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.share();
      }
    });
  }

  @Override
  public void unbind() {
    EarnCashActivity target = this.target;
    // A second unbind fails here because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.cashMagicIndicator = null;
    target.cashVp = null;

    shareTv.setOnClickListener(null);
    shareTv = null;

    super.unbind();
  }
}
