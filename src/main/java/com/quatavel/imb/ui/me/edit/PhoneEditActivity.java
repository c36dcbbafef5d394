/*
 * Changes the user's phone number with two server calls. The code button checks the typed number
 * and asks for a verification code, and the commit button sends the number and the code together.
 * When the server answers with status 1, the new number is written into the current account and
 * into the cached UserMessageEntity through ASignManager, keeping both copies in step with the
 * server.
 */
package com.quatavel.imb.ui.me.edit;

import android.view.View;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnClick;

import cn.tellevel.fastandrutils.utils.FValidatorUtils;

import com.quatavel.imb.R;
import com.quatavel.imb.app.App;
import com.quatavel.imb.base.AppActivity;
import com.quatavel.imb.common.ASignManager;
import com.quatavel.imb.request.APIRequest;
import com.quatavel.imb.request.APIService;
import com.quatavel.imb.request.bean.AAccount;
import com.quatavel.imb.request.bean.BaseBean;
import com.quatavel.imb.request.entity.UserMessageEntity;
import com.quatavel.imb.tools.TimerTextView;
import com.quatavel.imb.utils.ARXUtils;
import com.quatavel.imb.utils.toast.T;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

public class PhoneEditActivity extends AppActivity {
    @BindView(R.id.phoneEt)
    EditText phoneEt;
    @BindView(R.id.codeEt)
    EditText codeEt;
    @BindView(R.id.getCodeTv)
    TimerTextView timerTv;

    @Override
    protected int layoutId() {
        return R.layout.activity_phone_edit;
    }

    @Override
    protected void initUI() {
        super.initUI();
        setTopBarMod(0);
        setTopTitle("修改手机号码");
    }

    @Override
    protected void initData() {
        super.initData();
    }

    /**
     * Only the code request checks the number with FValidatorUtils.isMobileExact. Commit sends
     * both fields exactly as typed, even if empty, and leaves the checking to the server.
     */
    @OnClick({R.id.getCodeTv, R.id.commitTv})
    void click(View view) {
        switch (view.getId()) {
            case R.id.getCodeTv:
                String phoneStr = phoneEt.getText().toString();
                if (FValidatorUtils.isMobileExact(phoneStr)) {
                    sendCode(phoneStr);
                } else {
                    T.showAnimToast(this, "手机号码格式不正确");
                }
                break;
            case R.id.commitTv:
                changePhone(phoneEt.getText().toString(), codeEt.getText().toString());
                break;
        }
    }

    /**
     * Sends the token and the number to sendCode. The server's message is shown for any status,
     * and nothing here starts timerTv.
     */
    private void sendCode(String phone) {
        APIRequest.getInstance().createApi(APIService.class).sendCode(App.getToken(), phone)
                .compose(ARXUtils.threadScheduler()).subscribe(new Observer<BaseBean<String>>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(BaseBean<String> entity) {
                T.showAnimToast(getContext(), entity.getMsg());
            }

            @Override
            public void onError(Throwable e) {
                T.showAnimToast(getContext(), e.getMessage());
            }

            @Override
            public void onComplete() {

            }
        });
    }

    /**
     * The server's message is shown on every reply. When status is 1, the stored number is the
     * phone passed into this call, not whatever the field holds by the time the reply arrives.
     */
    private void changePhone(String phone, String code) {
        APIRequest.getInstance().createApi(APIService.class).changePhone(App.getToken(), phone, code)
                .compose(ARXUtils.threadScheduler()).subscribe(new Observer<BaseBean>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(BaseBean entity) {
                T.showAnimToast(getContext(), entity.getMsg());
                if (entity.getStatus() == 1) {
                    AAccount account = App.getUser_2();
                    account.setPhone(phone);
                    ASignManager.getInstance().setCurrentAccount(account);
                    // The cached user data gets the same number as the account, so the two
                    // ASignManager copies agree.
                    UserMessageEntity userMessageEntity = ASignManager.getInstance().gettUserData();
                    userMessageEntity.getUser().setMobile(phone);
                    ASignManager.getInstance().setUserData(userMessageEntity);
                }
            }

            @Override
            public void onError(Throwable e) {
                T.showAnimToast(getContext(), e.getMessage());
            }

            @Override
            public void onComplete() {

            }
        });
    }

    /**
     * timerTv.finish() runs before the parent teardown, while the timerTv field is still set.
     */
    @Override
    protected void onDestroy() {
        timerTv.finish();
        super.onDestroy();
    }
}
