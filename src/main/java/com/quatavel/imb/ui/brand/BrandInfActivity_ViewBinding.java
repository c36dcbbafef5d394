/*
 * Binds the views of BrandInfActivity with ButterKnife. Twelve views are looked up and stored in
 * typed activity fields. Six more are bound only for clicks, each with a debounced listener that
 * forwards the tapped view to the activity's single onClick method. The View fields of this class
 * keep those six clickable views so that unbind can remove their listeners. unbind then clears the
 * activity fields and may be called only once.
 */
package com.quatavel.imb.ui.brand;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quatavel.imb.R;
import com.quatavel.imb.base.AppActivity_ViewBinding;

public class BrandInfActivity_ViewBinding extends AppActivity_ViewBinding {
    /**
     * Null after unbind, which is how a repeated unbind is detected.
     */
    private com.quatavel.imb.ui.brand.BrandInfActivity target;

    /**
     * These six fields hold the views given click listeners; none of them is stored in an activity
     * field.
     */
    private View view7f080424;

    private View view7f080293;

    private View view7f08025d;

    private View view7f0803a3;

    private View view7f0803a7;

    private View view7f0803a8;

    /**
     * Searches from the decor view, covering the whole window.
     */
    public BrandInfActivity_ViewBinding(com.quatavel.imb.ui.brand.BrandInfActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * The parent is bound first; every lookup below throws if its ID is missing under source.
     */
    public BrandInfActivity_ViewBinding(final com.quatavel.imb.ui.brand.BrandInfActivity target, View source) {
        super(target, source);

        this.target = target;

        View view;
        // findRequiredViewAsType throws if the view is absent or not of the given class, so each
        // field is non-null and correctly typed once the constructor returns.
        target.bgIv = Utils.findRequiredViewAsType(source, R.id.bgIv, "field 'bgIv'", android.widget.ImageView.class);
        target.headIv = Utils.findRequiredViewAsType(source, R.id.headIv, "field 'headIv'", android.widget.ImageView.class);
        target.nameTv = Utils.findRequiredViewAsType(source, R.id.nameTv, "field 'nameTv'", android.widget.TextView.class);
        target.desTv = Utils.findRequiredViewAsType(source, R.id.desTv, "field 'desTv'", android.widget.TextView.class);
        target.textView00 = Utils.findRequiredViewAsType(source, R.id.textView00, "field 'textView00'", android.widget.TextView.class);
        // The view must be a SmartRefreshLayout, not just any layout, or the cast check fails
        // here.
        target.brandGoodsRl = Utils.findRequiredViewAsType(source, R.id.brandGoodsRl, "field 'brandGoodsRl'", com.scwang.smartrefresh.layout.SmartRefreshLayout.class);
        target.brandGoodsRv = Utils.findRequiredViewAsType(source, R.id.brandGoodsRv, "field 'brandGoodsRv'", androidx.recyclerview.widget.RecyclerView.class);
        target.ih = Utils.findRequiredViewAsType(source, R.id.ih, "field 'ih'", android.widget.TextView.class);
        target.ih0 = Utils.findRequiredViewAsType(source, R.id.ih0, "field 'ih0'", android.widget.ImageView.class);
        target.ii = Utils.findRequiredViewAsType(source, R.id.ii, "field 'ii'", android.widget.TextView.class);
        target.i2 = Utils.findRequiredViewAsType(source, R.id.i2, "field 'i2'", android.widget.ImageView.class);
        target.i3 = Utils.findRequiredViewAsType(source, R.id.i3, "field 'i3'", android.widget.ImageView.class);
        // All six clickable views call the same onClick with the tapped view, so onClick has to
        // branch on that view to know which was pressed.
        view = Utils.findRequiredView(source, R.id.moreTv, "method 'onClick'");
        view7f080424 = view;
        // The debouncing listener ignores clicks while an earlier click is still pending
        // re-enable, so a double tap triggers onClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.goBrandCl, "method 'onClick'");
        view7f080293 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.finishIv, "method 'onClick'");
        view7f08025d = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.linearLayout0, "method 'onClick'");
        view7f0803a3 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.linearLayout1, "method 'onClick'");
        view7f0803a7 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.linearLayout2, "method 'onClick'");
        view7f0803a8 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        com.quatavel.imb.ui.brand.BrandInfActivity target = this.target;
        // Throws on a second call rather than clearing an already cleared binding.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulls every bound field so the activity no longer holds these views.
        target.bgIv = null;
        target.headIv = null;
        target.nameTv = null;
        target.desTv = null;
        target.textView00 = null;
        target.brandGoodsRl = null;
        target.brandGoodsRv = null;
        target.ih = null;
        target.ih0 = null;
        target.ii = null;
        target.i2 = null;
        target.i3 = null;

        // Detaching listeners also releases the anonymous listeners, which reference the activity.
        view7f080424.setOnClickListener(null);
        view7f080424 = null;
        view7f080293.setOnClickListener(null);
        view7f080293 = null;
        view7f08025d.setOnClickListener(null);
        view7f08025d = null;
        view7f0803a3.setOnClickListener(null);
        view7f0803a3 = null;
        view7f0803a7.setOnClickListener(null);
        view7f0803a7 = null;
        view7f0803a8.setOnClickListener(null);
        view7f0803a8 = null;

        // Parent bindings are released after this class's own.
        super.unbind();
    }
}
