/*
 * Connects PhoneEditActivity's fields and clicks to views in its layout, and later undoes that
 * link. The constructors find each view by id under a source view, store it in the activity's
 * fields and route both buttons to the activity's click method. unbind clears those fields and
 * listeners and may run only once.
 */
package com.quatavel.imb.ui.me.edit;

import android.view.View;
import android.widget.EditText;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quatavel.imb.R;
import com.quatavel.imb.base.AppActivity_ViewBinding;
import com.quatavel.imb.tools.TimerTextView;

public class PhoneEditActivity_ViewBinding extends AppActivity_ViewBinding {
	private PhoneEditActivity target;

	private View view7f08028d;

	private View view7f0801a4;

	public PhoneEditActivity_ViewBinding(PhoneEditActivity target) {
		// When only the activity is given, its window's decor view is the root searched for views.
		this(target, target.getWindow().getDecorView());
	}

	public PhoneEditActivity_ViewBinding(final PhoneEditActivity target, View source) {
		super(target, source);

		this.target = target;

		View view;
		// getCodeTv is both stored as timerTv, cast to TimerTextView, and given the click handler.
		// view7f08028d keeps it so unbind can remove the listener.
		view = Utils.findRequiredView(source, R.id.getCodeTv, "field 'timerTv' and method 'click'");
		target.timerTv = Utils.castView(view, R.id.getCodeTv, "field 'timerTv'", TimerTextView.class);
		view7f08028d = view;
		// DebouncingOnClickListener filters rapid repeated taps before click runs.
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.click(p0);
			}
		});
		target.phoneEt = Utils.findRequiredViewAsType(source, R.id.phoneEt, "field 'phoneEt'", EditText.class);
		target.codeEt = Utils.findRequiredViewAsType(source, R.id.codeEt, "field 'codeEt'", EditText.class);
		// commitTv is bound only for its click, so it is kept solely in view7f0801a4.
		view = Utils.findRequiredView(source, R.id.commitTv, "method 'click'");
		view7f0801a4 = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.click(p0);
			}
		});
	}

	@Override
	public void unbind() {
		PhoneEditActivity target = this.target;
		// A second unbind finds target null and throws, so each binding is released only once.
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;

		target.timerTv = null;
		target.phoneEt = null;
		target.codeEt = null;

		view7f08028d.setOnClickListener(null);
		view7f08028d = null;
		view7f0801a4.setOnClickListener(null);
		view7f0801a4 = null;

		// The parent unbinds last, after this class's own fields and listeners are cleared.
		super.unbind();
	}
}
