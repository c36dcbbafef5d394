/*
 * Binds BankCardActivity's refresh layout and list from a view root and routes taps on the
 * add-card button to addBankCard. The button is held here only so unbind can remove its listener.
 * unbind clears the target first, so a second call throws. It then nulls the fields and detaches
 * the click before the superclass finishes.
 */
package com.quatavel.imb.ui.me.fund;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quatavel.imb.R;
import com.quatavel.imb.base.AppActivity_ViewBinding;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * Binds BankCardActivity's list and refresh layout and its add-card click.
 */
public class BankCardActivity_ViewBinding extends AppActivity_ViewBinding {

  private BankCardActivity target;

  private View addCardBtn;

  public BankCardActivity_ViewBinding(BankCardActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * target is final because the anonymous click listener below captures it.
   */
  public BankCardActivity_ViewBinding(final BankCardActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smartRefreshLayout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.addCardBtn, "method 'addBankCard'");
    addCardBtn = view;
    // Debounced, so a quick double tap calls addBankCard only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.addBankCard();
      }
    });
  }

  @Override
  public void unbind() {
    BankCardActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.smartRefreshLayout = null;
    target.recyclerView = null;

    addCardBtn.setOnClickListener(null);
    addCardBtn = null;

    super.unbind();
  }
}
