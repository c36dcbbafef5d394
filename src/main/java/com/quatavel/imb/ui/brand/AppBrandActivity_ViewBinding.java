/*
 * Binds the views and click handlers of AppBrandActivity with ButterKnife. The constructor finds
 * each required view under a root view, stores it in the activity's fields, and attaches debounced
 * listeners that forward to the activity's commit, onClick, select, uca and selectAddress methods.
 * The View fields of this class keep the clicked views so that unbind can detach exactly those
 * listeners. Because any missing ID or wrong view type makes the lookup throw, the constructor
 * must run after the activity's layout is in place. unbind undoes the binding and can run only
 * once.
 */
package com.quatavel.imb.ui.brand;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quatavel.imb.R;
import com.quatavel.imb.base.AppActivity_ViewBinding;

public class AppBrandActivity_ViewBinding extends AppActivity_ViewBinding {
    /**
     * Set to null in unbind; the null check there is what rejects a second unbind.
     */
    private com.quatavel.imb.ui.brand.AppBrandActivity target;

    /**
     * Each of these ten fields holds one view that was given a click listener, so unbind can
     * remove it; views bound only to activity fields need no entry here.
     */
    private View view7f0801a4;

    private View view7f08064c;

    private View view7f080228;

    private View view7f080515;

    private View view7f080516;

    private View view7f080517;

    private View view7f0802e9;

    private View view7f0802e4;

    private View view7f080747;

    private View view7f0805ec;

