/*
 * Shows the account-security screen, whose two rows each open their own password screen through
 * ARouter. Clicks on R.id.PaymentPasswordView and R.id.loginPasswordView reach payPassword and
 * loginPassword through the matching _ViewBinding class.
 */
package com.quatavel.imb.ui.me.edit;

import butterknife.OnClick;

import com.quatavel.imb.R;
import com.quatavel.imb.base.AppActivity;
import com.quatavel.imb.router.ARouter;

public class AccountSecurityActivity extends AppActivity {
    
    @Override
    protected void initUI() {
        super.initUI();
        setTopBarMod(0);
        setTopTitle("账户安全");
    }
    
    @Override
    protected void initData() {
        super.initData();
    }
    
    @OnClick(R.id.PaymentPasswordView)
    void payPassword() {
        ARouter.goPayPassword(getContext());
    }
    @OnClick(R.id.loginPasswordView)
    void loginPassword() {
        ARouter.goLoginPassword(getContext());
    }
    
    @Override
    protected int layoutId() {
        return R.layout.activity_account_security;
    }

}
