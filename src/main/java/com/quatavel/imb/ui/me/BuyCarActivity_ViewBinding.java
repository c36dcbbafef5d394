/*
 * Connects BuyCarActivity to its layout by looking up each bound view by id under a root view and
 * storing it on the activity. selectView, addToCollectTv and buyNowTv also get listeners that call
 * the activity's click method. unbind undoes all of this, clearing fields and listeners, and may
 * run only once per binding.
 */
package com.quatavel.imb.ui.me;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quatavel.imb.R;
import com.quatavel.imb.base.AppActivity_ViewBinding;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class BuyCarActivity_ViewBinding extends AppActivity_ViewBinding {
  private BuyCarActivity target;

  /**
   * These three click-target fields hold the views whose listeners unbind must remove.
   */
  private View selectViewClickTarget;

  private View addToCollectClickTarget;

  private View buyNowClickTarget;

  public BuyCarActivity_ViewBinding(BuyCarActivity activity) {
    // Using the window's decor view as the root lets ids anywhere in the activity's content be
    // found.
    this(activity, activity.getWindow().getDecorView());
  }

  public BuyCarActivity_ViewBinding(final BuyCarActivity target, View source) {
    super(target, source);

    this.target = target;

    // Each required lookup fails with an error naming the quoted field if the id is missing or has
    // the wrong type.
    target.buyCarRv = Utils.findRequiredViewAsType(source, R.id.buyCarRv, "field 'buyCarRv'", RecyclerView.class);
    target.buyCarRl = Utils.findRequiredViewAsType(source, R.id.buyCarRl, "field 'buyCarRl'", SmartRefreshLayout.class);
    target.priceView = Utils.findRequiredView(source, R.id.priceView, "field 'priceView'");
    View view;
    view = Utils.findRequiredView(source, R.id.selectView, "field 'selectView' and method 'click'");
    target.selectView = view;
    selectViewClickTarget = view;
    // The debouncing listener suppresses rapid repeat taps, so a quick double tap does not run
    // click twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.addToCollectTv, "field 'addToCollectTv' and method 'click'");
    target.addToCollectTv = view;
    addToCollectClickTarget = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.buyNowTv, "field 'buyNowTv' and method 'click'");
    // Looked up as a plain View because the same object is also kept as the click target, then
    // cast to TextView for the field.
    target.buyNowTv = Utils.castView(view, R.id.buyNowTv, "field 'buyNowTv'", TextView.class);
    buyNowClickTarget = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    target.selectAllImg = Utils.findRequiredViewAsType(source, R.id.selectAllImg, "field 'selectAllImg'", ImageView.class);
    target.bottomBar = Utils.findRequiredView(source, R.id.bottomBar, "field 'bottomBar'");
    target.totalPriceTv = Utils.findRequiredViewAsType(source, R.id.totalPriceTv, "field 'totalPriceTv'", TextView.class);
  }

  @Override
  public void unbind() {
    BuyCarActivity target = this.target;
    // A second unbind throws, since target was set to null the first time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.buyCarRv = null;
    target.buyCarRl = null;
    target.priceView = null;
    target.selectView = null;
    target.addToCollectTv = null;
    target.buyNowTv = null;
    target.selectAllImg = null;
    target.bottomBar = null;
    target.totalPriceTv = null;

    selectViewClickTarget.setOnClickListener(null);
    selectViewClickTarget = null;
    addToCollectClickTarget.setOnClickListener(null);
    addToCollectClickTarget = null;
    buyNowClickTarget.setOnClickListener(null);
    buyNowClickTarget = null;

    // The base class is unbound last, after this class's fields and listeners.
    super.unbind();
  }
}
