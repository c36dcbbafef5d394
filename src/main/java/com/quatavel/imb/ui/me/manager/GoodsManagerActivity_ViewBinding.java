/*
 * Assigns GoodsManagerActivity's indicator and pager fields from views found by id, failing if
 * either is missing or of another type. It nulls both on unbind before the parent binding clears
 * its own views.
 */
package com.quatavel.imb.ui.me.manager;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import butterknife.internal.Utils;

import com.quatavel.imb.R;
import com.quatavel.imb.base.AppActivity_ViewBinding;
import com.quatavel.imb.utils.magicindicator.MagicIndicator;

public class GoodsManagerActivity_ViewBinding extends AppActivity_ViewBinding {
  private GoodsManagerActivity target;

  public GoodsManagerActivity_ViewBinding(GoodsManagerActivity target) {
    // The decor view is searched by default, so the activity's layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public GoodsManagerActivity_ViewBinding(GoodsManagerActivity target, View source) {
    super(target, source);

    this.target = target;

    target.magicIndicator = Utils.findRequiredViewAsType(source, R.id.magicIndicator, "field 'magicIndicator'", MagicIndicator.class);
    target.goodsManagerVp = Utils.findRequiredViewAsType(source, R.id.goodsManagerVp, "field 'goodsManagerVp'", ViewPager.class);
  }

  @Override
  public void unbind() {
    GoodsManagerActivity target = this.target;
    // Clearing twice throws, because the first unbind sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.magicIndicator = null;
    target.goodsManagerVp = null;

    super.unbind();
  }
}
