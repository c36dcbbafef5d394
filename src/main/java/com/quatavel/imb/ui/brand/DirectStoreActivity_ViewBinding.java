/*
 * Binds the refresh layout and list of DirectStoreActivity with ButterKnife, with no click
 * handlers. unbind clears both fields.
 */
package com.quatavel.imb.ui.brand;

import android.view.View;

import butterknife.internal.Utils;

import com.quatavel.imb.R;
import com.quatavel.imb.base.AppActivity_ViewBinding;

public class DirectStoreActivity_ViewBinding extends AppActivity_ViewBinding {
    private com.quatavel.imb.ui.brand.DirectStoreActivity target;

    public DirectStoreActivity_ViewBinding(com.quatavel.imb.ui.brand.DirectStoreActivity target) {
        // Uses the decor view so both IDs are searched across the whole window.
        this(target, target.getWindow().getDecorView());
    }

    public DirectStoreActivity_ViewBinding(com.quatavel.imb.ui.brand.DirectStoreActivity target, View source) {
        super(target, source);

        this.target = target;

        // Both lookups throw if the view is missing or of another class.
        target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smartRefreshLayout, "field 'smartRefreshLayout'", com.scwang.smartrefresh.layout.SmartRefreshLayout.class);
        target.rvList = Utils.findRequiredViewAsType(source, R.id.rvList, "field 'rvList'", androidx.recyclerview.widget.RecyclerView.class);
    }

    @Override
    public void unbind() {
        com.quatavel.imb.ui.brand.DirectStoreActivity target = this.target;
        // Throws on a second call, because target was already cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.smartRefreshLayout = null;
        target.rvList = null;

        super.unbind();
    }
}
