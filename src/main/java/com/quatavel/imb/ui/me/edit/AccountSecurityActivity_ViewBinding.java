/*
 * Connects the account-security screen's two rows to their click handlers and removes that wiring
 * again. The constructor looks up each required view under the source view, keeps it in a field
 * and attaches a debouncing listener that calls into the activity. unbind clears those listeners
 * and fields, then calls the parent unbind.
 */
package com.quatavel.imb.ui.me.edit;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quatavel.imb.R;
import com.quatavel.imb.base.AppActivity_ViewBinding;

public class AccountSecurityActivity_ViewBinding extends AppActivity_ViewBinding {
    
    private AccountSecurityActivity target;
    private View paymentPasswordView;
    private View loginPasswordView;
    
    public AccountSecurityActivity_ViewBinding(AccountSecurityActivity target) {
        // With no source given, the rows are searched for under the activity window's decor view.
        this(target, target.getWindow().getDecorView());
    }
    
    public AccountSecurityActivity_ViewBinding(AccountSecurityActivity target, View source) {
        super(target, source);
        this.target = target;
        
        View view;
        // Throws with a message naming payPassword if the layout lacks this id, rather than
        // leaving the field null.
        view = Utils.findRequiredView(source, R.id.PaymentPasswordView, "method 'payPassword'");
        this.paymentPasswordView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View v) {
                target.payPassword();
            }
        });
        view = Utils.findRequiredView(source, R.id.loginPasswordView, "method 'loginPassword'");
        this.loginPasswordView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View v) {
                target.loginPassword();
            }
        });
    }
    
    public void unbind() {
        AccountSecurityActivity target = this.target;
        // The first unbind sets target to null, so a second call ends here and throws; each
        // binding can be unbound only once.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            this.target = null;
            this.paymentPasswordView.setOnClickListener(null);
            this.paymentPasswordView = null;
            this.loginPasswordView.setOnClickListener(null);
            this.loginPasswordView = null;
            super.unbind();
        }
    }
}
