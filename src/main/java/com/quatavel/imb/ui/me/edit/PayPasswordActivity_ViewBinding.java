/*
 * Binds PayPasswordActivity's fields by id and routes taps on eight views to its click and
 * forgetClick methods. The constructor looks up each view under source, assigns it to the
 * activity, keeps every clickable view in a private field and attaches a DebouncingOnClickListener
 * that forwards the tapped view. unbind clears the activity's fields, detaches those listeners and
 * then calls the base unbind. unbind can run only once per binding.
 */
package com.quatavel.imb.ui.me.edit;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quatavel.imb.R;
import com.quatavel.imb.base.AppActivity_ViewBinding;
import com.quatavel.imb.tools.TimerTextView;

/**
 * 设置支付密码界面
 */

public class PayPasswordActivity_ViewBinding extends AppActivity_ViewBinding {

    /**
     * Null after unbind, so a second unbind finds it null and throws.
     */
    private PayPasswordActivity target;


    /**
     * These eight fields hold the tapped views only so unbind can detach their listeners. commitTv
     * and forgetPswTv appear only here, since the activity has no field for them.
     */
    private View clickableNewPasswordShowImg;

    private View clickableSurePasswordShowImg;

    private View clickableGetCodeTv;

    private View clickableOldPasswordShowImg0;

    private View clickableNewPasswordShowImg0;

    private View clickableSurePasswordShowImg0;

    private View clickableCommitTv;

    private View clickableForgetPswTv;

    @androidx.annotation.UiThread
    public PayPasswordActivity_ViewBinding(PayPasswordActivity target) {
        // Every id is looked up under the window's decor view.
        this(target, target.getWindow().getDecorView());
    }

