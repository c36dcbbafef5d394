/*
 * A static screen explaining how to upgrade to a merchant; it sets only the layout and the title,
 * and inverts the base class's swipe-back setting.
 */
package com.quatavel.imb.ui.other;

import com.quatavel.imb.R;
import com.quatavel.imb.base.AppActivity;

public class ApplyMerchantActivity extends AppActivity {
    @Override
    protected int layoutId() {
        return R.layout.activity_apply_merchant;
    }

    @Override
    public boolean isSupportSwipeBack() {
        return !super.isSupportSwipeBack();
    }

    @Override
    protected void initUI() {
        super.initUI();
        setTopBarMod(0);
        setTopTitle("升级为商家说明");
    }
}
