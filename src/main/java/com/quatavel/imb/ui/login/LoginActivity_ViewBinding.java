/*
 * Connects the login screen's views to the fields of a LoginActivity and sends taps on seven views
 * to its click method. The source-only constructor searches the activity's window decor view, and
 * the two-argument constructor does the lookups. Lookups and listener setup happen once, at
 * construction. Every clickable view is also stored in a private field so that unbind can later
 * detach its listener, null the activity's view fields and then hand off to the base binding.
 */
package com.quatavel.imb.ui.login;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quatavel.imb.R;
import com.quatavel.imb.base.AppActivity_ViewBinding;
import com.quatavel.imb.tools.TimerTextView;
import com.quatavel.imb.utils.vcedittext.VerificationCodeEditText;

public class LoginActivity_ViewBinding extends AppActivity_ViewBinding {
    /**
     * Holds the bound activity until unbind runs. A null value marks the bindings as cleared, so a
     * second unbind call fails instead of running twice.
     */
    private LoginActivity target;

    /**
     * Each of these fields keeps one clickable view only so that unbind can remove its listener
     * later; nothing else reads them.
     */
    private View view2131231036;
    private View view2131230923;
    private View view2131231173;
    private View view2131230760;
    private View view2131231192;
    private View view2131230753;
    private View view2131230870;

    public LoginActivity_ViewBinding(LoginActivity target) {
        // Lookups start at the window's decor view, so the content view must already be set;
        // otherwise each required lookup throws.
        this(target, target.getWindow().getDecorView());
    }

    public LoginActivity_ViewBinding(final LoginActivity target, View source) {
        // The base binding runs first on the same source, so its own fields are bound before any
        // of this screen's.
        super(target, source);

        this.target = target;

        View view;
        // findRequiredViewAsType throws IllegalStateException when the id is absent or the view
        // has another type, and the quoted text names the field in that message.
        target.loginPinEntryEt = Utils.findRequiredViewAsType(source, R.id.loginPinEntryEt, "field 'loginPinEntryEt'", VerificationCodeEditText.class);
        target.loginPhoneEt = Utils.findRequiredViewAsType(source, R.id.loginPhoneEt, "field 'loginPhoneEt'", EditText.class);
        target.inputPhoneView = Utils.findRequiredViewAsType(source, R.id.inputPhoneView, "field 'inputPhoneView'", ConstraintLayout.class);
        target.inputCodeView = Utils.findRequiredViewAsType(source, R.id.inputCodeView, "field 'inputCodeView'", LinearLayout.class);
        target.showPhoneTv = Utils.findRequiredViewAsType(source, R.id.showPhoneTv, "field 'showPhoneTv'", TextView.class);
        // This view is both a field and a click target. It is found once and then cast to
        // TimerTextView, so the field and the listener share one object.
        view = Utils.findRequiredView(source, R.id.reSendCodeTv, "field 'reSendCodeTv' and method 'click'");
        target.reSendCodeTv = Utils.castView(view, R.id.reSendCodeTv, "field 'reSendCodeTv'", TimerTextView.class);
        view2131231036 = view;
        // Butter Knife's debouncing listener ignores further taps until a re-enable it posts to
        // the main thread has run. That flag is shared by all such listeners, so a second tap on
        // any bound view in the same frame is dropped.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // All seven listeners call the same click method, so the activity has to tell the
                // views apart by the id of v.
                target.click(v);
            }
        });
        target.imageView01 = Utils.findRequiredViewAsType(source, R.id.imageView01, "field 'imageView01'", ImageView.class);
        target.textView01 = Utils.findRequiredViewAsType(source, R.id.textView01, "field 'textView01'", TextView.class);
        target.imageView02 = Utils.findRequiredViewAsType(source, R.id.imageView02, "field 'imageView02'", ImageView.class);
        target.textView02 = Utils.findRequiredViewAsType(source, R.id.textView02, "field 'textView02'", TextView.class);
        // Bound for clicks only, so the activity gets no field for this view and only sees it as
        // the argument to click.
        view = Utils.findRequiredView(source, R.id.loginGetCodeBtn, "method 'click'");
        view2131230923 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.click(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.loginAgreementTv, "method 'click'");
        view2131231173 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.click(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.changePhoneTv, "method 'click'");
        view2131230760 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.click(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.privacyStatementTv, "method 'click'");
        view2131231192 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.click(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.busLl, "method 'click'");
        view2131230753 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.click(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.userLl, "method 'click'");
        view2131230870 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.click(v);
            }
        });
    }

    @Override
    public void unbind() {
        // The local copy lets the activity's fields be cleared after this.target is set to null.
        LoginActivity target = this.target;
        if (target == null)
            throw new IllegalStateException("Bindings already cleared.");

        this.target = null;

        // Nulling the fields stops the activity from holding views after unbinding. Any later use
        // of these fields in the activity will throw NullPointerException.
        target.loginPinEntryEt = null;
        target.loginPhoneEt = null;
        target.inputPhoneView = null;
        target.inputCodeView = null;
        target.showPhoneTv = null;
        target.reSendCodeTv = null;
        target.imageView01 = null;
        target.textView01 = null;
        target.imageView02 = null;
        target.textView02 = null;

        // Removing each listener drops the anonymous instance that captured target, so the views
        // stop referring to the activity.
        view2131231036.setOnClickListener(null);
        view2131231036 = null;
        view2131230923.setOnClickListener(null);
        view2131230923 = null;
        view2131231173.setOnClickListener(null);
        view2131231173 = null;
        view2131230760.setOnClickListener(null);
        view2131230760 = null;
        view2131231192.setOnClickListener(null);
        view2131231192 = null;
        view2131230753.setOnClickListener(null);
        view2131230753 = null;
        view2131230870.setOnClickListener(null);
        view2131230870 = null;

        // The base class is unbound last, reversing the constructor's order.
        super.unbind();
    }
}
