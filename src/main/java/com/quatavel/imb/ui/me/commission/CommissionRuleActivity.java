/*
 * Shows the commission rules as one remote image in ruleIv, under a top bar set to mode 0 with a
 * fixed title.
 */
package com.quatavel.imb.ui.me.commission;

import android.widget.ImageView;

import butterknife.BindView;

import cn.tellevel.fastandrutils.utils.FImageUtils;

import com.quatavel.imb.R;
import com.quatavel.imb.base.AppActivity;

public class CommissionRuleActivity extends AppActivity {

    @BindView(R.id.ruleIv)
    ImageView ruleIv;

    @Override
    protected int layoutId() {
        return R.layout.activity_commission_rule;
    }

    @Override
    protected void initUI() {
        super.initUI();
        setTopBarMod(0);
        setTopTitle("佣金规则");

        FImageUtils.loadImage(getContext(), "http://files.watchmall.example/Public/images/20200219/fenyongguize1.png", ruleIv);

    }
}
