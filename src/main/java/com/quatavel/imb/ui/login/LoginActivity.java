/*
 * Logs a user in with a phone number and an SMS code. A valid number sends a code and swaps the
 * phone panel for the code panel. When the code field reports complete input, signUp sends the
 * phone, the code and the chosen login type. It then fetches the user with the returned token,
 * stores the account in ASignManager, starts IM login and opens the main screen. viewState records
 * which panel is showing, and showLoginStateView flips it.
 */
package com.quatavel.imb.ui.login;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import butterknife.OnClick;

import cn.tellevel.fastandrutils.utils.FKeyBoardUtils;
import cn.tellevel.fastandrutils.utils.FValidatorUtils;

import com.quatavel.imb.R;
import com.quatavel.imb.app.App;
import com.quatavel.imb.base.AppActivity;
import com.quatavel.imb.common.AException;
import com.quatavel.imb.common.APPResultObserver;
import com.quatavel.imb.common.ASignManager;
import com.quatavel.imb.im.IMUtils;
import com.quatavel.imb.request.APIRequest;
import com.quatavel.imb.request.APIService;
import com.quatavel.imb.request.bean.AAccount;
import com.quatavel.imb.request.bean.BaseBean;
import com.quatavel.imb.request.entity.UserMessageEntity;
import com.quatavel.imb.router.ARouter;
import com.quatavel.imb.tools.TimerTextView;
import com.quatavel.imb.utils.ARXUtils;
import com.quatavel.imb.utils.toast.T;
import com.quatavel.imb.utils.vcedittext.VerificationAction;
import com.quatavel.imb.utils.vcedittext.VerificationCodeEditText;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

public class LoginActivity extends AppActivity {


    @BindView(R.id.imageView01)
    ImageView imageView01;


    //---------------输入手机号布局view
    @BindView(R.id.inputPhoneView)
    ConstraintLayout inputPhoneView;


    @BindView(R.id.loginPhoneEt)
    EditText loginPhoneEt;

    //---------------输入验证码布局view
    @BindView(R.id.inputCodeView)
    LinearLayout inputCodeView;
    @BindView(R.id.showPhoneTv)
    TextView showPhoneTv;

    @BindView(R.id.loginPinEntryEt)
    VerificationCodeEditText loginPinEntryEt;//验证码输入框

    @BindView(R.id.reSendCodeTv)
    TimerTextView reSendCodeTv;//验证码倒计时


    @BindView(R.id.imageView02)
    ImageView imageView02;

    @BindView(R.id.textView01)
    TextView textView01;
    @BindView(R.id.textView02)
    TextView textView02;


    /**
     * Must be true for the get-code button to go on. It starts true.
     */
    private boolean isChecked = true;
    /**
     * True while the phone panel is showing.
     */
    private boolean viewState = true;//显示View状态
    /**
     * Saved when a code is first requested, and reused for resend and for signUp.
     */
    private String phone;
    /**
     * Sent to signUp. The two selectable rows set it to 1 or 2, and it starts at 1.
     */
    private int type = 1;   //登录人员类型

    @Override
    protected int layoutId() {
        return R.layout.activity_login;
    }

    @Override
    protected void initData() {
        setTopBarMod(0);
        setTopTitle("登录");

        //---------------验证码回调
        loginPinEntryEt.setOnVerificationCodeChangedListener(new VerificationAction.OnVerificationCodeChangedListener() {
            @Override
            public void onVerCodeChanged(CharSequence s, int start, int before, int count) {
            }

            // Fires when the code field is full and calls signUp with the saved phone. Each
            // completed entry sends another request.
            @Override
            public void onInputCompleted(CharSequence s) {
                signUp(phone, s.toString());
            }
        });

    }


