/*
 * Looks up each view of the order details screen in the source hierarchy and writes it into the
 * activity's fields, gathering some views into lists. It also attaches debounced click listeners:
 * lvImg and questionImg call clickLv, and the cancel view calls cancel. The constructor does every
 * lookup eagerly, so a missing id fails at construction with the description string naming the
 * field or method. unbind reverses this: it nulls every field it set, detaches the three listeners
 * it kept references to, and then lets the base class clear its own bindings.
 */
package com.quatavel.imb.ui.me.order;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.tellevel.fastandrutils.widget.widget.RTextView;

import com.quatavel.imb.R;
import com.quatavel.imb.base.AppActivity_ViewBinding;

/**
 * Binds OrderDetailsActivity's fields and view lists, and its shop-level and cancel clicks.
 */
public class OrderDetailsActivity_ViewBinding extends AppActivity_ViewBinding {

  /**
   * The bound activity; unbind sets it to null, and that is how a second unbind is detected.
   */
  private OrderDetailsActivity target;

  /**
   * Kept only so unbind can detach the clickLv listener from this view.
   */
  private View lvImg;

  private View questionImg;

  /**
   * The cancel view has no activity field, so this reference is the only handle for removing its
   * listener.
   */
  private View cancel;

  public OrderDetailsActivity_ViewBinding(OrderDetailsActivity target) {
    // Uses the window's decor view as the root, so every id may sit anywhere in the whole activity
    // window.
    this(target, target.getWindow().getDecorView());
  }

