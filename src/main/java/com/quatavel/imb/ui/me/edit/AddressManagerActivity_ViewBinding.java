/*
 * Connects AddressManagerActivity's list and form fields to views found in a root and wires two
 * clicks to its methods. The region row is both a field and a click source, so it is found once,
 * cast for the field and kept for the listener. The clicked views are held in this binding's own
 * fields so unbind can remove their listeners, which reference the target. unbind then clears the
 * target's fields and calls the superclass.
 */
package com.quatavel.imb.ui.me.edit;

import android.view.View;
import android.widget.CheckBox;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quatavel.imb.R;
import com.quatavel.imb.base.AppActivity_ViewBinding;
import com.quatavel.imb.tools.SettingView;

/**
 * Binds AddressManagerActivity's list and form fields, the region row to pickRegion and the add
 * button to addAddress.
 */
public class AddressManagerActivity_ViewBinding extends AppActivity_ViewBinding {

    private AddressManagerActivity target;

    /**
     * Kept only so unbind can detach the click listeners from these views.
     */
    private View regionView;
    private View addAddressTv;

    public AddressManagerActivity_ViewBinding(AddressManagerActivity target) {
        // Searches the window's decor view, so the activity's content must already be set.
        this(target, target.getWindow().getDecorView());
    }

    public AddressManagerActivity_ViewBinding(AddressManagerActivity target, View source) {
        super(target, source);
        this.target = target;
        // Reused for each view that needs both a lookup and a listener.
        View view;
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
        target.nameView = Utils.findRequiredViewAsType(source, R.id.nameView, "field 'nameView'", SettingView.class);
        target.mobileView = Utils.findRequiredViewAsType(source, R.id.mobileView, "field 'mobileView'", SettingView.class);
        view = Utils.findRequiredView(source, R.id.regionView, "field 'regionView' and method 'pickRegion'");
        target.regionView = Utils.castView(view, R.id.regionView, "field 'regionView'", SettingView.class);
        regionView = view;
        // DebouncingOnClickListener ignores clicks that follow a handled one too closely, so a
        // quick double tap calls pickRegion once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.pickRegion();
            }
        });
        target.streetView = Utils.findRequiredViewAsType(source, R.id.streetView, "field 'streetView'", SettingView.class);
        target.defaultCb = Utils.findRequiredViewAsType(source, R.id.defaultCb, "field 'defaultCb'", CheckBox.class);
        // Only a click is bound here; the activity keeps no field for this button.
        view = Utils.findRequiredView(source, R.id.addAddressTv, "method 'addAddress'");
        addAddressTv = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.addAddress();
            }
        });
    }

    @Override
    public void unbind() {
        AddressManagerActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        target.recyclerView = null;
        target.nameView = null;
        target.mobileView = null;
        target.regionView = null;
        target.streetView = null;
        target.defaultCb = null;
        // Detaching the listeners drops their reference to the activity once it is unbound.
        regionView.setOnClickListener(null);
        regionView = null;
        addAddressTv.setOnClickListener(null);
        addAddressTv = null;
        super.unbind();
    }
}
