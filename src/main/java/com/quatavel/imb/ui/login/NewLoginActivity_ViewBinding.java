/*
 * Connects the login screen's views to the fields of a NewLoginActivity, covering both its
 * password and code input modes, and sends taps on nine views to one onClick method. The
 * two-argument constructor binds typed fields first and attaches a debounced listener to each
 * clickable view. It also keeps that view in a private field. unbind nulls the activity's nine
 * view fields, removes all nine listeners and then unbinds the base class, in that order.
 */
package com.quatavel.imb.ui.login;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quatavel.imb.R;
import com.quatavel.imb.base.AppActivity_ViewBinding;
import com.quatavel.imb.tools.TimerTextView;

public class NewLoginActivity_ViewBinding extends AppActivity_ViewBinding {
    /**
     * Set in the constructor and cleared by unbind. Null after unbinding, which makes a repeated
     * unbind throw.
     */
    private NewLoginActivity target;

    /**
     * These nine fields exist so that unbind can reach each clickable view again and detach its
     * listener.
     */
    private View view2131231032;
    private View view2131231201;
    private View view2131231279;
    private View view2131230950;
    private View view2131231010;
    private View view2131231218;
    private View view2131231202;
    private View view2131231282;
    private View view2131231290;

    public NewLoginActivity_ViewBinding(NewLoginActivity target) {
        // The decor view is the lookup root, so the activity must have set its content view before
        // this runs.
        this(target, target.getWindow().getDecorView());
    }

    public NewLoginActivity_ViewBinding(final NewLoginActivity target, View source) {
        // The base binding is done first with the same root view.
        super(target, source);

        this.target = target;

        View view;
        // A missing id or a view of the wrong type makes this throw IllegalStateException, with
        // the quoted field name in the message.
        target.phoneEdt = Utils.findRequiredViewAsType(source, R.id.phoneEdt, "field 'phoneEdt'", EditText.class);
        target.codeEdt = Utils.findRequiredViewAsType(source, R.id.codeEdt, "field 'codeEdt'", EditText.class);
        // getCodeTv, loginTypeTv and forgetTv are each fetched as a View, cast to their field type
        // and also given a listener, so one lookup serves both roles.
        view = Utils.findRequiredView(source, R.id.getCodeTv, "field 'getCodeTv' and method 'onClick'");
        target.getCodeTv = Utils.castView(view, R.id.getCodeTv, "field 'getCodeTv'", TimerTextView.class);
        view2131231032 = view;
        // The debounced listener drops taps arriving before its posted re-enable runs. The flag is
        // shared across all these listeners, so near-simultaneous taps on two views give one call.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // All nine listeners call the same onClick, which has to tell the views apart by
                // the id of v.
                target.onClick(v);
            }
        });
        target.passwordEdt = Utils.findRequiredViewAsType(source, R.id.passwordEdt, "field 'passwordEdt'", EditText.class);
        target.hidePwIv = Utils.findRequiredViewAsType(source, R.id.hidePwIv, "field 'hidePwIv'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.loginTypeTv, "field 'loginTypeTv' and method 'onClick'");
        target.loginTypeTv = Utils.castView(view, R.id.loginTypeTv, "field 'loginTypeTv'", TextView.class);
        view2131231201 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.forgetTv, "field 'forgetTv' and method 'onClick'");
        target.forgetTv = Utils.castView(view, R.id.forgetTv, "field 'forgetTv'", TextView.class);
        view2131231279 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // passwordLl and codeLl are bound as plain View with no type check, since findRequiredView
        // does no cast.
        target.passwordLl = Utils.findRequiredView(source, R.id.passwordLl, "field 'passwordLl'");
        target.codeLl = Utils.findRequiredView(source, R.id.codeLl, "field 'codeLl'");
        // goRegisterLl, hidePwLl, loginTv and the three social-login rows are click-only bindings
        // with no activity field.
        view = Utils.findRequiredView(source, R.id.goRegisterLl, "method 'onClick'");
        view2131230950 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.hidePwLl, "method 'onClick'");
        view2131231010 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.loginTv, "method 'onClick'");
        view2131231202 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.qqLl, "method 'onClick'");
        view2131231218 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.wxLl, "method 'onClick'");
        view2131231290 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.sinaLl, "method 'onClick'");
        view2131231282 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    @Override
    public void unbind() {
        NewLoginActivity target = this.target;
        // Unbinding twice is an error, because this.target is already null after the first call.
        if (target == null)
            throw new IllegalStateException("Bindings already cleared.");

        this.target = null;

        // After this block the activity no longer holds any bound view, and any code in it that
        // still touches these fields will throw.
        target.phoneEdt = null;
        target.codeEdt = null;
        target.getCodeTv = null;
        target.passwordEdt = null;
        target.hidePwIv = null;
        target.loginTypeTv = null;
        target.forgetTv = null;
        target.passwordLl = null;
        target.codeLl = null;

        // Each listener is removed before its field is nulled, because the field is the only
        // handle this class keeps on that view.
        view2131231032.setOnClickListener(null);
        view2131231032 = null;
        view2131231201.setOnClickListener(null);
        view2131231201 = null;
        view2131231279.setOnClickListener(null);
        view2131231279 = null;
        view2131230950.setOnClickListener(null);
        view2131230950 = null;
        view2131231010.setOnClickListener(null);
        view2131231010 = null;
        view2131231202.setOnClickListener(null);
        view2131231202 = null;
        view2131231218.setOnClickListener(null);
        view2131231218 = null;
        view2131231290.setOnClickListener(null);
        view2131231290 = null;
        view2131231282.setOnClickListener(null);
        view2131231282 = null;

        // Base-class bindings are released last.
        super.unbind();
    }
}
