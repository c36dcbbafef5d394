/*
 * Shows the screen for setting or changing the current user's payment password. initUI picks the
 * title from whether the stored account already has a pay password. click handles the first group
 * of fields, and forgetClick handles the fields suffixed 0 plus the forgotten-password link.
 * Submitting goes through passwordChange, which on a status of 1 writes the new password into both
 * the account and the user data held by ASignManager and then closes the screen. getCode requests
 * a verification code while the TimerTextView counts down, and onDestroy stops that timer.
 */
package com.quatavel.imb.ui.me.edit;

import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.tellevel.fastandrutils.utils.FStringUtils;

import com.quatavel.imb.R;
import com.quatavel.imb.app.App;
import com.quatavel.imb.base.AppActivity;
import com.quatavel.imb.common.ASignManager;
import com.quatavel.imb.request.APIRequest;
import com.quatavel.imb.request.APIService;
import com.quatavel.imb.request.bean.AAccount;
import com.quatavel.imb.request.entity.UserMessageEntity;
import com.quatavel.imb.router.ARouter;
import com.quatavel.imb.tools.TimerTextView;
import com.quatavel.imb.utils.ARXUtils;
import com.quatavel.imb.utils.toast.T;

/**
 * 设置支付密码界面
 */

public class PayPasswordActivity extends AppActivity {
    @BindView(R.id.changePswView)
    View changePswView;
    @BindView(R.id.setPswView)
    View setPswView;

    @BindView(R.id.newPasswordEt)
    EditText newPasswordEt;//密码
    @BindView(R.id.surePasswordEt)
    EditText surePasswordEt;//密码确认
    @BindView(R.id.newPasswordShowImg)
    ImageView newPasswordShowImg;
    @BindView(R.id.surePasswordShowImg)
    ImageView surePasswordShowImg;
    @BindView(R.id.getCodeTv)
    TimerTextView timerTv;
    @BindView(R.id.codeEt)
    EditText codeEt;//验证码


    @BindView(R.id.oldPasswordEt0)
    EditText oldPasswordEt0;//原支付密码
    @BindView(R.id.oldPasswordShowImg0)
    ImageView oldPasswordShowImg0;


    @BindView(R.id.newPasswordEt0)
    EditText newPasswordEt0;//密码
    @BindView(R.id.surePasswordEt0)
    EditText surePasswordEt0;
    @BindView(R.id.newPasswordShowImg0)
    ImageView newPasswordShowImg0;
    @BindView(R.id.surePasswordShowImg0)
    ImageView surePasswordShowImg0;

    /**
     * True when the signed-in account already holds a non-empty pay password; initUI sets it once.
     */
    private boolean isHavePassword = false;
    /**
     * Show flags: true means the matching field shows plain text and false means it is masked.
     * Each tap on its eye icon flips the flag and swaps the icon and the transformation together.
     */
    private boolean isShowsp = false;
    private boolean isShownp = false;

    private boolean isShowOldPsw = false;
    private boolean isShowNewPsw = false;
    private boolean isShowSurePsw = false;

    @Override
    protected void initUI() {
        super.initUI();
        setTopBarMod(0);
        // App.getUser_2() must return an account here, because its pay password is read directly.
        isHavePassword = FStringUtils.isNotEmpty(App.getUser_2().getPayPassword());
        if (isHavePassword) {
            setTopTitle("修改支付密码");
            changePswView.setVisibility(View.GONE);
            setPswView.setVisibility(View.VISIBLE);
        } else {
            setTopTitle("设置支付密码");
            changePswView.setVisibility(View.GONE);
            setPswView.setVisibility(View.VISIBLE);
        }
    }

    @OnClick({R.id.newPasswordShowImg, R.id.surePasswordShowImg, R.id.commitTv, R.id.getCodeTv})
    void click(View view) {
        switch (view.getId()) {
            case R.id.commitTv://提交
                // The value read into old comes from surePasswordEt, the confirmation entry, so
                // this checks that both new-password entries match. For 1234 and 1235, only the
                // mismatch toast is shown and no request is sent. The code is passed as entered,
                // even when it is empty.
                String code = codeEt.getText().toString();
                String old = surePasswordEt.getText().toString();
                String newP = newPasswordEt.getText().toString();
                if (old.equals(newP))
                    passwordChange(newP, code);
                else T.showAnimToast(this, "两次密码输入不一致");
                break;
            case R.id.getCodeTv:
                // The countdown starts before the request; if the request fails, getCode's error
                // handler calls onFinish to end it.
                timerTv.startCountDown();
                getCode();
                break;
            case R.id.newPasswordShowImg:
                // Example: with isShownp false, a tap sets it to true, shows the display icon and
                // unmasks newPasswordEt; the next tap restores the mask and the hide icon.
                if (isShownp) {
                    isShownp = false;
                    newPasswordShowImg.setImageResource(R.mipmap.payment_icon_hide);
                    newPasswordEt.setTransformationMethod(PasswordTransformationMethod.getInstance());
                } else {
                    isShownp = true;
                    newPasswordShowImg.setImageResource(R.mipmap.payment_icon_display);
                    newPasswordEt.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                }
                break;
            case R.id.surePasswordShowImg:
                if (isShowsp) {
                    isShowsp = false;
                    surePasswordShowImg.setImageResource(R.mipmap.payment_icon_hide);
                    surePasswordEt.setTransformationMethod(PasswordTransformationMethod.getInstance());
                } else {
                    isShowsp = true;
                    surePasswordShowImg.setImageResource(R.mipmap.payment_icon_display);
                    surePasswordEt.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                }
                break;
        }
    }

