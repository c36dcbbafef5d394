/*
 * Connects AppraisalCaseActivity to its layout: each annotated field is looked up by id under a
 * root view and cast to its declared type. The three buttons are routed to the activity's onClick.
 * The lookups are required, so a missing id or a wrong view type fails as soon as binding runs,
 * with the field named in the message. unbind reverses all of this once, clearing every field and
 * listener, and throws if called again.
 */
package com.quatavel.imb.ui.me.appraisal;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.tellevel.fastandrutils.widget.widget.RTextView;

import com.quatavel.imb.R;
import com.quatavel.imb.base.AppActivity_ViewBinding;
import com.quatavel.imb.utils.viewpager.indicator.TextIndicator;
import com.quatavel.imb.utils.viewpager.view.BannerViewPager;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * Extends the base activity binding; the constructor and unbind both chain to it, so its views are
 * bound first and released last.
 */
public class AppraisalCaseActivity_ViewBinding extends AppActivity_ViewBinding {
    /**
     * Held only until unbind; null afterwards marks the binding as cleared.
     */
    private AppraisalCaseActivity target;

    /**
     * The three click views are kept so unbind can still remove their listeners after the target's
     * fields are nulled.
     */
    private View contactUserBtnView;
    private View goAppraisalBtnView;
    private View contactBtnView;

    /**
     * Binds against the window's decor view, so every id is searched for across the activity's
     * whole window.
     */
    public AppraisalCaseActivity_ViewBinding(AppraisalCaseActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public AppraisalCaseActivity_ViewBinding(final AppraisalCaseActivity target, View source) {
        // The base binding runs before any of this class's lookups.
        super(target, source);

        this.target = target;

        target.mSmartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.mSmartRefreshLayout, "field 'mSmartRefreshLayout'", SmartRefreshLayout.class);
        target.headIv = Utils.findRequiredViewAsType(source, R.id.headIv, "field 'headIv'", ImageView.class);
        target.nameTv = Utils.findRequiredViewAsType(source, R.id.nameTv, "field 'nameTv'", TextView.class);
        target.userTimeTv = Utils.findRequiredViewAsType(source, R.id.userTimeTv, "field 'userTimeTv'", TextView.class);
        target.watchInfTv = Utils.findRequiredViewAsType(source, R.id.watchInfTv, "field 'watchInfTv'", TextView.class);
        target.fromTv = Utils.findRequiredViewAsType(source, R.id.fromTv, "field 'fromTv'", TextView.class);
        target.priceTv = Utils.findRequiredViewAsType(source, R.id.priceTv, "field 'priceTv'", TextView.class);
        target.disTv = Utils.findRequiredViewAsType(source, R.id.disTv, "field 'disTv'", TextView.class);

        target.imagesLl = Utils.findRequiredViewAsType(source, R.id.imagesLl, "field 'imagesLl'", LinearLayout.class);

        // These panels, like contactShopRl and otherLl, are bound as plain View because only their
        // visibility is changed.
        target.constraintLayout00 = Utils.findRequiredView(source, R.id.constraintLayout00, "field 'constraintLayout00'");
        target.constraintLayout01 = Utils.findRequiredView(source, R.id.constraintLayout01, "field 'constraintLayout01'");
        target.appraiserHeadIv = Utils.findRequiredViewAsType(source, R.id.appraiserHeadIv, "field 'appraiserHeadIv'", ImageView.class);
        target.appraiserNameTv = Utils.findRequiredViewAsType(source, R.id.appraiserNameTv, "field 'appraiserNameTv'", TextView.class);
        target.timeTv = Utils.findRequiredViewAsType(source, R.id.timeTv, "field 'timeTv'", TextView.class);
        target.resultContentTv = Utils.findRequiredViewAsType(source, R.id.resultContentTv, "field 'resultContentTv'", TextView.class);
        target.resultIv = Utils.findRequiredViewAsType(source, R.id.resultIv, "field 'resultIv'", ImageView.class);
        // The lookup message names both the field and onClick, since this one view feeds both.
        View view = Utils.findRequiredView(source, R.id.contactUserBtn, "field 'contactUserBtn' and method 'onClick'");
        target.contactUserBtn = Utils.castView(view, R.id.contactUserBtn, "field 'contactUserBtn'", RTextView.class);
        contactUserBtnView = view;
        // DebouncingOnClickListener drops a click that comes right after another, so a fast double
        // tap does not open chat or the appraisal screen twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.goAppraisalBtn, "field 'goAppraisalBtn' and method 'onClick'");
        target.goAppraisalBtn = Utils.castView(view, R.id.goAppraisalBtn, "field 'goAppraisalBtn'", RTextView.class);
        goAppraisalBtnView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.contactShopRl = Utils.findRequiredView(source, R.id.contactShopRl, "field 'contactShopRl'");
        target.otherLl = Utils.findRequiredView(source, R.id.otherLl, "field 'otherLl'");
        view = Utils.findRequiredView(source, R.id.contactBtn, "field 'contactBtn' and method 'onClick'");
        target.contactBtn = Utils.castView(view, R.id.contactBtn, "field 'contactBtn'", RTextView.class);
        contactBtnView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.itemHeadVp = Utils.findRequiredViewAsType(source, R.id.itemHeadVp, "field 'itemHeadVp'", BannerViewPager.class);
        target.itemBannerIndicator = Utils.findRequiredViewAsType(source, R.id.itemBannerIndicator, "field 'itemBannerIndicator'", TextIndicator.class);
        target.appraisalerIv = Utils.findRequiredViewAsType(source, R.id.appraisalerIv, "field 'appraisalerIv'", ImageView.class);
    }

    @Override
    public void unbind() {
        // Clearing target first makes a second unbind throw instead of nulling everything again.
        AppraisalCaseActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mSmartRefreshLayout = null;
        target.headIv = null;
        target.nameTv = null;
        target.userTimeTv = null;
        target.watchInfTv = null;
        target.fromTv = null;
        target.priceTv = null;
        target.disTv = null;

        target.imagesLl = null;
        target.constraintLayout00 = null;
        target.constraintLayout01 = null;
        target.appraiserHeadIv = null;
        target.appraiserNameTv = null;
        target.timeTv = null;
        target.resultContentTv = null;
        target.resultIv = null;
        target.contactUserBtn = null;
        target.goAppraisalBtn = null;
        target.contactShopRl = null;
        target.otherLl = null;
        target.contactBtn = null;
        target.itemHeadVp = null;
        target.itemBannerIndicator = null;
        target.appraisalerIv = null;

        // Listeners are detached so these views no longer call into the activity after unbinding.
        contactUserBtnView.setOnClickListener(null);
        contactUserBtnView = null;
        goAppraisalBtnView.setOnClickListener(null);
        goAppraisalBtnView = null;
        contactBtnView.setOnClickListener(null);
        contactBtnView = null;

        // The base binding is released last, reversing the constructor's order.
        super.unbind();
    }
}
