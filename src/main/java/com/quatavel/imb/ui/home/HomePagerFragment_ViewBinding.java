/*
 * Binds HomePagerFragment's completion views, list and refresh layout, and routes taps on three
 * text views to its onClick. Each clicked view is kept in a field so unbind can detach its
 * listener before the references are dropped. Unbinding clears the fragment's fields first, then
 * the listeners, then the base binding.
 */
package com.quatavel.imb.ui.home;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quatavel.imb.R;
import com.quatavel.imb.base.AppLazyFragment_ViewBinding;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class HomePagerFragment_ViewBinding extends AppLazyFragment_ViewBinding {
    private HomePagerFragment target;

    /**
     * These hold the three tappable views only so their listeners can be removed on unbind.
     */
    private View view7f080692;

    private View view7f080693;

    private View view7f080694;

    public HomePagerFragment_ViewBinding(final HomePagerFragment target, View source) {
        super(target, source);

        this.target = target;

        View view;
        target.completeView = Utils.findRequiredView(source, R.id.completeView, "field 'completeView'");
        // closeCompleteView is bound to the view with id close.
        target.closeCompleteView = Utils.findRequiredView(source, R.id.close, "field 'closeCompleteView'");
        target.mainHomePageRv = Utils.findRequiredViewAsType(source, R.id.mainHomePageRv, "field 'mainHomePageRv'", RecyclerView.class);
        target.mainHomePageRl = Utils.findRequiredViewAsType(source, R.id.mainHomePageRl, "field 'mainHomePageRl'", SmartRefreshLayout.class);
        view = Utils.findRequiredView(source, R.id.textView01, "method 'onClick'");
        view7f080692 = view;
        // The debouncing listener ignores further taps until its reset runs on the main thread, so
        // quick double taps call onClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // All three views share one handler, which receives the tapped view so it can tell
                // them apart.
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.textView02, "method 'onClick'");
        view7f080693 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.textView03, "method 'onClick'");
        view7f080694 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        HomePagerFragment target = this.target;
        // target doubles as the bound flag, so a repeated unbind throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.completeView = null;
        target.closeCompleteView = null;
        target.mainHomePageRv = null;
        target.mainHomePageRl = null;

        // Listeners are detached before the references are dropped, so these views stop calling
        // into the unbound fragment.
        view7f080692.setOnClickListener(null);
        view7f080692 = null;
        view7f080693.setOnClickListener(null);
        view7f080693 = null;
        view7f080694.setOnClickListener(null);
        view7f080694 = null;

        super.unbind();
    }
}
