/*
 * Binds WithdrawActivity's views and click handlers. The constructor looks up four required views
 * by id into the activity's fields and attaches debouncing click listeners that call goBankList
 * and withdraw. unbind clears the fields and listeners again. The AppActivity_ViewBinding super
 * call runs first when binding and last when unbinding.
 */
package com.quatavel.imb.ui.me.fund;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quatavel.imb.R;
import com.quatavel.imb.base.AppActivity_ViewBinding;

public class WithdrawActivity_ViewBinding extends AppActivity_ViewBinding {
  private WithdrawActivity target;

  private View bankCardView;

  private View commitBtnView;

  public WithdrawActivity_ViewBinding(WithdrawActivity target) {
    // The one-argument form looks views up in the window's decor view, so the content view must
    // already be set.
    this(target, target.getWindow().getDecorView());
  }

  public WithdrawActivity_ViewBinding(final WithdrawActivity target, View source) {
    super(target, source);

    this.target = target;

    // Butter Knife's findRequiredViewAsType throws if the id is missing or the view has a
    // different type.
    target.withdrawMoneyTv = Utils.findRequiredViewAsType(source, R.id.withdrawMoneyTv, "field 'withdrawMoneyTv'", TextView.class);
    target.hintTv = Utils.findRequiredViewAsType(source, R.id.hintTv, "field 'hintTv'", TextView.class);
    target.bankCardTv = Utils.findRequiredViewAsType(source, R.id.bankCardTv, "field 'bankCardTv'", TextView.class);
    target.withdrawMoneyEt = Utils.findRequiredViewAsType(source, R.id.withdrawMoneyEt, "field 'withdrawMoneyEt'", EditText.class);
    View view;
    view = Utils.findRequiredView(source, R.id.bankCardView, "method 'goBankList'");
    bankCardView = view;
    // DebouncingOnClickListener ignores repeat clicks that arrive in quick succession, so one tap
    // triggers only one call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.goBankList();
      }
    });
    view = Utils.findRequiredView(source, R.id.commitBtn, "method 'withdraw'");
    commitBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.withdraw();
      }
    });
  }

  @Override
  public void unbind() {
    WithdrawActivity target = this.target;
    // target is cleared at the start, so a second unbind throws instead of running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.withdrawMoneyTv = null;
    target.hintTv = null;
    target.bankCardTv = null;
    target.withdrawMoneyEt = null;

    // The listeners are removed so these views stop holding references to the activity.
    bankCardView.setOnClickListener(null);
    bankCardView = null;
    commitBtnView.setOnClickListener(null);
    commitBtnView = null;

    super.unbind();
  }
}
