/*
 * Binds MechanismActivity's fields and click handlers to its layout views and clears them on
 * unbind. finishIv and commitLl are both fields and click targets, branchNumLl is only a click
 * target, and the rest are plain fields. Each lookup is required, so a missing id or wrong view
 * type throws during construction.
 */
package com.quatavel.imb.ui.me.repair;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quatavel.imb.R;
import com.quatavel.imb.base.AppActivity_ViewBinding;

public class MechanismActivity_ViewBinding extends AppActivity_ViewBinding {
    private MechanismActivity target;

    private View finishIvView;
    private View commitLlView;
    private View branchNumLlView;

    /**
     * Binds against the decor view, so the whole window's view tree is searched.
     */
    public MechanismActivity_ViewBinding(MechanismActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public MechanismActivity_ViewBinding(final MechanismActivity target, View source) {
        super(target, source);

        this.target = target;

        View view;
        // A single lookup serves both the field and the click handler. castView then checks that
        // the view really is an ImageView.
        view = Utils.findRequiredView(source, R.id.finishIv, "field 'finishIv' and method 'finishActivity'");
        target.finishIv = Utils.castView(view, R.id.finishIv, "field 'finishIv'", ImageView.class);
        finishIvView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.finishActivity();
            }
        });
        target.rvList = Utils.findRequiredViewAsType(source, R.id.rvList, "field 'rvList'", RecyclerView.class);
        target.nameTv = Utils.findRequiredViewAsType(source, R.id.nameTv, "field 'nameTv'", TextView.class);
        target.timeTv = Utils.findRequiredViewAsType(source, R.id.timeTv, "field 'timeTv'", TextView.class);
        target.phoneTv = Utils.findRequiredViewAsType(source, R.id.phoneTv, "field 'phoneTv'", TextView.class);
        target.addTextTv = Utils.findRequiredViewAsType(source, R.id.addTextTv, "field 'addTextTv'", TextView.class);
        target.addTv = Utils.findRequiredViewAsType(source, R.id.addTv, "field 'addTv'", TextView.class);
        // Stored both as the activity's field and here, so unbind can detach the listener after
        // the field is cleared.
        view = Utils.findRequiredView(source, R.id.commitLl, "field 'commitLl' and method 'commit'");
        target.commitLl = view;
        commitLlView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.commit();
            }
        });
        target.branchNumIv = Utils.findRequiredViewAsType(source, R.id.branchNumIv, "field 'branchNumIv'", TextView.class);
        target.storeIv = Utils.findRequiredViewAsType(source, R.id.storeIv, "field 'storeIv'", ImageView.class);
        target.dataIv = Utils.findRequiredViewAsType(source, R.id.dataIv, "field 'dataIv'", ImageView.class);

        // No field is assigned, so the activity reaches this view only through its goBranch
        // callback.
        view = Utils.findRequiredView(source, R.id.branchNumLl, "method 'goBranch'");
        branchNumLlView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.goBranch();
            }
        });
    }

    /**
     * Works like the other bindings: it throws if called twice, clears the fields, detaches the
     * three listeners, then lets the base class unbind.
     */
    @Override
    public void unbind() {
        MechanismActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.finishIv = null;
        target.rvList = null;
        target.nameTv = null;
        target.timeTv = null;
        target.phoneTv = null;
        target.addTextTv = null;
        target.addTv = null;
        target.commitLl = null;
        target.branchNumIv = null;
        target.storeIv = null;
        target.dataIv = null;

        // Each listener is removed before its stored view reference is dropped, so the views no
        // longer call into a finished activity.
        finishIvView.setOnClickListener(null);
        finishIvView = null;
        commitLlView.setOnClickListener(null);
        commitLlView = null;
        branchNumLlView.setOnClickListener(null);
        branchNumLlView = null;

        super.unbind();
    }
}
