/*
 * Finds the four navigation rows and the sign-out view in the activity window and gives each a
 * debounced click listener. The rows pass the clicked view to onClick, which switches on its id,
 * while the sign-out view calls signOut directly. No activity fields are written, so the binding
 * keeps its own view references only to detach the listeners in unbind.
 */
package com.quatavel.imb.ui.me.setting;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quatavel.imb.R;
import com.quatavel.imb.base.AppActivity_ViewBinding;

/**
 * Wires the four rows to onClick and the sign-out button to signOut, and clears them on unbind.
 */
public class SettingActivity_ViewBinding extends AppActivity_ViewBinding {

    /**
     * Non-null while bound; unbind nulls it first, so a repeat call throws.
     */
    private SettingActivity target;

    /**
     * Held only for unbind; the activity has no fields for these views.
     */
    private View accountSecurityView;
    private View thirdLoginView;
    private View versionView;
    private View agreementView;
    private View signOutTv;

    public SettingActivity_ViewBinding(SettingActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public SettingActivity_ViewBinding(SettingActivity target, View source) {
        super(target, source);
        this.target = target;
        View view;
        // The description string appears in the exception if the id is absent from the layout.
        view = Utils.findRequiredView(source, R.id.accountSecurityView, "method 'onClick'");
        accountSecurityView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // The clicked view is passed along because onClick switches on its id.
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.thirdLoginView, "method 'onClick'");
        thirdLoginView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.versionView, "method 'onClick'");
        versionView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.agreementView, "method 'onClick'");
        agreementView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.signOutTv, "method 'signOut'");
        signOutTv = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // signOut takes no view, so this listener does not forward the clicked view the
                // way the row listeners do.
                target.signOut();
            }
        });
    }

    @Override
    public void unbind() {
        // Guards against a double unbind; the view references would already be null, and removing
        // their listeners would fail.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        target = null;
        accountSecurityView.setOnClickListener(null);
        accountSecurityView = null;
        thirdLoginView.setOnClickListener(null);
        thirdLoginView = null;
        versionView.setOnClickListener(null);
        versionView = null;
        agreementView.setOnClickListener(null);
        agreementView = null;
        signOutTv.setOnClickListener(null);
        signOutTv = null;
        // The base class is unbound last, after this class has detached its listeners.
        super.unbind();
    }
}
