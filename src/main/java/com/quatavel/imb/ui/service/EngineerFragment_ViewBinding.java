/*
 * Fills EngineerFragment's refresh-layout and list fields from the given view and links
 * addEngineerTv to addEngineer through a debounced listener. unbind nulls the fields, detaches
 * that listener, and then unbinds the base class.
 */
package com.quatavel.imb.ui.service;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quatavel.imb.R;
import com.quatavel.imb.base.AppLazyFragment_ViewBinding;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * Binds the engineers tab's refresh layout and list, and routes clicks on addEngineerTv to addEngineer.
 */
public class EngineerFragment_ViewBinding extends AppLazyFragment_ViewBinding {
  private EngineerFragment target;

  /**
   * No field receives addEngineerTv; this reference exists only so unbind can clear its listener.
   */
  private View addEngineerTvView;

  @UiThread
  public EngineerFragment_ViewBinding(final EngineerFragment target, View source) {
    super(target, source);

    this.target = target;

    target.mSmartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.mSmartRefreshLayout, "field 'mSmartRefreshLayout'", SmartRefreshLayout.class);
    target.rvList = Utils.findRequiredViewAsType(source, R.id.rvList, "field 'rvList'", RecyclerView.class);
    View view = Utils.findRequiredView(source, R.id.addEngineerTv, "method 'addEngineer'");
    addEngineerTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.addEngineer();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    EngineerFragment target = this.target;
    // A second unbind throws, because the first call nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mSmartRefreshLayout = null;
    target.rvList = null;

    addEngineerTvView.setOnClickListener(null);
    addEngineerTvView = null;

    super.unbind();
  }
}
