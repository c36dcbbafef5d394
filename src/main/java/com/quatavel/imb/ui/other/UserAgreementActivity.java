/*
 * Shows one of several agreement or notice pages in a WebView; the page is chosen by the what
 * value in the router parameters. initUI reads that value into type, sets a matching title,
 * configures the WebView and loads the page whose address ends with that type number. All of this
 * work happens in initUI; initData only calls the base class. A type missing from the switch still
 * loads its page but gets no title.
 */
package com.quatavel.imb.ui.other;

import android.content.Intent;
import android.net.Uri;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import butterknife.BindView;

import com.quatavel.imb.R;
import com.quatavel.imb.base.AppActivity;
import com.quatavel.imb.router.ARouter;
import com.quatavel.imb.tools.ProgressWebView;
import com.vmloft.develop.library.tools.router.VMParams;

/**
 * 用户服务协议
 */

public class UserAgreementActivity extends AppActivity {

    @Override
    protected int layoutId() {
        return R.layout.activity_user_serving;
    }

    @BindView(R.id.webView)
    ProgressWebView webView;

    /**
     * These are the expected values of params.what. Each value is also the page number in the
     * loaded address, so changing a constant changes which page loads.
     */
    public static final int TYPE_USER_SERVING = 1;
    public static final int TYPE_PRIVACY_STATEMENT = 17;
    public static final int TYPE_LEASE_NOTICE = 24;//租赁须知
    public static final int TYPE_BUY_NOTICE = 26;//购买协议
    public static final int TYPE_FUND_NOTICE = 32;
    public static final int INSURANCE_NOTICE = 46;//保价协议
    public static final int SELL_NOTICE = 44;//卖家须知
    public static final int DISCLAIMER = 45;//免责声明

    private int type;

    @Override
    public boolean isSupportSwipeBack() {
        return !super.isSupportSwipeBack();
    }

    @Override
    protected void initUI() {
        super.initUI();
        // The caller must pass VMParams through ARouter, with what set to one of the constants
        // above.
        VMParams params = (VMParams) ARouter.getParams(this);
        type = params.what;
        setTopBarMod(0);
        switch (type) {
            case TYPE_USER_SERVING:
                setTopTitle("用户注册协议");
                break;
            case TYPE_PRIVACY_STATEMENT:
                setTopTitle("隐私声明");
                break;
            case TYPE_LEASE_NOTICE:
                setTopTitle("租赁须知");
                break;
            case TYPE_BUY_NOTICE:
                setTopTitle("购买协议");
                break;
            case TYPE_FUND_NOTICE:
                setTopTitle("资金Q&A");
                break;
            case SELL_NOTICE:
                setTopTitle("卖家须知");
                break;
            case DISCLAIMER:
                setTopTitle("免责声明");
                break;
            case INSURANCE_NOTICE:
                setTopTitle("保价协议");
                break;
            // An unlisted type sets no title, but the page for that number is still requested
            // below.
            default:
                break;
        }

        WebSettings webSettings = webView.getSettings();
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        webSettings.setJavaScriptEnabled(true);
        webSettings.setSupportZoom(false);  // 不支持缩放
        webSettings.setBuiltInZoomControls(false);
        webSettings.setUseWideViewPort(true); //将图片调整到适合webView的大小
        webSettings.setLoadWithOverviewMode(true); // 缩放至屏幕的大小

        webSettings.setAppCacheEnabled(true);// 启用或禁用缓存访问
        webSettings.setDomStorageEnabled(true);// 启用 DOM Storage
        webSettings.setLoadsImagesAutomatically(true); // 加载图片
        webSettings.setMediaPlaybackRequiresUserGesture(false); // 媒体播放无需用户手势

        // The URL is built from the type. For example, type 17 loads ".../copy/17.html".
        String url = "https://m.shop.example/copy/" + type + ".html";
        webView.loadUrl(url);
        // Links on the agreement's own site load inside this WebView; any other site goes to an
        // external browser.
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String link) {
                // Hosts are compared on the parsed URIs. A link with no host, such as a mailto:
                // link, gives null from getHost; equals(null) is false, so such a link goes to an
                // external app.
                if (Uri.parse(url).getHost().equals(Uri.parse(link).getHost())) {
                    view.loadUrl(link);
                } else {
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(link)));
                }
                // Returning true tells the WebView that this method has handled the navigation, so
                // the WebView does not load the link a second time.
                return true;
            }
        });
    }

    @Override
    protected void initData() {
        super.initData();
    }

}
