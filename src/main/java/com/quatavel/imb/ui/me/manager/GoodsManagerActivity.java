/*
 * Shows the user's goods in four status tabs, each a GoodsManagerFragment in a ViewPager under a
 * badge tab strip. initUI picks the opening tab from the router params and the user's account
 * type, builds the pager and the navigator, then selects that tab on both. Each fragment posts its
 * loaded list size as a sticky TabNum event. getTabNum, which runs on the main thread, merges
 * those counts into the navigator adapter. The adapter then rebuilds the titles and shows a badge
 * on every tab that has a count.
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
import com.quatavel.imb.app.App;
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

public class GoodsManagerActivity extends AppActivity {

    /**
     * Order matters: GoodsManagerFragment maps positions 0, 1, 2, 3 to server types 0, 1, 3, 2, so
     * each title must sit at the index whose type it describes.
     */
    String[] title={"待审核","售卖中","已出售","已下架"};
    @BindView(R.id.magicIndicator)
    MagicIndicator magicIndicator;
    @BindView(R.id.goodsManagerVp)
    ViewPager goodsManagerVp;
    /**
     * Kept as a field so getTabNum can push counts into it after initUI has built it.
     */
    private NavigatorAdapter navigatorAdapter;
    int position;

    @Override
    public boolean isSupportSwipeBack() {
        return !super.isSupportSwipeBack();
    }

    @Override
    protected void initUI() {
        super.initUI();
        setTopBarMod(0);
        setTopTitle("商品管理");
        VMParams params = (VMParams) ARouter.getParams(this);
        // For account type 1, arg1 is the tab index as given. Any other account type adds one, so
        // arg1 = 0 opens tab 1 instead of tab 0.
        if (App.getUser_2().getAccountType()==1){
            position = params.arg1;
        }else {
            position = params.arg1+1;
        }
        GoodsManagerPageAdapter adapter = new GoodsManagerPageAdapter(getSupportFragmentManager());
        goodsManagerVp.setAdapter(adapter);
        // The indicator is bound to the pager before setCurrentItem, so the page change also
        // reaches the indicator; the next line marks the selection on it directly as well.
        initMagicIndicator();
        goodsManagerVp.setCurrentItem(position);
        new FragmentContainerHelper(magicIndicator).handlePageSelected(position);
        // A limit of three keeps three pages on each side alive, which with four tabs is all of
        // them. Every fragment is therefore created, loads its list and posts its count without
        // being visited, so every badge can fill in.
        goodsManagerVp.setOffscreenPageLimit(3);
    }

    private void initMagicIndicator() {
        navigatorAdapter = new NavigatorAdapter();
        CommonNavigator commonNavigator = new CommonNavigator(this);
        commonNavigator.setAdjustMode(true);
        commonNavigator.setAdapter(navigatorAdapter);
        magicIndicator.setNavigator(commonNavigator);
        ViewPagerHelper.bind(magicIndicator, goodsManagerVp);
    }

    @Override
    protected void initData() {
        super.initData();
    }

    /**
     * Because the subscription is sticky, the most recent TabNum posted before registration is
     * delivered on register. EventBus keeps only the latest sticky event per class, so at that
     * point only one fragment's count arrives. Main-thread delivery lets notifyDataSetChanged
     * touch views.
     */
    @Subscribe(sticky = true,threadMode = ThreadMode.MAIN)
    public void getTabNum(TabNum tag){
        navigatorAdapter.setTag(tag);
    }

    @Override
    protected int layoutId() {
        return R.layout.activity_goods_manager;
    }

    @Override
    protected boolean useEventBus() {
        return true;
    }

    private class GoodsManagerPageAdapter extends FragmentPagerAdapter {

        public GoodsManagerPageAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            return new GoodsManagerFragment(position);
        }

        @Override
        public int getCount() {
            return title.length;
        }
    }
    private class NavigatorAdapter extends CommonNavigatorAdapter {
        /**
         * Maps tab index to badge text. Entries are only added or replaced, never removed, so a
         * tab keeps its last count.
         */
        private Map<Integer, String> tag = new HashMap<>();

        @Override
        public int getCount() {
            return title.length;
        }

        public void setTag(TabNum bean) {
            // putAll merges rather than replaces: a TabNum holding {2: "5"} updates tab 2 and
            // leaves the other counts. notifyDataSetChanged then makes the navigator call
            // getTitleView again for every tab.
            this.tag.putAll(bean.getTag());
            notifyDataSetChanged();
        }

        @Override
        public IPagerTitleView getTitleView(Context context, final int index) {
            BadgePagerTitleView badgePagerTitleView = new BadgePagerTitleView(context);
            SimplePagerTitleView simplePagerTitleView = new ColorTransitionPagerTitleView(context);
            simplePagerTitleView.setText(title[index]);
            simplePagerTitleView.setNormalColor(context.getResources().getColor(R.color.app_grey_t1));
            simplePagerTitleView.setSelectedColor(context.getResources().getColor(R.color.app_black));
            // index is captured per call, so each title's click switches the pager to its own
            // page.
            simplePagerTitleView.setOnClickListener(v -> goodsManagerVp.setCurrentItem(index));
            badgePagerTitleView.setInnerPagerTitleView(simplePagerTitleView);
            String count = tag.get(index);
            // A tab with no count entry gets no badge view at all.
            if (count != null) {
                TextView badgeTextView = new TextView(context);
                badgeTextView.setText(count);
                badgePagerTitleView.setBadgeView(badgeTextView);
                badgePagerTitleView.setXBadgeRule(new BadgeRule(BadgeAnchor.CONTENT_RIGHT, 0));
                badgePagerTitleView.setYBadgeRule(new BadgeRule(BadgeAnchor.CONTENT_TOP, 0));
            }
            // Keeps the badge visible after its tab is selected.
            badgePagerTitleView.setAutoCancelBadge(false);
            return badgePagerTitleView;
        }

        @Override
        public IPagerIndicator getIndicator(Context context) {
            MyLinePagerIndicator indicator = new MyLinePagerIndicator(context);
            indicator.setMode(2);
            indicator.setColors(0xffe0b44c, 0xfff2d285);
            // Line sizes are given in dp and converted to pixels for the screen density.
            indicator.setLineHeight(UIUtil.dip2px(context, 3));
            indicator.setLineWidth(UIUtil.dip2px(context, 25));
            indicator.setRoundRadius(UIUtil.dip2px(context, 0));
            indicator.setStartInterpolator(new AccelerateInterpolator());
            indicator.setEndInterpolator(new DecelerateInterpolator(2.0f));
            return indicator;
        }
    }
    /**
     * Event carrier between the fragments and the activity. Each fragment puts a single entry
     * keyed by its position, holding the list size as text. getTag returns the live map, which
     * setTag in the adapter copies from.
     */
    public static class TabNum{
        private Map<Integer,String> tag =new HashMap<>();

        public Map<Integer, String> getTag() {
            return tag;
        }

        public void setTag(int key,String value) {
            this.tag.put(key,value);
        }
    }
}
