/*
 * Lets the user either change an existing login password or set one with an SMS code, and initUI
 * picks which form to show from isHavePassword. Taps reach click and forgetClick. These toggle
 * masking on four password fields, start the code countdown, open the forgot-password screen, or
 * check the input and submit it. Both submit paths end in passwordChange, which posts to
 * APIService and closes the screen when the reply status is 1. The countdown started here is
 * finished again in onDestroy.
 */
package com.quatavel.imb.ui.me.edit;

import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import com.quatavel.imb.R;
import com.quatavel.imb.app.App;
import com.quatavel.imb.base.AppActivity;
import com.quatavel.imb.request.APIRequest;
import com.quatavel.imb.request.APIService;
import com.quatavel.imb.router.ARouter;
import com.quatavel.imb.tools.TimerTextView;
import com.quatavel.imb.utils.ARXUtils;
import com.quatavel.imb.utils.toast.T;

public class LoginPasswordActivity extends AppActivity {
    @BindView(R.id.oldPasswordEt)
    EditText oldPasswordEt;
    @BindView(R.id.oldPasswordShowImg)
    ImageView oldPasswordShowImg;
    @BindView(R.id.changePswView)
    View changePswView;
    @BindView(R.id.setPswView)
    View setPswView;
    @BindView(R.id.passwordEt)
    EditText passwordEt;
    @BindView(R.id.passwordShowImg)
    ImageView passwordShowImg;


    @BindView(R.id.codeEt)
    EditText codeEt;
    @BindView(R.id.getCodeTv)
    TimerTextView timerTv;

    /**
     * Known current password. The typed old password must equal it before a change is sent, and
     * String.equals is used, so case and spaces count.
     */
    private String myOldPsw;
    @BindView(R.id.newPasswordEt)
    EditText newPasswordEt;
    @BindView(R.id.newPasswordShowImg)
    ImageView newPasswordShowImg;
    @BindView(R.id.surePasswordEt)
    EditText surePasswordEt;
    @BindView(R.id.surePasswordShowImg)
    ImageView surePasswordShowImg;

    /**
     * Chooses which of the two forms initUI shows and which branch commit takes: true means change
     * the existing password, false means set a new one with a code.
     */
    private boolean isHavePassword = false;
    /**
     * One visibility flag per password field. Each starts as false (masked) and flips on every tap
     * of its eye icon.
     */
    private boolean isShowPsw = false, isShowOldPsw = false, isShowNewPsw = false, isShowSurePsw = false;

    @Override
    public boolean isSupportSwipeBack() {

        // Returns the opposite of the base class's answer, so swipe-back is on here exactly when
        // AppActivity turns it off by default.
        return !super.isSupportSwipeBack();

    }

    @Override
    protected void initUI() {
        super.initUI();
        setTopBarMod(0);
        // changePswView and setPswView always get opposite visibility, so only one form is on
        // screen at a time.
        if (isHavePassword) {
            setTopTitle("修改登录密码");
            changePswView.setVisibility(View.VISIBLE);
            setPswView.setVisibility(View.GONE);
        } else {
            setTopTitle("设置登录密码");
            changePswView.setVisibility(View.GONE);
            setPswView.setVisibility(View.VISIBLE);
        }
    }

    @OnClick({R.id.commitTv, R.id.getCodeTv, R.id.passwordShowImg})
    void click(View v) {
        switch (v.getId()) {

            case R.id.getCodeTv:

                // The code goes to the logged-in account's phone number, not to any typed field.
                String phone = App.getUser_2().getPhone();
                // The countdown starts before the request is sent, so it is already running while
                // the call is in flight.
                timerTv.startCountDown();
                sendCode(phone);
                break;
            case R.id.passwordShowImg:
                // Showing uses HideReturnsTransformationMethod, which displays the text plainly,
                // and hiding uses PasswordTransformationMethod, which masks it with dots. The icon
                // is swapped to match the new state.
                if (isShowPsw) {
                    isShowPsw = false;
                    passwordShowImg.setImageResource(R.mipmap.payment_icon_hide);
                    passwordEt.setTransformationMethod(PasswordTransformationMethod.getInstance());
                } else {
                    isShowPsw = true;
                    passwordShowImg.setImageResource(R.mipmap.payment_icon_display);
                    passwordEt.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                }
                break;
            case R.id.commitTv:
                // The checks run in order and stop at the first failure, each with its own toast:
                // the old password matches myOldPsw, then the new one differs from the old, then
                // the new one equals the confirmation. Example: old "abc" and new "abc" pass the
                // first check and fail the second, so nothing is sent.
                if (isHavePassword) {
                    String oldPsw = oldPasswordEt.getText().toString();
                    String newPsw = newPasswordEt.getText().toString();
                    String surePsw = surePasswordEt.getText().toString();
                    if (myOldPsw.equals(oldPsw)) {
                        if (!oldPsw.equals(newPsw)) {
                            if (newPsw.equals(surePsw)) {
                                // No code argument is passed here, so passwordChange sends an
                                // empty code string.
                                passwordChange(surePsw);
                            } else {
                                T.showAnimToast(this, "两次密码输入不一致");
                            }
                        } else {
                            T.showAnimToast(this, "新密码不能与原密码相同");
                        }
                    } else {

                        T.showAnimToast(this, "原密码不正确");


                    }
                } else {
                    // In the set-password form, the typed password and code go to passwordChange
                    // with no local check. Any rejection comes back only as the reply message.
                    String code = codeEt.getText().toString();
                    String pwd = passwordEt.getText().toString();

                    passwordChange(pwd, code);

                }
                break;
        }
    }

