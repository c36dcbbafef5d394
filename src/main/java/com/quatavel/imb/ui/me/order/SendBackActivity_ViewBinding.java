/*
 * Binds SendBackActivity's views and click handlers. The constructor looks up each required view
 * by id, attaches debouncing click listeners that call selectAddress and commit, and gathers e0 to
 * e3 into the es list in that order. unbind nulls the activity's fields, detaches both listeners
 * and drops its own view references before the parent unbinds.
 */
package com.quatavel.imb.ui.me.order;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quatavel.imb.R;
import com.quatavel.imb.base.AppActivity_ViewBinding;

public class SendBackActivity_ViewBinding extends AppActivity_ViewBinding {

  private SendBackActivity target;

  /**
   * Kept only so unbind can detach the click listener, since the activity holds no field for this
   * view.
   */
  private View selectAddressView;

  private View saveTv;

  public SendBackActivity_ViewBinding(SendBackActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * target is final so the anonymous click listeners below can call into it.
   */
  public SendBackActivity_ViewBinding(final SendBackActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    target.waybillNumberEt = Utils.findRequiredViewAsType(source, R.id.waybillNumberEt, "field 'waybillNumberEt'", EditText.class);
    target.carrierCompanyEt = Utils.findRequiredViewAsType(source, R.id.carrierCompanyEt, "field 'carrierCompanyEt'", EditText.class);
    // Bound as a plain View, since the activity only toggles its visibility.
    target.detailsView = Utils.findRequiredView(source, R.id.detailsView, "field 'detailsView'");
    target.textView59 = Utils.findRequiredViewAsType(source, R.id.textView59, "field 'textView59'", TextView.class);
    target.addressTv = Utils.findRequiredViewAsType(source, R.id.addressTv, "field 'addressTv'", TextView.class);
    target.textView62 = Utils.findRequiredViewAsType(source, R.id.textView62, "field 'textView62'", TextView.class);
    target.textView64 = Utils.findRequiredViewAsType(source, R.id.textView64, "field 'textView64'", TextView.class);
    target.addressView = Utils.findRequiredViewAsType(source, R.id.address, "field 'addressView'", TextView.class);
    view = Utils.findRequiredView(source, R.id.selectAddressView, "method 'selectAddress'");
    selectAddressView = view;
    // ButterKnife's debouncing listener ignores a click that comes right after one it has just
    // handled, so a quick double tap runs the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.selectAddress();
      }
    });
    view = Utils.findRequiredView(source, R.id.saveTv, "method 'commit'");
    saveTv = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.commit();
      }
    });
    // The list keeps the e0 to e3 order that commit's indexes rely on. Every lookup is required,
    // so none of the four entries is null.
    target.es = Utils.listFilteringNull(
        Utils.findRequiredViewAsType(source, R.id.e0, "field 'es'", EditText.class),
        Utils.findRequiredViewAsType(source, R.id.e1, "field 'es'", EditText.class),
        Utils.findRequiredViewAsType(source, R.id.e2, "field 'es'", EditText.class),
        Utils.findRequiredViewAsType(source, R.id.e3, "field 'es'", EditText.class));
  }

  @Override
  public void unbind() {
    SendBackActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.waybillNumberEt = null;
    target.carrierCompanyEt = null;
    target.detailsView = null;
    target.textView59 = null;
    target.addressTv = null;
    target.textView62 = null;
    target.textView64 = null;
    target.addressView = null;
    target.es = null;

    // Listeners are detached before the references are dropped, so the views no longer call back
    // into the unbound activity.
    selectAddressView.setOnClickListener(null);
    selectAddressView = null;
    saveTv.setOnClickListener(null);
    saveTv = null;

    super.unbind();
  }
}
