/*
 * Hosts a four-page search screen: a ViewPager of result fragments under a MagicIndicator tab bar,
 * driven by the keyword in the top bar's search field. The starting keyword comes from the router
 * parameters and is handed to each page fragment when the adapter builds them. Each keystroke
 * passes the new keyword to every page with isCur false and switches the end button between a
 * search label and a cancel label. Pressing the button while text is present passes the keyword
 * again and marks only the visible page as current. The code assumes index 1 holds a
 * ShopPageFragment and every other index a ComPageFragment, both in the adapter and in the two
 * keyword loops.
 */
package com.quatavel.imb.ui.search;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import cn.tellevel.fastandrutils.utils.FStringUtils;

import com.quatavel.imb.R;
import com.quatavel.imb.app.App;
import com.quatavel.imb.base.AppActivity;
import com.quatavel.imb.router.ARouter;
import com.quatavel.imb.tools.TabBarTool;
import com.quatavel.imb.utils.magicindicator.MagicIndicator;
import com.quatavel.imb.utils.magicindicator.ViewPagerHelper;
import com.quatavel.imb.utils.magicindicator.buildins.commonnavigator.CommonNavigator;
import com.quatavel.imb.utils.toast.T;
import com.vmloft.develop.library.tools.router.VMParams;

import java.util.ArrayList;
import java.util.List;

public class SearchAllActivity extends AppActivity {


    @BindView(R.id.searchViewPager)
    ViewPager searchViewPager;

    @BindView(R.id.magic_indicator)
    MagicIndicator magicIndicator;

    /**
     * Account type of the logged-in user, read in initUI; types 1 and 3 get the titleM labels and
     * every other type gets title.
     */
    private int userType;
    private String key;
    /**
     * Labels for accounts other than type 1 or 3; only the third label differs from titleM. Both
     * arrays need four entries, because getCount returns title.length and the adapter always
     * builds four fragments.
     */
    private String[] title = {"综合商品","店铺","腕表租赁","品牌直营"};
    private String[] titleM = {"综合商品","店铺","同行放货","品牌直营"};
    /**
     * Page fragments in tab order; ShopPageAdapter's constructor replaces this list and
     * instantiateItem patches it, so it stays empty until loadTab runs.
     */
    private List<Fragment> fragments = new ArrayList<>();

    @Override
    protected int layoutId() {
        return R.layout.activity_search_all;
    }

    @Override
    protected void initUI() {
        super.initUI();
        setTopBarMod(7);
        setTopSearch();
        userType = App.getUser_2().getAccountType();
        // The watcher is attached before setText(key), so the end button label matches the initial
        // keyword; at that moment fragments is still empty and the page loop in afterTextChanged
        // does nothing.
        getSearchView().addTextChangedListener(setTwListener());
        // str0 carries the initial keyword and must be read before loadTab, because the adapter
        // passes key into each fragment's constructor.
        key = ((VMParams) ARouter.getParams(this)).str0;
        getSearchView().setText(key);
        loadTab();
    }

    public String getKey() {
        return key;
    }

    @Override
    protected void initData() {
        super.initData();
    }

    private void loadTab(){
        // The navigator is built on the same pager that receives the adapter next; it is then
        // attached to the indicator and bound, so tab taps and page swipes follow each other.
        CommonNavigator commonNavigator = TabBarTool.initTab(getContext(), (userType != 1 && userType != 3) ? title : titleM, searchViewPager);
        searchViewPager.setAdapter(new ShopPageAdapter(getSupportFragmentManager()));
        commonNavigator.setAdjustMode(true);
        magicIndicator.setNavigator(commonNavigator);
        ViewPagerHelper.bind(magicIndicator,searchViewPager);
    }

    /**
     * True while the search field holds non-empty text; it decides whether the end button searches
     * or closes the activity.
     */
    private boolean isEditContent = false;
    @Override
    protected View.OnClickListener setEndBtnClick() {
        return v -> {
            if (!isEditContent) {
                finish();
                return;
            }
            String keyword = getSearchView().getText().toString();
            if (FStringUtils.isNotEmpty(keyword)) {
                // Every page gets the keyword, but only the index equal to the pager's current
                // item gets isCur true; with the pager on tab 1, only the ShopPageFragment at
                // index 1 receives true.
                for (int i=0;i<fragments.size();i++) {
                    boolean isCur = (searchViewPager.getCurrentItem() == i) ? true:false;
                    // The casts follow the adapter's order: index 1 holds the ShopPageFragment,
                    // and indexes 0, 2 and 3 hold ComPageFragment instances.
                    if (i == 0 || i == 2 || i==3)
                        ((ComPageFragment) fragments.get(i)).searchTextChange(keyword, isCur);
                    else
                        ((ShopPageFragment) fragments.get(i)).searchTextChange(keyword,isCur);
                }
            } else
                T.showAnimToast(getContext(), "请输入搜索内容");
        };
    }

    private TextWatcher setTwListener(){
        return new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Null or empty text shows the cancel label, and a press then closes the screen;
                // any text shows the search label.
                if (s != null && FStringUtils.isNotEmpty(s.toString())) {
                    isEditContent = true;
                    setEndBtnText("搜索");
                } else {
                    isEditContent = false;
                    setEndBtnText("取消");
                }
                String keyword = getSearchView().getText().toString();
                // Pages get the new keyword with isCur false, so ShopPageFragment only stores it
                // and sends no request.
                for (int i =0;i<fragments.size();i++) {

                    if (i == 0 || i == 2 || i==3)
                        ((ComPageFragment) fragments.get(i)).searchTextChange(keyword,false);
                    else
                        ((ShopPageFragment) fragments.get(i)).searchTextChange(keyword,false);
                }


            }
        };
    }

    private class ShopPageAdapter extends FragmentPagerAdapter {

        public ShopPageAdapter(@NonNull FragmentManager fm) {
            super(fm);

            Fragment fragment1 = new ComPageFragment(0,key);
            Fragment fragment0 = new ComPageFragment(2,key);
            // Both branches put ShopPageFragment pos 3 at index 1 and ComPageFragment pos 0 and 4
            // at indexes 0 and 3; index 2 gets pos 2 for account types 1 and 3 and pos 1
            // otherwise.
            if (App.getUser_2().getAccountType() ==1 || App.getUser_2().getAccountType() ==3){
                fragments = new ArrayList<>();
                fragments.add(new ComPageFragment(0,key));
                fragments.add(new ShopPageFragment(3,key));
                fragments.add(new ComPageFragment(2,key));
                fragments.add(new ComPageFragment(4,key));
            } else{
                fragments = new ArrayList<>();
                fragments.add(new ComPageFragment(0,key));
                fragments.add(new ShopPageFragment(3,key));
                fragments.add(new ComPageFragment(1,key));
                fragments.add(new ComPageFragment(4,key));
            }
        }

        @NonNull
        @Override
        public Fragment getItem(int position) {
            return fragments.get(position);
        }

        @NonNull
        @Override
        public Object instantiateItem(@NonNull ViewGroup container, int position) {
            // Keep the list pointing at the instance the pager actually shows, which may be one
            // restored by the FragmentManager rather than the one built in the constructor.
            Fragment fragment = (Fragment) super.instantiateItem(container, position);
            fragments.set(position, fragment);
            return fragment;
        }

        @Override
        public int getCount() {
            // title has four entries, which matches the four fragments the constructor adds for
            // either account type.
            return title.length;
        }
    }
}
