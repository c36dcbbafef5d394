/*
 * Shows two FavoriteGoodsFragment pages, positions 0 and 1, in a pager bound to a tab indicator
 * under a fixed top-bar title. The end button only flips isEdit and its own label; nothing here
 * passes that mode on to the pages.
 */
package com.quatavel.imb.ui.me.collect;

import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.quatavel.imb.R;
import com.quatavel.imb.base.AppActivity;
import com.quatavel.imb.utils.magicindicator.MagicIndicator;
import com.quatavel.imb.utils.magicindicator.ViewPagerHelper;

public class FavoriteGoodsActivity extends AppActivity {
    @BindView(R.id.magic_indicator)
    MagicIndicator magicIndicator;
    @BindView(R.id.favoriteGoodsVp)
    ViewPager favoriteGoodsVp;
    PageAdapter pageAdapter;

    /**
     * Tracks which of the two end button labels is showing.
     */
    private boolean isEdit = false;

    @Override
    protected void initUI() {
        super.initUI();
        setTopBarMod(6);
        setTopTitle("收藏的商品");
    }

    @Override
    protected void initData() {
        super.initData();
        pageAdapter = new PageAdapter(getSupportFragmentManager());
        favoriteGoodsVp.setAdapter(pageAdapter);
        ViewPagerHelper.bind(magicIndicator, favoriteGoodsVp);
    }

    @Override
    protected View.OnClickListener setEndBtnClick() {
        return v ->  removeSelect();
    }

    /**
     * Toggles between the two labels and keeps isEdit in step with them; page content is left as
     * it is.
     */
    private void removeSelect(){
        if (isEdit) {
            setEndBtnText("编辑");
            isEdit = false;
        }else {
            setEndBtnText("完成");
            isEdit = true;
        }
    }

    @Override
    protected int layoutId() {
        return R.layout.activity_favorite_goods;
    }

    private class PageAdapter extends FragmentPagerAdapter {
        public PageAdapter(FragmentManager fm) {
            super(fm);
        }
        @Override
        public Fragment getItem(int position) {
            return new FavoriteGoodsFragment(position);
        }
        @Override
        public int getCount() {
            // Always two pages, positions 0 and 1, whatever the account.
            return 2;
        }
    }


}
