/*
 * Hosts the repair orders screen: a ViewPager with five RepairListFragment pages, one per order
 * status, under a MagicIndicator tab strip. initData reads urlType from the router parameters,
 * then builds the pager adapter and the navigator, binds them to each other and selects the first
 * tab. Both adapters read urlType only when called, so that one field picks the tab titles and is
 * also passed to every page, where it picks the endpoint and the labels.
 */
package com.quatavel.imb.ui.me.repair;

import android.content.Context;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.DecelerateInterpolator;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.quatavel.imb.R;
import com.quatavel.imb.base.AppActivity;
import com.quatavel.imb.router.ARouter;
import com.quatavel.imb.tools.MyLinePagerIndicator;
import com.quatavel.imb.ui.me.manager.GoodsManagerActivity;
import com.quatavel.imb.utils.magicindicator.FragmentContainerHelper;
import com.quatavel.imb.utils.magicindicator.MagicIndicator;
import com.quatavel.imb.utils.magicindicator.ViewPagerHelper;
import com.quatavel.imb.utils.magicindicator.buildins.UIUtil;
import com.quatavel.imb.utils.magicindicator.buildins.commonnavigator.CommonNavigator;
import com.quatavel.imb.utils.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import com.quatavel.imb.utils.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import com.quatavel.imb.utils.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import com.quatavel.imb.utils.magicindicator.buildins.commonnavigator.titles.ColorTransitionPagerTitleView;
import com.quatavel.imb.utils.magicindicator.buildins.commonnavigator.titles.SimplePagerTitleView;
import com.quatavel.imb.utils.magicindicator.buildins.commonnavigator.titles.badge.BadgePagerTitleView;
import com.vmloft.develop.library.tools.router.VMParams;

import java.util.HashMap;
import java.util.Map;

public class RepairOrderActivity extends AppActivity {

    @BindView(R.id.myOrderMagicIndicator)
    MagicIndicator myOrderMagicIndicator;
    @BindView(R.id.myOrderVp)
    ViewPager myOrderVp;
    /**
     * These are the tab labels for urlType 0, and title2 is used for any other value. Both
     * adapters count tabs from title.length, so title2 must keep the same five entries or
     * getTitleView reads past its end.
     */
    private String[] title = {"待邮寄", "待付款", "维修中", "回寄", "已完成"};
    private String[] title2 = {"收货估价", "用户付款", "维修中", "回寄","已完成"};
    private NavigatorAdapter navigatorAdapter;
    private RepairOrderAdapter adapter;
    /**
     * Set to 0 in initData, so the first tab is selected at start.
     */
    private int position;

    @Override
    protected int layoutId() {
        return R.layout.activity_repair_order;
    }

    @Override
    protected void initUI() {
        super.initUI();
    }

    private int urlType;

    @Override
    protected void initData() {
        super.initData();
        setTopBarMod(0);

        // VMParams.what carries urlType; it is set before the adapters are created because getItem
        // and getTitleView read the field when they are called.
        VMParams params = (VMParams) ARouter.getParams(this);
        urlType = params.what;

        setTopTitle("维修订单");

        adapter = new RepairOrderAdapter(getSupportFragmentManager());
        position = 0;

        myOrderVp.setAdapter(adapter);
        initMagicIndicator();
        myOrderVp.setCurrentItem(position);
        // A helper on the same indicator marks tab 0 as selected, so the strip matches the pager's
        // current item from the start.
        FragmentContainerHelper fragmentContainerHelper = new FragmentContainerHelper(myOrderMagicIndicator);
        fragmentContainerHelper.handlePageSelected(position);
    }

    private void initMagicIndicator() {
        navigatorAdapter = new NavigatorAdapter();
        final CommonNavigator commonNavigator = new CommonNavigator(this);
        commonNavigator.setAdjustMode(true);
        commonNavigator.setAdapter(navigatorAdapter);
        myOrderMagicIndicator.setNavigator(commonNavigator);
        // The pager's page changes drive the indicator, while title clicks move the pager through
        // the listener set in getTitleView.
        ViewPagerHelper.bind(myOrderMagicIndicator, myOrderVp);
    }

    /**
     * FragmentViewPagerAdapter
     */
    private class RepairOrderAdapter extends FragmentPagerAdapter {
        public RepairOrderAdapter(FragmentManager fragmentManager) {
            super(fragmentManager);
        }

        @Override
        public Fragment getItem(int position) {
            // FragmentPagerAdapter calls getItem only when its FragmentManager holds no fragment
            // for that position; the position becomes the page's status filter type.
            return new RepairListFragment(position,urlType);
        }

        @Override
        public int getCount() {
            return title.length;
        }

    }


    private class NavigatorAdapter extends CommonNavigatorAdapter {
        private Map<Integer, String> tag = new HashMap<>();

        @Override
        public int getCount() {
            return title.length;
        }

        /**
         * Merges the TabNum entries into tag, overwriting equal keys, and asks the navigator to
         * rebuild its titles.
         */
        public void setTag(GoodsManagerActivity.TabNum tabNum) {
            tag.putAll(tabNum.getTag());
            notifyDataSetChanged();
        }

        @Override
        public IPagerTitleView getTitleView(Context context, final int index) {
            // The text uses app_grey_t1 while unselected and app_black when selected; clicking a
            // title moves the pager to that index.
            final BadgePagerTitleView badgePagerTitleView = new BadgePagerTitleView(context);

            SimplePagerTitleView simplePagerTitleView = new ColorTransitionPagerTitleView(context);
            simplePagerTitleView.setText(urlType==0?title[index]:title2[index]);
            simplePagerTitleView.setNormalColor(context.getResources().getColor(R.color.app_grey_t1));
            simplePagerTitleView.setSelectedColor(context.getResources().getColor(R.color.app_black));
            simplePagerTitleView.setOnClickListener(v -> myOrderVp.setCurrentItem(index));
            badgePagerTitleView.setInnerPagerTitleView(simplePagerTitleView);
            return badgePagerTitleView;

        }

        @Override
        public IPagerIndicator getIndicator(Context context) {
            // A line indicator 25dp wide and 3dp high with square ends, drawn in two colours; its
            // start edge accelerates and its end edge decelerates with factor 2. dip2px turns
            // these dp sizes into pixels, so 3dp is 6px at density 2.
            MyLinePagerIndicator indicator = new MyLinePagerIndicator(context);
            indicator.setMode(2);
            indicator.setColors(0xffe0b44c, 0xfff2d285);
            indicator.setLineHeight(UIUtil.dip2px(context, 3));
            indicator.setLineWidth(UIUtil.dip2px(context, 25));
            indicator.setRoundRadius(UIUtil.dip2px(context, 0));
            indicator.setStartInterpolator(new AccelerateInterpolator());
            indicator.setEndInterpolator(new DecelerateInterpolator(2.0f));
            return indicator;
        }
    }

}
