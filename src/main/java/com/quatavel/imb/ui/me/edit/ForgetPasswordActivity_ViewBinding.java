/*
 * Connects ForgetPasswordActivity's views and clicks. The constructor finds each required view
 * under the source. The get-code text, both eye icons and the commit button each get a debouncing
 * listener that calls the activity's single click method. The text boxes are only assigned to
 * fields. unbind clears the activity's six view fields and the four listeners, then calls the
 * parent unbind. Calling it twice throws.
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

public class ForgetPasswordActivity_ViewBinding extends AppActivity_ViewBinding {
    
    private ForgetPasswordActivity target;
    private View getCodeView;
    private View passwordShowView;
    private View newPasswordShowView;
    private View commitView;
    
    public ForgetPasswordActivity_ViewBinding(ForgetPasswordActivity target) {
        // With no other root given, views are searched for under the activity window's decor view.
        this(target, target.getWindow().getDecorView());
    }
    
    public ForgetPasswordActivity_ViewBinding(ForgetPasswordActivity target, View source) {
        super(target, source);
        this.target = target;
        
        View view;
        view = Utils.findRequiredView(source, R.id.getCodeTv, "field 'timerTv' and method 'click'");
        // The view with id getCodeTv goes into field timerTv and must be a TimerTextView.
        // Otherwise the cast throws with the field name in its message.
        target.timerTv = Utils.castView(view, R.id.getCodeTv, "field 'timerTv'", TimerTextView.class);
        this.getCodeView = view;
        // DebouncingOnClickListener ignores further clicks until it re-enables itself after the
        // current one. A quick double tap therefore calls click only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View v) {
                target.click(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.passwordShowImg, "field 'passwordShowImg' and method 'click'");
        target.passwordShowImg = Utils.castView(view, R.id.passwordShowImg, "field 'passwordShowImg'", ImageView.class);
        this.passwordShowView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View v) {
                target.click(v);
            }
        });
        // The text boxes have no listeners, so no View field is kept for them here. unbind only
        // nulls them on the activity.
        target.passwordEt = Utils.findRequiredViewAsType(source, R.id.passwordEt, "field 'passwordEt'", EditText.class);
        target.codeEt = Utils.findRequiredViewAsType(source, R.id.codeEt, "field 'codeEt'", EditText.class);
        view = Utils.findRequiredView(source, R.id.newPasswordShowImg, "field 'newPasswordShowImg' and method 'click'");
        target.newPasswordShowImg = Utils.castView(view, R.id.newPasswordShowImg, "field 'newPasswordShowImg'", ImageView.class);
        this.newPasswordShowView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View v) {
                target.click(v);
            }
        });
        target.newPasswordEt = Utils.findRequiredViewAsType(source, R.id.newPasswordEt, "field 'newPasswordEt'", EditText.class);
        // The commit button has no field on the activity. Only its view is held, so unbind can
        // detach its listener.
        view = Utils.findRequiredView(source, R.id.commitTv, "method 'click'");
        this.commitView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View v) {
                target.click(v);
            }
        });
    }
    
    public void unbind() {
        ForgetPasswordActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            // target is cleared first, so a repeated unbind hits the exception above instead of
            // running this block again.
            this.target = null;
            target.timerTv = null;
            target.passwordShowImg = null;
            target.passwordEt = null;
            target.codeEt = null;
            target.newPasswordShowImg = null;
            target.newPasswordEt = null;
            this.getCodeView.setOnClickListener(null);
            this.getCodeView = null;
            this.passwordShowView.setOnClickListener(null);
            this.passwordShowView = null;
            this.newPasswordShowView.setOnClickListener(null);
            this.newPasswordShowView = null;
            this.commitView.setOnClickListener(null);
            this.commitView = null;
            // The parent unbind runs last, after this class has released its own views.
            super.unbind();
        }
    }
}
