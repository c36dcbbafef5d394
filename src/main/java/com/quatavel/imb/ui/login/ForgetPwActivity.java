/*
 * Lets a user reset a forgotten password by phone. The user enters a phone number, requests a
 * verification code, types the new password twice and submits. Every tap arrives at the single
 * onClick switch. sendCode and commit both repeat the same phone checks before calling APIService.
 * The two hide flags keep each password field's mask and its eye icon in step.
 */
package com.quatavel.imb.ui.login;

import android.text.InputType;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.tellevel.fastandrutils.utils.FStringUtils;
import cn.tellevel.fastandrutils.utils.FValidatorUtils;

import com.quatavel.imb.R;
import com.quatavel.imb.base.AppActivity;
import com.quatavel.imb.request.APIRequest;
import com.quatavel.imb.request.APIService;
import com.quatavel.imb.router.ARouter;
import com.quatavel.imb.tools.TimerTextView;
import com.quatavel.imb.utils.ARXUtils;
import com.quatavel.imb.utils.toast.T;

/**
 * 忘记密码
 */
public class ForgetPwActivity extends AppActivity {

    /**
     * True while the new-password field is masked. It starts masked and flips on each tap of
     * hidePwNewLl.
     */
    private boolean isNewHide = true;
    /**
     * Same flag for the confirmation field, flipped by hidePwMoreLl.
     */
    private boolean isMoreHide = true;

    /**
     * The bound fields below are filled by ForgetPwActivity_ViewBinding before any click can
     * arrive, and are set back to null by its unbind.
     */
    @BindView(R.id.phoneEdt)
    EditText phoneEdt;
    @BindView(R.id.codeEdt)
    EditText codeEdt;
    @BindView(R.id.getCodeTv)
    TimerTextView getCodeTv;
    @BindView(R.id.newPwEdt)
    EditText newPwEdt;
    @BindView(R.id.morePwEdt)
    EditText morePwEdt;
    @BindView(R.id.hidePwNewIv)
    ImageView hidePwNewIv;
    @BindView(R.id.hidePwMoreIv)
    ImageView hidePwMoreIv;

    @Override
    protected int layoutId() {
        return R.layout.activity_forget_pw;
    }


    @Override
    protected void initUI() {
        super.initUI();
        setTopBarMod(0);
        setTopTitle("忘记密码");
    }

    /**
     * One handler serves five ids; the switch picks the action by the id of the tapped view.
     */
    @OnClick({R.id.getCodeTv, R.id.hidePwNewLl, R.id.hidePwMoreLl, R.id.commitTv,R.id.userProtocolLl})
    void onClick(View view) {
        switch (view.getId()){
            case R.id.getCodeTv:
                sendCode();
                break;
            case R.id.hidePwNewLl:
                // The flag is flipped first, and its new value then drives both the icon and the
                // input type, so what is shown always matches the icon.
                isNewHide = !isNewHide;
                hidePwNewIv.setImageResource(isNewHide?R.mipmap.payment_icon_hide:R.mipmap.payment_icon_display);
                newPwEdt.setInputType(isNewHide?InputType.TYPE_CLASS_TEXT|InputType.TYPE_TEXT_VARIATION_PASSWORD:InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
                // Moves the cursor to the trimmed text length. For "abc " that is 3, so the cursor
                // lands just before the trailing space.
                newPwEdt.setSelection(newPwEdt.getText().toString().trim().length());
                break;
            case R.id.hidePwMoreLl:
                isMoreHide = !isMoreHide;
                hidePwMoreIv.setImageResource(isMoreHide?R.mipmap.payment_icon_hide:R.mipmap.payment_icon_display);
                morePwEdt.setInputType(isMoreHide?InputType.TYPE_CLASS_TEXT|InputType.TYPE_TEXT_VARIATION_PASSWORD:InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
                morePwEdt.setSelection(morePwEdt.getText().toString().trim().length());
                break;
            case R.id.commitTv:
                commit();
                break;
            case R.id.userProtocolLl:
                //---------------会员服务协议
                ARouter.goUserAgreement(ForgetPwActivity.this, 1);
                break;
        }
    }

    /**
     * The countdown starts before the request goes out. A refused status or an error then calls
     * onFinish on the same view.
     */
    private void sendCode() {

        // The empty check comes first, so the format message is only shown for non-empty input.
        if (FStringUtils.isEmpty(phoneEdt.getText().toString().trim())) {
            T.showAnimToast(this, "手机号码不能为空");
            return;
        }

        if (!FValidatorUtils.isMobileSimple(phoneEdt.getText().toString().trim())) {
            T.showAnimToast(this, "手机号码格式不正确");
            return;
        }

        getCodeTv.startCountDown();

        // The 2 sent with the phone number is fixed for this screen, whatever the user does.
        APIRequest.getInstance().createApi(APIService.class)
                .sendUserCode(phoneEdt.getText().toString().trim(), 2)
                .compose(ARXUtils.threadScheduler())
                .subscribe(bean -> {
                    // Status 1 counts as success. Any other status calls onFinish, and the server
                    // message is toasted in both cases.
                    if (bean.getStatus() != 1) {
                        getCodeTv.onFinish();
                    }
                    T.showAnimToast(getContext(), bean.getMsg());
                }, e -> {
                    getCodeTv.onFinish();
                });


    }

    /**
     * Checks run in order, and the first one that fails shows its toast and returns. Only one
     * message appears per tap, and the request is sent only when all of them pass.
     */
    private void commit() {

        if (FStringUtils.isEmpty(phoneEdt.getText().toString().trim())) {
            T.showAnimToast(this, "手机号码不能为空");
            return;
        }

        if (!FValidatorUtils.isMobileSimple(phoneEdt.getText().toString().trim())) {
            T.showAnimToast(this, "手机号码格式不正确");
            return;
        }

        if (FStringUtils.isEmpty(codeEdt.getText().toString().trim())) {
            T.showAnimToast(this, "验证码不能为空");
            return;
        }

        if (FStringUtils.isEmpty(newPwEdt.getText().toString().trim())) {
            T.showAnimToast(this, "新密码不能为空");
            return;
        }

        if (FStringUtils.isEmpty(morePwEdt.getText().toString().trim())) {
            T.showAnimToast(this, "验证密码不能为空");
            return;
        }

        // Both values are compared after trimming, so "abc" and "abc " match. The trimmed new
        // password is what gets sent.
        if (!morePwEdt.getText().toString().trim().equals(newPwEdt.getText().toString().trim())) {
            T.showAnimToast(this, "新密码与验证密码不一致");
            return;
        }

        // The arguments go in the order phone, new password, code.
        APIRequest.getInstance().createApi(APIService.class)
                .forgetPassword(phoneEdt.getText().toString().trim()
                        , newPwEdt.getText().toString().trim()
                        , codeEdt.getText().toString().trim())
                .compose(ARXUtils.threadScheduler())
                .subscribe(bean -> {
                    // Only status 1 closes the screen. The message is toasted either way.
                    if (bean.getStatus() == 1) {
                        finish();
                    }
                    T.showAnimToast(getContext(), bean.getMsg());
                }, e -> {
                    T.showAnimToast(getContext(), e.getMessage());
                });
    }
}
