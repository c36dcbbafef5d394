/*
 * Binds PromotionFragment's eleven view fields and sends clicks on userTv, orderTv and viewAllLl
 * to its onClick. The base binding runs first. unbind clears the fields, detaches the three
 * listeners and then lets the base class clean up.
 */
package com.quatavel.imb.ui.me.cash;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quatavel.imb.R;
import com.quatavel.imb.base.AppLazyFragment_ViewBinding;

public class PromotionFragment_ViewBinding extends AppLazyFragment_ViewBinding {
  /**
   * The three clickable views are kept in separate fields because unbind nulls the target's fields
   * before it removes the listeners.
   */
  private PromotionFragment target;

  private View userTvView;
  private View orderTvView;
  private View viewAllLlView;

  public PromotionFragment_ViewBinding(final PromotionFragment target, View source) {
    super(target, source);

    this.target = target;

    View view;
    target.rvList = Utils.findRequiredViewAsType(source, R.id.rvList, "field 'rvList'", RecyclerView.class);
    // The lookup is kept as a plain View so it can be stored for listener removal before being
    // cast.
    view = Utils.findRequiredView(source, R.id.userTv, "field 'userTv' and method 'onClick'");
    target.userTv = Utils.castView(view, R.id.userTv, "field 'userTv'", TextView.class);
    userTvView = view;
    // The debouncing listener ignores a click that quickly follows another, so a double tap does
    // not open the statistics list twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.orderTv, "field 'orderTv' and method 'onClick'");
    target.orderTv = Utils.castView(view, R.id.orderTv, "field 'orderTv'", TextView.class);
    orderTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.viewAllLl, "field 'viewAllLl' and method 'onClick'");
    // viewAllLl is declared as a plain View, so no cast is needed.
    target.viewAllLl = view;
    viewAllLlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.noDataLl = Utils.findRequiredView(source, R.id.noDataLl, "field 'noDataLl'");
    target.noDataTv = Utils.findRequiredViewAsType(source, R.id.noDataTv, "field 'noDataTv'", TextView.class);
    target.registerTv = Utils.findRequiredViewAsType(source, R.id.registerTv, "field 'registerTv'", TextView.class);
    target.registerNumTv = Utils.findRequiredViewAsType(source, R.id.registerNumTv, "field 'registerNumTv'", TextView.class);
    target.underLineTv = Utils.findRequiredViewAsType(source, R.id.underLineTv, "field 'underLineTv'", TextView.class);
    target.comOrderTv = Utils.findRequiredViewAsType(source, R.id.comOrderTv, "field 'comOrderTv'", TextView.class);
    target.cashTv = Utils.findRequiredViewAsType(source, R.id.cashTv, "field 'cashTv'", TextView.class);
  }

  @Override
  public void unbind() {
    PromotionFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvList = null;
    target.userTv = null;
    target.orderTv = null;
    target.viewAllLl = null;
    target.noDataLl = null;
    target.noDataTv = null;
    target.registerTv = null;
    target.registerNumTv = null;
    target.underLineTv = null;
    target.comOrderTv = null;
    target.cashTv = null;

    // Detaching the listeners drops the anonymous classes that still hold the fragment.
    userTvView.setOnClickListener(null);
    userTvView = null;
    orderTvView.setOnClickListener(null);
    orderTvView = null;
    viewAllLlView.setOnClickListener(null);
    viewAllLlView = null;

    // The base class is unbound last, after this class's own fields and listeners.
    super.unbind();
  }
}
