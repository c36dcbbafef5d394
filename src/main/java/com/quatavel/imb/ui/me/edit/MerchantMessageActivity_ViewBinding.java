/*
 * Connects the views of a MerchantMessageActivity layout to the activity's fields and sends clicks
 * on four of those views to its methods. The constructor finds each view by resource id under the
 * source view, fills the activity's fields, and attaches ButterKnife debouncing click listeners.
 * It keeps its own reference to each of the four clickable views. unbind reverses this by clearing
 * the fields and listeners, then calls the superclass. Required lookups throw if an id is absent,
 * so a layout mismatch fails during construction.
 */
package com.quatavel.imb.ui.me.edit;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quatavel.imb.R;
import com.quatavel.imb.base.AppActivity_ViewBinding;

/**
 * desc: 商家信息
 */

public class MerchantMessageActivity_ViewBinding extends AppActivity_ViewBinding {

    /**
     * Lets unbind reach the activity; unbind sets it to null, which marks the bindings as cleared.
     */
    private MerchantMessageActivity target;

    /**
     * This and the next three fields each hold one clickable view only so unbind can detach its
     * listener; this one holds appraisalRl.
     */
    private View view7f0a00bb;

    private View view7f0a07a6;

    private View view7f0a086b;

    private View view7f0a0874;

    @androidx.annotation.UiThread
    public MerchantMessageActivity_ViewBinding(MerchantMessageActivity target) {
        // Binding against the window's decor view searches the activity's whole view hierarchy.
        this(target, target.getWindow().getDecorView());
    }

    @androidx.annotation.UiThread
    public MerchantMessageActivity_ViewBinding(final MerchantMessageActivity target, View source) {
        // The superclass binds its own fields before this class binds the subclass fields.
        super(target, source);

        this.target = target;

        target.userImg = Utils.findRequiredViewAsType(source, R.id.userImg, "field 'userImg'", ImageView.class);
        View view;
        view = Utils.findRequiredView(source, R.id.repairLl, "field 'repairLl' and method 'goRepairData'");
        target.repairLl = view;
        view7f0a07a6 = view;
        // A debouncing listener ignores further clicks until it re-enables itself on the main
        // thread, so a rapid double tap calls goRepairData once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.goRepairData();
            }
        });
        view = Utils.findRequiredView(source, R.id.appraisalRl, "field 'appraisalRl' and method 'onClick'");
        target.appraisalRl = view;
        view7f0a00bb = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // repairTv and userImgView get listeners but no activity field.
        view = Utils.findRequiredView(source, R.id.repairTv, "method 'toast'");
        view7f0a086b = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.toast();
            }
        });
        view = Utils.findRequiredView(source, R.id.userImgView, "method 'changeData'");
        view7f0a0874 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.changeData(p0);
            }
        });

        // The list keeps this order, so index 0 is storeNameTv and index 8 is addressTv. Every
        // lookup is required, so all nine entries are present.
        target.tvs = Utils.listFilteringNull(Utils.findRequiredViewAsType(source, R.id.storeNameTv, "field 'tvs'", TextView.class),
                Utils.findRequiredViewAsType(source, R.id.businessNumTv, "field 'tvs'", TextView.class),
                Utils.findRequiredViewAsType(source, R.id.opTv, "field 'tvs'", TextView.class),
                Utils.findRequiredViewAsType(source, R.id.descriptionTv, "field 'tvs'", TextView.class),
                Utils.findRequiredViewAsType(source, R.id.chargeTv, "field 'tvs'", TextView.class),
                Utils.findRequiredViewAsType(source, R.id.idNumTv, "field 'tvs'", TextView.class),
                Utils.findRequiredViewAsType(source, R.id.phoneNumTv, "field 'tvs'", TextView.class),
                Utils.findRequiredViewAsType(source, R.id.weChatNumTv, "field 'tvs'", TextView.class),
                Utils.findRequiredViewAsType(source, R.id.addressTv, "field 'tvs'", TextView.class));
    }

    @Override
    public void unbind() {
        MerchantMessageActivity target = this.target;
        // A second unbind throws here instead of failing on null fields.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        this.target = null;
        target.userImg = null;
        target.repairLl = null;
        target.appraisalRl = null;
        target.tvs = null;
        // Removing listeners stops the views from keeping the activity reachable after unbind.
        view7f0a07a6.setOnClickListener(null);
        view7f0a07a6 = null;

        view7f0a00bb.setOnClickListener(null);
        view7f0a00bb = null;

        view7f0a086b.setOnClickListener(null);
        view7f0a086b = null;

        view7f0a0874.setOnClickListener(null);
        view7f0a0874 = null;

        // The superclass is unbound only after this class has cleared its own bindings.
        super.unbind();
    }

}
