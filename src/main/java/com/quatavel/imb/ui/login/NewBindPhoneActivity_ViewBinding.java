/*
 * Connects the phone-binding screen's views to the fields of a NewBindPhoneActivity and sends taps
 * on five views to its onClick method. Like the other bindings here, it does all lookups and
 * listener setup once in the two-argument constructor. The private view fields exist only so that
 * unbind can remove those listeners afterwards.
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

public class NewBindPhoneActivity_ViewBinding extends AppActivity_ViewBinding {
    /**
     * A null value means unbind has already run, and further unbind calls throw.
     */
    private NewBindPhoneActivity target;

    private View view2131231032;
    private View view2131230753;
    private View view2131230870;
    private View view2131230985;
    private View view2131231194;

    public NewBindPhoneActivity_ViewBinding(NewBindPhoneActivity target) {
        // Uses the decor view as the search root, so this works only once the activity has set its
        // content view.
        this(target, target.getWindow().getDecorView());
    }

    public NewBindPhoneActivity_ViewBinding(final NewBindPhoneActivity target, View source) {
        super(target, source);

        this.target = target;

        View view;
        // Each required lookup throws IllegalStateException, naming the quoted field, if the id is
        // missing or the view is not of the given type.
        target.phoneEdt = Utils.findRequiredViewAsType(source, R.id.phoneEdt, "field 'phoneEdt'", EditText.class);
        target.codeEdt = Utils.findRequiredViewAsType(source, R.id.codeEdt, "field 'codeEdt'", EditText.class);
        // getCodeTv is looked up once as a plain View and then cast to TimerTextView. The field
        // and the click listener therefore share one object.
        view = Utils.findRequiredView(source, R.id.getCodeTv, "field 'getCodeTv' and method 'onClick'");
        target.getCodeTv = Utils.castView(view, R.id.getCodeTv, "field 'getCodeTv'", TimerTextView.class);
        view2131231032 = view;
        // Taps are debounced with one flag shared by all such listeners, so a quick double tap
        // reaches onClick only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // Every listener here forwards to the same onClick, which must branch on the id of
                // v.
                target.onClick(v);
            }
        });
        target.imageView01 = Utils.findRequiredViewAsType(source, R.id.imageView01, "field 'imageView01'", ImageView.class);
        target.imageView02 = Utils.findRequiredViewAsType(source, R.id.imageView02, "field 'imageView02'", ImageView.class);
        target.textView01 = Utils.findRequiredViewAsType(source, R.id.textView01, "field 'textView01'", TextView.class);
        target.textView02 = Utils.findRequiredViewAsType(source, R.id.textView02, "field 'textView02'", TextView.class);
        // busLl and userLl are wired for clicks only and never stored on the activity.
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
        view = Utils.findRequiredView(source, R.id.commitTv, "method 'onClick'");
        view2131230985 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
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
        NewBindPhoneActivity target = this.target;
        // Guards against a second unbind, which would otherwise dereference views already set to
        // null.
        if (target == null)
            throw new IllegalStateException("Bindings already cleared.");

        this.target = null;

        // Clears every field that the constructor set on the activity, in the same order.
        target.phoneEdt = null;
        target.codeEdt = null;
        target.getCodeTv = null;
        target.imageView01 = null;
        target.imageView02 = null;
        target.textView01 = null;
        target.textView02 = null;

        // Detaching the listeners releases their captured reference to target.
        view2131231032.setOnClickListener(null);
        view2131231032 = null;
        view2131230753.setOnClickListener(null);
        view2131230753 = null;
        view2131230870.setOnClickListener(null);
        view2131230870 = null;
        view2131230985.setOnClickListener(null);
        view2131230985 = null;
        view2131231194.setOnClickListener(null);
        view2131231194 = null;

        // Base-class bindings are cleared after this class's own, mirroring the constructor.
        super.unbind();
    }
}
