/*
 * Binds the two gender rows of ChangeGenderActivity and sends both clicks to its single click
 * method, which tells them apart by view id. Each row is looked up as required and cast to
 * SettingView into the activity's field. It is also kept here so unbind can remove its listener.
 * unbind nulls the activity fields and the listeners before calling the parent unbind.
 */
package com.quatavel.imb.ui.me.edit;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quatavel.imb.R;
import com.quatavel.imb.base.AppActivity_ViewBinding;
import com.quatavel.imb.tools.SettingView;

public class ChangeGenderActivity_ViewBinding extends AppActivity_ViewBinding {
    
    private ChangeGenderActivity target;
    private View nanTvView;
    private View nvTvView;
    
    public ChangeGenderActivity_ViewBinding(ChangeGenderActivity target) {
        this(target, target.getWindow().getDecorView());
    }
    
    public ChangeGenderActivity_ViewBinding(ChangeGenderActivity target, View source) {
        super(target, source);
        this.target = target;
        
        View view;
        view = Utils.findRequiredView(source, R.id.nanTv, "field 'nanTv' and method 'click'");
        // The cast throws if the view with this id is not a SettingView, with field nanTv named in
        // the message.
        target.nanTv = Utils.castView(view, R.id.nanTv, "field 'nanTv'", SettingView.class);
        this.nanTvView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View v) {
                // The clicked view is passed on so click can switch on its id.
                target.click(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.nvTv, "field 'nvTv' and method 'click'");
        target.nvTv = Utils.castView(view, R.id.nvTv, "field 'nvTv'", SettingView.class);
        this.nvTvView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View v) {
                target.click(v);
            }
        });
    }
    
    public void unbind() {
        ChangeGenderActivity target = this.target;
        // target is cleared on the first unbind, so calling it again throws instead of touching
        // views that were already released.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            this.target = null;
            target.nanTv = null;
            target.nvTv = null;
            this.nanTvView.setOnClickListener(null);
            this.nanTvView = null;
            this.nvTvView.setOnClickListener(null);
            this.nvTvView = null;
            super.unbind();
        }
    }
}
