/*
 * Lets the signed-in user link one social account (QQ, WeChat or Weibo) to their profile through
 * the Umeng SDK. initData marks each platform row whose openid is already stored on the user
 * cached in ASignManager, then creates the shared auth listener. A row click starts a Umeng
 * platform-info request, but only while no openid is stored. The listener's onComplete passes the
 * returned uid to bindThird. A reply with status 1 writes the openid back into the cached user and
 * marks the row, and onActivityResult forwards results so the SDK can reach the listener.
 */
package com.quatavel.imb.ui.me.setting;

import android.content.Intent;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import cn.tellevel.fastandrutils.utils.FStringUtils;

import com.quatavel.imb.R;
import com.quatavel.imb.app.App;
import com.quatavel.imb.base.AppActivity;
import com.quatavel.imb.common.ASignManager;
import com.quatavel.imb.request.APIRequest;
import com.quatavel.imb.request.APIService;
import com.quatavel.imb.request.entity.UserMessageEntity;
import com.quatavel.imb.utils.ARXUtils;
import com.quatavel.imb.utils.toast.T;
import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.HashMap;
import java.util.Map;

public class ThirdLoginActivity extends AppActivity {

    @BindView(R.id.qqLl)
    View qqLl;
    @BindView(R.id.weixinLl)
    View weixinLl;
    @BindView(R.id.weiboLl)
    View weiboLl;

    /**
     * Set in initUMAuthListener, which runs at the end of initData, and shared by all three
     * platform requests started in onClick.
     */
    private UMAuthListener authListener;

    @Override
    protected void initUI() {
        super.initUI();
        setTopBarMod(0);
        setTopTitle("第三方登录");
    }

    @Override
    protected void initData() {
        super.initData();

        // Read once at startup; rows linked later are marked by bindThird's success callback
        // instead of here.
        UserMessageEntity.UserBean user = ASignManager.getInstance().gettUserData().getUser();
        if (!FStringUtils.isEmpty(user.getQq_openid())) {
            qqLl.setBackground(getResources().getDrawable(R.drawable.bg_third_login_selected));
        }
        if (!FStringUtils.isEmpty(user.getWechat_openid())) {
            weixinLl.setBackground(getResources().getDrawable(R.drawable.bg_third_login_selected));
        }
        if (!FStringUtils.isEmpty(user.getWeibo_openid())) {
            weiboLl.setBackground(getResources().getDrawable(R.drawable.bg_third_login_selected));
        }

        initUMAuthListener();
    }

    @OnClick({R.id.qqLl, R.id.weixinLl, R.id.weiboLl})
    void onClick(View v) {
        UserMessageEntity.UserBean user = ASignManager.getInstance().gettUserData().getUser();
        // Linking is allowed only while all three openids are empty; e.g. a user with a stored QQ
        // openid who taps the Weibo row gets the "only one" toast and no request is started.
        if (FStringUtils.isEmpty(user.getQq_openid()) && FStringUtils.isEmpty(user.getWechat_openid())
                && FStringUtils.isEmpty(user.getWeibo_openid())) {

            // The tapped row's id picks the SHARE_MEDIA platform; getPlatformInfo runs that
            // platform's authorization and reports back through authListener.
            switch (v.getId()) {
                case R.id.qqLl:
                    UMShareAPI.get(ThirdLoginActivity.this).getPlatformInfo(ThirdLoginActivity.this, SHARE_MEDIA.QQ, authListener);
                    break;
                case R.id.weixinLl:
                    UMShareAPI.get(ThirdLoginActivity.this).getPlatformInfo(ThirdLoginActivity.this, SHARE_MEDIA.WEIXIN, authListener);
                    break;
                case R.id.weiboLl:
                    UMShareAPI.get(ThirdLoginActivity.this).getPlatformInfo(ThirdLoginActivity.this, SHARE_MEDIA.SINA, authListener);
                    break;
                default:
                    break;
            }
        } else {
            T.showAnimToast(getContext(), "只能绑定其中一个...");
        }
    }

    /**
     * Builds the form with the session token plus the openid under the key matching the platform
     * name; a name other than QQ, SINA or WEIXIN sends the token alone.
     */
    private void bindThird(String platform, String openId) {
        Map<String, String> map = new HashMap<>();
        map.put("token", App.getToken());
        // platform is the SHARE_MEDIA toString() taken in onComplete, so comparing against the
        // same toString() values matches it.
        if (platform.equals(SHARE_MEDIA.QQ.toString())) {
            map.put("qq_openid", openId);
        } else if (platform.equals(SHARE_MEDIA.SINA.toString())) {
            map.put("weibo_openid", openId);
        } else if (platform.equals(SHARE_MEDIA.WEIXIN.toString())) {
            map.put("wechat_openid", openId);
        }

        APIRequest.getInstance().createApi(APIService.class)
                .bindThird(map)
                .compose(ARXUtils.threadScheduler())
                .subscribe(bean -> {
                    // Only status 1 updates the cached user and the row background; the server's
                    // message is toasted whatever the status.
                    if (bean.getStatus() == 1) {
                        UserMessageEntity.UserBean user = ASignManager.getInstance().gettUserData().getUser();
                        if (platform.equals(SHARE_MEDIA.QQ.toString())) {
                            user.setQq_openid(openId);
                            qqLl.setBackground(getResources().getDrawable(R.drawable.bg_third_login_selected));
                        } else if (platform.equals(SHARE_MEDIA.SINA.toString())) {
                            user.setWeibo_openid(openId);
                            weiboLl.setBackground(getResources().getDrawable(R.drawable.bg_third_login_selected));
                        } else if (platform.equals(SHARE_MEDIA.WEIXIN.toString())) {
                            user.setWechat_openid(openId);
                            weixinLl.setBackground(getResources().getDrawable(R.drawable.bg_third_login_selected));
                        }
                        // Stores the changed user back so later reads in initData and onClick see
                        // the new openid and block further links.
                        ASignManager.getInstance().gettUserData().setUser(user);
                    }
                    T.showAnimToast(getContext(), bean.getMsg());
                }, e -> T.showAnimToast(getContext(), e.getMessage()));
    }

    /******** umeng *******/

    /**
     * 初始化监听器
     */
    private void initUMAuthListener() {
        authListener = new UMAuthListener() {
            @Override
            public void onStart(SHARE_MEDIA platform) {}

            @Override
            public void onComplete(SHARE_MEDIA platform, int action, Map<String, String> data) {
                String platformName = platform.toString();            //获取平台名字
                // The platform's "uid" entry is what bindThird sends and stores as that platform's
                // openid.
                String openid = data.get("uid");                    //openid
                String nickname = data.get("name");                 //昵称
                String gender = data.get("gender");                 //用户性别
                String imgUrl = data.get("iconurl");                // 头像地址

                bindThird(platformName, openid);
            }

            @Override
            public void onError(SHARE_MEDIA platform, int action, Throwable t) {
                // Authorization errors surface only as a toast with the throwable's message;
                // nothing is sent to the server.
                T.showAnimToast(getContext(), "授权失败：" + t.getMessage());
            }

            @Override
            public void onCancel(SHARE_MEDIA platform, int action) {
                T.showAnimToast(getContext(), "授权取消");
            }
        };
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // UMShareAPI needs the result of the platform's authorization screen to finish the request
        // and call authListener.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected int layoutId() {
        // Layout must contain qqLl, weixinLl and weiboLl, which the binding class looks up as
        // required views.
        return R.layout.activity_third_login;
    }
}
