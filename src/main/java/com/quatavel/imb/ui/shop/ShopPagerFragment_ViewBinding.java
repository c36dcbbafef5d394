/*
 * Fills ShopPagerFragment's view pager and magic indicator fields from the source view once the
 * base class has bound its own views. unbind nulls those two fields and then lets the base class
 * release the rest.
 */
package com.quatavel.imb.ui.shop;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import butterknife.internal.Utils;

import com.quatavel.imb.R;
import com.quatavel.imb.base.AppLazyFragment_ViewBinding;
import com.quatavel.imb.utils.magicindicator.MagicIndicator;

public class ShopPagerFragment_ViewBinding extends AppLazyFragment_ViewBinding {
  private ShopPagerFragment target;

  public ShopPagerFragment_ViewBinding(ShopPagerFragment target, View source) {
    super(target, source);

    this.target = target;

    target.shopViewPager = Utils.findRequiredViewAsType(source, R.id.shopViewPager, "field 'shopViewPager'", ViewPager.class);
    target.magicIndicator = Utils.findRequiredViewAsType(source, R.id.magic_indicator, "field 'magicIndicator'", MagicIndicator.class);
  }

  @Override
  public void unbind() {
    ShopPagerFragment target = this.target;
    // The target is cleared first, so a second call to unbind throws instead of unbinding twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.shopViewPager = null;
    target.magicIndicator = null;

    super.unbind();
  }
}