    @OnClick({R.id.loginGetCodeBtn, R.id.reSendCodeTv, R.id.changePhoneTv,R.id.privacyStatementTv
            ,R.id.loginAgreementTv,R.id.busLl,R.id.userLl})
    void click(View view) {
        switch (view.getId()) {
            //--------------------获取验证码
            case R.id.loginGetCodeBtn:
                // The agreement flag is checked first and the phone format second. Only a number
                // that passes both sends a code and switches panels.
                if (isChecked) {
                    phone = loginPhoneEt.getText().toString().trim();
                    if (FValidatorUtils.isMobileSimple(phone)) {
                        sendCode(phone);
                        showLoginStateView(phone);
                    } else {
                        T.showAnimToast(this, "手机号码不正确");
                    }
                } else {
                    T.showAnimToast(this, "请同意用户服务协议");
                }
                break;//--------------重新发送验证码
            case R.id.reSendCodeTv:
                // The code panel is already showing here, so the flag is set to match it. A later
                // change-phone tap then takes the branch that shows the phone panel.
                viewState = false;
                sendCode(phone);
                break;//--------------换个手机号码
            case R.id.changePhoneTv:
                // An empty string clears the number shown on the code panel.
                showLoginStateView("");
                break;

            case R.id.privacyStatementTv:
                //---------------隐私声明
                ARouter.goUserAgreement(this, 17);
                break;

            case R.id.loginAgreementTv:
                //---------------会员服务协议
                ARouter.goUserAgreement(this, 1);
                break;

            case R.id.busLl:
                // Picks type 1, highlights the first row and greys the second. The userLl case
                // does the reverse for type 2.
                type = 1;
                imageView01.setImageResource(R.mipmap.bystages_icon_choice);
                textView01.setTextColor(getResources().getColor(R.color.app_gold_2));
                imageView02.setImageResource(R.mipmap.bystages_icon_default_2);
                textView02.setTextColor(getResources().getColor(R.color.app_grey_t14));
                break;

            case R.id.userLl:
                type = 2;
                imageView02.setImageResource(R.mipmap.bystages_icon_choice);
                textView02.setTextColor(getResources().getColor(R.color.app_gold_2));
                imageView01.setImageResource(R.mipmap.bystages_icon_default_2);
                textView01.setTextColor(getResources().getColor(R.color.app_grey_t14));
                break;
        }
    }


    /**
     * 修改Layout状态
     */
    private void showLoginStateView(String phone) {


        // With viewState true, for example on the first code request, this shows the code panel.
        // It focuses the code field, starts the countdown, opens the keyboard and leaves viewState
        // false.
        if (viewState) {
            viewState = false;
            inputPhoneView.setVisibility(View.GONE);
            inputCodeView.setVisibility(View.VISIBLE);
            loginPinEntryEt.requestFocus();
            reSendCodeTv.startCountDown();
            FKeyBoardUtils.showInput(this, loginPinEntryEt);
        } else {
            viewState = true;
            inputPhoneView.setVisibility(View.VISIBLE);
            // INVISIBLE hides the code panel but keeps its layout space, unlike GONE used for the
            // phone panel.
            inputCodeView.setVisibility(View.INVISIBLE);
        }
        // Runs in both branches, so the shown number always matches the last call.
        showPhoneTv.setText(phone);

    }


    //---------------发送验证码
    private void sendCode(String phone) {

        // Success toasts a fixed text. An error toasts its message and calls onFinish on the
        // countdown view.
        APIRequest.getInstance().createApi(APIService.class)
                .sendCode(phone)
                .compose(ARXUtils.threadScheduler())
                .subscribe(new APPResultObserver<String>() {
                    @Override
                    public void doOnNext(String entity) {
                        T.showAnimToast(getActivity(), "验证码已发送");
                    }

                    @Override
                    public void doOnError(Throwable e) {
                        T.showAnimToast(getActivity(), e.getMessage());
                        reSendCodeTv.onFinish();
                    }
                });

    }


