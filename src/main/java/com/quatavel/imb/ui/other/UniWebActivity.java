/*
 * Decodes a UniWebEntity from the router's str0 JSON and shows its title in the top bar. It
 * enables JavaScript and DOM storage on the web view, loads the entity's URL, and keeps all later
 * link navigation inside the same view.
 */
package com.quatavel.imb.ui.other;

import android.webkit.WebView;
import android.webkit.WebViewClient;

import butterknife.BindView;

import com.quatavel.imb.R;
import com.quatavel.imb.base.AppActivity;
import com.quatavel.imb.request.entity.UniWebEntity;
import com.quatavel.imb.router.ARouter;
import com.quatavel.imb.tools.GsonUtils;
import com.quatavel.imb.tools.ProgressWebView;
import com.vmloft.develop.library.tools.router.VMParams;

/**
 * Web page screen: shows the title and loads the URL of the UniWebEntity passed as JSON in str0.
 */
public class UniWebActivity extends AppActivity {

    @BindView(R.id.webView)
    ProgressWebView webView;

    @Override
    protected int layoutId() {
        return R.layout.activity_uni_web;
    }

    @Override
    protected void initUI() {
        super.initUI();
        // str0 must hold the JSON for a UniWebEntity; both the title and the URL come from this
        // one object.
        UniWebEntity entity = GsonUtils.gsonToEntity(((VMParams) ARouter.getParams(this)).str0, UniWebEntity.class);
        setTopBarMod(0);
        setTopTitle(entity.getTitle());
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setDomStorageEnabled(true);
        webView.setWebViewClient(new WebViewClient() {
            // Loading the URL here and returning true keeps every link tap inside this web view
            // instead of handing it to another app.
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                view.loadUrl(url);
                return true;
            }
        });
        webView.loadUrl(entity.getUrl());
    }
}
