/*
 * Wires NewPayActivity's views. It looks up the price and countdown TextViews and the four
 * selection markers by id, and routes clicks on the five clickable views to target.pay. Each
 * lookup is required, so a layout missing any of these ids fails when the binding is built. unbind
 * reverses this work by clearing the activity's fields and the click listeners, and it can be
 * called only once.
 */
package com.quatavel.imb.ui.shop;

import android.view.View;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quatavel.imb.R;
import com.quatavel.imb.base.AppActivity_ViewBinding;

public class NewPayActivity_ViewBinding extends AppActivity_ViewBinding {
  /**
   * Held until unbind, which also uses it to tell whether unbinding has already happened.
   */
  private NewPayActivity target;

  /**
   * Kept only so unbind can remove their click listeners.
   */
  private View cardPayView;
  private View aLiPayView;
  private View weChatPayView;
  private View commitBtnView;
  private View privatePayView;

  public NewPayActivity_ViewBinding(NewPayActivity target) {
    // Uses the window's decor view as the root for all id lookups.
    this(target, target.getWindow().getDecorView());
  }

  public NewPayActivity_ViewBinding(final NewPayActivity target, View source) {
    super(target, source);

    this.target = target;

    target.payPriceTv = Utils.findRequiredViewAsType(source, R.id.payPriceTv, "field 'payPriceTv'", TextView.class);
    target.countdownTv = Utils.findRequiredViewAsType(source, R.id.countdownTv, "field 'countdownTv'", TextView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.cardPayView, "method 'pay'");
    cardPayView = view;
    // The debouncing listener ignores rapid repeated clicks and forwards the click to pay, which
    // tells the five views apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.pay(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.aLiPayView, "method 'pay'");
    aLiPayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.pay(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.weChatPayView, "method 'pay'");
    weChatPayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.pay(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.commitBtn, "method 'pay'");
    commitBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.pay(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.privatePayView, "method 'pay'");
    privatePayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.pay(p0);
      }
    });
    // This order fixes the payImgs indexes 0 to 3 that checkState and payType rely on; null
    // entries are filtered out.
    target.payImgs = Utils.listFilteringNull(
        Utils.findRequiredView(source, R.id.pay0Img, "field 'payImgs'"), 
        Utils.findRequiredView(source, R.id.pay1Img, "field 'payImgs'"), 
        Utils.findRequiredView(source, R.id.pay2Img, "field 'payImgs'"), 
        Utils.findRequiredView(source, R.id.pay3Img, "field 'payImgs'"));
  }

  @Override
  public void unbind() {
    NewPayActivity target = this.target;
    // A second call throws, because the first call cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.payPriceTv = null;
    target.countdownTv = null;
    target.payImgs = null;

    cardPayView.setOnClickListener(null);
    cardPayView = null;
    aLiPayView.setOnClickListener(null);
    aLiPayView = null;
    weChatPayView.setOnClickListener(null);
    weChatPayView = null;
    commitBtnView.setOnClickListener(null);
    commitBtnView = null;
    privatePayView.setOnClickListener(null);
    privatePayView = null;

    // Parent bindings are cleared last, after this class's fields and listeners.
    super.unbind();
  }
}
