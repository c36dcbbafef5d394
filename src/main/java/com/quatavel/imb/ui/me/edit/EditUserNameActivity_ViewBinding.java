/*
 * Binds the user name input of an EditUserNameActivity and wires the saveTv view so that a tap
 * calls the activity's save method. The tapped view is kept in saveBtnView only so unbind can
 * detach its listener; saveTv itself is not stored on the activity.
 */
package com.quatavel.imb.ui.me.edit;

import android.view.View;
import android.widget.EditText;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quatavel.imb.R;
import com.quatavel.imb.base.AppActivity_ViewBinding;

public class EditUserNameActivity_ViewBinding extends AppActivity_ViewBinding {

    private EditUserNameActivity target;

    private View saveBtnView;

    public EditUserNameActivity_ViewBinding(EditUserNameActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public EditUserNameActivity_ViewBinding(EditUserNameActivity target, View View) {
        super(target, View);
        this.target = target;
        target.userNameEt = Utils.findRequiredViewAsType(View, R.id.userNameEt, "field 'userNameEt'", EditText.class);
        View view;
        // The description names the method 'save', so a missing saveTv id is reported against
        // that method in the exception.
        view = Utils.findRequiredView(View, R.id.saveTv, "method 'save'");
        saveBtnView = view;
        // The debouncing listener drops further taps until the main thread has handled the current
        // one, so a double tap does not run save twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.save();
            }
        });
    }

    @Override
    public void unbind() {
        EditUserNameActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        target.userNameEt = null;
        // Removing the listener drops the anonymous class, which reaches the activity through the
        // captured constructor argument rather than through the nulled field.
        saveBtnView.setOnClickListener(null);
        saveBtnView = null;
        super.unbind();
    }
}
