/*
 * Shows the merchant application notes. The commit button opens the release screen with argument 2
 * only when the agreement checkbox is ticked; otherwise it shows a toast asking the user to agree.
 */
package com.quatavel.imb.ui.me;

import butterknife.BindView;
import butterknife.OnClick;

import com.quatavel.imb.R;
import com.quatavel.imb.base.AppActivity;
import com.quatavel.imb.router.ARouter;
import com.quatavel.imb.utils.checkbox.CheckBox;
import com.quatavel.imb.utils.toast.T;

public class UpgradeMerchantActivity extends AppActivity {

    @BindView(R.id.checkBox)
    CheckBox checkBox;

    @Override
    protected void initUI() {
        super.initUI();
        setTopBarMod(0);
        setTopTitle("申请为商家说明");
    }

    @Override
    protected void initData() {
        super.initData();
    }

    @Override
    public boolean isSupportSwipeBack() {
        // Inverts the base activity's swipe-back setting.
        return !super.isSupportSwipeBack();
    }

    @OnClick(R.id.commitTv)
    void commit() {
        // The checkbox is read at tap time, so only its state at the moment of the tap counts.
        if (checkBox.isChecked()) {
            ARouter.goRelease(getContext(), 2);
        } else {
            T.showAnimToast(this, "请同意协议");
        }
    }


    @Override
    protected int layoutId() {
        return R.layout.activity_upgrade_merchant;
    }
}
