/*
 * Finds GoodsDetailsActivity's views in the given root and assigns them to its fields, then
 * attaches one debounced listener to each clickable id, which forwards the tap to onClick. unbind
 * undoes both steps, clearing the fields and the listeners so the views no longer point back at
 * the activity. Calling unbind twice throws.
 */
package com.quatavel.imb.ui.shop;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quatavel.imb.R;
import com.quatavel.imb.base.AppActivity_ViewBinding;

/**
 * Binds GoodsDetailsActivity's views and routes its shop and action clicks to onClick.
 */
public class GoodsDetailsActivity_ViewBinding extends AppActivity_ViewBinding {
  /**
   * Ids routed to onClick; clickViews keeps each found view at the same index so that unbind can
   * detach it.
   */
  private static final int[] CLICKS = {R.id.shopLl, R.id.shareTv, R.id.serviceTv, R.id.contactTv, R.id.bargainTv, R.id.buyTv};

  private GoodsDetailsActivity target;

  private View[] clickViews = new View[CLICKS.length];

  public GoodsDetailsActivity_ViewBinding(GoodsDetailsActivity target) {
    // With no root given, the window's decor view is searched.
    this(target, target.getWindow().getDecorView());
  }

  public GoodsDetailsActivity_ViewBinding(final GoodsDetailsActivity target, View source) {
    super(target, source);

    this.target = target;

    target.picsLl = Utils.findRequiredViewAsType(source, R.id.picsLl, "field 'picsLl'", LinearLayout.class);
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.titleTv, "field 'titleTv'", TextView.class);
    target.qualityTv = Utils.findRequiredViewAsType(source, R.id.qualityTv, "field 'qualityTv'", TextView.class);
    target.priceTv = Utils.findRequiredViewAsType(source, R.id.priceTv, "field 'priceTv'", TextView.class);
    target.attrsTv = Utils.findRequiredViewAsType(source, R.id.attrsTv, "field 'attrsTv'", TextView.class);
    target.shopHeadIv = Utils.findRequiredViewAsType(source, R.id.shopHeadIv, "field 'shopHeadIv'", ImageView.class);
    target.shopNameTv = Utils.findRequiredViewAsType(source, R.id.shopNameTv, "field 'shopNameTv'", TextView.class);
    target.collectCb = Utils.findRequiredViewAsType(source, R.id.collectCb, "field 'collectCb'", CheckBox.class);
    for (int i = 0; i < CLICKS.length; i++) {
      // findRequiredView throws if an id is missing from the layout, naming onClick in the
      // message.
      View view = Utils.findRequiredView(source, CLICKS[i], "method 'onClick'");
      clickViews[i] = view;
      // Debouncing ignores further taps until the first one has been handled, so one quick double
      // press cannot start two requests.
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClick(p0);
        }
      });
    }
  }

  @Override
  public void unbind() {
    GoodsDetailsActivity target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.picsLl = null;
    target.titleTv = null;
    target.qualityTv = null;
    target.priceTv = null;
    target.attrsTv = null;
    target.shopHeadIv = null;
    target.shopNameTv = null;
    target.collectCb = null;

    for (int i = 0; i < clickViews.length; i++) {
      clickViews[i].setOnClickListener(null);
      clickViews[i] = null;
    }

    super.unbind();
  }
}
