/*
 * Binds the text, image and row views of a PersonalMessageActivity and routes taps on eight rows
 * to its single click(View) method. Eight views are stored only as activity fields. zlView and
 * applyAppraiserView are both fields and click targets, and six rows are held only in this class's
 * ViewClick fields. Every tap passes the tapped view, so click must tell the rows apart from the
 * view it receives. Unbind undoes both kinds of binding.
 */
package com.quatavel.imb.ui.me.edit;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quatavel.imb.R;
import com.quatavel.imb.base.AppActivity_ViewBinding;

public class PersonalMessageActivity_ViewBinding extends AppActivity_ViewBinding {

    private PersonalMessageActivity target;

    /**
     * Each clickable row is held here, apart from any activity field, so unbind can remove its
     * listener even for rows the activity never stores.
     */
    private View zlViewClick;
    private View applyAppraiserViewClick;
    private View userNameViewClick;
    private View userImgViewClick;
    private View addressViewClick;
    private View phoneViewClick;
    private View genderViewClick;
    private View addBrandViewClick;

    public PersonalMessageActivity_ViewBinding(PersonalMessageActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public PersonalMessageActivity_ViewBinding(PersonalMessageActivity target, View View) {
        super(target, View);
        this.target = target;
        target.userNameTv = Utils.findRequiredViewAsType(View, R.id.userNameTv, "field 'userNameTv'", TextView.class);
        target.genderTv = Utils.findRequiredViewAsType(View, R.id.genderTv, "field 'genderTv'", TextView.class);
        target.fullNameTv = Utils.findRequiredViewAsType(View, R.id.fullNameTv, "field 'fullNameTv'", TextView.class);
        target.userImg = Utils.findRequiredViewAsType(View, R.id.userImg, "field 'userImg'", ImageView.class);
        target.phoneTv = Utils.findRequiredViewAsType(View, R.id.phoneTv, "field 'phoneTv'", TextView.class);
        target.smTv = Utils.findRequiredViewAsType(View, R.id.smTv, "field 'smTv'", TextView.class);
        // smView is bound as a plain View through findRequiredView, so no type is checked, unlike
        // the TextView and ImageView fields above.
        target.smView = Utils.findRequiredView(View, R.id.smView, "field 'smView'");
        View view;
        // The description covers both uses, so a missing zlView is reported against the field and
        // the click method together.
        view = Utils.findRequiredView(View, R.id.zlView, "field 'zlView' and method 'click'");
        target.zlView = view;
        // Kept here as well as in target.zlView, so unbind can clear the listener through this
        // binding's own reference.
        zlViewClick = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                // The listener calls through the captured constructor argument target, not
                // this.target, so nulling the field does not stop the calls; only removing the
                // listener in unbind does.
                target.click(clickedView);
            }
        });
        target.wszlTv = Utils.findRequiredViewAsType(View, R.id.wszlTv, "field 'wszlTv'", TextView.class);
        view = Utils.findRequiredView(View, R.id.applyAppraiserView, "field 'applyAppraiserView' and method 'click'");
        target.applyAppraiserView = view;
        applyAppraiserViewClick = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.click(clickedView);
            }
        });
        // userNameView has no activity field; only the click is bound, so the description names
        // just the method.
        view = Utils.findRequiredView(View, R.id.userNameView, "method 'click'");
        userNameViewClick = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.click(clickedView);
            }
        });
        view = Utils.findRequiredView(View, R.id.userImgView, "method 'click'");
        userImgViewClick = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.click(clickedView);
            }
        });
        view = Utils.findRequiredView(View, R.id.addressView, "method 'click'");
        addressViewClick = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.click(clickedView);
            }
        });
        view = Utils.findRequiredView(View, R.id.phoneView, "method 'click'");
        phoneViewClick = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.click(clickedView);
            }
        });
        view = Utils.findRequiredView(View, R.id.genderView, "method 'click'");
        genderViewClick = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.click(clickedView);
            }
        });
        // This is the last of the eight rows, and all of them share the one click handler on the
        // activity.
        view = Utils.findRequiredView(View, R.id.addBrandView, "method 'click'");
        addBrandViewClick = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.click(clickedView);
            }
        });
    }

    @Override
    public void unbind() {
        PersonalMessageActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Nulling this.target first makes a repeated unbind fail on the null check instead of
        // clearing the fields twice.
        this.target = null;
        target.userNameTv = null;
        target.genderTv = null;
        target.fullNameTv = null;
        target.userImg = null;
        target.phoneTv = null;
        target.smTv = null;
        target.smView = null;
        target.zlView = null;
        target.wszlTv = null;
        target.applyAppraiserView = null;
        // Each click view is detached and then forgotten, in the same order the rows were bound.
        zlViewClick.setOnClickListener(null);
        zlViewClick = null;
        applyAppraiserViewClick.setOnClickListener(null);
        applyAppraiserViewClick = null;
        userNameViewClick.setOnClickListener(null);
        userNameViewClick = null;
        userImgViewClick.setOnClickListener(null);
        userImgViewClick = null;
        addressViewClick.setOnClickListener(null);
        addressViewClick = null;
        phoneViewClick.setOnClickListener(null);
        phoneViewClick = null;
        genderViewClick.setOnClickListener(null);
        genderViewClick = null;
        addBrandViewClick.setOnClickListener(null);
        addBrandViewClick = null;
        // The base class releases its own bindings last, which reverses the constructor, where
        // super ran before any of this class's lookups.
        super.unbind();
    }
}
