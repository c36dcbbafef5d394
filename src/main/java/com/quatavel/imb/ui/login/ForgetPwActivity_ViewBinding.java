/*
 * Connects ForgetPwActivity's annotated fields to the views under a root and routes five clickable
 * views to its onClick. Every lookup is required, so a layout lacking one of the ids fails while
 * this object is built, with the quoted description in the error. Each listener is a
 * DebouncingOnClickListener that forwards to target.onClick. The views are kept in fields only so
 * unbind can detach those listeners. Superclass binding runs first in the constructor and last in
 * unbind.
 */
package com.quatavel.imb.ui.login;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quatavel.imb.R;
import com.quatavel.imb.base.AppActivity_ViewBinding;
import com.quatavel.imb.tools.TimerTextView;

public class ForgetPwActivity_ViewBinding extends AppActivity_ViewBinding {
    /**
     * Set to null by unbind. A null value marks the binding as already cleared.
     */
    private ForgetPwActivity target;

    private View getCodeTvView;
    private View hidePwNewLlView;
    private View hidePwMoreLlView;
    private View commitTvView;
    private View userProtocolLlView;

    public ForgetPwActivity_ViewBinding(ForgetPwActivity target) {
        // Uses the decor view of the activity's window as the root for every lookup.
        this(target, target.getWindow().getDecorView());
    }

    public ForgetPwActivity_ViewBinding(ForgetPwActivity target, View source) {
        super(target, source);

        this.target = target;

        target.phoneEdt = Utils.findRequiredViewAsType(source, R.id.phoneEdt, "field 'phoneEdt'", EditText.class);
        target.codeEdt = Utils.findRequiredViewAsType(source, R.id.codeEdt, "field 'codeEdt'", EditText.class);
        // getCodeTv is both a field and a click source, so it is found once as a View and then
        // cast to TimerTextView.
        View view = Utils.findRequiredView(source, R.id.getCodeTv, "field 'getCodeTv' and method 'onClick'");
        target.getCodeTv = Utils.castView(view, R.id.getCodeTv, "field 'getCodeTv'", TimerTextView.class);
        getCodeTvView = view;
        // A DebouncingOnClickListener drops a click that follows another too quickly. A rapid
        // double tap therefore reaches onClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.newPwEdt = Utils.findRequiredViewAsType(source, R.id.newPwEdt, "field 'newPwEdt'", EditText.class);
        target.morePwEdt = Utils.findRequiredViewAsType(source, R.id.morePwEdt, "field 'morePwEdt'", EditText.class);
        target.hidePwNewIv = Utils.findRequiredViewAsType(source, R.id.hidePwNewIv, "field 'hidePwNewIv'", ImageView.class);
        target.hidePwMoreIv = Utils.findRequiredViewAsType(source, R.id.hidePwMoreIv, "field 'hidePwMoreIv'", ImageView.class);
        // hidePwNewLl has no field in the activity, only a click handler, so only its listener is
        // kept.
        view = Utils.findRequiredView(source, R.id.hidePwNewLl, "method 'onClick'");
        hidePwNewLlView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.hidePwMoreLl, "method 'onClick'");
        hidePwMoreLlView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.commitTv, "method 'onClick'");
        commitTvView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.userProtocolLl, "method 'onClick'");
        userProtocolLlView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        ForgetPwActivity target = this.target;
        // A second unbind on the same binding throws instead of clearing things twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        // The target is cleared first, so any later unbind call hits the check above.
        this.target = null;
        target.phoneEdt = null;
        target.codeEdt = null;
        target.getCodeTv = null;
        target.newPwEdt = null;
        target.morePwEdt = null;
        target.hidePwNewIv = null;
        target.hidePwMoreIv = null;

        // Detaching each listener stops the views from calling into the activity after unbinding.
        getCodeTvView.setOnClickListener(null);
        getCodeTvView = null;
        hidePwNewLlView.setOnClickListener(null);
        hidePwNewLlView = null;
        hidePwMoreLlView.setOnClickListener(null);
        hidePwMoreLlView = null;
        commitTvView.setOnClickListener(null);
        commitTvView = null;
        userProtocolLlView.setOnClickListener(null);
        userProtocolLlView = null;

        // The superclass unbinds last, the reverse of the constructor's order.
        super.unbind();
    }
}
