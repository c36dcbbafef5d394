/*
 * Finds InfoDetailsActivity's text area and web view under a root view, and clears both references
 * on unbind.
 */
package com.quatavel.imb.ui.find;

import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.quatavel.imb.R;
import com.quatavel.imb.base.AppActivity_ViewBinding;

/**
 * Binds the loading area and the web view of InfoDetailsActivity.
 */
public class InfoDetailsActivity_ViewBinding extends AppActivity_ViewBinding {
    private InfoDetailsActivity target;

    public InfoDetailsActivity_ViewBinding(InfoDetailsActivity target) {
        // The decor view serves as the root, so the content view must already be set.
        this(target, target.getWindow().getDecorView());
    }

    public InfoDetailsActivity_ViewBinding(InfoDetailsActivity target, View source) {
        super(target, source);

        this.target = target;

        // Bound as a TextView; the lookup throws if the layout holds another type under this id.
        target.contentView = Utils.findRequiredViewAsType(source, R.id.contentView, "field 'contentView'", TextView.class);
        target.webView = Utils.findRequiredViewAsType(source, R.id.webView, "field 'webView'", WebView.class);
    }

    @Override
    public void unbind() {
        InfoDetailsActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Nulling target first makes a second unbind hit the check above.
        this.target = null;

        target.contentView = null;
        target.webView = null;

        // The base binding is released last.
        super.unbind();
    }
}