  public OrderDetailsActivity_ViewBinding(final OrderDetailsActivity target, View source) {
    // The base binding runs first, so its own fields are bound before these.
    super(target, source);

    this.target = target;

    View view;
    target.mainView = Utils.findRequiredView(source, R.id.mainView, "field 'mainView'");
    target.orderMsgRv = Utils.findRequiredViewAsType(source, R.id.orderMsgRv, "field 'orderMsgRv'", RecyclerView.class);
    target.dai_fu_kuan_view = Utils.findRequiredView(source, R.id.dai_fu_kuan_view, "field 'dai_fu_kuan_view'");
    target.downPaymentView = Utils.findRequiredView(source, R.id.downPaymentView, "field 'downPaymentView'");
    target.leasePayPriceView = Utils.findRequiredView(source, R.id.leasePayPriceView, "field 'leasePayPriceView'");
    target.proView01 = Utils.findRequiredView(source, R.id.proView01, "field 'proView01'");
    target.leaseXuFuYaJinView = Utils.findRequiredView(source, R.id.leaseXuFuYaJinView, "field 'leaseXuFuYaJinView'");
    target.baoxianjinTv = Utils.findRequiredViewAsType(source, R.id.baoxianjinTv, "field 'baoxianjinTv'", TextView.class);
    target.shopNameTv = Utils.findRequiredViewAsType(source, R.id.shopNameTv, "field 'shopNameTv'", TextView.class);
    target.logisticsView = Utils.findRequiredView(source, R.id.logisticsView, "field 'logisticsView'");
    target.stateBtn = Utils.findRequiredViewAsType(source, R.id.stateBtn, "field 'stateBtn'", RTextView.class);
    target.addressView = Utils.findRequiredView(source, R.id.addressView, "field 'addressView'");
    target.leaseDepositTv = Utils.findRequiredViewAsType(source, R.id.leaseDepositTv, "field 'leaseDepositTv'", TextView.class);
    target.leaseGoodsPriceTv = Utils.findRequiredViewAsType(source, R.id.leaseGoodsPriceTv, "field 'leaseGoodsPriceTv'", TextView.class);
    target.payPriceTv = Utils.findRequiredViewAsType(source, R.id.payPriceTv, "field 'payPriceTv'", TextView.class);
    target.pay_PriceTv = Utils.findRequiredViewAsType(source, R.id.pay_PriceTv, "field 'pay_PriceTv'", TextView.class);
    // One lookup serves both the field and the click handler; the description names both, so a
    // missing view reports both uses.
    view = Utils.findRequiredView(source, R.id.lvImg, "field 'lvImg' and method 'clickLv'");
    // castView checks that the found view is an ImageView and reports the field name if it is not.
    target.lvImg = Utils.castView(view, R.id.lvImg, "field 'lvImg'", ImageView.class);
    lvImg = view;
    // ButterKnife's debouncing listener ignores a click that arrives while an earlier one is still
    // pending, so a rapid double tap runs clickLv once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickLv();
      }
    });
    target.shopImg = Utils.findRequiredViewAsType(source, R.id.shopImg, "field 'shopImg'", ImageView.class);
    // questionImg shares the clickLv handler with lvImg, so tapping either icon does the same
    // thing.
    view = Utils.findRequiredView(source, R.id.questionImg, "field 'questionImg' and method 'clickLv'");
    target.questionImg = Utils.castView(view, R.id.questionImg, "field 'questionImg'", ImageView.class);
    questionImg = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickLv();
      }
    });
    target.idCardView = Utils.findRequiredView(source, R.id.idCardView, "field 'idCardView'");
    target.idCardNameTv = Utils.findRequiredViewAsType(source, R.id.idCardNameTv, "field 'idCardNameTv'", TextView.class);
    target.idCardNumTv = Utils.findRequiredViewAsType(source, R.id.idCardNumTv, "field 'idCardNumTv'", TextView.class);
    target.imageView16 = Utils.findRequiredViewAsType(source, R.id.imageView16, "field 'imageView16'", ImageView.class);
    // Bound only for its click; the description says method 'cancel' because no field receives
    // this view.
    view = Utils.findRequiredView(source, R.id.cancel, "method 'cancel'");
    cancel = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.cancel();
      }
    });
    // listFilteringNull keeps argument order, so addressTvs.get(0) is textView56, get(1) is
    // textView57 and get(2) is textView58; required lookups do not return null, so all three
    // entries are present.
    target.addressTvs = Utils.listFilteringNull(
        Utils.findRequiredViewAsType(source, R.id.textView56, "field 'addressTvs'", TextView.class),
        Utils.findRequiredViewAsType(source, R.id.textView57, "field 'addressTvs'", TextView.class),
        Utils.findRequiredViewAsType(source, R.id.textView58, "field 'addressTvs'", TextView.class));
    // Order matters for index-based use: goodsTvs holds textView46, textView47, textView and
    // goodsPriceTv at indices 0 to 3.
    target.goodsTvs = Utils.listFilteringNull(
        Utils.findRequiredViewAsType(source, R.id.textView46, "field 'goodsTvs'", TextView.class),
        Utils.findRequiredViewAsType(source, R.id.textView47, "field 'goodsTvs'", TextView.class),
        Utils.findRequiredViewAsType(source, R.id.textView, "field 'goodsTvs'", TextView.class),
        Utils.findRequiredViewAsType(source, R.id.goodsPriceTv, "field 'goodsTvs'", TextView.class));
    target.proTvs = Utils.listFilteringNull(
        Utils.findRequiredViewAsType(source, R.id.textView44, "field 'proTvs'", TextView.class),
        Utils.findRequiredViewAsType(source, R.id.textView45, "field 'proTvs'", TextView.class));
    // stateBtns is a list kept apart from the single stateBtn field bound above; it holds
    // stateBtn00 to stateBtn02 at indices 0 to 2.
    target.stateBtns = Utils.listFilteringNull(
        Utils.findRequiredViewAsType(source, R.id.stateBtn00, "field 'stateBtns'", RTextView.class),
        Utils.findRequiredViewAsType(source, R.id.stateBtn01, "field 'stateBtns'", RTextView.class),
        Utils.findRequiredViewAsType(source, R.id.stateBtn02, "field 'stateBtns'", RTextView.class));
    target.stateTvs = Utils.listFilteringNull(
        Utils.findRequiredViewAsType(source, R.id.textView00, "field 'stateTvs'", TextView.class),
        Utils.findRequiredViewAsType(source, R.id.textView01, "field 'stateTvs'", TextView.class));
  }

  @Override
  public void unbind() {
    OrderDetailsActivity target = this.target;
    // A second unbind fails fast instead of working on views that were already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so the guard above trips on any later call.
    this.target = null;

    target.mainView = null;
    target.orderMsgRv = null;
    target.dai_fu_kuan_view = null;
    target.downPaymentView = null;
    target.leasePayPriceView = null;
    target.proView01 = null;
    target.leaseXuFuYaJinView = null;
    target.baoxianjinTv = null;
    target.shopNameTv = null;
    target.logisticsView = null;
    target.stateBtn = null;
    target.addressView = null;
    target.leaseDepositTv = null;
    target.leaseGoodsPriceTv = null;
    target.payPriceTv = null;
    target.pay_PriceTv = null;
    target.lvImg = null;
    target.shopImg = null;
    target.questionImg = null;
    target.idCardView = null;
    target.idCardNameTv = null;
    target.idCardNumTv = null;
    target.imageView16 = null;
    target.addressTvs = null;
    target.goodsTvs = null;
    target.proTvs = null;
    target.stateBtns = null;
    target.stateTvs = null;

    // Removing the listeners means the views no longer hold anonymous objects that capture the
    // activity.
    lvImg.setOnClickListener(null);
    lvImg = null;
    questionImg.setOnClickListener(null);
    questionImg = null;
    cancel.setOnClickListener(null);
    cancel = null;

    // The base class is unbound last, the reverse of the constructor, which bound it first.
    super.unbind();
  }
}
