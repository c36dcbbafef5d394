/*
 * Connects ThirdLoginActivity's three platform rows to the layout using ButterKnife's internal
 * helpers. The constructor finds each required view by id, stores it both in the activity field
 * and in a private field here, and routes its clicks to the activity's onClick. unbind reverses
 * this: it clears the activity fields, detaches the click listeners and then clears the parent
 * binding. A second call to unbind throws.
 */
package com.quatavel.imb.ui.me.setting;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quatavel.imb.R;
import com.quatavel.imb.base.AppActivity_ViewBinding;

public class ThirdLoginActivity_ViewBinding extends AppActivity_ViewBinding {

    /**
     * Becomes null in unbind and serves as the already-cleared guard.
     */
    private ThirdLoginActivity target;

    /**
     * Kept here so unbind can still detach the click listeners after the activity's fields are
     * nulled.
     */
    private View qqLlView;
    private View weixinLlView;
    private View weiboLlView;

    public ThirdLoginActivity_ViewBinding(ThirdLoginActivity target) {
        // Uses the window's decor view as the root, so ids are searched across the whole activity
        // window.
        this(target, target.getWindow().getDecorView());
    }

    public ThirdLoginActivity_ViewBinding(ThirdLoginActivity target, View view) {
        super(target, view);
        this.target = target;
        View view1;
        // Fails if the id is absent; the description string names the field and method in that
        // failure message.
        view1 = Utils.findRequiredView(view, R.id.qqLl, "field 'qqLl' and method 'onClick'");
        target.qqLl = view1;
        qqLlView = view1;
        // DebouncingOnClickListener suppresses rapid repeat clicks before calling the activity's
        // handler.
        view1.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view1 = Utils.findRequiredView(view, R.id.weixinLl, "field 'weixinLl' and method 'onClick'");
        target.weixinLl = view1;
        weixinLlView = view1;
        view1.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view1 = Utils.findRequiredView(view, R.id.weiboLl, "field 'weiboLl' and method 'onClick'");
        target.weiboLl = view1;
        weiboLlView = view1;
        view1.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    @Override
    public void unbind() {
        ThirdLoginActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Cleared first so any further unbind call hits the exception above.
        this.target = null;
        target.qqLl = null;
        target.weixinLl = null;
        target.weiboLl = null;
        qqLlView.setOnClickListener(null);
        qqLlView = null;
        weixinLlView.setOnClickListener(null);
        weixinLlView = null;
        weiboLlView.setOnClickListener(null);
        weiboLlView = null;
        super.unbind();
    }
}
