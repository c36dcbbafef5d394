/*
 * Resets the login or payment password with a verification code. VMParams.what picks the flow: 0
 * means login and 1 means payment, per the field note. Each eye icon toggles whether its password
 * box shows plain text. The get-code button asks the server for a code sent to the cached user's
 * phone. Commit checks that both boxes match before sending the password and code. The type read
 * in initUI sets the title, which code endpoint is called and which passwordChange request is
 * made.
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
import com.quatavel.imb.common.APPResultObserver;
import com.quatavel.imb.common.ASignManager;
import com.quatavel.imb.request.APIRequest;
import com.quatavel.imb.request.APIService;
import com.quatavel.imb.request.bean.AAccount;
import com.quatavel.imb.request.entity.UserMessageEntity;
import com.quatavel.imb.router.ARouter;
import com.quatavel.imb.tools.TimerTextView;
import com.quatavel.imb.utils.ARXUtils;
import com.quatavel.imb.utils.toast.T;
import com.vmloft.develop.library.tools.router.VMParams;

public class ForgetPasswordActivity extends AppActivity {
    
    @BindView(R.id.passwordShowImg)
    ImageView passwordShowImg;
    
    @BindView(R.id.passwordEt)
    EditText passwordEt;
    
    @BindView(R.id.codeEt)
    EditText codeEt;
    @BindView(R.id.newPasswordShowImg)
    ImageView newPasswordShowImg;
    @BindView(R.id.newPasswordEt)
    EditText newPasswordEt;
    @BindView(R.id.getCodeTv)
    TimerTextView timerTv;
    
    /**
     * Both flags start false, so the first tap on an eye icon reveals that box's text and the next
     * tap masks it again.
     */
    private boolean isShowPsw = false;//显示密码
    private boolean isShowNewPsw = false;//显示密码
    /**
     * sendCode and passwordChange treat only 1 as payment and everything else as login. initUI
     * treats only 0 as login and everything else as payment.
     */
    private int type=0;//0 登录 1 支付

    
    @Override
    protected void initUI() {
        super.initUI();
        // Read in initUI, so type is set before any click can reach sendCode or passwordChange.
        VMParams param=(VMParams) ARouter.getParams(this);
        type=param.what;
        setTopBarMod(0);
        if (type==0){
            setTopTitle("忘记登录密码");
        }else {
            setTopTitle("忘记支付密码");
        }
    }
    
    @Override
    protected void initData() {
        super.initData();
    }
    
    @OnClick({R.id.newPasswordShowImg,R.id.passwordShowImg,R.id.getCodeTv,R.id.commitTv})
    void click(View view) {
        switch (view.getId()){
            case R.id.passwordShowImg:
                if (isShowPsw){
                    isShowPsw=false;
                    passwordShowImg.setImageResource(R.mipmap.payment_icon_hide);
                    // PasswordTransformationMethod masks the text.
                    // HideReturnsTransformationMethod, in the other branch, shows it as typed.
                    passwordEt.setTransformationMethod(PasswordTransformationMethod.getInstance());
                }else {
                    isShowPsw=true;
                    passwordShowImg.setImageResource(R.mipmap.payment_icon_display);
                    passwordEt.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                }
                break;
            case R.id.newPasswordShowImg:
                if (isShowNewPsw){
                    isShowNewPsw=false;
                    newPasswordShowImg.setImageResource(R.mipmap.payment_icon_hide);
                    newPasswordEt.setTransformationMethod(PasswordTransformationMethod.getInstance());
                }else {
                    isShowNewPsw=true;
                    newPasswordShowImg.setImageResource(R.mipmap.payment_icon_display);
                    newPasswordEt.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                }
                break;
            case R.id.getCodeTv:
                // The code goes to the phone on the cached account, not to any number typed on
                // this screen.
                String phone = App.getUser_2().getPhone();
                sendCode(phone);
                break;
            case R.id.commitTv:
                String new_payment_password = newPasswordEt.getText().toString();
                String payment_password = passwordEt.getText().toString();
                String code = codeEt.getText().toString();
                // The text from passwordEt is what gets sent, and newPasswordEt only serves to
                // confirm it. For example, abc123 in both boxes sends abc123 with the code, while
                // abc123 against abc124 only shows the mismatch toast. Two empty boxes also match
                // and are sent.
                if (new_payment_password.equals(payment_password)) {
                    passwordChange(payment_password,code);
                } else {
                    T.showAnimToast(this, "两次密码输入不一致");
                }
                break;
        }
    }
    
    private void sendCode(String phone) {
        // The payment flow calls sendPayPswCode with the token and 2 and shows the server's
        // message. The login flow calls sendCode with the phone and "1" through APPResultObserver
        // and shows a fixed "code sent" notice.
        if (type==1){
            APIRequest.getInstance().createApi(APIService.class).sendPayPswCode(App.getToken(),2).compose(ARXUtils.threadScheduler()).subscribe(bean ->
                    T.showAnimToast(getContext(), bean.getMsg()), e -> {
                        // In both flows, a failed request calls onFinish on timerTv as well as
                        // showing the error.
                        T.showAnimToast(getContext(), e.getMessage());
                        timerTv.onFinish();
                    });
        }else {
            APIRequest.getInstance().createApi(APIService.class).sendCode(App.getToken(), phone, "1")
                    .compose(ARXUtils.threadScheduler())
                    .subscribe(new APPResultObserver<String>() {
                        @Override
                        public void doOnNext(String result) {
                            T.showAnimToast(ForgetPasswordActivity.this.getContext(), "验证码已发送");
                        }
            
                        @Override
                        public void doOnError(Throwable e) {
                            T.showAnimToast(ForgetPasswordActivity.this.getContext(), e.getMessage());
                            timerTv.onFinish();
                        }
                    });
        }
    }
    
    
    /**
     * 修改密码
     */
    private void passwordChange(String new_payment_password,String code) {
        // Only the payment flow copies the new password into the cached account and ASignManager's
        // user data. The login flow just closes on status 1.
        if (type==1){
            // The payment request adds a fourth argument, "2". The login request below uses the
            // three-argument passwordChange.
            APIRequest.getInstance().createApi(APIService.class).passwordChange(App.getToken(), code, new_payment_password,"2")
                    .compose(ARXUtils.threadScheduler())
                    .subscribe(bean -> {
                        T.showAnimToast(this, bean.getMsg());
                        if (bean.getStatus() == 1) {
                            AAccount user = App.getUser_2();
                            user.setPayPassword(new_payment_password);
                            ASignManager.getInstance().setCurrentAccount(user);
                            UserMessageEntity data = ASignManager.getInstance().gettUserData();
                            data.getUser().setPay_password(new_payment_password);
                            ASignManager.getInstance().setUserData(data);
                            // finish runs only on status 1, so a rejected code or password keeps
                            // the screen open with the server's message shown.
                            finish();
                        }
                    }, e -> T.showAnimToast(this, e.getMessage()));
        }else {
            APIRequest.getInstance().createApi(APIService.class).passwordChange(App.getToken(), code, new_payment_password)
                    .compose(ARXUtils.threadScheduler())
                    .subscribe(bean -> {
                        T.showAnimToast(this, bean.getMsg());
                        if (bean.getStatus()==1){
                            finish();
                        }
                    }, e -> T.showAnimToast(this, e.getMessage()));
        }
    }
    
    @Override
    protected int layoutId() {
        return R.layout.activity_forget_password;
    }

    @Override
    protected void onDestroy() {
        // Calls finish on timerTv before handing teardown to super.onDestroy.
        timerTv.finish();
        super.onDestroy();
    }
}