    /**
     * Uses the window's decor view as the root, so an ID can be found anywhere in the activity's
     * view tree.
     */
    public AppBrandActivity_ViewBinding(com.quatavel.imb.ui.brand.AppBrandActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * The super call runs first so the parent binding's views are set before this class adds its
     * own.
     */
    public AppBrandActivity_ViewBinding(final com.quatavel.imb.ui.brand.AppBrandActivity target, View source) {
        super(target, source);

        this.target = target;

        View view;
        // findRequiredView throws IllegalStateException when the ID is absent under source; the
        // quoted description only goes into that error message.
        view = Utils.findRequiredView(source, R.id.commitTv, "field 'commitTv' and method 'commit'");
        target.commitTv = view;
        view7f0801a4 = view;
        // The debouncing listener drops clicks that arrive while an earlier click is still pending
        // re-enable, so a quick double tap calls commit once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.commit();
            }
        });
        target.mb = Utils.findRequiredView(source, R.id.mb, "field 'mb'");
        target.readLl = Utils.findRequiredView(source, R.id.readLl, "field 'readLl'");
        view = Utils.findRequiredView(source, R.id.startTimeTv, "field 'startTimeTv' and method 'onClick'");
        // castView throws if the found view is not a TextView, which keeps the typed field from
        // holding the wrong class.
        target.startTimeTv = Utils.castView(view, R.id.startTimeTv, "field 'startTimeTv'", android.widget.TextView.class);
        view7f08064c = view;
        // startTimeTv and endTimeTv share onClick, so the tapped view p0 is passed on for the
        // activity to tell them apart.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.endTimeTv, "field 'endTimeTv' and method 'onClick'");
        target.endTimeTv = Utils.castView(view, R.id.endTimeTv, "field 'endTimeTv'", android.widget.TextView.class);
        view7f080228 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.timeView = Utils.findRequiredView(source, R.id.timeView, "field 'timeView'");
        target.mainScrollView = Utils.findRequiredView(source, R.id.common_top_bar_rl, "field 'mainScrollView'");
        target.brandRv = Utils.findRequiredViewAsType(source, R.id.brandRv, "field 'brandRv'", androidx.recyclerview.widget.RecyclerView.class);
        target.imageRv = Utils.findRequiredViewAsType(source, R.id.imageRv, "field 'imageRv'", androidx.recyclerview.widget.RecyclerView.class);
        // The five image views bound from here on all forward to select with the tapped view, so
        // select must distinguish them by that view; the quoted names appear only in error
        // messages.
        view = Utils.findRequiredView(source, R.id.picker00, "field 'p0' and method 'select'");
        target.shopPicIv = Utils.castView(view, R.id.picker00, "field 'p0'", android.widget.ImageView.class);
        view7f080515 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.select(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.picker01, "field 'p1' and method 'select'");
        target.licensePicIv = Utils.castView(view, R.id.picker01, "field 'p1'", android.widget.ImageView.class);
        view7f080516 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.select(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.picker02, "field 'p4' and method 'select'");
        target.shopBannerIv = Utils.castView(view, R.id.picker02, "field 'p4'", android.widget.ImageView.class);
        view7f080517 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.select(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.idCardSImg, "field 'p2' and method 'select'");
        target.idCardFrontIv = Utils.castView(view, R.id.idCardSImg, "field 'p2'", android.widget.ImageView.class);
        view7f0802e9 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.select(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.idCardBImg, "field 'p3' and method 'select'");
        target.idCardBackIv = Utils.castView(view, R.id.idCardBImg, "field 'p3'", android.widget.ImageView.class);
        view7f0802e4 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.select(p0);
            }
        });
        // ucaBtn and set04 are bound for clicks only and get no activity field.
        view = Utils.findRequiredView(source, R.id.ucaBtn, "method 'uca'");
        view7f080747 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.uca();
            }
        });
        // set04 is the same view that later sits at index 4 of operatorViews, so it is both
        // clickable and part of that list.
        view = Utils.findRequiredView(source, R.id.set04, "method 'selectAddress'");
        view7f0805ec = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // castParam throws if the clicked view is not a SettingView; the operatorViews
                // lookup below also demands that type for set04.
                target.selectAddress(Utils.castParam(p0, "doClick", 0, "selectAddress", 0, com.quatavel.imb.tools.SettingView.class));
            }
        });

        // Required lookups never yield null, so this list always holds four views in argument
        // order: storeNameView at index 0 through descriptionView at index 3.
        target.corporateViews = Utils.listFilteringNull(Utils.findRequiredViewAsType(source, R.id.storeNameView, "field 'corporateViews'", com.quatavel.imb.tools.SettingView.class),
                Utils.findRequiredViewAsType(source, R.id.yyNumView, "field 'corporateViews'", com.quatavel.imb.tools.SettingView.class),
                Utils.findRequiredViewAsType(source, R.id.companyNameView, "field 'corporateViews'", com.quatavel.imb.tools.SettingView.class),
                Utils.findRequiredViewAsType(source, R.id.descriptionView, "field 'corporateViews'", com.quatavel.imb.tools.SettingView.class)
        );

        // Six entries in order set00 to set05, so index i maps to setNN with NN equal to i; index
        // 4 is the set04 view given a click listener above.
        target.operatorViews = Utils.listFilteringNull(Utils.findRequiredViewAsType(source, R.id.set00, "field 'operatorViews'", com.quatavel.imb.tools.SettingView.class),
                Utils.findRequiredViewAsType(source, R.id.set01, "field 'operatorViews'", com.quatavel.imb.tools.SettingView.class),
                Utils.findRequiredViewAsType(source, R.id.set02, "field 'operatorViews'", com.quatavel.imb.tools.SettingView.class),
                Utils.findRequiredViewAsType(source, R.id.set03, "field 'operatorViews'", com.quatavel.imb.tools.SettingView.class),
                Utils.findRequiredViewAsType(source, R.id.set04, "field 'operatorViews'", com.quatavel.imb.tools.SettingView.class),
                Utils.findRequiredViewAsType(source, R.id.set05, "field 'operatorViews'", com.quatavel.imb.tools.SettingView.class)
        );
    }

    @Override
    public void unbind() {
        com.quatavel.imb.ui.brand.AppBrandActivity target = this.target;
        // A second call finds target already null and throws instead of clearing twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Clearing the activity's fields stops it from referring to views of a torn-down layout.
        target.commitTv = null;
        target.mb = null;
        target.readLl = null;
        target.startTimeTv = null;
        target.endTimeTv = null;
        target.timeView = null;
        target.mainScrollView = null;
        target.brandRv = null;
        target.imageRv = null;
        target.shopPicIv = null;
        target.licensePicIv = null;
        target.shopBannerIv = null;
        target.idCardFrontIv = null;
        target.idCardBackIv = null;
        target.corporateViews = null;
        target.operatorViews = null;

        // Removing each listener also drops the anonymous listener objects, which hold a reference
        // to the activity.
        view7f0801a4.setOnClickListener(null);
        view7f0801a4 = null;
        view7f08064c.setOnClickListener(null);
        view7f08064c = null;
        view7f080228.setOnClickListener(null);
        view7f080228 = null;
        view7f080515.setOnClickListener(null);
        view7f080515 = null;
        view7f080516.setOnClickListener(null);
        view7f080516 = null;
        view7f080517.setOnClickListener(null);
        view7f080517 = null;
        view7f0802e9.setOnClickListener(null);
        view7f0802e9 = null;
        view7f0802e4.setOnClickListener(null);
        view7f0802e4 = null;
        view7f080747.setOnClickListener(null);
        view7f080747 = null;
        view7f0805ec.setOnClickListener(null);
        view7f0805ec = null;

        // The parent clears its own bindings last, after this class has released everything it
        // added.
        super.unbind();
    }
}
