/*
 * Lets a third-party account that has no phone attach one. initUI reads the account's token from
 * the router parameters, the code button reuses NewLoginActivity's phone check and code sending,
 * and the two type rows set the account type. commit sends the token, phone, code and type to
 * bindThird, and after a successful bind the same token is passed to NewLoginActivity.signIn,
 * which loads the user and opens the main screen.
 */
package com.quatavel.imb.ui.login;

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
import com.vmloft.develop.library.tools.router.VMParams;

import java.util.HashMap;
import java.util.Map;

/**
 * Binds a phone and an account type to a third-party account (its sign-in token in str0), then
 * signs it in.
 */
public class NewBindPhoneActivity extends AppActivity {

    @BindView(R.id.phoneEdt)
    EditText phoneEdt;
    @BindView(R.id.codeEdt)
    EditText codeEdt;
    @BindView(R.id.getCodeTv)
    TimerTextView getCodeTv;
    @BindView(R.id.imageView01)
    ImageView imageView01;
    @BindView(R.id.imageView02)
    ImageView imageView02;
    @BindView(R.id.textView01)
    TextView textView01;
    @BindView(R.id.textView02)
    TextView textView02;

    /**
     * Read once in initUI; it is sent with the bind and reused unchanged to sign in afterwards.
     */
    private String token;
    /**
     * Account type: 1 for busLl, 2 for userLl.
     */
    private int type = 1;

    @Override
    protected int layoutId() {
        return R.layout.activity_new_bind_phone;
    }

    @Override
    protected void initUI() {
        super.initUI();
        setTopBarMod(0);
        setTopTitle("绑定手机号码");
        // Casts to VMParams to read str0, so the caller has to open this screen with such params.
        token = ((VMParams) ARouter.getParams(this)).str0;
    }

    @OnClick({R.id.getCodeTv, R.id.busLl, R.id.userLl, R.id.commitTv, R.id.userProtocolLl})
    void onClick(View view) {
        switch (view.getId()) {
            case R.id.getCodeTv:
                if (NewLoginActivity.checkPhone(this, phoneEdt)) {
                    NewLoginActivity.sendCode(this, getCodeTv, phoneEdt.getText().toString().trim());
                }
                break;
            case R.id.busLl:
            case R.id.userLl:
                // busLl gives 1 and userLl gives 2; selectType then marks the chosen row and
                // unmarks the other.
                type = view.getId() == R.id.busLl ? 1 : 2;
                RegisterActivity.selectType(imageView01, textView01, imageView02, textView02, type);
                break;
            case R.id.commitTv:
                commit();
                break;
            case R.id.userProtocolLl:
                //---------------会员服务协议
                ARouter.goUserAgreement(this, 1);
                break;
        }
    }

    private void commit() {
        if (!NewLoginActivity.checkPhone(this, phoneEdt)) {
            return;
        }
        // The code is only checked for being empty here; whether it is correct is left to the
        // server.
        if (FStringUtils.isEmpty(codeEdt.getText().toString().trim())) {
            T.showAnimToast(this, "验证码不能为空");
            return;
        }
        Map<String, String> map = new HashMap<>();
        map.put("token", token);
        map.put("mobile", phoneEdt.getText().toString().trim());
        map.put("code", codeEdt.getText().toString().trim());
        // Sent as text, for example "2" after userLl was tapped.
        map.put("type", String.valueOf(type));
        APIRequest.getInstance().createApi(APIService.class)
                .bindThird(map)
                .compose(ARXUtils.threadScheduler())
                .subscribe(bean -> {
                    T.showAnimToast(getContext(), bean.getMsg());
                    // The server message is shown on any answer, and only status 1 goes on to sign
                    // in; a transport error shows its message and the screen stays open.
                    if (bean.getStatus() == 1) {
                        NewLoginActivity.signIn(getActivity(), token);
                    }
                }, e -> T.showAnimToast(getContext(), e.getMessage()));
    }
}
