/*
 * Handles sign-in by phone with either a password or a code, toggled by loginTypeTv, plus
 * third-party sign-in, and holds the static helpers that the bind-phone and register screens
 * reuse. checkPhone validates the phone field, and sendCode starts a countdown and requests a
 * code. signIn turns a token into a stored account, logs into chat and opens the main screen;
 * every successful sign-in ends there. thirdLogin asks the platform for the user's info, trades
 * its uid for a token, and either signs in or opens the bind-phone screen when the answer has no
 * mobile.
 */
package com.quatavel.imb.ui.login;

import android.app.Activity;
import android.content.Intent;
import android.text.InputType;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.tellevel.fastandrutils.utils.FStringUtils;
import cn.tellevel.fastandrutils.utils.FValidatorUtils;

import com.quatavel.imb.R;
import com.quatavel.imb.base.AppActivity;
import com.quatavel.imb.common.APPResultObserver;
import com.quatavel.imb.common.ASignManager;
import com.quatavel.imb.im.IMUtils;
import com.quatavel.imb.request.APIRequest;
import com.quatavel.imb.request.APIService;
import com.quatavel.imb.request.bean.AAccount;
import com.quatavel.imb.request.entity.ThirdPartyEntity;
import com.quatavel.imb.request.entity.UserLogInEntity;
import com.quatavel.imb.request.entity.UserMessageEntity;
import com.quatavel.imb.router.ARouter;
import com.quatavel.imb.tools.TimerTextView;
import com.quatavel.imb.utils.ARXUtils;
import com.quatavel.imb.utils.toast.T;
import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.HashMap;
import java.util.Map;

/**
 * Sign-in by phone and password or phone and code, with links to registration and password
 * recovery, and QQ/WeChat/Weibo sign-in; a third-party account without a phone goes on to bind one.
 */
public class NewLoginActivity extends AppActivity {

    @BindView(R.id.phoneEdt)
    EditText phoneEdt;
    @BindView(R.id.codeEdt)
    EditText codeEdt;
    @BindView(R.id.getCodeTv)
    TimerTextView getCodeTv;
    @BindView(R.id.passwordEdt)
    EditText passwordEdt;
    @BindView(R.id.hidePwIv)
    ImageView hidePwIv;
    @BindView(R.id.loginTypeTv)
    TextView loginTypeTv;
    @BindView(R.id.forgetTv)
    TextView forgetTv;
    @BindView(R.id.passwordLl)
    View passwordLl;
    @BindView(R.id.codeLl)
    View codeLl;

    /**
     * False shows the password panel and true the code panel; it also picks which field login
     * reads and which key and type it sends.
     */
    private boolean isCodeLogin = false;
    /**
     * True while the password is masked; each tap on hidePwLl flips it.
     */
    private boolean isHide = true;

    @Override
    protected int layoutId() {
        return R.layout.activity_new_login;
    }

    @Override
    protected void initUI() {
        super.initUI();
        setTopBarMod(0);
        setTopTitle("登录");
    }

