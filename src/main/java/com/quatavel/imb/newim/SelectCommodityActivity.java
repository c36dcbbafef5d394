/*
 * Shows a two-page commodity picker. A ViewPager holds two SelectCommodityListFragment pages, both
 * built from the string list passed in through the router. A MagicIndicator tab strip, drawn by a
 * CommonNavigator, labels the pages and switches between them. initUI must read the router params
 * before initFragment, because both fragments take that list, and the fragments must exist before
 * the pager adapter is set. ViewPagerHelper keeps paging and tab selection in step.
 */
package com.quatavel.imb.newim;

import android.content.Context;
import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.DecelerateInterpolator;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.quatavel.imb.R;
import com.quatavel.imb.app.App;
import com.quatavel.imb.base.AppActivity;
import com.quatavel.imb.base.AppFragmentPagerAdapter;
import com.quatavel.imb.router.ARouter;
import com.quatavel.imb.tools.MyLinePagerIndicator;
import com.quatavel.imb.utils.magicindicator.MagicIndicator;
import com.quatavel.imb.utils.magicindicator.ViewPagerHelper;
import com.quatavel.imb.utils.magicindicator.buildins.UIUtil;
import com.quatavel.imb.utils.magicindicator.buildins.commonnavigator.CommonNavigator;
import com.quatavel.imb.utils.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import com.quatavel.imb.utils.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import com.quatavel.imb.utils.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import com.quatavel.imb.utils.magicindicator.buildins.commonnavigator.titles.SimplePagerTitleView;
import com.vmloft.develop.library.tools.router.VMParams;

import java.util.ArrayList;
import java.util.List;

public class SelectCommodityActivity extends AppActivity {

    @BindView(R.id.selectMagicIndicator)
    MagicIndicator selectMagicIndicator;
    @BindView(R.id.selectVp)
    ViewPager selectVp;


    List<Fragment> selectFragments;
    private List<String> list;
    /**
     * The navigator's tab count and tab labels come from this array. Its length must match the two
     * fragments built in initFragment, in the same order.
     */
    String[] title = new String[]{"普通商品", "同行放货"};

    @Override
    protected void initUI() {
        super.initUI();
        setTopBarMod(0);
        setTopTitle("请选择商品");
        // The cast fails with ClassCastException unless the router params are a VMParams. The
        // strList read here is shared by both fragments.
        list = ((VMParams) ARouter.getParams(SelectCommodityActivity.this)).strList;
        initFragment();
        CommonNavigator commonNavigator = new CommonNavigator(getContext());
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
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
                // The listener captures index, so a tap on the second title calls
                // setCurrentItem(1).
                simplePagerTitleView.setOnClickListener(view -> selectVp.setCurrentItem(index));
                return simplePagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                MyLinePagerIndicator indicator = new MyLinePagerIndicator(context);
                indicator.setMode(2);
                indicator.setColors(0xffe0b44c, 0xfff2d285);
                // The line size is given in dp and converted to pixels: 3dp high and 25dp wide,
                // with no corner rounding.
                indicator.setLineHeight(UIUtil.dip2px(context, 3));
                indicator.setLineWidth(UIUtil.dip2px(context, 25));
                indicator.setRoundRadius(UIUtil.dip2px(context, 0));
                indicator.setStartInterpolator(new AccelerateInterpolator());
                indicator.setEndInterpolator(new DecelerateInterpolator(2f));
                return indicator;

            }
        });
        // Adjust mode spreads the two titles across the full indicator width instead of letting
        // them scroll.
        commonNavigator.setAdjustMode(true);
        selectMagicIndicator.setNavigator(commonNavigator);
        ViewPagerHelper.bind(selectMagicIndicator, selectVp);
        // The adapter receives the same fragment list, so page 0 and page 1 line up with title[0]
        // and title[1].
        selectVp.setAdapter(new AppFragmentPagerAdapter(getSupportFragmentManager(), selectFragments));
        // account type 2 only picks from the first list, so the tabs are hidden
        if (App.getUser_2().getAccountType() == 2) {
            selectMagicIndicator.setVisibility(View.GONE);
        }
    }

    private void initFragment() {
        selectFragments = new ArrayList();
        // The first argument, 0 or 1, is the only thing that tells the two pages apart. Both get
        // the same list reference.
        selectFragments.add(new SelectCommodityListFragment(0, list));
        selectFragments.add(new SelectCommodityListFragment(1, list));
    }

    @Override
    protected int layoutId() {
        return R.layout.activity_select_commodity;
    }
}