    /**
     * 新版登录
     * 第一步retrofit验证验证码
     * 第二步获取成功之后retrofit取用户信息
     *
     * @param Phone
     * @param reCode
     */
    private void signUp(String Phone, String reCode) {
        // A one-element array lets the flatMap lambda store the token for the later onNext,
        // because lambdas may only capture effectively final locals.
        final String[] tokens = new String[1];
        APIRequest.getInstance().createApi(APIService.class)
                .signUp(Phone, reCode, type, 2)
                .subscribeOn(Schedulers.io())
                //----------------返回主线程
                .observeOn(AndroidSchedulers.mainThread())
                //----------------------在分发数据之前预先处理业务校验
                .doOnNext(s -> {
                    T.showAnimToast(getActivity(), s.getMsg());
                    int status = s.getStatus();
                    if (status != 1) {
                        throw new AException(s.getStatus(), s.getMsg());
                    }
                })
                .observeOn(Schedulers.io())
                //----------------------进行第二次网络请求
                .flatMap(userLogInEntityStringBaseBean -> {
                    // The token is kept here because the user response fills the account but does
                    // not carry the token.
                    tokens[0] = userLogInEntityStringBaseBean.getResult().getToken();
                    return APIRequest.getInstance().createApi(APIService.class).getUser(userLogInEntityStringBaseBean.getResult().getToken());
                }).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<BaseBean<UserMessageEntity>>() {
                                 @Override
                                 public void onSubscribe(Disposable d) {

                                 }

                                 @Override
                                 public void onNext(BaseBean<UserMessageEntity> userMessageEntityBaseBean) {
                                     // Reached on the main thread, as is a refusal in onError.
                                     if (userMessageEntityBaseBean == null) {
                                         return;
                                     }
                                     // The account is built from the user record. Integer.valueOf
                                     // throws NumberFormatException if the type string is not
                                     // numeric.
                                     AAccount account = new AAccount();
                                     account.setId(userMessageEntityBaseBean.getResult().getUser().getId());
                                     account.setServiceId(userMessageEntityBaseBean.getResult().getUser().getService_id());
                                     account.setUsername(userMessageEntityBaseBean.getResult().getUser().getUsername());
                                     account.setAvatar(userMessageEntityBaseBean.getResult().getUser().getHeadimgurl());
                                     account.setAccountType(Integer.valueOf(userMessageEntityBaseBean.getResult().getUser().getType()));
                                     // The token comes from the first response, held in the array.
                                     account.setToken(tokens[0]);
                                     account.setPhone(userMessageEntityBaseBean.getResult().getUser().getMobile());
                                     account.setPayPassword(userMessageEntityBaseBean.getResult().getUser().getPay_password());
                                     account.setIsRepair(userMessageEntityBaseBean.getResult().getUser().getRepair_shop_verify());
                                     // The account and user data are stored before the IM step and
                                     // navigation below.
                                     ASignManager.getInstance().setCurrentAccount(account);
                                     ASignManager.getInstance().setUserData(userMessageEntityBaseBean.getResult());
                                     // The emitter reads the id on the calling thread when
                                     // subscribed. observeOn then moves IMUtils.ImLogin to an io
                                     // thread. Errors from it are ignored.
                                     Observable.create(new ObservableOnSubscribe<String>() {
                                                 @Override
                                                 public void subscribe(ObservableEmitter<String> emitter) throws Exception {
                                                     emitter.onNext(App.getUser_2().getId());
                                                 }
                                             })
                                             .observeOn(Schedulers.io())
                                             .subscribe(new Observer<String>() {
                                                 @Override
                                                 public void onSubscribe(Disposable d) {

                                                 }

                                                 @Override
                                                 public void onNext(String s) {
                                                     IMUtils.ImLogin(s);

                                                 }

                                                 @Override
                                                 public void onError(Throwable e) {

                                                 }

                                                 @Override
                                                 public void onComplete() {

                                                 }
                                             });
                                     // Navigation does not wait for IM login, which runs on its
                                     // own thread.
                                     ARouter.goMain(getContext(), Integer.parseInt(userMessageEntityBaseBean.getResult().getUser().getType()));//根据类型跳转
                                 }

                                 @Override
                                 public void onError(Throwable throwable) {
                                     T.showAnimToast(getActivity(), throwable.getMessage());
                                 }

                                 @Override
                                 public void onComplete() {

                                 }
                             }
                );

    }

    @Override
    protected void onDestroy() {
        // Stops the countdown before the activity is torn down.
        reSendCodeTv.finish();
        super.onDestroy();
    }
}