    /**
     * Handles the controls of the change-password form: the forgot-password link and the eye icons
     * of its three fields, using the same show/hide toggle as passwordShowImg in click.
     */
    @OnClick({R.id.forgetPswTv, R.id.oldPasswordShowImg, R.id.newPasswordShowImg, R.id.surePasswordShowImg})
    void forgetClick(View v) {
        switch (v.getId()) {
            case R.id.forgetPswTv:
              ARouter.goForgetLP(getContext(),0);
                break;

            case R.id.oldPasswordShowImg:
                if (isShowOldPsw) {
                    isShowOldPsw = false;
                    oldPasswordShowImg.setImageResource(R.mipmap.payment_icon_hide);
                    oldPasswordEt.setTransformationMethod(PasswordTransformationMethod.getInstance());
                } else {
                    isShowOldPsw = true;
                    oldPasswordShowImg.setImageResource(R.mipmap.payment_icon_display);
                    oldPasswordEt.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                }
                break;
            case R.id.newPasswordShowImg:
                if (isShowNewPsw) {
                    isShowNewPsw = false;
                    newPasswordShowImg.setImageResource(R.mipmap.payment_icon_hide);
                    newPasswordEt.setTransformationMethod(PasswordTransformationMethod.getInstance());
                } else {
                    isShowNewPsw = true;
                    newPasswordShowImg.setImageResource(R.mipmap.payment_icon_display);
                    newPasswordEt.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                }
                break;
            case R.id.surePasswordShowImg:
                if (isShowSurePsw) {
                    isShowSurePsw = false;
                    surePasswordShowImg.setImageResource(R.mipmap.payment_icon_hide);
                    surePasswordEt.setTransformationMethod(PasswordTransformationMethod.getInstance());
                } else {
                    isShowSurePsw = true;
                    surePasswordShowImg.setImageResource(R.mipmap.payment_icon_display);
                    surePasswordEt.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                }
                break;
        }
    }


    /**
     * Requests a verification code for phone through APIService with the user token. The reply
     * message is toasted whatever its status.
     */
    private void sendCode(String phone) {
        APIRequest.getInstance().createApi(APIService.class)
                .sendCode(App.getToken(), phone, "1")
                .compose(ARXUtils.threadScheduler())
                .subscribe(d -> {
                    d.getStatus();
                    T.showAnimToast(getContext(), d.getMsg());
                }, e -> {
                    T.showAnimToast(getContext(), e.getMessage());
                    // Only the error path calls onFinish on the timer; after a successful send the
                    // countdown is left to run.
                    timerTv.onFinish();
                });
    }

    /**
     * code is optional: with no code argument the request carries an empty string, otherwise
     * code[0]. For example, passwordChange("x") sends "" and "x" after the token, and
     * passwordChange("x", "123") sends "123" and "x". The screen closes only on status 1; any
     * other status just shows the reply message.
     */
    private void passwordChange(String password, String... code) {
        APIRequest.getInstance().createApi(APIService.class)
                .passwordChange(App.getToken(), null != code && code.length > 0 ? code[0] : "", password)
                .compose(ARXUtils.threadScheduler())
                .subscribe(d -> {
                    T.showAnimToast(this, d.getMsg());
                    if (d.getStatus() == 1) {
                        finish();
                    }
                }, e -> {
                    T.showAnimToast(getContext(), e.getMessage());
                });
    }

    @Override
    protected int layoutId() {
        return R.layout.activity_login_password;
    }

    private void changePsw() {


    }

    @Override
    protected void onDestroy() {
        // Runs before super.onDestroy() while timerTv is still set; the binding's unbind() sets
        // that field to null.
        timerTv.finish();
        super.onDestroy();
    }
}
