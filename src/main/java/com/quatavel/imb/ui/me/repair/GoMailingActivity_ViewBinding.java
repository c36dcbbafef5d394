/*
 * Connects GoMailingActivity's annotated fields and click handlers to the views in its layout, and
 * removes them again on unbind. The constructor looks up each view by id, assigns it to the
 * activity's fields, and stores the clickable views so unbind can detach their listeners. The four
 * mail-state buttons are looked up twice: once for click handling and once as members of the
 * rTextViews list. unbind must be called at most once after binding, because a second call throws.
 */
package com.quatavel.imb.ui.me.repair;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.tellevel.fastandrutils.widget.widget.RTextView;

import com.quatavel.imb.R;
import com.quatavel.imb.base.AppActivity_ViewBinding;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class GoMailingActivity_ViewBinding extends AppActivity_ViewBinding {
    /**
     * Set to null by unbind, which is how a repeated unbind is detected.
     */
    private GoMailingActivity target;

    /**
     * Kept only so unbind can remove the click listeners it set.
     */
    private View selectAddressView;
    private View mailStateBtn01View;
    private View mailStateBtn02View;
    private View mailStateBtn03View;
    private View mailStateBtn04View;
    private View saveTvView;

    /**
     * Uses the window's decor view as the root, so every id must be somewhere in the activity's
     * view tree.
     */
    public GoMailingActivity_ViewBinding(GoMailingActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * Each required lookup throws if its id is missing from source, so a layout change that drops
     * a view fails here, not later with a null.
     */
    public GoMailingActivity_ViewBinding(final GoMailingActivity target, View source) {
        super(target, source);

        this.target = target;

        View view;
        // The quoted descriptions only appear in the error raised when a view is missing or has
        // the wrong type.
        target.waybillNumberEt = Utils.findRequiredViewAsType(source, R.id.waybillNumberEt, "field 'waybillNumberEt'", EditText.class);
        target.carrierCompanyEt = Utils.findRequiredViewAsType(source, R.id.carrierCompanyEt, "field 'carrierCompanyEt'", EditText.class);
        target.detailsView = Utils.findRequiredView(source, R.id.detailsView, "field 'detailsView'");
        target.logisticsLl = Utils.findRequiredView(source, R.id.logisticsLl, "field 'logisticsLl'");
        target.textView59 = Utils.findRequiredViewAsType(source, R.id.textView59, "field 'textView59'", TextView.class);
        target.addressTv = Utils.findRequiredViewAsType(source, R.id.addressTv, "field 'addressTv'", TextView.class);
        target.textView62 = Utils.findRequiredViewAsType(source, R.id.textView62, "field 'textView62'", TextView.class);
        target.textView64 = Utils.findRequiredViewAsType(source, R.id.textView64, "field 'textView64'", TextView.class);
        target.addressView = Utils.findRequiredViewAsType(source, R.id.address, "field 'addressView'", TextView.class);
        target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smartRefreshLayout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
        target.workTimeLl = Utils.findRequiredView(source, R.id.workTimeLl, "field 'workTimeLl'");
        target.workTimeTv = Utils.findRequiredViewAsType(source, R.id.workTimeTv, "field 'workTimeTv'", TextView.class);
        target.workTimeTextTv = Utils.findRequiredViewAsType(source, R.id.workTimeTextTv, "field 'workTimeTextTv'", TextView.class);

        view = Utils.findRequiredView(source, R.id.selectAddressView, "method 'selectAddress'");
        selectAddressView = view;
        // DebouncingOnClickListener drops taps that come in quick succession, so a double tap does
        // not open the picker twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.selectAddress();
            }
        });
        // All four state buttons route to the same handler, which switches on the clicked view's
        // id.
        view = Utils.findRequiredView(source, R.id.mailStateBtn01, "method 'mailStates'");
        mailStateBtn01View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.mailStates(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.mailStateBtn02, "method 'mailStates'");
        mailStateBtn02View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.mailStates(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.mailStateBtn03, "method 'mailStates'");
        mailStateBtn03View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.mailStates(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.mailStateBtn04, "method 'mailStates'");
        mailStateBtn04View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.mailStates(clickedView);
            }
        });
        // Debouncing also keeps a fast double tap on save from sending two submit requests.
        view = Utils.findRequiredView(source, R.id.saveTv, "method 'commit'");
        saveTvView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.commit();
            }
        });

        // Every element comes from a required lookup and so is never null. The filter therefore
        // keeps all five, in the order e0 to e4 that commit depends on.
        target.es = Utils.listFilteringNull(
                Utils.findRequiredViewAsType(source, R.id.e0, "field 'es'", EditText.class),
                Utils.findRequiredViewAsType(source, R.id.e1, "field 'es'", EditText.class),
                Utils.findRequiredViewAsType(source, R.id.e2, "field 'es'", EditText.class),
                Utils.findRequiredViewAsType(source, R.id.e3, "field 'es'", EditText.class),
                Utils.findRequiredViewAsType(source, R.id.e4, "field 'es'", EditText.class));
        // The order of these ids sets the indexes changeMailState uses: button 01 is index 0,
        // through button 04 at index 3.
        target.rTextViews = Utils.listFilteringNull(
                Utils.findRequiredViewAsType(source, R.id.mailStateBtn01, "field 'rTextViews'", RTextView.class),
                Utils.findRequiredViewAsType(source, R.id.mailStateBtn02, "field 'rTextViews'", RTextView.class),
                Utils.findRequiredViewAsType(source, R.id.mailStateBtn03, "field 'rTextViews'", RTextView.class),
                Utils.findRequiredViewAsType(source, R.id.mailStateBtn04, "field 'rTextViews'", RTextView.class));
    }

    @Override
    public void unbind() {
        GoMailingActivity target = this.target;
        // A second unbind call fails here because the first one cleared target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Clearing the activity's references lets the views be collected after the activity is
        // gone.
        target.waybillNumberEt = null;
        target.carrierCompanyEt = null;
        target.detailsView = null;
        target.logisticsLl = null;
        target.textView59 = null;
        target.addressTv = null;
        target.textView62 = null;
        target.textView64 = null;
        target.addressView = null;
        target.smartRefreshLayout = null;
        target.workTimeLl = null;
        target.workTimeTv = null;
        target.workTimeTextTv = null;
        target.es = null;
        target.rTextViews = null;

        // Each listener is detached before its stored view reference is dropped, so later taps no
        // longer reach the activity.
        selectAddressView.setOnClickListener(null);
        selectAddressView = null;
        mailStateBtn01View.setOnClickListener(null);
        mailStateBtn01View = null;
        mailStateBtn02View.setOnClickListener(null);
        mailStateBtn02View = null;
        mailStateBtn03View.setOnClickListener(null);
        mailStateBtn03View = null;
        mailStateBtn04View.setOnClickListener(null);
        mailStateBtn04View = null;
        saveTvView.setOnClickListener(null);
        saveTvView = null;

        // Runs last, so the base binding clears its own fields after this class's fields.
        super.unbind();
    }
}
