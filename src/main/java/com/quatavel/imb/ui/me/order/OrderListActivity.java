/*
 * Reads the route parameters and places a single OrderListFragment in orderListContainer, passing
 * params.what and params.arg0 through unchanged.
 */
package com.quatavel.imb.ui.me.order;

import com.quatavel.imb.R;
import com.quatavel.imb.base.AppActivity;
import com.quatavel.imb.router.ARouter;
import com.vmloft.develop.library.tools.router.VMParams;

/**
 * Hosts one OrderListFragment: params.what is the status tab (0 all), params.arg0 the side
 * (urlType: 0 seller, 1 buyer).
 */
public class OrderListActivity extends AppActivity {

    @Override
    protected void initUI() {
        super.initUI();
        setTopBarMod(0);
        VMParams params = ARouter.getParams(this);
        // replace rather than add, so running initUI again leaves one fragment in the container
        // instead of a stack of them.
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.orderListContainer, new OrderListFragment(params.what, params.arg0))
                .commit();
    }

    @Override
    protected int layoutId() {
        return R.layout.activity_order_list;
    }
}
