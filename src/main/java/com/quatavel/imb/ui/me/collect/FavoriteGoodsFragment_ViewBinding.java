/*
 * Connects FavoriteGoodsFragment to its layout. The constructor looks up each required view in
 * source, stores it in the fragment's field and attaches click listeners that call addBuyCar,
 * chooseAll and delete. The three clickable views are also kept here so that unbind can detach
 * their listeners after it clears the fragment's fields. unbind may run only once.
 */
package com.quatavel.imb.ui.me.collect;

import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quatavel.imb.R;
import com.quatavel.imb.base.AppFragment_ViewBinding;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class FavoriteGoodsFragment_ViewBinding extends AppFragment_ViewBinding {
  /**
   * Set to null by unbind, which marks the binding as cleared.
   */
  private FavoriteGoodsFragment target;

  private View view7f080096;

  private View view7f080187;

  private View view7f0801e6;

  public FavoriteGoodsFragment_ViewBinding(FavoriteGoodsFragment target, View source) {
    super(target, source);

    this.target = target;

    View view;
    target.favoriteGoodsRl = Utils.findRequiredViewAsType(source, R.id.favoriteGoodsRl, "field 'favoriteGoodsRl'", SmartRefreshLayout.class);
    target.favoriteGoodsRv = Utils.findRequiredViewAsType(source, R.id.favoriteGoodsRv, "field 'favoriteGoodsRv'", RecyclerView.class);
    target.bottomBar = Utils.findRequiredView(source, R.id.bottomBar, "field 'bottomBar'");
    // This view is both a field and a click target, so its description names both.
    view = Utils.findRequiredView(source, R.id.addToBuyCarTv, "field 'addToBuyCarTv' and method 'addBuyCar'");
    target.addToBuyCarTv = view;
    view7f080096 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.addBuyCar();
      }
    });
    target.isChooseAllView = Utils.findRequiredViewAsType(source, R.id.isChooseAllView, "field 'isChooseAllView'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.chooseAllView, "method 'chooseAll'");
    view7f080187 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.chooseAll();
      }
    });
    view = Utils.findRequiredView(source, R.id.deleteTv, "method 'delete'");
    view7f0801e6 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.delete();
      }
    });
  }

  @Override
  public void unbind() {
    FavoriteGoodsFragment target = this.target;
    // A second unbind fails at once instead of running on fields that are already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.favoriteGoodsRl = null;
    target.favoriteGoodsRv = null;
    target.bottomBar = null;
    target.addToBuyCarTv = null;
    target.isChooseAllView = null;

    // Detaching the listeners drops their captured references to the fragment.
    view7f080096.setOnClickListener(null);
    view7f080096 = null;
    view7f080187.setOnClickListener(null);
    view7f080187 = null;
    view7f0801e6.setOnClickListener(null);
    view7f0801e6 = null;

    // The base class clears its own bindings last.
    super.unbind();
  }
}
