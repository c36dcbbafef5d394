/*
 * Settings screen with a titled top bar. The row clicks are dispatched by view id to ARouter
 * navigation, and the sign-out click ends the chat and account session and then opens sign-in.
 */
package com.quatavel.imb.ui.me.setting;

import android.view.View;

import butterknife.OnClick;

import com.quatavel.imb.R;
import com.quatavel.imb.app.App;
import com.quatavel.imb.base.AppActivity;
import com.quatavel.imb.common.ASignManager;
import com.quatavel.imb.im.IMUtils;
import com.quatavel.imb.router.ARouter;

/**
 * Settings: rows to account security, third-party accounts, version and the user agreement, and
 * sign-out.
 */
public class SettingActivity extends AppActivity {

    @Override
    protected void initUI() {
        super.initUI();
        setTopBarMod(0);
        setTopTitle("设置");
    }

    @OnClick({R.id.accountSecurityView, R.id.thirdLoginView, R.id.versionView, R.id.agreementView})
    void onClick(View view) {
        // Only the four ids listed in @OnClick reach here; any other id falls through the switch
        // and does nothing.
        switch (view.getId()) {
            case R.id.accountSecurityView:
                ARouter.goAccountSecurity(getContext());
                break;
            case R.id.thirdLoginView:
                ARouter.goThirdLogin(getContext());
                break;
            case R.id.versionView:
                ARouter.goVersion(getContext());
                break;
            case R.id.agreementView:
                ARouter.goAgreement(getContext());
                break;
        }
    }

    /**
     * Signs out as a sign-in elsewhere does (IMUtils, hx_error 206): chat log-out, forget the
     * account, then sign-in.
     */
    @OnClick(R.id.signOutTv)
    void signOut() {
        IMUtils.ImLogOut();
        // The account type is read before ASignManager.signOut runs, so it comes from the account
        // being signed out; with no current user it is 2, and that is the value goSignIn receives.
        int type = App.getUser_2() == null ? 2 : App.getUser_2().getAccountType();
        ASignManager.getInstance().signOut();
        ARouter.goSignIn(getContext(), type);
    }

    @Override
    protected int layoutId() {
        return R.layout.activity_setting;
    }
}
