/*
 * Builds the discovery screen: three tabs over a ViewPager of three FindPagerPagerFragment pages.
 * The user's account type picks both the tab titles and each page's category id. Type 2 gets
 * title1 with ids "1", "8" and "6". Any other type gets title2 with ids "9", "10" and "7". Each
 * pair lines up with the labels FindPagerPagerFragment.newStatus gives those ids, so tab i's title
 * names page i's category.
 */
package com.quatavel.imb.ui.find;

import android.content.Context;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.DecelerateInterpolator;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.quatavel.imb.R;
import com.quatavel.imb.app.App;
import com.quatavel.imb.base.AppFragmentPagerAdapter;
import com.quatavel.imb.base.AppLazyFragment;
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

public class FindPagerFragment extends AppLazyFragment {
    @BindView(R.id.findMagicIndicator)
    MagicIndicator findMagicIndicator;
    @BindView(R.id.findVp)
    ViewPager findVp;

    List<Fragment> findFragments;
    private static FindPagerFragment fragment;
    String[] title1 = {"鉴赏测评", "保养维修", "明星名表"};
    String[] title2 = {"行业动态", "品牌资讯", "行情解读"};
    private int userType;

    /**
     * Returns one static instance, created on the first call and reused afterwards.
     */
    public static FindPagerFragment getInstance() {
        if (fragment == null)
            fragment = new FindPagerFragment();
        return fragment;
    }

    @Override
    protected int layoutId() {
        return R.layout.fragment_find_pager;
    }

    @Override
    protected void initView() {
        super.initView();
        setTopBarMod(0);
        setTopTitle("发现");
        // Read before initFragment, because the pages' category ids depend on it. The title views
        // read the account type again when they are created.
        userType = App.getUser_2().getAccountType();

        initFragment();
        CommonNavigator commonNavigator = new CommonNavigator(getContext());
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                // Both title arrays have three entries, matching the three pages built in
                // initFragment.
                return title1.length;
            }

            @Override
            public IPagerTitleView getTitleView(Context context, int i) {
                SimplePagerTitleView simplePagerTitleView = new SimplePagerTitleView(context);
                simplePagerTitleView.setText(App.getUser_2().getAccountType()==2?title1[i]:title2[i]);
                simplePagerTitleView.setNormalColor(getResources().getColor(R.color.app_grey_t1));
                simplePagerTitleView.setSelectedColor(getResources().getColor(R.color.app_black));
                // A tap selects the page. ViewPagerHelper.bind keeps the indicator in step when
                // the user swipes instead.
                simplePagerTitleView.setOnClickListener(view -> findVp.setCurrentItem(i));
                return simplePagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                MyLinePagerIndicator indicator = new MyLinePagerIndicator(context);
                indicator.setMode(2);
                indicator.setColors(0xffe0b44c, 0xfff2d285);
                // Indicator size is given in dp and converted to pixels for the screen density: a
                // 3 dp tall, 25 dp wide line with square corners.
                indicator.setLineHeight(UIUtil.dip2px(context, 3));
                indicator.setLineWidth(UIUtil.dip2px(context, 25));
                indicator.setRoundRadius(UIUtil.dip2px(context, 0));
                indicator.setStartInterpolator(new AccelerateInterpolator());
                indicator.setEndInterpolator(new DecelerateInterpolator(2.0f));
                return indicator;
            }
        });
        // Adjust mode spreads the three titles across the indicator's width instead of making them
        // scroll.
        commonNavigator.setAdjustMode(true);
        findMagicIndicator.setNavigator(commonNavigator);
        ViewPagerHelper.bind(findMagicIndicator, findVp);

        // With three pages, a limit of 3 keeps every page alive once created, so switching tabs
        // does not rebuild or reload a page.
        findVp.setOffscreenPageLimit(3);
        findVp.setAdapter(new AppFragmentPagerAdapter(getActivity().getSupportFragmentManager(), findFragments));

    }

    private void initFragment() {
        findFragments = new ArrayList<>();

        findFragments.add(new FindPagerPagerFragment(userType==2?"1":"9"));
        findFragments.add(new FindPagerPagerFragment(userType==2?"8":"10"));
        findFragments.add(new FindPagerPagerFragment(userType==2?"6":"7"));

    }

    /**
     * Everything is set up in initView; the pages load their own data.
     */
    @Override
    protected void initData() {

    }
}
