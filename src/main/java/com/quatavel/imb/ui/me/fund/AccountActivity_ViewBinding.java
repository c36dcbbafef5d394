/*
 * Connects AccountActivity's views and taps by resource id. The constructor looks up the withdraw
 * button, the balance text and the bill list, writes them into the activity's fields, and attaches
 * debounced listeners that call withdraw or click. It keeps its own references to the three
 * clickable views so that unbind can detach their listeners, null the activity's fields, and then
 * let the base binding release its own bindings. unbind may run only once; a second call throws.
 */
package com.quatavel.imb.ui.me.fund;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.tellevel.fastandrutils.widget.widget.RTextView;

import com.quatavel.imb.R;
import com.quatavel.imb.base.AppActivity_ViewBinding;

public class AccountActivity_ViewBinding extends AppActivity_ViewBinding {
  private AccountActivity target;

  private View withdrawalBtnView;

  private View fundDetailsTvView;

  private View commonProblemTvView;

  @UiThread
  public AccountActivity_ViewBinding(AccountActivity target) {
    // The one-argument form searches the whole window through its decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AccountActivity_ViewBinding(final AccountActivity target, View source) {
    super(target, source);
    this.target = target;

    View view;
    // The description string names both the field and the method, so the failure message is clear
    // if the layout lacks this id.
    view = Utils.findRequiredView(source, R.id.withdrawalBtn, "field 'withdrawalBtn' and method 'withdraw'");
    target.withdrawalBtn = Utils.castView(view, R.id.withdrawalBtn, "field 'withdrawalBtn'", RTextView.class);
    withdrawalBtnView = view;
    // The debouncing listener ignores repeated taps that arrive before it re-enables, so one tap
    // cannot open the withdraw screen twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.withdraw();
      }
    });
    target.moneyTv = Utils.findRequiredViewAsType(source, R.id.moneyTv, "field 'moneyTv'", TextView.class);
    target.myBillsRv = Utils.findRequiredViewAsType(source, R.id.myBillsRv, "field 'myBillsRv'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.fundDetailsTv, "method 'click'");
    fundDetailsTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // fundDetailsTv and commonProblemTv both route to the same click method, which tells them
        // apart by the id of p0.
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.commonProblemTv, "method 'click'");
    commonProblemTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
  }

  @Override
  public void unbind() {
    AccountActivity target = this.target;
    // Clearing target first makes any repeat unbind fail at once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.withdrawalBtn = null;
    target.moneyTv = null;
    target.myBillsRv = null;

    // Listeners are removed from the stored views, because the activity's fields were nulled above
    // and the last two views never had fields.
    withdrawalBtnView.setOnClickListener(null);
    withdrawalBtnView = null;
    fundDetailsTvView.setOnClickListener(null);
    fundDetailsTvView = null;
    commonProblemTvView.setOnClickListener(null);
    commonProblemTvView = null;

    // The base unbind runs last, after this class's fields and listeners are cleared.
    super.unbind();
  }
}
