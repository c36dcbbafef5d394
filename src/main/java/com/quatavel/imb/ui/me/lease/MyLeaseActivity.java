/*
 * Shows a lease screen with a tab strip above a ViewPager, one list fragment per title, and opens
 * on the tab the caller asked for. initData builds the pager adapter, attaches a tab navigator
 * built from the title array, and links the indicator to the pager. It then reads the start index
 * from the router params and selects that page on both the pager and the indicator. The title
 * array's length sets the page count, so tabs and pages always match.
 */
package com.quatavel.imb.ui.me.lease;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.quatavel.imb.R;
import com.quatavel.imb.base.AppActivity;
import com.quatavel.imb.router.ARouter;
import com.quatavel.imb.tools.TabBarTool;
import com.quatavel.imb.utils.magicindicator.FragmentContainerHelper;
import com.quatavel.imb.utils.magicindicator.MagicIndicator;
import com.quatavel.imb.utils.magicindicator.ViewPagerHelper;
import com.vmloft.develop.library.tools.router.VMParams;

/**
 * 我的租赁
 */

public class MyLeaseActivity extends AppActivity {

    @BindView(R.id.myLeaseMagicIndicator)
    MagicIndicator myLeaseMagicIndicator;
    @BindView(R.id.myLeaseVp)
    ViewPager myLeaseVp;
    private MyLeaseAdapter adapter;
    /**
     * There are nine titles, so there are pages 0 to 8, and each index is passed to
     * LeaseListFragment as its position.
     */
    private String[] title = {"全部",
                              "待付款",
                              "待发货",
                              "待收货",
                              "回寄/续租",
                              "待检验",
                              "退押金",
                              "待评价",
                              "退款状态",};

    private int position;

    @Override
    public boolean isSupportSwipeBack() {
        // Returns the opposite of whatever the base class reports.
        return !super.isSupportSwipeBack();
    }

    @Override
    protected void initData() {
        super.initData();
        setTopBarMod(1);
        setTopTitle("我的租赁");
        adapter = new MyLeaseAdapter(getSupportFragmentManager());
        myLeaseVp.setAdapter(adapter);
        myLeaseMagicIndicator.setNavigator(TabBarTool.initTab(getContext(), title, myLeaseVp));
        ViewPagerHelper.bind(myLeaseMagicIndicator, myLeaseVp);
        // The caller's VMParams.what is the opening page index, so what = 3 opens the fourth tab.
        VMParams params = (VMParams) ARouter.getParams(this);
        position = params.what;
        myLeaseVp.setCurrentItem(position);
        // A separate helper on the indicator marks the start tab as selected, in step with the
        // pager's setCurrentItem above.
        FragmentContainerHelper helper = new FragmentContainerHelper(myLeaseMagicIndicator);
        helper.handlePageSelected(position);
    }

    @Override
    protected int layoutId() {
        return R.layout.activity_my_lease;
    }

    private class MyLeaseAdapter extends FragmentPagerAdapter {
        public MyLeaseAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            // FragmentPagerAdapter calls this only when the fragment manager holds no fragment for
            // that position, so a page is not rebuilt every time it is shown.
            return new LeaseListFragment(position);
        }

        @Override
        public int getCount() {
            return title.length;
        }
    }
}
