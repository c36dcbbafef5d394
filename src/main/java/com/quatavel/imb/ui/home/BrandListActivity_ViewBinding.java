/*
 * Looks up the four views BrandListActivity needs from a root view, stores them in its fields, and
 * clears those fields again on unbind.
 */
package com.quatavel.imb.ui.home;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.Utils;

import com.quatavel.imb.R;
import com.quatavel.imb.base.AppActivity_ViewBinding;
import com.quatavel.imb.utils.wavesidebar.WaveSideBar;

public class BrandListActivity_ViewBinding extends AppActivity_ViewBinding {
    private BrandListActivity target;

    /**
     * Without an explicit root, the activity window's decor view is searched.
     */
    public BrandListActivity_ViewBinding(BrandListActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public BrandListActivity_ViewBinding(BrandListActivity target, View source) {
        super(target, source);

        this.target = target;

        // Required lookups throw if the id is absent or the view has the wrong type.
        target.brandListSideBar = Utils.findRequiredViewAsType(source, R.id.brandListSideBar, "field 'brandListSideBar'", WaveSideBar.class);
        target.brandListContacts = Utils.findRequiredViewAsType(source, R.id.brandListContacts, "field 'brandListContacts'", RecyclerView.class);
        target.stickyInfoView = Utils.findRequiredView(source, R.id.stickyInfoView, "field 'stickyInfoView'");
        target.stickyInfoHeadTv = Utils.findRequiredViewAsType(source, R.id.stickyInfoHeadTv, "field 'stickyInfoHeadTv'", TextView.class);
    }

    @Override
    public void unbind() {
        BrandListActivity target = this.target;
        // A second unbind throws, because the first one cleared target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.brandListSideBar = null;
        target.brandListContacts = null;
        target.stickyInfoView = null;
        target.stickyInfoHeadTv = null;

        // The base binding is released only after this class's own fields.
        super.unbind();
    }
}
