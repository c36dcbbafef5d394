/*
 * Two-tab screen that pairs a branch-list fragment with an engineer-list fragment in a ViewPager,
 * with a tab strip above it. initUI builds the fragments before initCommon, because the pager
 * adapter set at the end of initCommon takes that list. title and beFragments must keep the same
 * length and order: the navigator counts titles, the pager counts fragments, and tab i jumps to
 * page i. The top bar icon closes the screen.
 */
package com.quatavel.imb.ui.service;

import android.content.Context;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.DecelerateInterpolator;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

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

public class BranchEngineerActivity extends AppActivity {
    /**
     * Tab labels; index i labels fragment i in beFragments.
     */
    String[] title = {"分机构", "维修师"};
    List<Fragment> beFragments;

    @BindView(R.id.beMagicIndicator)
    MagicIndicator beMagicIndicator;
    @BindView(R.id.beVp)
    ViewPager beVp;

    @Override
    protected void initUI() {
        super.initUI();
        initFragment();
        initCommon();
    }

    @Override
    protected void initData() {
        super.initData();

    }

    private void initFragment() {
        // Order here fixes the page order: branches on page 0, engineers on page 1.
        beFragments = new ArrayList<>();
        BranchFragment branchFragment = new BranchFragment();
        EngineerFragment engineerFragment = new EngineerFragment();
        beFragments.add(branchFragment);
        beFragments.add(engineerFragment);
    }

    @OnClick(R.id.vm_top_bar_icon)
    void actFinish() {
        finish();
    }

    private void initCommon() {
        CommonNavigator commonNavigator = new CommonNavigator(getContext());
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                // The tab count comes from the titles, not from the fragment list.
                return title.length;
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int i) {
                SimplePagerTitleView simplePagerTitleView = new SimplePagerTitleView(context);
                // i is captured per title, so each tab's listener targets its own page.
                simplePagerTitleView.setText(title[i]);
                simplePagerTitleView.setNormalColor(getResources().getColor(R.color.app_grey_t1));
                simplePagerTitleView.setSelectedColor(getResources().getColor(R.color.app_black));
                // Tapping a title moves the pager to the same index.
                simplePagerTitleView.setOnClickListener(view -> {
                    beVp.setCurrentItem(i);
                });
                return simplePagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                MyLinePagerIndicator indicator = new MyLinePagerIndicator(context);
                indicator.setMode(2);
                indicator.setColors(0xffe0b44c,0xfff2d285);//线条颜色
                indicator.setLineHeight(UIUtil.dip2px(context, 3));
                indicator.setLineWidth(UIUtil.dip2px(context, 25));
                indicator.setRoundRadius(UIUtil.dip2px(context, 0));
                indicator.setStartInterpolator(new AccelerateInterpolator());
                indicator.setEndInterpolator(new DecelerateInterpolator(2.0f));
                return indicator;
            }
        });
        commonNavigator.setAdjustMode(true);
        beMagicIndicator.setNavigator(commonNavigator);
        // Links the indicator to the pager, so swiping the pager also moves the tab strip.
        ViewPagerHelper.bind(beMagicIndicator, beVp);
        // The adapter uses the support fragment manager and the list filled in initFragment.
        beVp.setAdapter(new AppFragmentPagerAdapter(getSupportFragmentManager(), beFragments));

    }

    @Override
    protected int layoutId() {
        return R.layout.activity_branch_engineer;
    }
}
