/*
 * Shows a two-tab screen: a ViewPager holding two OnlineAppFragment pages, with a MagicIndicator
 * tab strip above it. initUI first builds the fragment list, then a CommonNavigator whose adapter
 * supplies one text tab per title plus a line indicator, ties the strip to the pager, and only
 * then gives the pager its adapter. Tab and page positions must line up: title index 0 shows the
 * fragment built with status 0, and index 1 shows the one built with status 1.
 */
package com.quatavel.imb.ui.me.appraisal;

import android.content.Context;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.DecelerateInterpolator;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.quatavel.imb.R;
import com.quatavel.imb.base.AppActivity;
import com.quatavel.imb.base.AppFragmentPagerAdapter;
import com.quatavel.imb.tools.MyLinePagerIndicator;
import com.quatavel.imb.utils.magicindicator.MagicIndicator;
import com.quatavel.imb.utils.magicindicator.ViewPagerHelper;
import com.quatavel.imb.utils.magicindicator.buildins.UIUtil;
import com.quatavel.imb.utils.magicindicator.buildins.commonnavigator.CommonNavigator;
import com.quatavel.imb.utils.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import com.quatavel.imb.utils.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import com.quatavel.imb.utils.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import com.quatavel.imb.utils.magicindicator.buildins.commonnavigator.titles.SimplePagerTitleView;

import java.util.ArrayList;
import java.util.List;

public class OnlineAppActivity extends AppActivity {

    @BindView(R.id.onLineMagicIndicator)
    MagicIndicator onLineMagicIndicator;
    @BindView(R.id.onLineVp)
    ViewPager onLineVp;

    List<Fragment> onLineFragments;

    /**
     * The array length drives getCount, so each title needs a matching fragment in initFragment at
     * the same index.
     */
    String[] title = {"待鉴定",  "已鉴定"};

    @Override
    protected void initUI() {
        super.initUI();
        setTopBarMod(0);
        setTopTitle("线上鉴定");

        // The list must be filled before it is handed to the pager adapter at the end of initUI.
        initFragment();

        CommonNavigator navigator = new CommonNavigator(getContext());
        navigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                return title.length;
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                SimplePagerTitleView simplePagerTitleView = new SimplePagerTitleView(context);
                simplePagerTitleView.setText(title[index]);
                simplePagerTitleView.setNormalColor(getResources().getColor(R.color.app_grey_t1));
                simplePagerTitleView.setSelectedColor(getResources().getColor(R.color.app_black));
                // A tap on a tab moves the pager to that tab's index, and ViewPagerHelper.bind
                // keeps the strip following the pager when the user swipes.
                simplePagerTitleView.setOnClickListener(v -> onLineVp.setCurrentItem(index));
                return simplePagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                MyLinePagerIndicator linePagerIndicator = new MyLinePagerIndicator(context);
                linePagerIndicator.setMode(2);
                linePagerIndicator.setColors(0xffe0b44c, 0xfff2d285);
                // dip2px turns dp into pixels, so the 3dp-high, 25dp-wide line keeps the same
                // physical size on any screen density.
                linePagerIndicator.setLineHeight(UIUtil.dip2px(context, 3));
                linePagerIndicator.setLineWidth(UIUtil.dip2px(context, 25));
                linePagerIndicator.setRoundRadius(UIUtil.dip2px(context, 0));
                linePagerIndicator.setStartInterpolator(new AccelerateInterpolator());
                linePagerIndicator.setEndInterpolator(new DecelerateInterpolator(2.0f));
                return linePagerIndicator;
            }
        });
        // Adjust mode spreads the tabs across the strip's width instead of letting them scroll.
        navigator.setAdjustMode(true);
        onLineMagicIndicator.setNavigator(navigator);
        ViewPagerHelper.bind(onLineMagicIndicator, onLineVp);
        onLineVp.setAdapter(new AppFragmentPagerAdapter(getSupportFragmentManager(), onLineFragments));
    }

    /**
     * The insertion order sets each page's position: status 0 first, then status 1, matching the
     * title order.
     */
    private void initFragment() {
        onLineFragments = new ArrayList<>();
        onLineFragments.add(new OnlineAppFragment(0));
        onLineFragments.add(new OnlineAppFragment(1));
    }

    @Override
    protected int layoutId() {
        // This layout must contain onLineMagicIndicator and onLineVp, because the binding class
        // requires both views.
        return R.layout.activity_online_app;
    }

}