    /**
     * Handles the eye icons of the old, new and confirm fields suffixed 0, and the
     * forgotten-password link. The three toggles work like those in click, each with its own flag.
     */
    @OnClick({R.id.oldPasswordShowImg0, R.id.newPasswordShowImg0, R.id.surePasswordShowImg0, R.id.forgetPswTv})
    void forgetClick(View v) {
        switch (v.getId()) {
            case R.id.oldPasswordShowImg0:
                if (isShowOldPsw) {
                    isShowOldPsw = false;
                    oldPasswordShowImg0.setImageResource(R.mipmap.payment_icon_hide);
                    oldPasswordEt0.setTransformationMethod(PasswordTransformationMethod.getInstance());
                } else {
                    isShowOldPsw = true;
                    oldPasswordShowImg0.setImageResource(R.mipmap.payment_icon_display);
                    oldPasswordEt0.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                }
                break;
            case R.id.newPasswordShowImg0:
                if (isShowNewPsw) {
                    isShowNewPsw = false;
                    newPasswordShowImg0.setImageResource(R.mipmap.payment_icon_hide);
                    newPasswordEt0.setTransformationMethod(PasswordTransformationMethod.getInstance());
                } else {
                    isShowNewPsw = true;
                    newPasswordShowImg0.setImageResource(R.mipmap.payment_icon_display);
                    newPasswordEt0.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                }
                break;
            case R.id.surePasswordShowImg0:
                if (isShowSurePsw) {
                    isShowSurePsw = false;
                    surePasswordShowImg0.setImageResource(R.mipmap.payment_icon_hide);
                    surePasswordEt0.setTransformationMethod(PasswordTransformationMethod.getInstance());
                } else {
                    isShowSurePsw = true;
                    surePasswordShowImg0.setImageResource(R.mipmap.payment_icon_display);
                    surePasswordEt0.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                }
                break;
            case R.id.forgetPswTv:
                // Opens the forgotten-password flow and finishes this activity, so going back does
                // not return to this screen.
                ARouter.goForgetLP(getContext(), 1);
                finish();
                break;
        }
    }

    private String MyOldPassword;

    //支付密码重置
    private void passwordChange(String newPsw, String... code) {
        APIRequest.getInstance().createApi(APIService.class)
                .passwordChange(App.getToken(), code != null && code.length > 0 ? code[0] : "", newPsw, "2")
                .compose(ARXUtils.threadScheduler())
                .subscribe(bean -> {
                    // The server message is shown for every response; local data changes only on
                    // status 1.
                    T.showAnimToast(PayPasswordActivity.this, bean.getMsg());
                    if (bean.getStatus() == 1) {
                        // The new password is written both to the current account and to the
                        // pay_password of the stored user data, so either source later gives the
                        // same value. finish runs only after both are saved.
                        AAccount user = App.getUser_2();
                        user.setPayPassword(newPsw);
                        ASignManager.getInstance().setCurrentAccount(user);
                        UserMessageEntity beanL = ASignManager.getInstance().gettUserData();
                        beanL.getUser().setPay_password(newPsw);
                        ASignManager.getInstance().setUserData(beanL);
                        finish();
                    }
                }, e -> T.showAnimToast(PayPasswordActivity.this, e.getMessage()));
    }

    //获取验证码
    private void getCode() {
        // Requests a verification code for the signed-in user's token. The response message is
        // shown as a toast whatever its status.
        APIRequest.getInstance().createApi(APIService.class)
                .sendPayPswCode(App.getUser_2().getToken(), 2)
                .compose(ARXUtils.threadScheduler())
                .subscribe(bean -> {
                    T.showAnimToast(getContext(), bean.getMsg());
                    bean.getStatus();
                }, e -> {
                    // On a failed request the error message is shown, and onFinish ends the
                    // countdown that click started.
                    T.showAnimToast(getContext(), e.getMessage());
                    timerTv.onFinish();
                });
    }

    @Override
    protected int layoutId() {
        return R.layout.activity_pay_password;
    }

    @Override
    protected void onDestroy() {
        // The timer is stopped before the base teardown so that it does not keep ticking against a
        // destroyed screen.
        timerTv.finish();
        super.onDestroy();
    }
}
