/*
 * Shows a details screen whose body is a web page: the router's parameters supply an id, and that
 * id is turned into a page address that the WebView loads.
 */
package com.quatavel.imb.ui.find;

import android.webkit.WebView;
import android.widget.TextView;

import butterknife.BindView;

import com.quatavel.imb.R;
import com.quatavel.imb.base.AppActivity;
import com.quatavel.imb.router.ARouter;
import com.quatavel.imb.utils.lodingview.LoadViewHelper;
import com.vmloft.develop.library.tools.router.VMParams;

public class InfoDetailsActivity extends AppActivity {

    private String id;

    @BindView(R.id.contentView)
    TextView contentView;
    @BindView(R.id.webView)
    WebView webView;

    private LoadViewHelper lvh;

    @Override
    public boolean isSupportSwipeBack() {
        // Inverts whatever the base activity reports, so swipe-back is on here exactly when the
        // base class turns it off.
        return !super.isSupportSwipeBack();
    }

    @Override
    protected int layoutId() {
        return R.layout.activity_info_details;
    }

    @Override
    protected void initUI() {
        super.initUI();
        setTopBarMod(0);
        setTopTitle("详情");
        lvh = new LoadViewHelper(contentView);
    }

    @Override
    protected void initData() {
        super.initData();
        // The router parameters are cast to VMParams, and str0 carries the caller's id, which is
        // placed into the page path ahead of an .html suffix.
        VMParams params = (VMParams) ARouter.getParams(this);
        id = params.str0;
        String url = "http://m.watchshop.example/info/" + id +".html";
        webView.loadUrl(url);
    }
}
