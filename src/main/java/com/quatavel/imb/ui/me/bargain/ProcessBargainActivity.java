/*
 * Hosts three tabs of bargain requests in a ViewPager with a MagicIndicator title bar above it.
 * Each page is a ProcessBargainFragment built with its tab index. Fragments post sticky Tag events
 * that map a tab index to an item count, and onTagListener merges these into the navigator
 * adapter, which then redraws the titles. The selected tab shows its count in a shaking badge,
 * while the others show "title(count)". The page listener keeps the adapter's selected index in
 * step with the pager, so the badge moves with the page.
 */
package com.quatavel.imb.ui.me.bargain;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import cn.tellevel.fastandrutils.utils.FConvertUtils;

import com.quatavel.imb.R;
import com.quatavel.imb.base.AppActivity;
import com.quatavel.imb.tools.MyLinePagerIndicator;
import com.quatavel.imb.utils.magicindicator.MagicIndicator;
import com.quatavel.imb.utils.magicindicator.ViewPagerHelper;
import com.quatavel.imb.utils.magicindicator.buildins.UIUtil;
import com.quatavel.imb.utils.magicindicator.buildins.commonnavigator.CommonNavigator;
import com.quatavel.imb.utils.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import com.quatavel.imb.utils.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import com.quatavel.imb.utils.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import com.quatavel.imb.utils.magicindicator.buildins.commonnavigator.titles.ColorTransitionPagerTitleView;
import com.quatavel.imb.utils.magicindicator.buildins.commonnavigator.titles.SimplePagerTitleView;
import com.quatavel.imb.utils.magicindicator.buildins.commonnavigator.titles.badge.BadgeAnchor;
import com.quatavel.imb.utils.magicindicator.buildins.commonnavigator.titles.badge.BadgePagerTitleView;
import com.quatavel.imb.utils.magicindicator.buildins.commonnavigator.titles.badge.BadgeRule;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ProcessBargainActivity extends AppActivity {

    /**
     * The length of this array sets the page count of both the pager and the indicator, and each
     * index is the position handed to its fragment.
     */
    private String[] title = {"待处理", "已同意", "已拒绝"};

    @BindView(R.id.magicIndicator)
    MagicIndicator magicIndicator;
    @BindView(R.id.viewPager)
    ViewPager viewPager;

    private NavigatorAdapter navigatorAdapter;

    @Override
    public boolean isSupportSwipeBack() {
        return !super.isSupportSwipeBack();
    }

    @Override
    protected void initUI() {
        super.initUI();
        setTopBarMod(0);
        setTopTitle("处理砍价");
    }

    @Override
    protected void initData() {
        super.initData();
        ProcessBargainPageAdapter processBargainPageAdapter = new ProcessBargainPageAdapter(getSupportFragmentManager());
        viewPager.setAdapter(processBargainPageAdapter);
        // navigatorAdapter is created inside initMagicIndicator, and the page listener below
        // relies on it.
        initMagicIndicator();

        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Rebuilds every title so the badge moves to the newly selected page.
                navigatorAdapter.setSelectPosition(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

    }

    private void initMagicIndicator() {
        navigatorAdapter = new NavigatorAdapter();
        CommonNavigator commonNavigator = new CommonNavigator(this);
        commonNavigator.setAdjustMode(true);
        commonNavigator.setAdapter(navigatorAdapter);
        magicIndicator.setNavigator(commonNavigator);
        // Forwards the pager's scroll and selection events to the indicator so the two stay in
        // step.
        ViewPagerHelper.bind(magicIndicator, viewPager);
    }

    /**
     * Because the event is sticky, a count posted before this subscriber registers is still
     * delivered. MAIN runs the handler on the UI thread, where it can touch the adapter.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onTagListener(Tag tag) {
        navigatorAdapter.setTag(tag.getMap());
    }

    private class NavigatorAdapter extends CommonNavigatorAdapter {

        /**
         * The currently selected page. It starts at 0, matching the pager's first page.
         */
        private int selectPosition;
        /**
         * Accumulates counts from all fragments, keyed by tab index and stored as text.
         */
        private Tag tag = new Tag();

        @Override
        public int getCount() {
            return title.length;
        }

        /**
         * putAll merges instead of replacing, so a newer count overwrites only its own tab. For
         * example, {0:"3"} followed by {2:"1"} leaves {0:"3", 2:"1"}.
         */
        public void setTag(Map<Integer, String> valueSets) {
            tag.getMap().putAll(valueSets);
            notifyDataSetChanged();
        }

        public void setSelectPosition(int selectPosition) {
            this.selectPosition = selectPosition;
            notifyDataSetChanged();
        }

        @Override
        public IPagerTitleView getTitleView(Context context, final int index) {
            BadgePagerTitleView badgePagerTitleView = new BadgePagerTitleView(context);
            SimplePagerTitleView simplePagerTitleView = new ColorTransitionPagerTitleView(context);
            simplePagerTitleView.setNormalColor(context.getResources().getColor(R.color.app_grey_t1));
            simplePagerTitleView.setSelectedColor(context.getResources().getColor(R.color.app_black));
            simplePagerTitleView.setOnClickListener(v -> viewPager.setCurrentItem(index));
            badgePagerTitleView.setInnerPagerTitleView(simplePagerTitleView);


            // The selected tab shows the bare title, and its count goes into the badge view.
            if (selectPosition == index) {
                simplePagerTitleView.setText(title[index]);
                TextView badgeTextView = (TextView) LayoutInflater.from(context).inflate(R.layout.simple_count_badge_layout, null);
                badgeTextView.setText(tag.getMap().get(selectPosition));
                badgePagerTitleView.setBadgeView(badgeTextView);
                badgePagerTitleView.setXBadgeRule(new BadgeRule(BadgeAnchor.CONTENT_RIGHT, 0));
                // The badge is anchored to the right edge of the title text and raised 5dp above
                // its top.
                badgePagerTitleView.setYBadgeRule(new BadgeRule(BadgeAnchor.CONTENT_TOP, -FConvertUtils.dip2px(5)));
                // The badge swings about a pivot 12dp below its left edge.
                badgeTextView.setAnimation(shakeAnimation(0, FConvertUtils.dip2px(12)));
                badgePagerTitleView.setAutoCancelBadge(false);
            } else {
                // Unselected tabs put the count in brackets, and a tab with no count yet shows 0.
                // For example, index 1 with the count "4" gives "已同意(4)".
                simplePagerTitleView.setText(String.format("%s(%s)", title[index], tag.getMap().get(index) == null ? 0 : tag.getMap().get(index)));
            }
            return badgePagerTitleView;
        }

        @Override
        public IPagerIndicator getIndicator(Context context) {
            MyLinePagerIndicator indicator = new MyLinePagerIndicator(context);
            indicator.setMode(2);
            indicator.setColors(new int[]{0xffe0b44c, 0xfff2d285});
            indicator.setLineHeight(UIUtil.dip2px(context, 3d));
            indicator.setLineWidth(UIUtil.dip2px(context, 25d));
            indicator.setRoundRadius(UIUtil.dip2px(context, 0d));
            indicator.setStartInterpolator(new AccelerateInterpolator());
            indicator.setEndInterpolator(new DecelerateInterpolator(2f));
            return indicator;
        }

    }

    /**
     * Rotates between 0 and -10 degrees about (centerX, centerY), taking 600 ms each way. REVERSE
     * combined with INFINITE makes it swing back and forth until it is cancelled.
     */
    public Animation shakeAnimation(int centerX, int centerY) {
        RotateAnimation rotate = new RotateAnimation(0, -10, centerX, centerY);
        rotate.setDuration(600);
        rotate.setRepeatMode(Animation.REVERSE);
        rotate.setRepeatCount(Animation.INFINITE);
        return rotate;
    }

    @Override
    protected int layoutId() {
        return R.layout.activity_process_bargain;
    }

    private class ProcessBargainPageAdapter extends FragmentPagerAdapter {

        public ProcessBargainPageAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            // The pager asks for a fragment only when it holds none for that position, and the
            // index passed in becomes that fragment's status filter.
            return new ProcessBargainFragment(position);
        }

        @Override
        public int getCount() {
            return title.length;
        }
    }


    @Override
    protected boolean useEventBus() {
        return true;
    }

    /**
     * Event payload that maps a tab index to a count string. Fragments post a fresh Tag holding
     * one entry, and the activity's adapter merges it into its own Tag.
     */
    public static class Tag {
        Map<Integer, String> map = new HashMap<>();

        public Map<Integer, String> getMap() {
            return map;
        }

        public void setMap(Map<Integer, String> map) {
            this.map = map;
        }
    }
}
