/*
 * Assigns GoodsManagerFragment's list and refresh layout from the fragment's view and clears them
 * on unbind. Unlike the activity bindings there is no decor-view constructor, so the caller must
 * pass the root view.
 */
package com.quatavel.imb.ui.me.manager;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.Utils;

import com.quatavel.imb.R;
import com.quatavel.imb.base.AppFragment_ViewBinding;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * Binds GoodsManagerFragment's list and its refresh layout.
 */
public class GoodsManagerFragment_ViewBinding extends AppFragment_ViewBinding {

    private GoodsManagerFragment target;

    /**
     * The parameter named View shadows the class name inside this constructor; it is the root
     * searched for both ids.
     */
    public GoodsManagerFragment_ViewBinding(GoodsManagerFragment target, View View) {
        super(target, View);
        this.target = target;
        target.recyclerView = Utils.findRequiredViewAsType(View, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
        target.smartRefreshLayout = Utils.findRequiredViewAsType(View, R.id.smartRefreshLayout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
    }

    @Override
    public void unbind() {
        GoodsManagerFragment target = this.target;
        // A second unbind throws here because target was already set to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        target.recyclerView = null;
        target.smartRefreshLayout = null;
        super.unbind();
    }
}
