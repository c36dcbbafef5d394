/*
 * Connects RepairDetActivity's fields to the views in its layout and attaches the cancel click,
 * then clears them again on unbind. The constructor looks up each required id under the source
 * view, casts it to the field's type and assigns it. stateBtn also gets a debouncing listener that
 * calls target.cancel(). unbind nulls every field, detaches that listener and then calls the
 * parent unbind, and it works only once per binding.
 */
package com.quatavel.imb.ui.me.repair;

import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.tellevel.fastandrutils.widget.widget.RTextView;
import cn.lemon.multi.MultiView;

import com.quatavel.imb.R;
import com.quatavel.imb.base.AppActivity_ViewBinding;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class RepairDetActivity_ViewBinding extends AppActivity_ViewBinding {
  private RepairDetActivity target;

  private View stateBtnView;

  public RepairDetActivity_ViewBinding(RepairDetActivity target) {
    // The single-argument form uses the window's decor view as the root for all lookups.
    this(target, target.getWindow().getDecorView());
  }

  public RepairDetActivity_ViewBinding(final RepairDetActivity target, View source) {
    // The parent binds its own fields first, before this class fills the repair-page fields.
    super(target, source);

    this.target = target;

    View view;
    target.shopNameTv = Utils.findRequiredViewAsType(source, R.id.shopNameTv, "field 'shopNameTv'", TextView.class);
    target.shopAddTv = Utils.findRequiredViewAsType(source, R.id.shopAddTv, "field 'shopAddTv'", TextView.class);
    target.userNameTv = Utils.findRequiredViewAsType(source, R.id.userNameTv, "field 'userNameTv'", TextView.class);
    target.userAddTv = Utils.findRequiredViewAsType(source, R.id.userAddTv, "field 'userAddTv'", TextView.class);
    target.watchInfTv = Utils.findRequiredViewAsType(source, R.id.watchInfTv, "field 'watchInfTv'", TextView.class);
    target.watchDesTv = Utils.findRequiredViewAsType(source, R.id.watchDesTv, "field 'watchDesTv'", TextView.class);
    target.imgsMv = Utils.findRequiredViewAsType(source, R.id.imgsMv, "field 'imgsMv'", MultiView.class);
    target.shopLl = Utils.findRequiredView(source, R.id.shopLl, "field 'shopLl'");
    target.userLl = Utils.findRequiredView(source, R.id.userLl, "field 'userLl'");
    target.vm_top_bar_icon = Utils.findRequiredViewAsType(source, R.id.vm_top_bar_icon, "field 'vm_top_bar_icon'", ImageButton.class);
    target.orderNoTv = Utils.findRequiredViewAsType(source, R.id.orderNoTv, "field 'orderNoTv'", TextView.class);
    target.timeTv = Utils.findRequiredViewAsType(source, R.id.timeTv, "field 'timeTv'", TextView.class);
    target.watchInfoTv = Utils.findRequiredViewAsType(source, R.id.watchInfoTv, "field 'watchInfoTv'", TextView.class);
    target.mailingTv = Utils.findRequiredViewAsType(source, R.id.mailingTv, "field 'mailingTv'", TextView.class);
    target.costTv = Utils.findRequiredViewAsType(source, R.id.costTv, "field 'costTv'", TextView.class);
    target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smartRefreshLayout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
    target.orderStateTv = Utils.findRequiredViewAsType(source, R.id.orderStateTv, "field 'orderStateTv'", TextView.class);
    // One view serves as both the field and the click source. It is kept in stateBtnView so unbind
    // can still reach it after the target fields are cleared.
    view = Utils.findRequiredView(source, R.id.stateBtn, "field 'stateBtn' and method 'cancel'");
    target.stateBtn = Utils.castView(view, R.id.stateBtn, "field 'stateBtn'", RTextView.class);
    stateBtnView = view;
    // ButterKnife's debouncing listener drops rapid repeat clicks, so a double tap opens only one
    // cancel sheet.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.cancel();
      }
    });
    // All three ids are required lookups, so the list holds three views in the order 00, 01, 02,
    // which getOrderDetails depends on.
    target.stateBtns = Utils.listFilteringNull(Utils.findRequiredViewAsType(source, R.id.stateBtn00, "field 'stateBtns'", RTextView.class), Utils.findRequiredViewAsType(source, R.id.stateBtn01, "field 'stateBtns'", RTextView.class), Utils.findRequiredViewAsType(source, R.id.stateBtn02, "field 'stateBtns'", RTextView.class));
  }

  @Override
  public void unbind() {
    RepairDetActivity target = this.target;
    // target is nulled on the first call, so a second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.shopNameTv = null;
    target.shopAddTv = null;
    target.userNameTv = null;
    target.userAddTv = null;
    target.watchInfTv = null;
    target.watchDesTv = null;
    target.imgsMv = null;
    target.shopLl = null;
    target.userLl = null;
    target.vm_top_bar_icon = null;
    target.orderNoTv = null;
    target.timeTv = null;
    target.watchInfoTv = null;
    target.mailingTv = null;
    target.costTv = null;
    target.smartRefreshLayout = null;
    target.orderStateTv = null;
    target.stateBtn = null;
    target.stateBtns = null;

    // The saved view is used here because target.stateBtn was nulled just above.
    stateBtnView.setOnClickListener(null);
    stateBtnView = null;

    super.unbind();
  }
}
