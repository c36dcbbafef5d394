/*
 * A screen with a title bar and two groups of tappable views. Three of them open the goods manager
 * with index 0 to 2. Seven of them open the order list with a first argument from 1 to 7 and a
 * second argument of 0. Butter Knife attaches the listeners in the generated binding class, which
 * passes the tapped view to click or sellClick.
 */
package com.quatavel.imb.ui.me.idle;

import android.view.View;

import butterknife.OnClick;

import com.quatavel.imb.R;
import com.quatavel.imb.base.AppActivity;
import com.quatavel.imb.router.ARouter;

public class MyIdleActivity extends AppActivity {
    @Override
    protected int layoutId() {
        return R.layout.activity_my_idle;
    }

    @Override
    protected void initUI() {
        super.initUI();
        setTopBarMod(1);
        setTopTitle("我的闲置");
    }

    /**
     * Each of the three bound ids maps to a fixed index: view00 to 0, view01 to 1 and view02 to 2.
     * Only these ids are wired to this method, so there is no default branch.
     */
    @OnClick({R.id.view00, R.id.view01, R.id.view02})
    void click(View view){
        switch (view.getId()) {
            case R.id.view00:
                ARouter.goGoodsManager(getContext(),0);
                break;
            case R.id.view01:
                ARouter.goGoodsManager(getContext(),1);
                break;
            case R.id.view02:
                ARouter.goGoodsManager(getContext(),2);
                break;
        }
    }

    /**
     * sellN opens the order list with N+1 as the first argument, so sell0 passes 1 and sell6
     * passes 7. The second argument is 0 for every view.
     */
    @OnClick({R.id.sell0, R.id.sell1, R.id.sell2, R.id.sell3, R.id.sell4, R.id.sell5, R.id.sell6})
    void sellClick(View view) {
        switch (view.getId()) {
            case R.id.sell0:
                ARouter.goOrderList(getContext(), 1, 0);
                break;
            case R.id.sell1:
                ARouter.goOrderList(getContext(), 2, 0);
                break;
            case R.id.sell2:
                ARouter.goOrderList(getContext(), 3, 0);
                break;
            case R.id.sell3:
                ARouter.goOrderList(getContext(), 4, 0);
                break;
            case R.id.sell4:
                ARouter.goOrderList(getContext(), 5, 0);
                break;
            case R.id.sell5:
                ARouter.goOrderList(getContext(), 6, 0);
                break;
            case R.id.sell6:
                ARouter.goOrderList(getContext(), 7, 0);
                break;
        }
    }
}
