/*
 * Registers a new account with phone, code, password and a business or user type, then signs it in
 * through NewLoginActivity.signIn with the token from the answer. Phone checks and third-party
 * sign-in reuse NewLoginActivity's helpers, and selectType is shared with the bind-phone screen to
 * mark the chosen type. onActivityResult forwards results to UMShareAPI because third-party
 * sign-in can also start from here.
 */
package com.quatavel.imb.ui.login;

import android.content.Intent;
import android.text.InputType;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.tellevel.fastandrutils.utils.FStringUtils;

import com.quatavel.imb.R;
import com.quatavel.imb.base.AppActivity;
import com.quatavel.imb.request.APIRequest;
import com.quatavel.imb.request.APIService;
import com.quatavel.imb.router.ARouter;
import com.quatavel.imb.tools.TimerTextView;
import com.quatavel.imb.utils.ARXUtils;
import com.quatavel.imb.utils.toast.T;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;

/**
 * Registration: business or user type, phone, code and password; a registered account is signed in.
 */
public class RegisterActivity extends AppActivity {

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
    @BindView(R.id.imageView01)
    ImageView imageView01;
    @BindView(R.id.imageView02)
    ImageView imageView02;
    @BindView(R.id.textView01)
    TextView textView01;
    @BindView(R.id.textView02)
    TextView textView02;

    /**
     * True while the password is masked; each tap on hidePwLl flips it.
     */
    private boolean isHide = true;
    /**
     * Account type: 1 for busLl, 2 for userLl.
     */
    private int type = 1;

    @Override
    protected int layoutId() {
        return R.layout.activity_register;
    }

    @Override
    protected void initUI() {
        super.initUI();
        setTopBarMod(0);
        setTopTitle("注册");
    }

    @OnClick({R.id.getCodeTv, R.id.goLoginLl, R.id.hidePwLl, R.id.busLl, R.id.userLl, R.id.registerTv,
            R.id.qqLl, R.id.wxLl, R.id.sinaLl, R.id.userProtocolLl})
    void onClick(View view) {
        switch (view.getId()) {
            case R.id.getCodeTv:
                if (NewLoginActivity.checkPhone(this, phoneEdt)) {
                    // Starts the countdown before the request, as NewLoginActivity.sendCode does,
                    // but sends through sendUserCode with the argument 1 and reads a status from
                    // the answer.
                    getCodeTv.startCountDown();
                    APIRequest.getInstance().createApi(APIService.class)
                            .sendUserCode(phoneEdt.getText().toString().trim(), 1)
                            .compose(ARXUtils.threadScheduler())
                            .subscribe(bean -> {
                                // A status other than 1 ends the countdown so the user can ask
                                // again, and the server message is shown either way; a transport
                                // error ends the countdown without a toast.
                                if (bean.getStatus() != 1) {
                                    getCodeTv.onFinish();
                                }
                                T.showAnimToast(getContext(), bean.getMsg());
                            }, e -> getCodeTv.onFinish());
                }
                break;
            case R.id.goLoginLl:
                // Only closes this screen, returning to whatever opened it.
                finish();
                break;
            case R.id.hidePwLl:
                isHide = !isHide;
                hidePwIv.setImageResource(isHide ? R.mipmap.payment_icon_hide : R.mipmap.payment_icon_display);
                // Same masking toggle as on the sign-in screen; the cursor is moved back to the
                // end after the input type changes.
                passwordEdt.setInputType(isHide ? InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD : InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
                passwordEdt.setSelection(passwordEdt.getText().length());
                break;
            case R.id.busLl:
            case R.id.userLl:
                // busLl sets 1 and userLl sets 2, the same values the register request sends.
                type = view.getId() == R.id.busLl ? 1 : 2;
                selectType(imageView01, textView01, imageView02, textView02, type);
                break;
            case R.id.registerTv:
                register();
                break;
            case R.id.qqLl:
                NewLoginActivity.thirdLogin(this, SHARE_MEDIA.QQ);
                break;
            case R.id.wxLl:
                NewLoginActivity.thirdLogin(this, SHARE_MEDIA.WEIXIN);
                break;
            case R.id.sinaLl:
                NewLoginActivity.thirdLogin(this, SHARE_MEDIA.SINA);
                break;
            case R.id.userProtocolLl:
                //---------------会员服务协议
                ARouter.goUserAgreement(this, 1);
                break;
        }
    }

    /**
     * Marks business (type 1) or user (type 2) as chosen.
     */
    static void selectType(ImageView busIv, TextView busTv, ImageView userIv, TextView userTv, int type) {
        // Both rows are set on every call, so exactly one of them shows the chosen icon and gold
        // text; a type other than 1 or 2 leaves both unmarked.
        busIv.setImageResource(type == 1 ? R.mipmap.bystages_icon_choice : R.mipmap.bystages_icon_default_2);
        userIv.setImageResource(type == 2 ? R.mipmap.bystages_icon_choice : R.mipmap.bystages_icon_default_2);
        busTv.setTextColor(busTv.getResources().getColor(type == 1 ? R.color.app_gold_2 : R.color.app_grey_t14));
        userTv.setTextColor(userTv.getResources().getColor(type == 2 ? R.color.app_gold_2 : R.color.app_grey_t14));
    }

    private void register() {
        // The checks run in the order phone, code, password, and the first failure shows a toast
        // and stops, so only one message appears.
        if (!NewLoginActivity.checkPhone(this, phoneEdt)) {
            return;
        }
        if (FStringUtils.isEmpty(codeEdt.getText().toString().trim())) {
            T.showAnimToast(this, "验证码不能为空");
            return;
        }
        if (FStringUtils.isEmpty(passwordEdt.getText().toString().trim())) {
            T.showAnimToast(this, "密码不能为空");
            return;
        }
        // All three values are trimmed, so the password is sent without leading or trailing
        // spaces.
        APIRequest.getInstance().createApi(APIService.class)
                .register(phoneEdt.getText().toString().trim(), codeEdt.getText().toString().trim(),
                        passwordEdt.getText().toString().trim(), type)
                .compose(ARXUtils.threadScheduler())
                .subscribe(bean -> {
                    T.showAnimToast(getContext(), bean.getMsg());
                    // The message is shown on any answer, and only status 1 signs in, using the
                    // token inside the result.
                    if (bean.getStatus() == 1) {
                        NewLoginActivity.signIn(getActivity(), bean.getResult().getToken());
                    }
                }, e -> T.showAnimToast(getContext(), e.getMessage()));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Without this, a third-party sign-in started from this screen would not get its result.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }
}
