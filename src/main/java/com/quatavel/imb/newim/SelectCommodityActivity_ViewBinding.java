/*
 * Finds the activity's indicator and pager by id and assigns them to its fields, and unbind clears
 * them again. The lookup fails at once if either view is missing or has the wrong type.
 */
package com.quatavel.imb.newim;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import butterknife.internal.Utils;

import com.quatavel.imb.R;
import com.quatavel.imb.base.AppActivity_ViewBinding;
import com.quatavel.imb.utils.magicindicator.MagicIndicator;

public class SelectCommodityActivity_ViewBinding extends AppActivity_ViewBinding {
  private SelectCommodityActivity target;

  public SelectCommodityActivity_ViewBinding(SelectCommodityActivity target) {
    // The window's decor view is used as the root, so the lookup covers the whole activity layout.
    this(target, target.getWindow().getDecorView());
  }

  public SelectCommodityActivity_ViewBinding(SelectCommodityActivity target, View source) {
    super(target, source);

    this.target = target;

    target.selectMagicIndicator = Utils.findRequiredViewAsType(source, R.id.selectMagicIndicator, "field 'selectMagicIndicator'", MagicIndicator.class);
    target.selectVp = Utils.findRequiredViewAsType(source, R.id.selectVp, "field 'selectVp'", ViewPager.class);
  }

  @Override
  public void unbind() {
    SelectCommodityActivity target = this.target;
    // Because target is set to null on the first call, a second unbind throws instead of silently
    // doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.selectMagicIndicator = null;
    target.selectVp = null;

    super.unbind();
  }
}
