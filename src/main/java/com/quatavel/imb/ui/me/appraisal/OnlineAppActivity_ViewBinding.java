/*
 * Fills the activity's two view fields from its layout and clears them again. Each lookup throws
 * if the id is missing or the view has the wrong type. unbind may run only once; a second call
 * throws IllegalStateException.
 */
package com.quatavel.imb.ui.me.appraisal;

import android.view.View;

import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.internal.Utils;

import com.quatavel.imb.R;
import com.quatavel.imb.base.AppActivity_ViewBinding;
import com.quatavel.imb.utils.magicindicator.MagicIndicator;

public class OnlineAppActivity_ViewBinding extends AppActivity_ViewBinding {
  private OnlineAppActivity target;

  @UiThread
  public OnlineAppActivity_ViewBinding(OnlineAppActivity target) {
    // The decor view is the window's root, so any view in the content layout can be found from it.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OnlineAppActivity_ViewBinding(OnlineAppActivity target, View source) {
    super(target, source);

    this.target = target;

    target.onLineMagicIndicator = Utils.findRequiredViewAsType(source, R.id.onLineMagicIndicator, "field 'onLineMagicIndicator'", MagicIndicator.class);
    target.onLineVp = Utils.findRequiredViewAsType(source, R.id.onLineVp, "field 'onLineVp'", ViewPager.class);
  }

  @Override
  public void unbind() {
    OnlineAppActivity target = this.target;
    // Once target is set to null, this check turns a repeated unbind into an exception.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.onLineMagicIndicator = null;
    target.onLineVp = null;

    super.unbind();
  }
}
