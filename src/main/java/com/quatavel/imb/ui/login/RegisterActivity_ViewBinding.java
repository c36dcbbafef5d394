/*
 * Connects the registration screen's views to the fields of a RegisterActivity and sends taps on
 * ten views to its onClick method. The constructor first lets the base binding resolve its fields
 * from the same root. It then looks up this screen's required views, throwing if one is missing or
 * has the wrong type, and attaches a debounced listener to each clickable view. Those views are
 * also kept privately so that unbind can detach the listeners, after nulling the activity's nine
 * fields and before unbinding the base class.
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

public class RegisterActivity_ViewBinding extends AppActivity_ViewBinding {
    /**
     * Non-null only between construction and the first unbind. Its null state is what the unbind
     * guard checks.
     */
    private RegisterActivity target;

    /**
     * Kept solely so that unbind can call setOnClickListener(null) on each of the ten clickable
     * views.
     */
    private View view2131231032;
    private View view2131230829;
    private View view2131231010;
    private View view2131230753;
    private View view2131230870;
    private View view2131231204;
    private View view2131231218;
    private View view2131231290;
    private View view2131231282;
    private View view2131231194;

    public RegisterActivity_ViewBinding(RegisterActivity target) {
        // Searches from the window's decor view, so the activity must already have its content
        // view set, or the first required lookup will fail.
        this(target, target.getWindow().getDecorView());
    }

    public RegisterActivity_ViewBinding(final RegisterActivity target, View source) {
        // The base binding runs first, so a failure there happens before any field of this screen
        // is assigned.
        super(target, source);

        this.target = target;

        View view;
        // Each required lookup throws IllegalStateException, naming the quoted field, when the id
        // is absent or the view is of another type.
        target.phoneEdt = Utils.findRequiredViewAsType(source, R.id.phoneEdt, "field 'phoneEdt'", EditText.class);
        target.codeEdt = Utils.findRequiredViewAsType(source, R.id.codeEdt, "field 'codeEdt'", EditText.class);
        // getCodeTv is the only view here that is both a field and a click target. It is found
        // once and cast to TimerTextView.
        view = Utils.findRequiredView(source, R.id.getCodeTv, "field 'getCodeTv' and method 'onClick'");
        target.getCodeTv = Utils.castView(view, R.id.getCodeTv, "field 'getCodeTv'", TimerTextView.class);
        view2131231032 = view;
        // The debounced listener lets one tap through and ignores others until its posted
        // re-enable runs. The flag is shared by all such listeners.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // All ten listeners call the same onClick, so that method must switch on the id of
                // v.
                target.onClick(v);
            }
        });
        // passwordEdt and hidePwIv are bound as fields, while the hidePwLl container further down
        // gets the click listener.
        target.passwordEdt = Utils.findRequiredViewAsType(source, R.id.passwordEdt, "field 'passwordEdt'", EditText.class);
        target.hidePwIv = Utils.findRequiredViewAsType(source, R.id.hidePwIv, "field 'hidePwIv'", ImageView.class);
        target.imageView01 = Utils.findRequiredViewAsType(source, R.id.imageView01, "field 'imageView01'", ImageView.class);
        target.imageView02 = Utils.findRequiredViewAsType(source, R.id.imageView02, "field 'imageView02'", ImageView.class);
        target.textView01 = Utils.findRequiredViewAsType(source, R.id.textView01, "field 'textView01'", TextView.class);
        target.textView02 = Utils.findRequiredViewAsType(source, R.id.textView02, "field 'textView02'", TextView.class);
        // From here on every binding is click-only, so the activity keeps no reference to these
        // ten views.
        view = Utils.findRequiredView(source, R.id.goLoginLl, "method 'onClick'");
        view2131230829 = view;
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
        view = Utils.findRequiredView(source, R.id.busLl, "method 'onClick'");
        view2131230753 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.userLl, "method 'onClick'");
        view2131230870 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.registerTv, "method 'onClick'");
        view2131231204 = view;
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
        // userProtocolLl is the last listener attached, and it is also the last one removed in
        // unbind.
        view = Utils.findRequiredView(source, R.id.userProtocolLl, "method 'onClick'");
        view2131231194 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    @Override
    public void unbind() {
        RegisterActivity target = this.target;
        // A second unbind is rejected here, before any field is touched.
        if (target == null)
            throw new IllegalStateException("Bindings already cleared.");

        this.target = null;

        // Nulls exactly the nine fields that the constructor assigned on the activity.
        target.phoneEdt = null;
        target.codeEdt = null;
        target.getCodeTv = null;
        target.passwordEdt = null;
        target.hidePwIv = null;
        target.imageView01 = null;
        target.imageView02 = null;
        target.textView01 = null;
        target.textView02 = null;

        // Removing the listeners releases the anonymous instances that captured target, so the
        // views no longer refer to the activity.
        view2131231032.setOnClickListener(null);
        view2131231032 = null;
        view2131230829.setOnClickListener(null);
        view2131230829 = null;
        view2131231010.setOnClickListener(null);
        view2131231010 = null;
        view2131230753.setOnClickListener(null);
        view2131230753 = null;
        view2131230870.setOnClickListener(null);
        view2131230870 = null;
        view2131231204.setOnClickListener(null);
        view2131231204 = null;
        view2131231218.setOnClickListener(null);
        view2131231218 = null;
        view2131231290.setOnClickListener(null);
        view2131231290 = null;
        view2131231282.setOnClickListener(null);
        view2131231282 = null;
        view2131231194.setOnClickListener(null);
        view2131231194 = null;

        // Base-class unbind comes last, after this class has released everything it bound.
        super.unbind();
    }
}
