/*
 * Shows the user's favourite goods as a tab pager of FavoriteGoodsFragment pages, with an edit
 * toggle on the top bar's end button. initData gives account type 1 a single tab and every other
 * account two tabs, then wires the tab navigator and the pager together; PageAdapter.getCount
 * makes the same choice so titles and pages line up. PageAdapter records each page it attaches in
 * fragments. The end button flips isEdit and pushes the new mode into those recorded pages.
 */
package com.quatavel.imb.ui.me.collect;

import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.quatavel.imb.R;
import com.quatavel.imb.app.App;
import com.quatavel.imb.base.AppActivity;
import com.quatavel.imb.router.ARouter;
import com.quatavel.imb.tools.TabBarTool;
import com.quatavel.imb.utils.magicindicator.MagicIndicator;
import com.quatavel.imb.utils.magicindicator.ViewPagerHelper;
import com.quatavel.imb.utils.magicindicator.buildins.commonnavigator.CommonNavigator;
import com.vmloft.develop.library.tools.router.VMParams;

import java.util.ArrayList;
import java.util.List;

public class CollectActivity extends AppActivity {

    @BindView(R.id.magic_indicator)
    MagicIndicator magicIndicator;
    @BindView(R.id.favoriteGoodsVp)
    ViewPager favoriteGoodsVp;
    PageAdapter pageAdapter;
    private String[] title;
    /**
     * Filled by PageAdapter.instantiateItem, so it holds a page only after the pager has attached
     * it; index 0 is the buy tab, index 1 the rental tab.
     */
    private List<FavoriteGoodsFragment> fragments = new ArrayList<>();
    /**
     * Edit-mode flag shared by the end button label and the pages' choose mode; it starts off,
     * matching the label set in initUI.
     */
    private boolean isEdit = false;
    @Override
    public boolean isSupportSwipeBack() {
        // Reports the opposite of the base class's swipe-back setting.
        return !super.isSupportSwipeBack();
    }

    @Override
    protected void initUI() {
        super.initUI();
        VMParams params = ARouter.getParams(this);
        setTopBarMod(6);
        setEndBtnText("编辑");
        // Only a what of 0 sets a title; any other value leaves the top title as it was.
        switch (params.what) {
            case 0:
                setTopTitle("收藏的商品");
                break;
        }
    }

    @Override
    protected void initData() {
        super.initData();
        // Account type 1 gets only the buy tab, every other type gets buy and rental tabs, the
        // same split getCount uses.
        if (App.getUser_2().getAccountType()==1)
            title = new String[]{"可购买的"};
        else
            title = new String[]{"可购买的", "可租赁的"};
        CommonNavigator navigator = TabBarTool.initTab(getContext(), title, favoriteGoodsVp);
        navigator.setAdjustMode(true);
        magicIndicator.setNavigator(navigator);

        pageAdapter = new PageAdapter(getSupportFragmentManager());
        favoriteGoodsVp.setAdapter(pageAdapter);
        ViewPagerHelper.bind(magicIndicator, favoriteGoodsVp);
        // With a single tab there is nothing to switch between, so the indicator is hidden.
        if (App.getUser_2().getAccountType()==1)
            magicIndicator.setVisibility(View.GONE);
    }

    @Override
    protected View.OnClickListener setEndBtnClick() {
        return v ->  makeEditMod();
    }

    /**
     * Flips isEdit and the end button label together, then applies the new mode to the buy page
     * and, for accounts other than type 1, to the rental page. Both pages must already be in
     * fragments, which means the pager has attached them.
     */
    private void makeEditMod(){
        if (isEdit) {
            setEndBtnText("编辑");
            isEdit = false;
        }else {
            setEndBtnText("完成");
            isEdit = true;
        }
        if (App.getUser_2().getAccountType()!=1)
            fragments.get(1).setChooseMod(isEdit);
        fragments.get(0).setChooseMod(isEdit);
    }

    @Override
    protected int layoutId() {
        return R.layout.activity_collect;
    }

    private class PageAdapter extends FragmentPagerAdapter {
        public PageAdapter(FragmentManager fm) {
            super(fm);
        }
        /**
         * Creates a page; instantiateItem records it, or the restored one, at its position.
         */
        @Override
        public Fragment getItem(int position) {
            return new FavoriteGoodsFragment(position);
        }
        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            Object item = super.instantiateItem(container, position);
            // keep the attached pages so the edit toggle can reach them
            while (fragments.size() <= position)
                fragments.add(null);
            fragments.set(position, (FavoriteGoodsFragment) item);
            return item;
        }
        @Override
        public int getCount() {
            // Must agree with the title array built in initData: one page for account type 1, two
            // otherwise.
            return App.getUser_2().getAccountType()==1?1:2;
        }
    }


}