    @androidx.annotation.UiThread
    public PayPasswordActivity_ViewBinding(final PayPasswordActivity target, View source) {
        super(target, source);

        this.target = target;

        // Required lookups throw if an id is missing from the layout, and the message names the
        // field.
        target.changePswView = Utils.findRequiredView(source, R.id.changePswView, "field 'changePswView'");
        target.setPswView = Utils.findRequiredView(source, R.id.setPswView, "field 'setPswView'");

        target.newPasswordEt = Utils.findRequiredViewAsType(source, R.id.newPasswordEt, "field 'newPasswordEt'", EditText.class);
        target.surePasswordEt = Utils.findRequiredViewAsType(source, R.id.surePasswordEt, "field 'surePasswordEt'", EditText.class);

        View view;
        // One lookup serves two purposes. castView checks that the view is an ImageView before it
        // fills the field, and the same view gets the listener that calls click with itself as
        // argument; click then tells the views apart by id.
        view = Utils.findRequiredView(source, R.id.newPasswordShowImg, "field 'newPasswordShowImg' and method 'click'");
        target.newPasswordShowImg = Utils.castView(view, R.id.newPasswordShowImg, "field 'newPasswordShowImg'", ImageView.class);
        clickableNewPasswordShowImg = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.click(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.surePasswordShowImg, "field 'surePasswordShowImg' and method 'click'");
        target.surePasswordShowImg = Utils.castView(view, R.id.surePasswordShowImg, "field 'surePasswordShowImg'", ImageView.class);
        clickableSurePasswordShowImg = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.click(p0);
            }
        });
        // The getCodeTv id is bound to the timerTv field, so the layout view must be a
        // TimerTextView or castView throws.
        view = Utils.findRequiredView(source, R.id.getCodeTv, "field 'timerTv' and method 'click'");
        target.timerTv = Utils.castView(view, R.id.getCodeTv, "field 'timerTv'", TimerTextView.class);
        clickableGetCodeTv = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.click(p0);
            }
        });
        // codeEt holds the verification code that is sent with the new password on submit.
        target.codeEt = Utils.findRequiredViewAsType(source, R.id.codeEt, "field 'codeEt'", EditText.class);


        target.oldPasswordEt0 = Utils.findRequiredViewAsType(source, R.id.oldPasswordEt0, "field 'oldPasswordEt0'", EditText.class);
        // The eye icons suffixed 0 route to forgetClick rather than click, matching the switch
        // cases there.
        view = Utils.findRequiredView(source, R.id.oldPasswordShowImg0, "field 'oldPasswordShowImg0' and method 'forgetClick'");
        target.oldPasswordShowImg0 = Utils.castView(view, R.id.oldPasswordShowImg0, "field 'oldPasswordShowImg0'", ImageView.class);
        clickableOldPasswordShowImg0 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.forgetClick(p0);
            }
        });


        target.newPasswordEt0 = Utils.findRequiredViewAsType(source, R.id.newPasswordEt0, "field 'newPasswordEt0'", EditText.class);
        view = Utils.findRequiredView(source, R.id.newPasswordShowImg0, "field 'newPasswordShowImg0' and method 'forgetClick'");
        target.newPasswordShowImg0 = Utils.castView(view, R.id.newPasswordShowImg0, "field 'newPasswordShowImg0'", ImageView.class);
        clickableNewPasswordShowImg0 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.forgetClick(p0);
            }
        });
        target.surePasswordEt0 = Utils.findRequiredViewAsType(source, R.id.surePasswordEt0, "field 'surePasswordEt0'", EditText.class);
        view = Utils.findRequiredView(source, R.id.surePasswordShowImg0, "field 'surePasswordShowImg0' and method 'forgetClick'");
        target.surePasswordShowImg0 = Utils.castView(view, R.id.surePasswordShowImg0, "field 'surePasswordShowImg0'", ImageView.class);
        clickableSurePasswordShowImg0 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.forgetClick(p0);
            }
        });

        // commitTv has no field. Its tap reaches click, whose commitTv case reads codeEt and the
        // password fields bound above.
        view = Utils.findRequiredView(source, R.id.commitTv, "method 'click'");
        clickableCommitTv = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.click(p0);
            }
        });
        // forgetPswTv likewise has no field and forwards its tap to forgetClick.
        view = Utils.findRequiredView(source, R.id.forgetPswTv, "method 'forgetClick'");
        clickableForgetPswTv = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.forgetClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        PayPasswordActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        // target is cleared before anything else, so a repeated call throws at the guard instead
        // of reaching fields that were already nulled.
        this.target = null;

        // Nulling the activity's fields drops its references to the views.
        target.changePswView = null;
        target.setPswView = null;
        target.newPasswordEt = null;
        target.surePasswordEt = null;
        target.newPasswordShowImg = null;
        target.surePasswordShowImg = null;
        target.timerTv = null;
        target.codeEt = null;
        target.oldPasswordEt0 = null;
        target.oldPasswordShowImg0 = null;
        target.newPasswordEt0 = null;
        target.newPasswordShowImg0 = null;
        target.surePasswordEt0 = null;
        target.surePasswordShowImg0 = null;

        // Each listener is removed before its field is cleared, since that field is the only
        // reference this binding keeps to the view.
        clickableNewPasswordShowImg.setOnClickListener(null);
        clickableNewPasswordShowImg = null;

        clickableSurePasswordShowImg.setOnClickListener(null);
        clickableSurePasswordShowImg = null;

        clickableGetCodeTv.setOnClickListener(null);
        clickableGetCodeTv = null;

        clickableOldPasswordShowImg0.setOnClickListener(null);
        clickableOldPasswordShowImg0 = null;

        clickableNewPasswordShowImg0.setOnClickListener(null);
        clickableNewPasswordShowImg0 = null;

        clickableSurePasswordShowImg0.setOnClickListener(null);
        clickableSurePasswordShowImg0 = null;

        clickableCommitTv.setOnClickListener(null);
        clickableCommitTv = null;

        clickableForgetPswTv.setOnClickListener(null);
        clickableForgetPswTv = null;

        // The base unbind runs last, after this class has released its own bindings.
        super.unbind();
    }

}
