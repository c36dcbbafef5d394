/*
 * Binds the agency screen's refresh layout, list and add button onto an AgencyActivity, and sends
 * taps on that button to its addAgency method. unbind later clears every bound field and detaches
 * the listener.
 */
package com.quatavel.imb.ui.brand;

import android.view.View;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.tellevel.fastandrutils.widget.widget.RTextView;

import com.quatavel.imb.R;
import com.quatavel.imb.base.AppActivity_ViewBinding;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class AgencyActivity_ViewBinding extends AppActivity_ViewBinding {
    private AgencyActivity target;

    private View addAgencyTvView;

    @UiThread
    public AgencyActivity_ViewBinding(AgencyActivity target) {
        // Uses the window's decor view as the root for the lookups, so the activity's content must
        // already be set when this runs.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public AgencyActivity_ViewBinding(final AgencyActivity target, View source) {
        super(target, source);
        this.target = target;

        target.mSmartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.mSmartRefreshLayout, "field 'mSmartRefreshLayout'", SmartRefreshLayout.class);
        target.rvList = Utils.findRequiredViewAsType(source, R.id.rvList, "field 'rvList'", RecyclerView.class);
        View view;
        view = Utils.findRequiredView(source, R.id.addAgencyTv, "field 'addAgencyTv' and method 'addAgency'");
        target.addAgencyTv = Utils.castView(view, R.id.addAgencyTv, "field 'addAgencyTv'", RTextView.class);
        // Kept so unbind can detach the click listener after the target's own field has been
        // cleared.
        addAgencyTvView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.addAgency();
            }
        });
    }

    @Override
    public void unbind() {
        AgencyActivity target = this.target;
        // A second unbind fails fast rather than clearing fields that are already gone.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mSmartRefreshLayout = null;
        target.rvList = null;
        target.addAgencyTv = null;

        addAgencyTvView.setOnClickListener(null);
        addAgencyTvView = null;

        // The superclass releases its bindings last, after this class has released its own.
        super.unbind();
    }
}
