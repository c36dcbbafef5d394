/*
 * Binds the list and refresh layout of a ProcessBargainFragment from a root view the caller passes
 * in, since a fragment has no window of its own to search; unbind nulls both fields.
 */
package com.quatavel.imb.ui.me.bargain;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.Utils;

import com.quatavel.imb.R;
import com.quatavel.imb.base.AppFragment_ViewBinding;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class ProcessBargainFragment_ViewBinding extends AppFragment_ViewBinding {

    private ProcessBargainFragment target;

    public ProcessBargainFragment_ViewBinding(ProcessBargainFragment target, View View) {
        super(target, View);
        this.target = target;
        target.recyclerView = Utils.findRequiredViewAsType(View, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
        target.smartRefreshLayout = Utils.findRequiredViewAsType(View, R.id.smartRefreshLayout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
    }

    @Override
    public void unbind() {
        ProcessBargainFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        target.recyclerView = null;
        target.smartRefreshLayout = null;
        // The base binding is released last, after this class has dropped its own references,
        // which reverses the constructor, where super ran first.
        super.unbind();
    }
}
