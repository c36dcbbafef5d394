/*
 * Shows the user's peer listings in a four-tab pager, with one PeerListFragment per tab and a
 * MagicIndicator title bar bound to the ViewPager. initUI attaches the pager adapter, builds the
 * indicator through initMagicIndicator, then opens the tab whose index arrives in the router
 * params as arg1. Each fragment posts a sticky TabNum event after a refresh, and getTabNum, which
 * runs on the main thread, passes it to NavigatorAdapter. NavigatorAdapter merges the entries into
 * its own map and redraws the titles, so each tab that has reported shows a badge. getTabNum
 * relies on initUI having run first, because navigatorAdapter is only assigned in
 * initMagicIndicator.
 */
package com.quatavel.imb.ui.me.manager;

import android.content.Context;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.DecelerateInterpolator;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.quatavel.imb.R;
import com.quatavel.imb.base.AppActivity;
import com.quatavel.imb.router.ARouter;
import com.quatavel.imb.tools.MyLinePagerIndicator;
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
import com.quatavel.imb.utils.magicindicator.buildins.commonnavigator.titles.badge.BadgeAnchor;
import com.quatavel.imb.utils.magicindicator.buildins.commonnavigator.titles.badge.BadgePagerTitleView;
import com.quatavel.imb.utils.magicindicator.buildins.commonnavigator.titles.badge.BadgeRule;
import com.vmloft.develop.library.tools.router.VMParams;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class PeerListActivity extends AppActivity {
    @BindView(R.id.magicIndicator)
    MagicIndicator magicIndicator;
    @BindView(R.id.peerListVp)
    ViewPager peerListVp;

    /**
     * The tab titles are pending review, on sale, sold and removed. Their count of four sets the
     * page count of both adapters, and each index is also used as the fragment position and as the
     * badge key.
     */
    private String[] title = {"待审核", "售卖中", "已出售", "已下架"};
    private NavigatorAdapter navigatorAdapter;

    @Override
    public boolean isSupportSwipeBack() {
        // Returns the negation of the base class's setting, so swipe-back is off wherever the base
        // would turn it on, and the other way round.
        return !super.isSupportSwipeBack();
    }

    @Override
    protected int layoutId() {
        return R.layout.activity_peer_list;
    }

    @Override
    protected void initUI() {
        super.initUI();
        setTopBarMod(0);
        setTopTitle("同行放货/套现");
        PeerPageAdapter adapter = new PeerPageAdapter(getSupportFragmentManager());
        peerListVp.setAdapter(adapter);
        // Runs after setAdapter because the bind at its end links the indicator to this pager. It
        // also creates navigatorAdapter, which getTabNum needs.
        initMagicIndicator();
        // ViewPager keeps three pages on each side of the current one, which with four pages keeps
        // every fragment alive, so each fragment loads and reports its count without being
        // rebuilt.
        peerListVp.setOffscreenPageLimit(3);
        VMParams params = (VMParams) ARouter.getParams(this);
        peerListVp.setCurrentItem(params.arg1);
        // Gets the same arg1 index as the pager, so the indicator's selection matches the page
        // opened above.
        FragmentContainerHelper mFragmentContainerHelper = new FragmentContainerHelper(magicIndicator);
        mFragmentContainerHelper.handlePageSelected(params.arg1);

    }


    @Override
    protected boolean useEventBus() {
        return true;
    }

    @Override
    protected void initData() {
        super.initData();
    }

    private class NavigatorAdapter extends CommonNavigatorAdapter {

        /**
         * Maps a tab index to its badge text. Entries are only added or replaced, never removed,
         * so a tab keeps its badge after it has reported once.
         */
        private Map<Integer, String> tag = new HashMap<>();

        @Override
        public int getCount() {
            return title.length;
        }

        /**
         * Merges the counts into tag and redraws the titles; getTitleView reads tag to show each
         * tab's badge text.
         */
        public void setTag(PeerListActivity.TabNum tabNum) {
            // A tab missing from the event keeps its earlier text, and a repeated index replaces
            // the old value.
            tag.putAll(tabNum.getTag());
            notifyDataSetChanged();
        }

        @Override
        public IPagerTitleView getTitleView(Context context, final int index) {
            BadgePagerTitleView badgePagerTitleView = new BadgePagerTitleView(context);

            // 内部pagerTitleView
            SimplePagerTitleView simplePagerTitleView = new ColorTransitionPagerTitleView(context);
            simplePagerTitleView.setText(title[index]);
            simplePagerTitleView.setNormalColor(context.getResources().getColor(R.color.app_grey_t1));
            simplePagerTitleView.setSelectedColor(context.getResources().getColor(R.color.app_black));
            simplePagerTitleView.setOnClickListener(v -> {
                peerListVp.setCurrentItem(index);
            });
            badgePagerTitleView.setInnerPagerTitleView(simplePagerTitleView);
            // Only tabs that have reported get a badge. For example, with tag {1 → "5"}, only the
            // second tab shows "5".
            String num = tag.get(index);
            if (num != null) {
                TextView badgeTextView = new TextView(context);
                badgeTextView.setText(num);
                badgePagerTitleView.setBadgeView(badgeTextView);
                // The badge sits at the right and top edges of the title's content, with no extra
                // offset.
                badgePagerTitleView.setXBadgeRule(new BadgeRule(BadgeAnchor.CONTENT_RIGHT, 0));
                badgePagerTitleView.setYBadgeRule(new BadgeRule(BadgeAnchor.CONTENT_TOP, 0));
            }
            badgePagerTitleView.setAutoCancelBadge(false);
            return badgePagerTitleView;
        }

        @Override
        public IPagerIndicator getIndicator(Context context) {
            MyLinePagerIndicator mIndicator = new MyLinePagerIndicator(context);
            mIndicator.setMode(2);
            mIndicator.setColors(0XFFE0B44C, 0XFFF2D285);
            mIndicator.setLineHeight(UIUtil.dip2px(context, 3));
            mIndicator.setLineWidth(UIUtil.dip2px(context, 25));
            mIndicator.setRoundRadius(UIUtil.dip2px(context, 0));
            mIndicator.setStartInterpolator(new AccelerateInterpolator());
            mIndicator.setEndInterpolator(new DecelerateInterpolator(2.0f));
            return mIndicator;
        }
    }

    /**
     * FragmentPagerAdapter keeps the fragments it has created in the FragmentManager, so getItem
     * only builds a fragment for a position that has not been added yet.
     */
    private class PeerPageAdapter extends FragmentPagerAdapter {
        public PeerPageAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            return new PeerListFragment(position);
        }

        @Override
        public int getCount() {
            return title.length;
        }
    }

    /**
     * Sticky delivery hands over the latest TabNum even if it was posted before this activity
     * subscribed. The main-thread mode is needed because the handler redraws views.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void getTabNum(PeerListActivity.TabNum tabNum) {
        navigatorAdapter.setTag(tabNum);
    }

    /**
     * The event a fragment posts, carrying its own tab index and the text to show in that tab's
     * badge.
     */
    public static class TabNum {
        private Map<Integer, String> tag = new HashMap<>();

        public Map<Integer, String> getTag() {
            return tag;
        }

        public void setTag(int position, String msg) {
            tag.put(position, msg);
        }
    }


    private void initMagicIndicator() {
        navigatorAdapter = new NavigatorAdapter();
        CommonNavigator commonNavigator = new CommonNavigator(this);
        // Adjust mode spreads the four titles evenly across the indicator's width.
        commonNavigator.setAdjustMode(true);
        commonNavigator.setAdapter(navigatorAdapter);
        magicIndicator.setNavigator(commonNavigator);
        // Forwards the pager's scrolling and page selection to the indicator, so swiping and
        // tapping a title stay in step.
        ViewPagerHelper.bind(magicIndicator, peerListVp);
    }
}
