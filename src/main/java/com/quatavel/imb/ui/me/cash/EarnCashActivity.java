/*
 * Hosts a two-page swipeable screen with a tab strip above it and a share button. initUI builds
 * the page list, wires a CommonNavigator whose adapter draws one title per entry of title, and
 * binds the indicator and the ViewPager to each other so taps and swipes stay in step. The share
 * button opens the share dialog with a link carrying the current user's id, and onActivityResult
 * hands results back to the Umeng share SDK.
 */
package com.quatavel.imb.ui.me.cash;

import android.content.Context;
import android.content.Intent;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.DecelerateInterpolator;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.quatavel.imb.R;
import com.quatavel.imb.app.App;
import com.quatavel.imb.base.AppActivity;
import com.quatavel.imb.base.AppFragmentPagerAdapter;
import com.quatavel.imb.request.entity.ShareDataEntity;
import com.quatavel.imb.tools.MyLinePagerIndicator;
import com.quatavel.imb.ui.helper.ShareDialogHelper;
import com.quatavel.imb.utils.magicindicator.MagicIndicator;
import com.quatavel.imb.utils.magicindicator.ViewPagerHelper;
import com.quatavel.imb.utils.magicindicator.buildins.UIUtil;
import com.quatavel.imb.utils.magicindicator.buildins.commonnavigator.CommonNavigator;
import com.quatavel.imb.utils.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import com.quatavel.imb.utils.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import com.quatavel.imb.utils.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import com.quatavel.imb.utils.magicindicator.buildins.commonnavigator.titles.SimplePagerTitleView;
import com.umeng.socialize.UMShareAPI;

import java.util.ArrayList;
import java.util.List;

/**
 * 分享赚钱
 */
public class EarnCashActivity extends AppActivity {

    @BindView(R.id.cashMagicIndicator)
    MagicIndicator cashMagicIndicator;
    @BindView(R.id.cashVp)
    ViewPager cashVp;

    /**
     * Tab labels, paired with cashFragments by index: label 0 heads the first fragment added in
     * initFragment, so the array and the list must keep the same length and order.
     */
    String[] title = new String[]{
            "分享统计", "活动详情",
    };
    List<Fragment> cashFragments;

    /**
     * Builds a fresh list on each call; it must run before the pager adapter is created in initUI,
     * which reads cashFragments.
     */
    private void initFragment() {
        cashFragments = new ArrayList<>();
        PromotionFragment promotionFragment = new PromotionFragment();
        cashFragments.add(promotionFragment);
        ShareFragment shareFragment = new ShareFragment();
        cashFragments.add(shareFragment);
    }

    @OnClick(R.id.shareTv)
    void share() {
        // The link ends in the id returned by App.getUser_2(), so a user must be available when
        // this runs; the title and description text go into the same entity.
        ShareDataEntity entity = new ShareDataEntity("http://m.shop.example/extension/?pid=" + App.getUser_2().getId()
                , "示例商城APP", "分享商家一起赚钱看谁行业影响力大");
        // The builder calls run in a fixed order: the fragment manager and context are set first,
        // then the dialog is built, filled with the entity, and shown; the int array is passed
        // through unchanged.
        ShareDialogHelper.getInstance()
                .setContext(getSupportFragmentManager(), this, new int[]{7, 0})
                .initDialog()
                .shareContent(entity)
                .show();
    }

    @Override
    protected void initUI() {
        super.initUI();
        setTopBarMod(0);
        setTopTitle("分享赚钱");
        // Fragments are created here, ahead of the adapter line at the end of this method, which
        // consumes them.
        initFragment();

        CommonNavigator commonNavigator = new CommonNavigator(getContext());
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                // The tab count comes from the title array, not from cashFragments.
                return title.length;
            }

            @Override
            public IPagerTitleView getTitleView(Context context, int index) {
                SimplePagerTitleView simplePagerTitleView = new SimplePagerTitleView(context);
                simplePagerTitleView.setText(title[index]);
                simplePagerTitleView.setNormalColor(getResources().getColor(R.color.app_grey_t1));
                simplePagerTitleView.setSelectedColor(getResources().getColor(R.color.app_black));
                // Tapping a title moves the pager to that index; the other direction, from a swipe
                // to the highlighted title, comes from the ViewPagerHelper.bind call below.
                simplePagerTitleView.setOnClickListener(v -> {
                    cashVp.setCurrentItem(index);
                });
                return simplePagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                MyLinePagerIndicator indicator = new MyLinePagerIndicator(context);
                indicator.setMode(2);
                // Two ARGB colours, both fully opaque because their alpha byte is ff.
                indicator.setColors(0xffe0b44c, 0xfff2d285);
                indicator.setLineHeight(UIUtil.dip2px(context, 3));
                indicator.setLineWidth(UIUtil.dip2px(context, 25));
                indicator.setRoundRadius(UIUtil.dip2px(context, 0));
                indicator.setStartInterpolator(new AccelerateInterpolator());
                indicator.setEndInterpolator(new DecelerateInterpolator(2.0f));
                return indicator;
            }
        });
        // Adjust mode lays the titles out to fill the strip's width instead of letting the strip
        // scroll.
        commonNavigator.setAdjustMode(true);
        cashMagicIndicator.setNavigator(commonNavigator);
        // Registers the indicator on the pager's page changes so the underline and the selected
        // colour follow swipes.
        ViewPagerHelper.bind(cashMagicIndicator, cashVp);
        cashVp.setAdapter(new AppFragmentPagerAdapter(getSupportFragmentManager(), cashFragments));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Forwards every result to the Umeng share SDK so that a share started from share() can
        // complete after the target app returns.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected int layoutId() {
        return R.layout.activity_earn_cash;
    }

}