    @OnClick({R.id.getCodeTv, R.id.loginTypeTv, R.id.forgetTv, R.id.goRegisterLl, R.id.hidePwLl, R.id.loginTv,
            R.id.qqLl, R.id.wxLl, R.id.sinaLl})
    void onClick(View view) {
        switch (view.getId()) {
            case R.id.getCodeTv:
                if (checkPhone(this, phoneEdt)) {
                    sendCode(this, getCodeTv, phoneEdt.getText().toString().trim());
                }
                break;
            case R.id.loginTypeTv:
                // Both panels and the switch text follow the flag, so exactly one panel is visible
                // at a time.
                isCodeLogin = !isCodeLogin;
                passwordLl.setVisibility(isCodeLogin ? View.GONE : View.VISIBLE);
                codeLl.setVisibility(isCodeLogin ? View.VISIBLE : View.GONE);
                loginTypeTv.setText(isCodeLogin ? "密码登录" : "验证码登录");
                break;
            case R.id.forgetTv:
                ARouter.goForgetPw(this);
                break;
            case R.id.goRegisterLl:
                ARouter.goRegister(this);
                break;
            case R.id.hidePwLl:
                isHide = !isHide;
                hidePwIv.setImageResource(isHide ? R.mipmap.payment_icon_hide : R.mipmap.payment_icon_display);
                // Masked input combines the text class with the password variation; the shown
                // state uses the visible-password variation.
                passwordEdt.setInputType(isHide ? InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD : InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
                // Puts the cursor back at the end after the input type changes.
                passwordEdt.setSelection(passwordEdt.getText().length());
                break;
            case R.id.loginTv:
                login();
                break;
            case R.id.qqLl:
                thirdLogin(this, SHARE_MEDIA.QQ);
                break;
            case R.id.wxLl:
                thirdLogin(this, SHARE_MEDIA.WEIXIN);
                break;
            case R.id.sinaLl:
                thirdLogin(this, SHARE_MEDIA.SINA);
                break;
        }
    }

    private void login() {
        if (!checkPhone(this, phoneEdt)) {
            return;
        }
        // In code mode the code field is the secret, otherwise the password field; the same field
        // is checked, sent and named in the empty-field toast.
        EditText secretEdt = isCodeLogin ? codeEdt : passwordEdt;
        if (FStringUtils.isEmpty(secretEdt.getText().toString().trim())) {
            T.showAnimToast(this, isCodeLogin ? "验证码不能为空" : "密码不能为空");
            return;
        }
        Map<String, String> map = new HashMap<>();
        map.put("mobile", phoneEdt.getText().toString().trim());
        // Password mode sends the key password with type "0"; code mode sends the key code with
        // type "1".
        map.put(isCodeLogin ? "code" : "password", secretEdt.getText().toString().trim());
        map.put("type", isCodeLogin ? "1" : "0");
        map.put("login_device", "0");
        APIRequest.getInstance().createApi(APIService.class)
                .signUp(map)
                .compose(ARXUtils.threadScheduler())
                .subscribe(new APPResultObserver<UserLogInEntity>() {
                    @Override
                    public void doOnNext(UserLogInEntity entity) {
                        // Only the token is taken from the answer; signIn loads the rest of the
                        // user with it.
                        signIn(getActivity(), entity.getToken());
                    }

                    @Override
                    public void doOnError(Throwable e) {
                        T.showAnimToast(getContext(), e.getMessage());
                    }
                });
    }

    /**
     * Refuses an empty or malformed phone number with a toast.
     */
    static boolean checkPhone(Activity activity, EditText phoneEdt) {
        // The phone is trimmed before both checks, so spaces alone count as empty.
        String phone = phoneEdt.getText().toString().trim();
        if (FStringUtils.isEmpty(phone)) {
            T.showAnimToast(activity, "手机号码不能为空");
            return false;
        }
        if (!FValidatorUtils.isMobileSimple(phone)) {
            T.showAnimToast(activity, "手机号码格式不正确");
            return false;
        }
        return true;
    }

    /**
     * Sends a sign-in code to the phone; the countdown ends again when the request fails.
     */
    static void sendCode(Activity activity, TimerTextView timer, String phone) {
        // The countdown starts before the request is sent rather than after it succeeds; onFinish
        // in doOnError ends it at once when the send fails.
        timer.startCountDown();
        APIRequest.getInstance().createApi(APIService.class)
                .sendCode(phone)
                .compose(ARXUtils.threadScheduler())
                .subscribe(new APPResultObserver<String>() {
                    @Override
                    public void doOnNext(String entity) {
                        // Success only shows a toast; the countdown keeps running.
                        T.showAnimToast(activity, "验证码已发送");
                    }

                    @Override
                    public void doOnError(Throwable e) {
                        T.showAnimToast(activity, e.getMessage());
                        timer.onFinish();
                    }
                });
    }

    /**
     * Loads the user of a sign-in token, keeps the account, starts the chat login and opens main.
     */
    static void signIn(Activity activity, String token) {
        APIRequest.getInstance().createApi(APIService.class)
                .getUser(token)
                .compose(ARXUtils.threadScheduler())
                .subscribe(new APPResultObserver<UserMessageEntity>() {
                    @Override
                    public void doOnNext(UserMessageEntity entity) {
                        // Copies the fields the app keeps in its account from the user bean; the
                        // token stored is the one passed in, not one read from this answer.
                        UserMessageEntity.UserBean user = entity.getUser();
                        AAccount account = new AAccount();
                        account.setId(user.getId());
                        account.setServiceId(user.getService_id());
                        account.setUsername(user.getUsername());
                        account.setAvatar(user.getHeadimgurl());
                        // The type arrives as text and is parsed to an int; the same value also
                        // chooses the main screen opened below.
                        account.setAccountType(Integer.valueOf(user.getType()));
                        account.setToken(token);
                        account.setPhone(user.getMobile());
                        account.setPayPassword(user.getPay_password());
                        account.setIsRepair(user.getRepair_shop_verify());
                        // The account and the full user data are stored before chat login and
                        // navigation, so both are already set when the main screen is opened.
                        ASignManager.getInstance().setCurrentAccount(account);
                        ASignManager.getInstance().setUserData(entity);
                        IMUtils.ImLogin(user.getId());
                        ARouter.goMain(activity, account.getAccountType());
                    }

                    @Override
                    public void doOnError(Throwable e) {
                        T.showAnimToast(activity, e.getMessage());
                    }
                });
    }

    /**
     * Signs in through a third-party platform; an account without a phone goes on to bind one.
     */
    static void thirdLogin(Activity activity, SHARE_MEDIA platform) {
        // The listener holds the activity for toasts and navigation until the platform answers.
        UMShareAPI.get(activity).getPlatformInfo(activity, platform, new UMAuthListener() {
            @Override
            public void onStart(SHARE_MEDIA platform) {
            }

            @Override
            public void onComplete(SHARE_MEDIA platform, int action, Map<String, String> data) {
                // QQ maps to qq_login, WEIXIN to wechat_login, and any other platform, SINA among
                // them, to weibo_login.
                String loginType = platform == SHARE_MEDIA.QQ ? "qq_login"
                        : platform == SHARE_MEDIA.WEIXIN ? "wechat_login" : "weibo_login";
                // Only the uid from the platform's returned info is sent, together with the login
                // type.
                APIRequest.getInstance().createApi(APIService.class)
                        .thirdPartyLogin(loginType, data.get("uid"), "0")
                        .compose(ARXUtils.threadScheduler())
                        .subscribe(new APPResultObserver<ThirdPartyEntity>() {
                            @Override
                            public void doOnNext(ThirdPartyEntity entity) {
                                // An empty mobile means the account still needs a phone, so its
                                // token goes to the bind-phone screen instead of signing in.
                                if (FStringUtils.isEmpty(entity.getMobile())) {
                                    ARouter.goNewBindPhone(activity, entity.getToken());
                                } else {
                                    signIn(activity, entity.getToken());
                                }
                            }

                            @Override
                            public void doOnError(Throwable e) {
                                T.showAnimToast(activity, e.getMessage());
                            }
                        });
            }

            @Override
            public void onError(SHARE_MEDIA platform, int action, Throwable t) {
                // Authorization failures and cancels only show a toast; nothing is sent to the
                // server.
                T.showAnimToast(activity, "授权失败：" + t.getMessage());
            }

            @Override
            public void onCancel(SHARE_MEDIA platform, int action) {
                T.showAnimToast(activity, "授权取消");
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Forwarding is what lets the platform's authorization result reach the UMAuthListener
        // given in thirdLogin.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }
}
